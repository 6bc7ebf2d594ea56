/*
 * Adapts a list of Cards to flippable card views. Each view shows a title, a description, an
 * optional Glide-loaded image and a favourite toggle saved per chapter through PreferencesUtil.
 * Tapping a card runs a flip animation between the title view and the back layout, and a parallel
 * boolean array records which side each position shows. addCard appends a card and grows that
 * array so the indexes stay aligned.
 */
package works.cheers.tongucakademi.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Set;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.core.PreferencesUtil;
import works.cheers.tongucakademi.data.model.Card;

public class CardAdapter extends BaseAdapter {

    private final List<Card> cards;
    private final Context context;
    private final String chapterId;
    private final LayoutInflater layoutInflater;
    /**
     * One flag per card position, true when the back side is showing. Its length must track
     * cards.size().
     */
    private boolean[] flipped;

    public CardAdapter(List<Card> cards, Context context, String chapterId, LayoutInflater layoutInflater) {
        this.cards = cards;
        this.context = context;
        this.chapterId = chapterId;
        this.layoutInflater = layoutInflater;
        flipped = new boolean[cards.size()];
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item IDs are simply positions, so a card's ID changes whenever its index does.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        if (v == null) {
            // A recycled view is reused when one is given, and all of the content below is set
            // again for the current card.
            v = layoutInflater.inflate(R.layout.tinder_card, parent, false);
        }

        final Card card = cards.get(position);

        TextView backTitleTextView = (TextView) v.findViewById(R.id.tv_desc);
        TextView frontTitleTextView = (TextView) v.findViewById(R.id.tv_title);
        ImageView cardImage = (ImageView) v.findViewById(R.id.iv_card);
        final ImageView favImage = (ImageView) v.findViewById(R.id.iv_fav);

        backTitleTextView.setText(card.getCardDescription());
        frontTitleTextView.setText(card.getCardTitle());

        // load the image into image view with Glide
        if (card.getImage() != null && card.getImage().getMain() != null) {
            Glide.with(context).load(card.getImage().getMain()).into(cardImage);
        } else {
            // Clearing matters on a reused view, which could otherwise keep the previous card's
            // image.
            Glide.clear(cardImage);
        }

        // The favourite set is read from preferences on every bind, so it reflects changes saved
        // by handleFav.
        Set<String> favs = PreferencesUtil.getFavs(context, chapterId);
        boolean faved = favs.contains(card.getId());
        setFavIcon(favImage, faved);

        // Each bind records this position as front side up.
        flipped[position] = false;

        final View finalV = v;
        favImage.setOnClickListener(event -> handleFav(favImage, card));

        // The click reads and then inverts the flag for this position, so the next tap animates in
        // the opposite direction.
        v.setOnClickListener(event -> {
            boolean flip = flipped[position];
            flip(finalV, flip);
            flipped[position] = !flip;
        });

        return v;
    }

    private void handleFav(ImageView favImage, Card card) {
        // Reads the chapter's set of favourite card IDs, toggles this card's membership, updates
        // the icon and writes the whole set back.
        Set<String> favs = PreferencesUtil.getFavs(favImage.getContext(), chapterId);

        if (favs.contains(card.getId())) {
            favs.remove(card.getId());
            setFavIcon(favImage, false);
        } else {
            favs.add(card.getId());
            setFavIcon(favImage, true);
        }

        PreferencesUtil.saveFavs(favImage.getContext(), chapterId, favs);
    }

    private void setFavIcon(ImageView favImage, boolean faved) {
        if (faved) {
            Glide.with(context).load(R.drawable.favcik).into(favImage);
        } else {
            Glide.with(context).load(R.drawable.favek).into(favImage);
        }
    }

    private void flip(View view, Boolean isFlipped) {
        final View mCardBackLayout = view.findViewById(R.id.back);
        final View mCardFrontLayout = view.findViewById(R.id.tv_title);

        // load the animations with all the code in xml files
        AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.out_animation);
        AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.in_animation);

        // changing distance of the camera
        // to make the card flip without having a strange artifact
        int distance = 8000;
        // Camera distance scales with screen density: at density 2.0 it is 16000.
        float scale = context.getResources().getDisplayMetrics().density * distance;
        mCardFrontLayout.setCameraDistance(scale);
        mCardBackLayout.setCameraDistance(scale);

        // When not flipped, the front rotates out and the back rotates in; when flipped, the
        // reverse happens. Both animator sets start together.
        if (!isFlipped) {
            mSetRightOut.setTarget(mCardFrontLayout);
            mSetLeftIn.setTarget(mCardBackLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
        } else {
            mSetRightOut.setTarget(mCardBackLayout);
            mSetLeftIn.setTarget(mCardFrontLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
        }
    }

    public void addCard(Card swipedCard) {
        cards.add(swipedCard);

        // The new array keeps the existing flags, and its extra slot starts false, so the added
        // card shows its front.
        boolean[] newArr = new boolean[cards.size()];
        System.arraycopy(flipped, 0, newArr, 0, flipped.length);
        flipped = newArr;

        notifyDataSetChanged();
    }
}
