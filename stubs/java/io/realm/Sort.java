/*
 * Stand-in for Realm's Sort (io.realm), which is not served here.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
