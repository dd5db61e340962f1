/*
 * Saves, lists and removes InterestId records in the default Realm through the DataService
 * methods. Each instance opens the default Realm once in its constructor and uses it for every
 * call. Writes open a transaction only when none is active and commit whenever one is active, so
 * they also commit any transaction a caller left open.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.InterestId;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SelectSubCategoryService implements DataService<InterestId> {
    private Realm realm;

    public SelectSubCategoryService(){
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<InterestId> findAll() {
        RealmResults<InterestId> query = realm.where(InterestId.class).findAll();
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<InterestId> list) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Inserts new records and overwrites stored ones that share a primary key; an empty list
        // just commits a transaction that changes nothing.
        realm.copyToRealmOrUpdate(list);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /*
    save item Realm
     */
    @Override
    public InterestId save(InterestId item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        InterestId result = realm.copyToRealmOrUpdate(item);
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
    public void delete(InterestId item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // The record is found by matching its id field against item.getServiceIds(); only the
        // first match is deleted, and no match leaves the table unchanged.
        InterestId object = realm.where(InterestId.class).equalTo("id", item.getServiceIds()).findFirst();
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
        // Removes every InterestId row; on an empty table it only commits an empty transaction.
        realm.where(InterestId.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<InterestId> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
}
