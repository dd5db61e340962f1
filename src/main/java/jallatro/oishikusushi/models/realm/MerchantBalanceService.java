/*
 * Reads and writes RespMsgMerchantBal records in the default Realm database and offers per-id
 * field lookups on top of them. Each lookup getter calls findAllMerchantId for the id and joins
 * one field of every match into a single string, so the result reads as a plain value when exactly
 * one record matches. Writes wrap copyToRealmOrUpdate or a bulk delete in a transaction that the
 * service opens only when none is active and then commits.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespMsgMerchantBal;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MerchantBalanceService implements DataService<RespMsgMerchantBal> {
    /**
     * Obtained once in the constructor from the default configuration; Realm instances are bound
     * to the thread that obtains them, so this service and the objects it returns are used on that
     * thread.
     */
    private Realm realm;

    public MerchantBalanceService() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespMsgMerchantBal> findAll() {
        RealmResults<RespMsgMerchantBal> templEntities = realm.where(RespMsgMerchantBal.class).findAll();
        // subList(0, size) hands back the whole result as a List to fit the DataService return
        // type.
        return templEntities.subList(0, templEntities.size());
    }

    /**
     * Keeps records whose "id" equals msgId, ordered by id descending; an unmatched id yields an
     * empty list.
     */
    public List<RespMsgMerchantBal> findAllMerchantId(String msgId) {
        RealmResults<RespMsgMerchantBal> templEntities = this.realm.where(RespMsgMerchantBal.class)
                .equalTo("id", msgId)
                .findAll().sort("id", Sort.DESCENDING);
        return templEntities.subList(0, templEntities.size());
    }

    /**
     * Both "IGuserId" and "status" must match, and the largest RespMsgMerchantBalDate comes first.
     */
    public List<RespMsgMerchantBal> findAllByStatus(String userIdFbs, String status) {
        RealmResults<RespMsgMerchantBal> templEntities = this.realm.where(RespMsgMerchantBal.class)
                .equalTo("IGuserId", userIdFbs)
                .equalTo("status", status)
                .findAll().sort("RespMsgMerchantBalDate", Sort.DESCENDING);
        return templEntities.subList(0, templEntities.size());
    }

    @Override
    public void saveAll(ArrayList<RespMsgMerchantBal> loginUsers) {
        // A transaction opens only if the caller has none; if one is already open, the commit
        // below still runs and commits the caller's pending writes along with these.
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Inserts new records and overwrites stored ones that share a primary key, so saving the
        // same list twice leaves one copy of each.
        realm.copyToRealmOrUpdate(loginUsers);

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public RespMsgMerchantBal save(RespMsgMerchantBal loginUser) {
        RespMsgMerchantBal userLog;
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // The returned object is the managed Realm copy, not the argument; later changes to it
        // need a write transaction.
        userLog = realm.copyToRealmOrUpdate(loginUser);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return userLog;
    }

    @Override
    public void delete(RespMsgMerchantBal loginUser) {

    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Removes every RespMsgMerchantBal row, not just those of one merchant.
        realm.where(RespMsgMerchantBal.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Concatenates the pointsEarned value of each match in list order: one match returns its value
     * as text, no match returns "", and two matches holding 10 and 5 return "105", not a sum. A
     * null field appends the text "null".
     */
    public String getTotalPoints(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getPointsEarned();
        }
        return val;
    }
    public String getRewardLevel(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getRewardLevel();
        }
        return val;
    }
    public String getPointsAccu(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getAccuPointsEarned();
        }
        return val;
    }
    public String getRewardsName(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getRewardName();
        }
        return val;
    }
    public String getAmountEarn(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getAmountEarned();
        }
        return val;
    }
    public String getGitCardAdd(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getGiftCardAdded();
        }
        return val;
    }

    public String getMerchantNameDb(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getMerchantName();
        }
        return val;
    }

    public String getB(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getB();
        }
        return val;
    }

    public String getA(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getA();
        }
        return val;
    }
    public String getPicture(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getPicture();
        }
        return val;
    }

    public String getRequiredAmount(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getRequiredAmount();
        }
        return val;
    }

    /**
     * Reads the pointConversion field of each match.
     */
    public String getRequiredPoints(String id){
        String val = "";
        List<RespMsgMerchantBal> list = findAllMerchantId(id);
        for(RespMsgMerchantBal x : list){
            val += x.getPointConversion();
        }
        return val;
    }

}
