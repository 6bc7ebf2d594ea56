/*
 * Wraps one string from the JSON key "main" as a Realm object nested in Card, Chapter and Lesson.
 * It has no primary key, so each stored copy is its own row.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.ImageRealmProxyInterface;
import io.realm.RealmObject;

public class Image extends RealmObject implements ImageRealmProxyInterface
{
    @Expose
    @SerializedName("main")
    private String main;

    public String getMain() {
        return realmGet$main();
    }

    public void setMain(String main) {
        realmSet$main(main);
    }

    @Override
    public String realmGet$main() {
        return main;
    }

    @Override
    public void realmSet$main(String main) {
        this.main = main;
    }
}
