/*
 * Persists review records in the default Realm through one instance opened in the constructor. It
 * reads every review or those for one merchant name, upserts single objects or lists, deletes one
 * review by id, or clears the table, wrapping each write in a transaction that is begun only when
 * none is active.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespReviews;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ReviewsService implements DataService<RespReviews> {
    private Realm realm;

    public ReviewsService()
    {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespReviews> findAll() {
        RealmResults<RespReviews> result = realm.where(RespReviews.class).findAll();

        List<RespReviews> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<RespReviews> findAllByMerchantName(String MerchantName) {
        // Exact, case-sensitive match on merchantName, so a name spelled or cased differently
        // finds nothing; no sort is applied.
        RealmResults<RespReviews> result = realm.where(RespReviews.class)
                .equalTo("merchantName", MerchantName).findAll();

        List<RespReviews> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    @Override
    public void saveAll(ArrayList<RespReviews> objects) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public RespReviews save(RespReviews object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        // copyToRealmOrUpdate inserts or replaces the row by primary key and returns the
        // Realm-managed copy; read stored state from that result, not from the argument.
        RespReviews result = realm.copyToRealmOrUpdate(object);
        if(realm.isInTransaction()) realm.commitTransaction();
        return result;
    }

    @Override
    public void delete(RespReviews object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        RespReviews DTO = realm.where(RespReviews.class).equalTo("id",object.getId()).findFirst();
        if(DTO != null) DTO.deleteFromRealm();
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) realm.beginTransaction();

        RealmResults<RespReviews> DTOs = realm.where(RespReviews.class).findAll();
        // deleteAllFromRealm needs the transaction opened above; it empties only the table for
        // this type.
        DTOs.deleteAllFromRealm();

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public void saveList(List<RespReviews> objects) {
        if(!realm.isInTransaction())
            realm.beginTransaction();

        realm.copyToRealmOrUpdate(objects);

        if(realm.isInTransaction()) realm.commitTransaction();
    }
}
