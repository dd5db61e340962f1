/*
 * Stores and reads RespRewardBenefits rows in the default Realm. Each write starts a transaction
 * only when none is open. It then commits whatever transaction is open, so a write made inside a
 * caller's transaction commits that transaction as well.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespRewardBenefits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BenefitsService implements DataService<RespRewardBenefits> {

    private Realm realm;

    public BenefitsService() {
        // Binds the service to the default Realm of the constructing thread, and all later calls
        // must run on that thread because a Realm instance is thread-confined.
        this.realm = Realm.getDefaultInstance();
    }

    public List<RespRewardBenefits> findAll() {
        RealmResults<RespRewardBenefits> results = realm.where(RespRewardBenefits.class).findAll();
        // Returns every stored row; an empty table gives an empty list.
        return results.subList(0, results.size());
    }

    /**
     * Matches rewardId against the id field itself.
     */
    public List<RespRewardBenefits> findAllByRewardId(String rewardId) {
        RealmResults<RespRewardBenefits> results = realm.where(RespRewardBenefits.class).equalTo("id", rewardId).findAll();
        return results.subList(0, results.size());
    }

    public void saveAll(ArrayList<RespRewardBenefits> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Rows whose primary key already exists are overwritten, and the rest are inserted.
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public RespRewardBenefits save(RespRewardBenefits entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Returns the managed copy, not the object passed in, so later changes must go through the
        // returned instance inside a transaction.
        RespRewardBenefits obj = realm.copyToRealmOrUpdate(entity);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return obj;
    }

    public void delete(RespRewardBenefits entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // If no row has this id, findFirst returns null and nothing is deleted.
        RespRewardBenefits stored = realm.where(RespRewardBenefits.class)
                .equalTo("id", entity.getId())
                .findFirst();
        if (stored != null) {
            stored.deleteFromRealm();
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public void deleteAll() {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Removes every RespRewardBenefits row in the open transaction.
        realm.where(RespRewardBenefits.class)
                .findAll()
                .deleteAllFromRealm();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Same as saveAll, but takes any List implementation.
     */
    public void saveList(List<RespRewardBenefits> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }


}
