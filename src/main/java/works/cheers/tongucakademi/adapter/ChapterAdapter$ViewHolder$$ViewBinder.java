/*
 * Binds each view field of a ChapterAdapter.ViewHolder by finding its id in the source through the
 * Finder and casting it to the field's type. It then returns an unbinder that holds the same
 * target and sets those fields back to null. bind has to run before unbind, and unbinding a second
 * time throws. The quoted field names are only labels for the finder's error messages.
 */
package works.cheers.tongucakademi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import works.cheers.tongucakademi.R;

public class ChapterAdapter$ViewHolder$$ViewBinder<T extends ChapterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    // The unbinder is built through an overridable factory before any lookup, so a subclass can
    // return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field when the id is missing, so a layout
    // without one of these ids fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.<FrameLayout>castView(view, R.id.top_layout, "field 'topLayout'");
    // The expandable field is bound to the bottom_layout id; the label quotes the field name, not
    // the id.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'expandable'");
    target.expandable = finder.<LinearLayout>castView(view, R.id.bottom_layout, "field 'expandable'");
    view = finder.findRequiredView(source, R.id.btn_kartlar, "field 'kartlarButton'");
    target.kartlarButton = finder.<Button>castView(view, R.id.btn_kartlar, "field 'kartlarButton'");
    view = finder.findRequiredView(source, R.id.btn_favoriler, "field 'favorilerButton'");
    target.favorilerButton = finder.<Button>castView(view, R.id.btn_favoriler, "field 'favorilerButton'");
    view = finder.findRequiredView(source, R.id.btn_quiz, "field 'quizButton'");
    target.quizButton = finder.<Button>castView(view, R.id.btn_quiz, "field 'quizButton'");
    view = finder.findRequiredView(source, R.id.iv_chapter, "field 'chapterImage'");
    target.chapterImage = finder.<ImageView>castView(view, R.id.iv_chapter, "field 'chapterImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'chapterName'");
    target.chapterName = finder.<TextView>castView(view, R.id.tv_name, "field 'chapterName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChapterAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this unbinder as already used, so a repeated unbind throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields that bind assigned; a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.topLayout = null;
      target.expandable = null;
      target.kartlarButton = null;
      target.favorilerButton = null;
      target.quizButton = null;
      target.chapterImage = null;
      target.chapterName = null;
    }
  }
}
