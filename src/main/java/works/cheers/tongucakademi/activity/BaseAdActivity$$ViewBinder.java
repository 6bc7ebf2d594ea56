/*
 * Binds BaseAdActivity's ad views and click handlers from a layout source, and undoes that binding
 * later. bind looks up each required view, casts it into the activity's field, and attaches
 * debounced listeners to the ad area and the close button. It keeps those two views in an
 * InnerUnbinder, whose unbind clears the listeners and nulls the activity's view fields.
 */
package works.cheers.tongucakademi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import works.cheers.tongucakademi.R;

public class BaseAdActivity$$ViewBinder<T extends BaseAdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that error message.
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'adLayout' and method 'onAdClicked'");
    target.adLayout = finder.<RelativeLayout>castView(view, R.id.rl_ad, "field 'adLayout'");
    // Kept so unbind can clear the listener; the close button is kept the same way because the
    // activity has no field for it.
    unbinder.adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ep_video, "field 'simpleExoPlayerView'");
    target.simpleExoPlayerView = finder.<SimpleExoPlayerView>castView(view, R.id.ep_video, "field 'simpleExoPlayerView'");
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'adImage'");
    target.adImage = finder.<ImageView>castView(view, R.id.iv_ad, "field 'adImage'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'loadingProgress'");
    target.loadingProgress = finder.<ProgressBar>castView(view, R.id.pb_loading, "field 'loadingProgress'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'closeAd'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAd();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseAdActivity> implements Unbinder {
    private T target;

    View adView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listeners stops later clicks from calling into the activity after it has
     * dropped its views.
     */
    protected void unbind(T target) {
      adView.setOnClickListener(null);
      target.adLayout = null;
      target.simpleExoPlayerView = null;
      target.adImage = null;
      target.loadingProgress = null;
      closeView.setOnClickListener(null);
    }
  }
}
