/*
 * Stores, lists and removes TimeId records in the default Realm through the DataService methods.
 * The constructor takes the default Realm once, and every call uses that handle on the creating
 * thread. Writes begin a transaction only when none is open and commit whenever one is open, so
 * any transaction a caller began on this Realm is committed by them as well.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.TimeId;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SelectedTimeService implements DataService<TimeId> {
    private Realm realm;

    public SelectedTimeService(){
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<TimeId> findAll() {
        RealmResults<TimeId> query = realm.where(TimeId.class).findAll();
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<TimeId> list) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Each object is inserted, or replaces the stored one with the same primary key; an empty
        // list commits without changes.
        realm.copyToRealmOrUpdate(list);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /*
    save item Realm
     */
    @Override
    public TimeId save(TimeId item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        TimeId result = realm.copyToRealmOrUpdate(item);
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
        return result;
    }


    /*
    delete an item
    @param item
     */
    @Override
    public void delete(TimeId item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Looks the row up by the item's id so that an unmanaged copy can be deleted; with no
        // match nothing is removed.
        TimeId object = realm.where(TimeId.class).equalTo("id", item.getId()).findFirst();
        if(object != null){
            object.deleteFromRealm();
        }
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    delete all items of this table
     */
    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.where(TimeId.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<TimeId> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Has the same effect as saveAll but accepts any List implementation.
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
}
