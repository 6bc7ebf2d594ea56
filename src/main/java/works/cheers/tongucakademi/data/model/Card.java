/*
 * Holds one card record both as a Realm database row and as a Gson mapping, with each field bound
 * to its JSON key by @SerializedName. Public getters and setters never touch the fields directly.
 * They go through the realmGet$/realmSet$ pairs, which use the plain Java fields on an unmanaged
 * Card, while Realm's proxy subclass overrides them to reach stored data once the object is
 * managed. The related lesson and chapter are plain Strings, not Realm relations, and the single
 * Image is the only nested object.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.CardRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Card extends RealmObject implements CardRealmProxyInterface
{
    /**
     * Primary key read from JSON "_id". Realm keeps it unique in the Card table, so a second Card
     * with the same id replaces or collides with the stored one instead of adding a row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Both timestamps are kept as the raw JSON text and are never parsed, so any ordering on them
     * is a string comparison.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Primitive int, so when "card_order" is absent from the JSON, Gson leaves it at 0 and every
     * such card reads the same order.
     */
    @Expose
    @SerializedName("card_order")
    private int order;

    @Expose
    @SerializedName("card_title")
    private String cardTitle;

    @Expose
    @SerializedName("card_description")
    private String cardDescription;

    /**
     * Null when "card_image" is missing or JSON null, so check getImage before calling getMain on
     * it.
     */
    @Expose
    @SerializedName("card_image")
    private Image image;

    /**
     * Holds only a key as text. No Lesson or Chapter object is loaded, linked or checked for
     * existence here.
     */
    @Expose
    @SerializedName("card_related_lesson")
    private String cardRelatedLesson;

    @Expose
    @SerializedName("card_related_chapter")
    private String cardRelatedChapter;

    /**
     * Like appId and version, this long stays 0 when its key is missing from the JSON.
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

    /**
     * Reads through realmGet$id so that a managed instance answers from the database rather than
     * from the plain field.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects a change to the primary key of an object it already stores, so set the id only
     * before the Card is saved.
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

    public String getCardTitle() {
        return realmGet$cardTitle();
    }

    public void setCardTitle(String cardTitle) {
        realmSet$cardTitle(cardTitle);
    }

    public String getCardDescription() {
        return realmGet$cardDescription();
    }

    public void setCardDescription(String cardDescription) {
        realmSet$cardDescription(cardDescription);
    }

    public Image getImage() {
        return realmGet$image();
    }

    /**
     * On a managed Card, this setter and every other one must run inside a Realm write
     * transaction. An unmanaged Image passed in is copied into the Realm.
     */
    public void setImage(Image image) {
        realmSet$image(image);
    }

    public String getCardRelatedLesson() {
        return realmGet$cardRelatedLesson();
    }

    public void setCardRelatedLesson(String cardRelatedLesson) {
        realmSet$cardRelatedLesson(cardRelatedLesson);
    }

    public String getCardRelatedChapter() {
        return realmGet$cardRelatedChapter();
    }

    public void setCardRelatedChapter(String cardRelatedChapter) {
        realmSet$cardRelatedChapter(cardRelatedChapter);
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
     * These accessors fulfil the proxy interface. The getters and setters above depend on them
     * being the only path to each field.
     */
    @Override
    public long realmGet$appId() {
        return appId;
    }

    @Override
    public String realmGet$cardDescription() {
        return cardDescription;
    }

    @Override
    public String realmGet$cardRelatedChapter() {
        return cardRelatedChapter;
    }

    @Override
    public String realmGet$cardRelatedLesson() {
        return cardRelatedLesson;
    }

    @Override
    public String realmGet$cardTitle() {
        return cardTitle;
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
    public Image realmGet$image() {
        return image;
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
    public void realmSet$appId(long appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$cardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    @Override
    public void realmSet$cardRelatedChapter(String cardRelatedChapter) {
        this.cardRelatedChapter = cardRelatedChapter;
    }

    @Override
    public void realmSet$cardRelatedLesson(String cardRelatedLesson) {
        this.cardRelatedLesson = cardRelatedLesson;
    }

    @Override
    public void realmSet$cardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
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
    public void realmSet$image(Image image) {
        this.image = image;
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
