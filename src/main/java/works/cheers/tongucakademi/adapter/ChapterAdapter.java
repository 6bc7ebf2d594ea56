/*
 * Shows Chapter items as cards that get darker down the list; tapping a card expands it to show
 * buttons, and each button calls the ChapterListener. onCreateViewHolder inflates a card, and its
 * ViewHolder binds the views and handles its own clicks. onBindViewHolder sets the colour, title,
 * image, button actions and quiz visibility. Each holder keeps its own expanded flag. The
 * adapter-wide expandedView remembers the open card, so expanding another card collapses it by
 * simulating a click on it.
 */
package works.cheers.tongucakademi.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.data.model.Chapter;

/**
 * Bölümleri gösteren recycle view adapter.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {

    private final List<Chapter>  items;
    /**
     * Base tint; each position gets its own shade from darker().
     */
    private final int            color;
    /**
     * When true, the quiz button stays hidden whatever hasQuizItems returns.
     */
    private final boolean        quizHidden;
    private final ChapterListener chapterListener;
    /**
     * Item view of the card currently expanded, or null; all holders share it, so opening one card
     * can close the previous one.
     */
    private View expandedView = null;

    public ChapterAdapter(final List<Chapter> items, final int color, final boolean hideQuiz, final ChapterListener chapterListener) {
        this.items = items;
        this.color = color;
        this.chapterListener = chapterListener;
        this.quizHidden = hideQuiz;
    }

    @Override
    public ChapterAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                                        .inflate(R.layout.item_chapter, viewGroup, false);

        return new ChapterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterAdapter.ViewHolder viewHolder, final int i) {
        final Chapter chapter = items.get(i);
        final Context context = viewHolder.chapterImage.getContext();
        // Each position subtracts 2.5% of full intensity per channel: at position 4 the factor is
        // 0.1, so 25.5 is taken off and a red channel of 200 becomes 174.
        final int newColor = darker(color, i * 0.025f);
        final GradientDrawable topBackground = new GradientDrawable();
        topBackground.setColor(newColor);
        // Radii come in x,y pairs starting at top-left and going clockwise, so the top half rounds
        // only its upper corners and the bottom panel only its lower ones, forming one rounded
        // card.
        topBackground.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 0, 0});
        viewHolder.topLayout.setBackground(topBackground);
        final GradientDrawable backBackground = new GradientDrawable();
        backBackground.setColor(newColor);
        backBackground.setCornerRadii(new float[]{0, 0, 0, 0, 30, 30, 30, 30});
        viewHolder.expandable.setBackground(backBackground);
        viewHolder.chapterName.setText(chapter.getLessonChapterTitle());
        // A recycled holder may still be expanded for the chapter it showed before: collapse it.
        if (viewHolder.isViewExpanded) {
            viewHolder.isViewExpanded = false;
            viewHolder.expandable.setVisibility(View.GONE);
            viewHolder.expandable.setEnabled(false);
            // originalHeight is non-zero here, because isViewExpanded only becomes true after
            // onClick has recorded it.
            viewHolder.itemView.getLayoutParams().height = viewHolder.originalHeight;
            // The adapter forgets the open card, so a later expansion does not click this rebound
            // view to collapse it.
            expandedView = null;
        }
        Glide.with(context)
             .load(chapter.getLessonChapterImage()
                          .getMain())
             .into(viewHolder.chapterImage);

        // Each lambda captures the chapter from this bind, so rebinding replaces the listeners
        // with ones for the new item.
        viewHolder.kartlarButton.setOnClickListener(view -> chapterListener.onKartlarClicked(chapter));
        viewHolder.favorilerButton.setOnClickListener(view -> chapterListener.onFavorilerClicked(chapter));
        viewHolder.quizButton.setOnClickListener(view -> chapterListener.onQuizClicked(chapter));
        // Quiz visibility also decides how far onClick expands the card.
        if (!quizHidden && chapterListener.hasQuizItems(chapter)){
            viewHolder.quizButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.quizButton.setVisibility(View.GONE);
        }
    }

    /**
     * Subtracts 255 * factor from each RGB channel, clamps at 0 and keeps alpha; with factor 1.0
     * (position 40 in onBindViewHolder) every channel becomes 0.
     */
    private int darker(int color, float factor) {
        int red   = (int) ((Color.red(color) - (255 * factor)));
        int green = (int) ((Color.green(color) - (255 * factor)));
        int blue  = (int) ((Color.blue(color) - (255 * factor)));
        red = red < 0 ? 0 : red;
        green = green < 0 ? 0 : green;
        blue = blue < 0 ? 0 : blue;

        return Color.argb(Color.alpha(color), red, green, blue);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Expansion state lives in the holder, not the item, so onBindViewHolder collapses a recycled
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.top_layout)
        FrameLayout topLayout;
        @BindView(R.id.bottom_layout)
        LinearLayout expandable;
        @BindView(R.id.btn_kartlar)
        Button       kartlarButton;
        @BindView(R.id.btn_favoriler)
        Button       favorilerButton;
        @BindView(R.id.btn_quiz)
        Button       quizButton;
        @BindView(R.id.iv_chapter)
        ImageView    chapterImage;
        @BindView(R.id.tv_name)
        TextView     chapterName;

        /**
         * Collapsed height of the item view; 0 means it has not been measured yet.
         */
        private int     originalHeight = 0;
        private boolean isViewExpanded = false;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // The flag is always false in a new holder, so every card starts with its bottom panel
            // gone.
            if (!isViewExpanded) {
                expandable.setVisibility(View.GONE);
                expandable.setEnabled(false);
            }
        }

        @Override
        public void onClick(final View v) {

            // The height is read on the first click, after the card has been laid out, and reused
            // from then on.
            if (originalHeight == 0) {
                originalHeight = v.getHeight();
            }

            // The extra height is a multiple of the collapsed height: with originalHeight 100, the
            // card animates 100 to 460 when the quiz button is visible and 100 to 390 when it is
            // not.
            double multiplier = 2.9;
            if (quizButton.getVisibility() == View.VISIBLE) {
                multiplier = 3.6;
            }

            ValueAnimator valueAnimator;

            // On expand, the panel is shown before the animation so it grows into view; on
            // collapse, it stays visible until the animation ends.
            if (!isViewExpanded) {
                expandable.setVisibility(View.VISIBLE);
                expandable.setEnabled(true);
                isViewExpanded = true;
                valueAnimator = ValueAnimator.ofInt(originalHeight, originalHeight + (int) (originalHeight * multiplier));
            } else {
                isViewExpanded = false;
                valueAnimator = ValueAnimator.ofInt(originalHeight + (int) (originalHeight * multiplier), originalHeight);
            }

            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // The flag is read when the animation ends, so a card re-expanded during its
                    // collapse keeps its panel.
                    if (!isViewExpanded) {
                        expandable.setVisibility(View.INVISIBLE);
                        expandable.setEnabled(false);
                    }
                    super.onAnimationEnd(animation);
                }
            });

            valueAnimator.addUpdateListener(animation -> {
                //Update Height
                final int value = (Integer) animation.getAnimatedValue();

                // The animated value is written straight into the item view's layout height on
                // each frame, followed by a layout request.
                final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.requestLayout();
            });
            valueAnimator.start();
            // Records this card as the open one, then clicks the previous card; that holder is
            // expanded, so it collapses, and because it no longer equals expandedView, this card
            // stays recorded.
            if (isViewExpanded) {
                final View viewToCollapse = expandedView;
                expandedView = v;
                if (viewToCollapse != null) {
                    viewToCollapse.performClick();
                }
            } else if (expandedView != null && expandedView.equals(v)) {
                expandedView = null;
            }
        }
    }

    /**
     * hasQuizItems is called on every bind; the other three methods run on button taps with the
     * bound chapter.
     */
    public interface ChapterListener {
        void onKartlarClicked(final Chapter chapter);

        void onQuizClicked(final Chapter chapter);

        void onFavorilerClicked(final Chapter chapter);

        boolean hasQuizItems(final Chapter chapter);
    }
}
