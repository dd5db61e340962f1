/*
 * Keeps RespResvThisMonth reservations in the default Realm and looks them up by merchant id,
 * mobile number or reservation id. Besides the shared DataService writes, it checks whether a
 * reservation id exists under a given merchant and updates a reservation's products field in
 * place. Every write begins a transaction only when none is open and commits whenever one is open,
 * so a transaction the caller started on this Realm also ends inside these methods.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ReservationAllService implements DataService<RespResvThisMonth> {

    private Realm realm;

    public ReservationAllService() {
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<RespResvThisMonth> findAll() {
        RealmResults<RespResvThisMonth> query = realm.where(RespResvThisMonth.class).findAll();
        return query.subList(0, query.size());
    }

    public List<RespResvThisMonth> findAllByMerchantId(String id) {
        // Filters on the merchantId field.
        RealmResults<RespResvThisMonth> query = realm.where(RespResvThisMonth.class).equalTo("merchantId", id).findAll();
        return query.subList(0, query.size());
    }

    public List<RespResvThisMonth> findAllByMobile(String mobile) {
        // Exact match on mobile: the stored value must equal the argument character for character,
        // and no match gives an empty list.
        RealmResults<RespResvThisMonth> query = realm.where(RespResvThisMonth.class).equalTo("mobile", mobile).findAll();
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<RespResvThisMonth> list) {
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
    public RespResvThisMonth save(RespResvThisMonth item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        RespResvThisMonth result = realm.copyToRealmOrUpdate(item);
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
    public void delete(RespResvThisMonth item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // The stored row is found by the item's id, so a detached copy can still be removed; an id
        // with no stored row leaves the table unchanged.
        RespResvThisMonth object = realm.where(RespResvThisMonth.class).equalTo("id", item.getId()).findFirst();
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
        realm.where(RespResvThisMonth.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<RespResvThisMonth> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public List<RespResvThisMonth> findAllByResvId(String id){
        RealmResults<RespResvThisMonth> query = realm.where(RespResvThisMonth.class).equalTo("id", id).findAll();
        LogHelper.log("zxcv", "query >>> " + query);
        return query.subList(0, query.size());
    }

    public RespResvThisMonth isReservationExisting(String reservationId, String merchantId) {
        // Both conditions must hold, so a reservation id stored under another merchant returns
        // null, as does an unknown id; a non-null result means the pair exists.
        RespResvThisMonth resp = realm.where(RespResvThisMonth.class)
                .equalTo("merchantId", merchantId)
                .equalTo("id", reservationId).findFirst();
        return resp;
    }

    public RespResvThisMonth updateProducts(String reservationId, String products) {
        // The reservation is read before any transaction opens, so an unknown id returns null
        // without starting one.
        RespResvThisMonth order = realm.where(RespResvThisMonth.class).equalTo("id", reservationId).findFirst();
        if (order == null) {
            return null;
        }
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // The managed object is edited in place; the change is saved at the commit below, and the
        // same managed object is returned.
        order.setProducts(products);
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
        return order;
    }
}
