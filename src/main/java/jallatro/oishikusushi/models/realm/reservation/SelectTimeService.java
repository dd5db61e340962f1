/*
 * Stores, lists and removes TimeSelected records in the default Realm using the DataService
 * operations. A single Realm handle is taken in the constructor and shared by every method, so the
 * instance belongs to the thread that built it. Each write starts a transaction only if none is
 * running and commits whenever one is running, so a caller's open transaction on this Realm is
 * committed here too.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.TimeSelected;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeService implements DataService<TimeSelected> {
    private Realm realm;

    public SelectTimeService(){
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<TimeSelected> findAll() {
        RealmResults<TimeSelected> query = realm.where(TimeSelected.class).findAll();
        // subList over the full range hands back every stored record as a List; an empty table
        // gives an empty list, never null.
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<TimeSelected> list) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /*
    save item Realm
     */
    @Override
    public TimeSelected save(TimeSelected item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // The managed object Realm holds for this key is returned, and it is the one to read or
        // edit afterwards.
        TimeSelected result = realm.copyToRealmOrUpdate(item);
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
    public void delete(TimeSelected item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Only the first record whose id equals the item's id is removed; a missing record still
        // ends with a commit.
        TimeSelected object = realm.where(TimeSelected.class).equalTo("id", item.getId()).findFirst();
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
        realm.where(TimeSelected.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<TimeSelected> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
}
