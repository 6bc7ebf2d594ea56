/*
 * Connects a LoadingActivity's logo field to the iv_logo view. bind requires the view to exist,
 * casts it into target.logo and returns an unbinder holding the target. unbind nulls the field and
 * drops the target, so a second call throws IllegalStateException.
 */
package works.cheers.tongucakademi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import works.cheers.tongucakademi.R;

public class LoadingActivity$$ViewBinder<T extends works.cheers.tongucakademi.activity.LoadingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.iv_logo, "field 'logo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends works.cheers.tongucakademi.activity.LoadingActivity> implements Unbinder {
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

    /**
     * Clearing the field removes the activity's reference to the view once it is unbound.
     */
    protected void unbind(T target) {
      target.logo = null;
    }
  }
}
