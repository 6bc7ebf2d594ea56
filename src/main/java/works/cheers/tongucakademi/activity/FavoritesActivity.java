/*
 * Reuses the whole card deck screen, keeping only those cards of the chapter whose ids are in the
 * saved favorites set, in the parent's sorted order.
 */
package works.cheers.tongucakademi.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import works.cheers.tongucakademi.core.PreferencesUtil;
import works.cheers.tongucakademi.data.model.Card;

public class FavoritesActivity extends CardsActivity {

    @Override
    protected List<Card> getAllCards(boolean detached) {
        // Even when detached is false, the result is a new plain list rather than live Realm
        // results.
        List<Card> cards = super.getAllCards(detached);
        List<Card> favs = new ArrayList<>();
        Set<String> allFavs = PreferencesUtil.getFavs(this, chapterId);
        for (Card card : cards) {
            if (allFavs.contains(card.getId())) {
                favs.add(card);
            }
        }
        return favs;
    }
}
