/*
 * Persists RespService records in the default Realm, queries them by merchant id or by their own
 * id, and gathers the Service entries nested under a merchant's records. The write methods share
 * one transaction rule: start one only if none is active, and commit whenever one is active, which
 * also commits a transaction a caller had open.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.RespService;
import jallatro.oishikusushi.models.reservation.Service;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ResvPerMerchantCategoryService implements DataService<RespService> {

    private Realm realm;

    public ResvPerMerchantCategoryService() {
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<RespService> findAll() {
        RealmResults<RespService> query = realm.where(RespService.class).findAll();
        return query.subList(0, query.size());
    }

    public List<RespService> findAllByMerchantId(String id) {
        // Exact match on merchantId; getSubServices runs this query for each step of its loop.
        RealmResults<RespService> query = realm.where(RespService.class).equalTo("merchantId", id).findAll();
        return query.subList(0, query.size());
    }

    public List<RespService> findAllById(String id) {
        RealmResults<RespService> query = realm.where(RespService.class).equalTo("id", id).findAll();
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<RespService> list) {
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
    public RespService save(RespService item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        RespService result = realm.copyToRealmOrUpdate(item);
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
    public void delete(RespService item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Deletes by the stored id; a missing row is skipped and the commit still runs.
        RespService object = realm.where(RespService.class).equalTo("id", item.getId()).findFirst();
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
        realm.where(RespService.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<RespService> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public RealmList<Service> getSubServices(String id) {
        // A RealmList created with new is unmanaged, so the returned list itself is not stored in
        // Realm and can be changed outside a transaction.
        RealmList<Service> services = new RealmList<>();

        // The merchant query runs again for the size test and for each fetch; with two records
        // holding 2 and 3 services, the result holds 5 entries, the first record's first.
        for(int i = 0; i < findAllByMerchantId(id).size(); i++) {
            services.addAll(findAllByMerchantId(id).get(i).getServices());
        }
        return services;
    }
}
