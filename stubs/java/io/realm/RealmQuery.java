/*
 * Stand-in for Realm's RealmQuery (io.realm), which is not served here: filters the stored objects of
 * one class by their declared fields.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> matches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(List<RealmObject> rows) {
        for (RealmObject row : rows) {
            matches.add((E) row);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        for (Iterator<E> it = matches.iterator(); it.hasNext(); ) {
            if (!Objects.equals(value, Realm.read(it.next(), fieldName))) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * Null when nothing matches.
     */
    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(matches);
        // A null field value throws here, unlike Realm, which can sort fields holding null.
        Comparator<E> comparator = (a, b) -> ((Comparable<Object>) Realm.read(a, fieldName)).compareTo(Realm.read(b, fieldName));
        Collections.sort(sorted, sortOrder == Sort.ASCENDING ? comparator : Collections.reverseOrder(comparator));
        return new RealmResults<>(sorted);
    }

    public long count() {
        return matches.size();
    }
}
