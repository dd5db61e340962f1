/*
 * Keeps reservation records in the default Realm through one instance opened in the constructor,
 * with the same read, upsert and clear routines as the other services here. Lookups can be
 * narrowed to one merchant id, and getCategoryName builds on that lookup by joining the name of
 * every match into one string. A single delete finds the stored row by id before removing it.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.ReservationResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ReservationService implements DataService<ReservationResponse> {
    private Realm realm;

    public ReservationService()
    {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<ReservationResponse> findAll() {
        RealmResults<ReservationResponse> result = realm.where(ReservationResponse.class).findAll();

        List<ReservationResponse> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<ReservationResponse> findAllByMerchantId(String merchantId) {
        RealmResults<ReservationResponse> result = realm.where(ReservationResponse.class)
                .equalTo("merchantId", merchantId).findAll();

        List<ReservationResponse> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    @Override
    public void saveAll(ArrayList<ReservationResponse> objects) {
        // Begins only when no transaction is active but commits whenever one is, so a transaction
        // the caller already opened is committed here as well.
        if(!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public ReservationResponse save(ReservationResponse object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        ReservationResponse result = realm.copyToRealmOrUpdate(object);
        if(realm.isInTransaction()) realm.commitTransaction();
        return result;
    }

    @Override
    public void delete(ReservationResponse object) {
        // Looks the row up by the argument's id inside the transaction rather than deleting the
        // argument itself, so the passed object only needs to carry the id; if no row has that id
        // nothing is removed and the transaction still commits.
        if(!realm.isInTransaction()) realm.beginTransaction();
        ReservationResponse DTO = realm.where(ReservationResponse.class).equalTo("id",object.getId()).findFirst();
        if(DTO != null) DTO.deleteFromRealm();
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) realm.beginTransaction();

        RealmResults<ReservationResponse> DTOs = realm.where(ReservationResponse.class).findAll();
        DTOs.deleteAllFromRealm();

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public void saveList(List<ReservationResponse> objects) {
        if(!realm.isInTransaction())
            realm.beginTransaction();

        realm.copyToRealmOrUpdate(objects);

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public String getCategoryName(String merchantId){
        // Names are joined with no separator: two matches named "A" and "B" give "AB", one match
        // gives its name, and no match gives an empty string.
        String name="";
        List<ReservationResponse> data = findAllByMerchantId(merchantId);
        for (ReservationResponse objects: data){
            name +=objects.getName();
        }
        return name;
    }
}
