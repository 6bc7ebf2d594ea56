/*
 * Describes one chapter as a Realm row that Gson fills from JSON, with each field tied to its key
 * by @SerializedName. Getters and setters pass through realmGet$/realmSet$ methods. On an
 * unmanaged Chapter these use the fields directly, while on a managed one Realm's proxy subclass
 * replaces them to read and write stored values. Each chapter carries two separate Image objects,
 * one for itself and one for its advert, and it refers to its lesson only by a String key.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.ChapterRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Chapter extends RealmObject implements ChapterRealmProxyInterface
{
    /**
     * Primary key from "_id". Realm allows one Chapter per id, so saving an existing id updates or
     * clashes rather than duplicating.
     */
    @PrimaryKey
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Both timestamps stay raw strings, so sorting on them is lexical.
     */
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("lesson_chapter_title")
    private String lessonChapterTitle;

    /**
     * Null when the JSON omits "lesson_chapter_image". It is a different object from adImage even
     * though both have the same type.
     */
    @Expose
    @SerializedName("lesson_chapter_image")
    private Image lessonChapterImage;

    /**
     * Text key only, not a Realm link. Deleting the lesson it names leaves this value unchanged.
     */
    @Expose
    @SerializedName("chapter_related_lesson")
    private String chapterRelatedLesson;

    /**
     * Reads the same "lesson_ad_link", "lesson_ad_image" and "lesson_ad_video" keys that Lesson
     * reads, so a chapter's advert JSON has the same shape as a lesson's.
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
     * Primitive int, so it defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("lesson_chapter_order")
    private int order;

    /**
     * Together with appId and version, this is a long that stays 0 when its key is missing.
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
     * Only set the id before the Chapter is stored, because Realm rejects a change to a managed
     * object's primary key.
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

    public String getLessonChapterTitle() {
        return realmGet$lessonChapterTitle();
    }

    public void setLessonChapterTitle(String lessonChapterTitle) {
        realmSet$lessonChapterTitle(lessonChapterTitle);
    }

    public Image getLessonChapterImage() {
        return realmGet$lessonChapterImage();
    }

    public void setLessonChapterImage(Image lessonChapterImage) {
        realmSet$lessonChapterImage(lessonChapterImage);
    }

    public String getChapterRelatedLesson() {
        return realmGet$chapterRelatedLesson();
    }

    public void setChapterRelatedLesson(String chapterRelatedLesson) {
        realmSet$chapterRelatedLesson(chapterRelatedLesson);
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

    /**
     * On a managed Chapter this needs an open write transaction, and an unmanaged Image passed in
     * is copied into the Realm.
     */
    public void setAdImage(Image adImage) {
        realmSet$adImage(adImage);
    }

    public String getAdVideo() {
        return realmGet$adVideo();
    }

    public void setAdVideo(String adVideo) {
        realmSet$adVideo(adVideo);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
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
     * Each accessor below reads or writes exactly one field. The public methods above depend on
     * these being the single route to the data.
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
    public String realmGet$chapterRelatedLesson() {
        return chapterRelatedLesson;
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
    public Image realmGet$lessonChapterImage() {
        return lessonChapterImage;
    }

    @Override
    public String realmGet$lessonChapterTitle() {
        return lessonChapterTitle;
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
    public void realmSet$chapterRelatedLesson(String chapterRelatedLesson) {
        this.chapterRelatedLesson = chapterRelatedLesson;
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
    public void realmSet$lessonChapterImage(Image lessonChapterImage) {
        this.lessonChapterImage = lessonChapterImage;
    }

    @Override
    public void realmSet$lessonChapterTitle(String lessonChapterTitle) {
        this.lessonChapterTitle = lessonChapterTitle;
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
