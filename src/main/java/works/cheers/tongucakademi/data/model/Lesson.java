/*
 * Represents one lesson as a Realm row that Gson fills from JSON, with each field matched to its
 * key by @SerializedName. Every public getter and setter calls the matching realmGet$/realmSet$
 * method. Those methods use the plain fields on an unmanaged object, and Realm's proxy subclass
 * overrides them so a managed Lesson reads and writes the database. Two nested Images, one for the
 * lesson and one for its advert, are the only object-valued fields.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.LessonRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Lesson extends RealmObject implements LessonRealmProxyInterface
{
    /**
     * Primary key taken from "_id", unique within the Lesson table.
     */
    @PrimaryKey
    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Kept as unparsed JSON text, as is updatedAt.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("lesson_title")
    private String lessonTitle;

    /**
     * Null when "lesson_image" is missing, so callers must check it before calling getMain.
     */
    @Expose
    @SerializedName("lesson_image")
    private Image lessonImage;

    /**
     * Primitive int, so it becomes 0 when "lesson_order" is absent.
     */
    @Expose
    @SerializedName("lesson_order")
    private int order;

    /**
     * The three advert fields are independent. Any of them may be null while the others are set,
     * since nothing here ties them together.
     */
    @Expose
    @SerializedName("lesson_ad_link")
    private String adLink;

    @Expose
    @SerializedName("lesson_ad_image")
    private Image adImage;

    @Expose
    @SerializedName("lesson_ad_video")
    private String adVideo;

    /**
     * This long, like appId and version, defaults to 0 without its key.
     */
    @Expose
    @SerializedName("__v")
    private long v;

    @Expose
    @SerializedName("app_id")
    private long appId;

    @Expose
    @SerializedName("version")
    private long version;

    public String getId() {
        return realmGet$id();
    }

    /**
     * Realm throws if the primary key of a stored Lesson is changed, so assign the id before
     * saving.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getLessonTitle() {
        return realmGet$lessonTitle();
    }

    public void setLessonTitle(String lessonTitle) {
        realmSet$lessonTitle(lessonTitle);
    }

    public Image getLessonImage() {
        return realmGet$lessonImage();
    }

    /**
     * On a managed Lesson, this and every other setter needs a Realm write transaction, and an
     * unmanaged Image argument is copied in.
     */
    public void setLessonImage(Image lessonImage) {
        realmSet$lessonImage(lessonImage);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public String getAdLink() {
        return realmGet$adLink();
    }

    public void setAdLink(String adLink) {
        realmSet$adLink(adLink);
    }

    public Image getAdImage() {
        return realmGet$adImage();
    }

    public void setAdImage(Image adImage) {
        realmSet$adImage(adImage);
    }

    public String getAdVideo() {
        return realmGet$adVideo();
    }

    public void setAdVideo(String adVideo) {
        realmSet$adVideo(adVideo);
    }

    public long getV() {
        return realmGet$v();
    }

    public void setV(long v) {
        realmSet$v(v);
    }

    public long getAppId() {
        return realmGet$appId();
    }

    public void setAppId(long appId) {
        realmSet$appId(appId);
    }

    public long getVersion() {
        return realmGet$version();
    }

    public void setVersion(long version) {
        realmSet$version(version);
    }

    /**
     * Proxy-interface accessors, one per field. Getters and setters above route through them so
     * managed objects never read the plain fields.
     */
    @Override
    public Image realmGet$adImage() {
        return adImage;
    }

    @Override
    public String realmGet$adLink() {
        return adLink;
    }

    @Override
    public String realmGet$adVideo() {
        return adVideo;
    }

    @Override
    public long realmGet$appId() {
        return appId;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Image realmGet$lessonImage() {
        return lessonImage;
    }

    @Override
    public String realmGet$lessonTitle() {
        return lessonTitle;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public long realmGet$v() {
        return v;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$adImage(Image adImage) {
        this.adImage = adImage;
    }

    @Override
    public void realmSet$adLink(String adLink) {
        this.adLink = adLink;
    }

    @Override
    public void realmSet$adVideo(String adVideo) {
        this.adVideo = adVideo;
    }

    @Override
    public void realmSet$appId(long appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lessonImage(Image lessonImage) {
        this.lessonImage = lessonImage;
    }

    @Override
    public void realmSet$lessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$v(long v) {
        this.v = v;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }
}
