/*
 * Builds the about screen: it inflates activity_about, installs the layout's toolbar as the action
 * bar, then sets the about title and turns on the up arrow.
 */
package works.cheers.tongucakademi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import works.cheers.tongucakademi.R;

/**
 * Shows the app logo and the about text under a toolbar titled about_title.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // This must come before the two calls below, because getSupportActionBar returns the
        // toolbar installed here.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.about_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
