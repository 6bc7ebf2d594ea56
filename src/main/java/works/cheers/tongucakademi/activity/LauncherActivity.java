/*
 * Hands off to LoadingActivity on every resume and finishes itself, so it does not stay on the
 * back stack.
 */
package works.cheers.tongucakademi.activity;

import android.content.Intent;

public class LauncherActivity extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();

        startActivity(new Intent(this, LoadingActivity.class));
        finish();
    }
}
