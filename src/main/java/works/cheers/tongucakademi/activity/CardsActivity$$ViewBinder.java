/*
 * Binds CardsActivity's toolbar, card deck, empty layout, quiz button and emoji, and attaches
 * click handlers for the quiz, tv_kaptim and tv_olmadi views, on top of whatever the base ad
 * binder binds. bind runs the superclass binding first and adds its own bindings to the unbinder
 * that call returns. The unbinder keeps the three clickable views so that unbind can detach their
 * listeners after clearing the base bindings.
 */
package works.cheers.tongucakademi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import works.cheers.tongucakademi.R;

public class CardsActivity$$ViewBinder<T extends works.cheers.tongucakademi.activity.CardsActivity> extends works.cheers.tongucakademi.activity.BaseAdActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind building its unbinder through createUnbinder, which is
    // overridden below to return this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipe_deck, "field 'cardStack'");
    target.cardStack = finder.castView(view, R.id.swipe_deck, "field 'cardStack'");
    // emptyLayout is declared as a plain View, so no castView step is needed.
    target.emptyLayout = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.btn_quiz, "field 'quizButton' and method 'onQuizClicked'");
    target.quizButton = finder.castView(view, R.id.btn_quiz, "field 'quizButton'");
    // Kept on the unbinder because the listener set next must be removed in unbind. tv_kaptim and
    // tv_olmadi are bound the same way but only for clicks, with no field on the activity.
    unbinder.quizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQuizClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.emoji, "field 'emoji'");
    target.emoji = finder.castView(view, R.id.emoji, "field 'emoji'");
    view = finder.findRequiredView(source, R.id.tv_kaptim, "method 'onKaptim'");
    unbinder.kaptimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onKaptim();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_olmadi, "method 'onOlmadi'");
    unbinder.olmadiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOlmadi();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends works.cheers.tongucakademi.activity.CardsActivity> extends BaseAdActivity$$ViewBinder.InnerUnbinder<T> {
    View quizView;

    View kaptimView;

    View olmadiView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base bindings are cleared first. The anonymous listeners capture target, so removing
     * them lets the views drop their reference to the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.toolbar = null;

      target.cardStack = null;

      target.emptyLayout = null;

      quizView.setOnClickListener(null);
      target.quizButton = null;

      target.emoji = null;

      kaptimView.setOnClickListener(null);
      olmadiView.setOnClickListener(null);
    }
  }
}
