/*
 * Declares a getter and a setter for each chapter field, including the title image and the ad
 * video, ad image and ad link that BaseAdActivity reads when it picks an ad.
 */
package io.realm;

import works.cheers.tongucakademi.data.model.Image;

public interface ChapterRealmProxyInterface {
    public long realmGet$appId();
    public String realmGet$id();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    public long realmGet$v();
    public String realmGet$lessonChapterTitle();
    public Image realmGet$lessonChapterImage();
    /**
     * If this is empty or null, BaseAdActivity falls through to the lesson's ad video.
     */
    public String realmGet$adVideo();
    public int realmGet$order();
    public long realmGet$version();
    public Image realmGet$adImage();
    public String realmGet$adLink();
    /**
     * Holds the related lesson as a string, and BaseAdActivity finds that lesson by matching this
     * value against Lesson's id field.
     */
    public String realmGet$chapterRelatedLesson();
    public void realmSet$appId(long value);
    public void realmSet$id(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$v(long value);
    public void realmSet$lessonChapterTitle(String value);
    public void realmSet$lessonChapterImage(Image value);
    public void realmSet$adVideo(String value);
    public void realmSet$order(int value);
    public void realmSet$version(long value);
    public void realmSet$adImage(Image value);
    public void realmSet$adLink(String value);
    public void realmSet$chapterRelatedLesson(String value);
}
