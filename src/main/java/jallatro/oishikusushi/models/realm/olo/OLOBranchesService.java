/*
 * Stores, reads and removes OLOSubBranches records in the default Realm through the DataService
 * operations, plus a lookup by branch id. Each instance opens the default Realm once in its
 * constructor, and every method works on that one handle, so an instance must be used on the
 * thread that created it. Each write opens a transaction only when none is active and commits
 * whenever one is active, so a transaction a caller already began on the same Realm is committed
 * inside these methods.
 */
package jallatro.oishikusushi.models.realm.olo;

import jallatro.oishikusushi.models.OLOSubBranches;
import jallatro.oishikusushi.models.realm.DataService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class OLOBranchesService implements DataService<OLOSubBranches> {

    private Realm realm;

    public OLOBranchesService() {
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<OLOSubBranches> findAll() {
        RealmResults<OLOSubBranches> query = realm.where(OLOSubBranches.class).findAll();
        return query.subList(0, query.size());
    }

    public List<OLOSubBranches> findByBranchId(String id) {
        // Matches rwBranchId exactly; an id with no stored match gives an empty list, not null.
        RealmResults<OLOSubBranches> query = realm.where(OLOSubBranches.class).equalTo("rwBranchId", id).findAll();
        return query.subList(0, query.size());
    }


    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<OLOSubBranches> list) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // copyToRealmOrUpdate inserts each object or overwrites the stored row that has the same
        // primary key, so saving an existing record again updates it instead of adding a second
        // row.
        realm.copyToRealmOrUpdate(list);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /*
    save item Realm
     */
    @Override
    public OLOSubBranches save(OLOSubBranches item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // The result is the Realm-managed object, and callers should use it for any further edits,
        // inside a transaction.
        OLOSubBranches result = realm.copyToRealmOrUpdate(item);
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
    public void delete(OLOSubBranches item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // The record is looked up again by id so that an unmanaged item can still be deleted; if
        // no stored row has that id, nothing is removed and the transaction still commits.
        OLOSubBranches object = realm.where(OLOSubBranches.class).equalTo("id", item.getId()).findFirst();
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
        realm.where(OLOSubBranches.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<OLOSubBranches> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
}
