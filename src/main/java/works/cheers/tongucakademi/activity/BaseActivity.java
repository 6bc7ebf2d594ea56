/*
 * Base activity that opens a Realm database for each activity instance on create and closes it on
 * destroy. It also wraps its context for Calligraphy fonts and makes the toolbar home button act
 * as Back.
 */
package works.cheers.tongucakademi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and null after onDestroy, so subclasses may use it only between those two
     * calls.
     */
    protected Realm realm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate of activity: %s", getClass().getSimpleName());
        initRealm();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initRealm() {
        // With deleteRealmIfMigrationNeeded, a stored schema that no longer matches version 1
        // makes Realm delete and recreate the file instead of migrating it, so the stored data is
        // lost.
        RealmConfiguration config = new RealmConfiguration.Builder().schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        realm = Realm.getInstance(config);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed, so it behaves exactly like the system Back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy of activity: %s", getClass().getSimpleName());
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }
}
