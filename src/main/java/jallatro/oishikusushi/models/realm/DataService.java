/*
 * Common save, find and delete contract for Realm-backed services, each bound to one RealmObject
 * type T.
 */
package jallatro.oishikusushi.models.realm;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public interface DataService<T extends RealmObject> {

    List<T> findAll();

    void saveAll(ArrayList<T> resp);

    T save(T objectToSave);

    void delete(T objectToUpdate);

    void deleteAll();

}
