/*
 * Reads and writes RespBranches rows in the default Realm and derives business hours and address
 * text from them. Lookups by merchant or by branch id sort on isDefault in ascending order.
 * getBranches, getBranchAddress and getTimeInTimeOut build on those lookups. Each write begins a
 * transaction if none is open, does its work, and then commits the open transaction, which also
 * commits a transaction the caller had started.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespBranches;
import jallatro.oishikusushi.models.TimeInTimeOut;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class BranchesService implements DataService<RespBranches> {
    
    private Realm realm;
    
    public BranchesService() {
        // The Realm instance is thread-confined, so this service must be used on the thread that
        // created it.
        this.realm = Realm.getDefaultInstance();
    }
    
    @Override
    public List<RespBranches> findAll() {
        RealmResults<RespBranches> results = realm.where(RespBranches.class).findAll();
        return results.subList(0, results.size());
    }
    
    /**
     * Sorting on isDefault in ascending order puts false before true, so a default branch comes
     * after the non-default ones.
     */
    public List<RespBranches> findAllByMerchantId(String merchantId) {
        // findAll runs the query at once on the calling thread, so the list built from it holds
        // every matching row.
        RealmResults<RespBranches> results = realm.where(RespBranches.class)
                                                  .equalTo("merchantId", merchantId)
                                                  .findAll()
                                                  .sort("isDefault",
                                                          Sort.ASCENDING);
        return results.subList(0, results.size());
    }
    
    /**
     * Uses the same sort as findAllByMerchantId, but filters on the branch id.
     */
    public List<RespBranches> findAllById(String id) {
        RealmResults<RespBranches> results = realm.where(RespBranches.class)
                                                  .equalTo("id", id)
                                                  .findAll()
                                                  .sort("isDefault",
                                                        Sort.ASCENDING);
        return results.subList(0, results.size());
    }
    
    /**
     * Copies the sorted branches into a new ArrayList, kept apart from the query result.
     */
    public ArrayList<RespBranches> getBranches(String merchantId) {
        ArrayList<RespBranches> list = new ArrayList<>();
        list.addAll(findAllByMerchantId(merchantId));
        return list;
    }
    
    @Override
    public void saveAll(ArrayList<RespBranches> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    @Override
    public RespBranches save(RespBranches entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Returns the managed copy stored in Realm rather than the argument.
        RespBranches obj = realm.copyToRealmOrUpdate(entity);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return obj;
    }
    
    @Override
    public void delete(RespBranches entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Looks up the stored row by id; when none matches, nothing is deleted.
        RespBranches stored = realm.where(RespBranches.class)
             .equalTo("id", entity.getId())
             .findFirst();
        if (stored != null) {
            stored.deleteFromRealm();
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    @Override
    public void deleteAll() {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.where(RespBranches.class)
             .findAll()
             .deleteAllFromRealm();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    /**
     * Does the same as saveAll, but accepts any List type.
     */
    public void saveList(List<RespBranches> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    public RealmList<TimeInTimeOut> getTimeInTimeOut(String id) {
        // Collects the business-hour entries of every branch with this id, in isDefault order; an
        // unknown id yields an empty, unmanaged RealmList.
        RealmList<TimeInTimeOut> detailsBusinessHour = new RealmList<>();
        for (RespBranches branches : findAllById(id)) {
            detailsBusinessHour.addAll(branches.getDetailsBusinessHour());
        }
        return detailsBusinessHour;
    }
    
    public String getBranchAddress(String merchantId) {
        // Concatenates every branch address with no separator, in isDefault order. For example,
        // two branches with addresses "A" and "B" give "AB", and a merchant with no branches gives
        // an empty string.
        String branchAddress = "";
        for (RespBranches branches : findAllByMerchantId(merchantId)) {
            branchAddress = branchAddress + branches.getAddress();
        }
        return branchAddress;
    }
    
    /**
     * Returns the branch that matches both id and merchantId, or null when no branch matches.
     */
    public RespBranches updateIsSelected(boolean isTrue, String merchantId, String id) {
        RespBranches group = realm.where(RespBranches.class)
                .equalTo("id", id)
                .equalTo("merchantId", merchantId)
                .findFirst();
        
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        
        return group;
    }
    
}
