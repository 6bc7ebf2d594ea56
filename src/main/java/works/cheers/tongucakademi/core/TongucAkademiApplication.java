/*
 * Application subclass that sets up crash reporting, Realm, Joda time zones, push notifications,
 * the default font and the swipe animation length once per process, and exposes the instance
 * through a static getter. Realm.init must run before any Realm use, which is why it is called
 * here at startup.
 */
package works.cheers.tongucakademi.core;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.daprlabs.aaron.swipedeck.SwipeDeck;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import net.danlew.android.joda.JodaTimeAndroid;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import works.cheers.tongucakademi.R;

public class TongucAkademiApplication extends MultiDexApplication {

    private static TongucAkademiApplication sInstance = null;

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        Realm.init(this);
        JodaTimeAndroid.init(this);

        OneSignal.startInit(this).init();

        // Set only during onCreate; until then getInstance returns null.
        sInstance = this;

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/american_typewriter_medium_bt.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Writes a static field of the swipe deck library, so every deck in the process uses this
        // duration.
        SwipeDeck.ANIMATION_DURATION = 500;
    }

    public static TongucAkademiApplication getInstance() {
        return sInstance;
    }


}
