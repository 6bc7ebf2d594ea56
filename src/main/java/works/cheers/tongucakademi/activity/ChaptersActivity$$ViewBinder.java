/*
 * Binds ChaptersActivity's toolbar and chapter list and returns an unbinder that later nulls both
 * fields. createUnbinder is a protected hook, so a subclass binder can supply its own unbinder
 * type.
 */
package works.cheers.tongucakademi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import works.cheers.tongucakademi.R;

public class ChaptersActivity$$ViewBinder<T extends works.cheers.tongucakademi.activity.ChaptersActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_items, "field 'itemsRecyclerView'");
    target.itemsRecyclerView = finder.castView(view, R.id.rv_items, "field 'itemsRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends works.cheers.tongucakademi.activity.ChaptersActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: it clears the fields, drops the target, and any second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;

      target.itemsRecyclerView = null;

    }
  }
}
