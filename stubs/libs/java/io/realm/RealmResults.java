// Stand-in for Realm (io.realm.RealmResults): the live list of a query's matches.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> mQuery;

    RealmResults(RealmQuery<E> query) {
        mQuery = query;
    }

    @Override
    public E get(int index) {
        return mQuery.find().get(index);
    }

    @Override
    public int size() {
        return mQuery.find().size();
    }

    /** Removes every match from the store; they are no longer valid. */
    public boolean deleteAllFromRealm() {
        List<E> found = mQuery.find();
        List<RealmModel> store = mQuery.realm().store;
        synchronized (store) {
            for (E object : found) {
                for (int i = store.size() - 1; i >= 0; i--) {
                    if (store.get(i) == object) {
                        store.remove(i);
                    }
                }
            }
        }
        for (E object : found) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).deleted = true;
            }
        }
        return !found.isEmpty();
    }
}
