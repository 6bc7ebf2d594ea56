/*
 * Declares a getter and a setter for each field of a card record: its ids, timestamps, title,
 * description, an Image, order, version, and its related chapter and lesson.
 */
package io.realm;

import works.cheers.tongucakademi.data.model.Image;

public interface CardRealmProxyInterface {
    public long realmGet$appId();
    public String realmGet$id();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    public long realmGet$v();
    public String realmGet$cardTitle();
    public String realmGet$cardDescription();
    public Image realmGet$image();
    public int realmGet$order();
    public long realmGet$version();
    /**
     * The related chapter and lesson are plain strings, not object links, so a lookup has to match
     * them against the other record's id field, as BaseAdActivity does for a chapter's lesson.
     */
    public String realmGet$cardRelatedChapter();
    public String realmGet$cardRelatedLesson();
    public void realmSet$appId(long value);
    public void realmSet$id(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$v(long value);
    public void realmSet$cardTitle(String value);
    public void realmSet$cardDescription(String value);
    public void realmSet$image(Image value);
    public void realmSet$order(int value);
    public void realmSet$version(long value);
    public void realmSet$cardRelatedChapter(String value);
    public void realmSet$cardRelatedLesson(String value);
}
