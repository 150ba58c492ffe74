// Stand-in for Realm (io.realm.RealmObject): base of stored model classes; an object stays valid
// until it is deleted from the store.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Set when the object is deleted from the store; transient so JSON copies leave it out. */
    transient boolean deleted;

    public RealmObject() {
    }

    public final boolean isValid() {
        return !deleted;
    }
}
