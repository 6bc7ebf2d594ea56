/*
 * Binds QuizActivity's toolbar, swipe deck, empty-state layout and emoji image from the layout
 * into the activity's fields, and clears them again on unbind. In both directions the base
 * binder's work runs first.
 */
package works.cheers.tongucakademi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import works.cheers.tongucakademi.R;

public class QuizActivity$$ViewBinder<T extends QuizActivity> extends BaseAdActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Calling super first binds the inherited ad views and returns the unbinder built by
    // createUnbinder. Each findRequiredView below throws if its ID is absent from the layout.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipe_deck, "field 'cardStack'");
    target.cardStack = finder.castView(view, R.id.swipe_deck, "field 'cardStack'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    // No cast is needed here because the target field is declared as a plain View.
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.emoji, "field 'emoji'");
    target.emoji = finder.castView(view, R.id.emoji, "field 'emoji'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuizActivity> extends BaseAdActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are released first, then this class's four view references.
      super.unbind(target);
      target.toolbar = null;
      target.cardStack = null;
      target.emptyLayout = null;
      target.emoji = null;
    }
  }
}
