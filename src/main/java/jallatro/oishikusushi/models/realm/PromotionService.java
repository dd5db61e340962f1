/*
 * Stores RespPromo records in the default Realm database and returns them either all together or
 * filtered by merchant id in ascending id order. Saves and the bulk delete run inside a
 * transaction that is opened only when none is active and committed before the same call returns.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespPromo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PromotionService  implements DataService<RespPromo> {
    private Realm realm;

    public PromotionService() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespPromo> findAll() {
        RealmResults<RespPromo> promoList = realm.where(RespPromo.class)
                .findAll();

        return promoList.subList(0, promoList.size());
    }

    /**
     * Only promotions whose merchantId equals the argument are returned, smallest id first; an
     * unknown merchant gives an empty list.
     */
    public List<RespPromo> findAllBYMerchantId(String merchantId) {
        RealmResults<RespPromo> templEntities = this.realm.where(RespPromo.class)
                .equalTo("merchantId", merchantId)
                .findAll().sort("id", Sort.ASCENDING);
        return templEntities.subList(0, templEntities.size());
    }

    @Override
    public void saveAll(ArrayList<RespPromo> respPromos) {
        // If the caller already opened a transaction, no new one starts, but the commit below
        // still ends the caller's.
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(respPromos);

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public RespPromo save(RespPromo respPromo) {
        RespPromo promoObj;
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        promoObj = realm.copyToRealmOrUpdate(respPromo);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return promoObj;
    }

    @Override
    public void delete(RespPromo respPromo) {

    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.where(RespPromo.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Accepts any List for the same upsert that saveAll performs on an ArrayList.
     */
    public void saveList(List<RespPromo> resps){
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        realm.copyToRealmOrUpdate(resps);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

}
