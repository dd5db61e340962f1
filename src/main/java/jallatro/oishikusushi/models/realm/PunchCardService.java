/*
 * Stores and reads punch-card records in the default Realm through one instance opened in the
 * constructor. Reads return lists taken from Realm query results, either every record or those for
 * one merchant in id order. Writes upsert single objects or lists, or clear the table. Each write
 * begins a transaction only when none is active and commits whenever one is active, so a call made
 * inside a caller's open transaction commits that transaction too.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespPunchCard;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PunchCardService implements DataService<RespPunchCard> {
    /**
     * Opened once in the constructor; Realm instances belong to the thread that opened them, so
     * use this service on that thread.
     */
    private Realm realm;

    public PunchCardService() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespPunchCard> findAll() {
        RealmResults<RespPunchCard> result = realm.where(RespPunchCard.class).findAll();

        List<RespPunchCard> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<RespPunchCard> findAllMerchantId(String merchantId) {
        // Matches merchantId exactly and sorts ascending by id, so one merchant's cards come back
        // in id order.
        RealmResults<RespPunchCard> result = realm.where(RespPunchCard.class)
                .equalTo("merchantId", merchantId).findAll().sort("id", Sort.ASCENDING);

        List<RespPunchCard> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    @Override
    public void saveAll(ArrayList<RespPunchCard> objects) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public RespPunchCard save(RespPunchCard object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        RespPunchCard result = realm.copyToRealmOrUpdate(object);
        if(realm.isInTransaction()) realm.commitTransaction();
        return result;
    }

    @Override
    public void delete(RespPunchCard object) {

    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) realm.beginTransaction();

        RealmResults<RespPunchCard> DTOs = realm.where(RespPunchCard.class).findAll();
        DTOs.deleteAllFromRealm();

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public void saveList(List<RespPunchCard> users) {
        if(!realm.isInTransaction())
            realm.beginTransaction();

        realm.copyToRealmOrUpdate(users);

        if(realm.isInTransaction()) realm.commitTransaction();
    }
}
