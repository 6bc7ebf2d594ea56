/*
 * Declares a getter and a setter for each lesson field: its ids, timestamps, title, image, order,
 * version and the ad video, ad image and ad link.
 */
package io.realm;

import works.cheers.tongucakademi.data.model.Image;

public interface LessonRealmProxyInterface {
    public long realmGet$appId();
    public String realmGet$id();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    public long realmGet$v();
    public String realmGet$lessonTitle();
    public Image realmGet$lessonImage();
    public int realmGet$order();
    public long realmGet$version();
    /**
     * BaseAdActivity uses the lesson's ad video whenever the chapter has none. It uses the
     * lesson's ad image only when neither record has a video and the chapter has no image.
     */
    public String realmGet$adVideo();
    public Image realmGet$adImage();
    public String realmGet$adLink();
    public void realmSet$appId(long value);
    public void realmSet$id(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$v(long value);
    public void realmSet$lessonTitle(String value);
    public void realmSet$lessonImage(Image value);
    public void realmSet$order(int value);
    public void realmSet$version(long value);
    public void realmSet$adVideo(String value);
    public void realmSet$adImage(Image value);
    public void realmSet$adLink(String value);
}
