/*
 * Declares one image field, main, the source that Glide loads.
 */
package io.realm;

public interface ImageRealmProxyInterface {
    public String realmGet$main();
    public void realmSet$main(String value);
}
