/*
 * Persists RespTransaction records in the default Realm database and looks them up by merchant
 * name. Writes go through copyToRealmOrUpdate or a bulk delete inside a transaction that is opened
 * only when none is active and then committed, and getFirstTransaction returns the first stored
 * record after logging its transaction id.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.RespTransaction;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MyTransactionService implements DataService<RespTransaction> {
    private Realm realm;

    public MyTransactionService() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespTransaction> findAll() {
        RealmResults<RespTransaction> templEntities = realm.where(RespTransaction.class)
                .findAll();

        return templEntities.subList(0, templEntities.size());
    }

    /**
     * msgId is matched against merchantName; matches come back newest transactionDate first, and
     * an unknown name gives an empty list.
     */
    public List<RespTransaction> findAllMerchantName(String msgId) {
        RealmResults<RespTransaction> templEntities = this.realm.where(RespTransaction.class)
                .equalTo("merchantName", msgId)
                .findAll().sort("transactionDate", Sort.DESCENDING);
        return templEntities.subList(0, templEntities.size());
    }

    @Override
    public void saveAll(ArrayList<RespTransaction> respTransaction) {
        // Reuses an open caller transaction and commits it here, so the caller's earlier writes
        // are committed too.
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(respTransaction);

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public RespTransaction save(RespTransaction respTransaction) {
        RespTransaction respTransactionObj;
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        respTransactionObj = realm.copyToRealmOrUpdate(respTransaction);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return respTransactionObj;
    }

    @Override
    public void delete(RespTransaction loginUser) {

    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.where(RespTransaction.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Same upsert as saveAll but accepts any List, for callers that hold no ArrayList.
     */
    public void saveList(List<RespTransaction> resps){
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(resps);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public RespTransaction getFirstTransaction() {
        // Expects at least one stored transaction, since Realm's first() throws on an empty
        // result; "first" follows the unsorted query order.
        RespTransaction templEntities = realm.where(RespTransaction.class).findAll().first();

        LogHelper.log("code",">>>>>>>>> "+templEntities.getTransactionId());
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }

        return templEntities;
    }

}
