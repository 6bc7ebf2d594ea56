/*
 * Stand-in for the SwipeDeck card-deck view (com.daprlabs.aaron.swipedeck), which is not served here:
 * a small working deck with only the members that the app calls. It shows the adapter's cards from
 * its current position on, the top card uppermost, and swipes the top card off to either side.
 */
package com.daprlabs.aaron.swipedeck;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeDeck extends FrameLayout {

    /**
     * Default swipe time in ms, shared by every deck.
     */
    public static int ANIMATION_DURATION = 300;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }
    };

    private Adapter adapter;
    private SwipeDeckCallback callback;
    private int position;
    private int leftImageId;
    private int rightImageId;

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showCards();
    }

    public void setCallback(SwipeDeckCallback callback) {
        this.callback = callback;
    }

    /**
     * The view of the top card shown while it is swiped left.
     */
    public void setLeftImage(int imageResId) {
        leftImageId = imageResId;
    }

    public void setRightImage(int imageResId) {
        rightImageId = imageResId;
    }

    public void swipeTopCardLeft(int duration) {
        swipeTopCard(duration, -1);
    }

    public void swipeTopCardRight(int duration) {
        swipeTopCard(duration, 1);
    }

    private void showCards() {
        removeAllViews();
        for (int i = adapter.getCount() - 1; i >= position; i--) {
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * Cards leave only through swipeTopCardLeft and swipeTopCardRight here, because this deck
     * handles no touch. A user's drag moves nothing, unlike the library, where cards are dragged
     * off by hand.
     */
    private void swipeTopCard(int duration, int direction) {
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        View card = getChildAt(getChildCount() - 1);
        View image = card.findViewById(direction < 0 ? leftImageId : rightImageId);
        if (image != null) {
            image.setVisibility(VISIBLE);
        }
        long stableId = adapter.getItemId(position);
        card.animate()
                .translationX(direction * getWidth())
                .rotation(direction * 30)
                .setDuration(duration > 0 ? duration : ANIMATION_DURATION)
                .withEndAction(() -> {
                    position++;
                    showCards();
                    if (callback == null) {
                        return;
                    }
                    if (direction < 0) {
                        callback.cardSwipedLeft(stableId);
                    } else {
                        callback.cardSwipedRight(stableId);
                    }
                });
    }

    public interface SwipeDeckCallback {
        void cardSwipedLeft(long stableId);

        void cardSwipedRight(long stableId);
    }
}
