/*
 * Stand-in for Realm's RealmResults (io.realm), which is not served here: a read-only list of query
 * results.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed list here, unlike Realm's live, auto-updating RealmResults.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> results;

    RealmResults(List<E> results) {
        this.results = results;
    }

    @Override
    public E get(int index) {
        return results.get(index);
    }

    @Override
    public int size() {
        return results.size();
    }
}
