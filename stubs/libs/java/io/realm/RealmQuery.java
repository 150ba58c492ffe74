// Stand-in for Realm (io.realm.RealmQuery): objects of one class whose named fields equal the
// given values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<String> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    /**
     * Only a String overload, unlike Realm's typed ones; the field name is not checked here, so an
     * unknown name throws only when an object of the class is matched.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        mFields.add(fieldName);
        mValues.add(value);
        return this;
    }

    /** The matches, looked up again on each read as Realm's live results are. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    Realm realm() {
        return mRealm;
    }

    /**
     * Never checks whether the Realm was closed, unlike Realm, which throws on a closed instance.
     */
    List<E> find() {
        List<E> found = new ArrayList<>();
        synchronized (mRealm.store) {
            for (RealmModel object : mRealm.store) {
                if (mClass.isInstance(object) && matches(object)) {
                    found.add(mClass.cast(object));
                }
            }
        }
        return found;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < mFields.size(); i++) {
            Object actual = read(object, mFields.get(i));
            Object wanted = mValues.get(i);
            if (actual == null ? wanted != null : !actual.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getName());
    }
}
