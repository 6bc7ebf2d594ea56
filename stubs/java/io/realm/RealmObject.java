/*
 * Stand-in for Realm's RealmObject (io.realm), which is not served here: the base class of the
 * stored models.
 */
package io.realm;

/**
 * Empty here, unlike Realm's RealmObject, which has methods such as isValid.
 */
public abstract class RealmObject {
}
