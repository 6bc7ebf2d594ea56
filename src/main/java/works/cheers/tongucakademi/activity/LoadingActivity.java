/*
 * Splash screen that fetches the app data before showing the lessons. onCreate binds the logo and
 * calls loadData, which runs DataManager's load on the io scheduler and delivers the result on the
 * main thread. Success cancels the pulsing logo animation started in onResume, opens
 * LessonsActivity and finishes this screen; failure shows a dialog whose button retries loadData.
 * The subscription's disposable is kept so onDestroy can cancel a pending load.
 */
package works.cheers.tongucakademi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.core.DataManager;

public class LoadingActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView logo;
    private Animation logoAnim;
    private Disposable loadDisposable;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        loadData();
    }

    private void loadData() {
        // Only exceptions raised while setting up the subscription are caught here; failures of
        // the load itself arrive in onError.
        try {

            DataManager.getInstance().loadData(realm, this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each retry replaces this with the newest subscription, which is the
                            // one onDestroy disposes.
                            loadDisposable = d;
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // The loaded value is ignored; success only moves on to the lessons
                            // screen.
                            startLessons();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            showWarning(getString(R.string.could_not_load_data));
                        }
                    });


        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAnimation();
    }

    @Override
    protected void onDestroy() {
        // Once the screen is gone, a late result must not start the next screen or show a dialog.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    protected void showWarning(String warning) {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.main_logo)
                .limitIconToDefaultSize()
                .title(R.string.info)
                .titleColor(ContextCompat.getColor(this, R.color.colorAccent))
                .content(warning)
                .contentColor(ContextCompat.getColor(this, R.color.black))
                .positiveText(R.string.button_tekrar_dene)
                .onAny((dialog, which) -> {
                    dialog.dismiss();
                    loadData();
                })
                .build()
                .show();
    }

    private void startAnimation() {
        logoAnim = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        logoAnim.reset();
        // Reverse mode with infinite repeats makes the logo pulse back and forth until
        // startLessons cancels it.
        logoAnim.setRepeatMode(Animation.REVERSE);
        logoAnim.setRepeatCount(Animation.INFINITE);
        logo.startAnimation(logoAnim);
    }

    public void startLessons() {
        // logoAnim is only set once onResume has run.
        if (logoAnim != null) {
            logoAnim.cancel();
        }
        startActivity(new Intent(this, LessonsActivity.class));
        // Finishing takes the loading screen off the back stack, so Back from the lessons screen
        // does not return here.
        finish();
    }

}
