/*
 * Connects a LessonsActivity to its toolbar and container views. bind looks up each view by id,
 * requiring it to exist, casts it into the matching field on the target and returns an unbinder
 * that keeps the target. Calling unbind on that unbinder nulls both fields and drops the target,
 * so a second call throws IllegalStateException.
 */
package works.cheers.tongucakademi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import works.cheers.tongucakademi.R;

public class LessonsActivity$$ViewBinder<T extends works.cheers.tongucakademi.activity.LessonsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // layout, so binding stops here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'lessonsContainer'");
    target.lessonsContainer = finder.castView(view, R.id.container, "field 'lessonsContainer'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends works.cheers.tongucakademi.activity.LessonsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.lessonsContainer = null;
    }
  }
}
