/*
 * Keeps Coupon rows in the default Realm and finds them by announcement. getCouponByAnnouncement
 * reduces the matches for an announcement to a single coupon. The writes share one pattern: they
 * start a transaction only when none is open and commit any open one when done.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.Coupon;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CouponService implements DataService<Coupon> {
    
    private Realm realm;
    
    public CouponService() {
        // Binds to the calling thread's default Realm, which must not be used from another thread.
        this.realm = Realm.getDefaultInstance();
    }
    
    
    public List<Coupon> findAll() {
        RealmResults<Coupon> results = realm.where(Coupon.class).findAll();
        return results.subList(0, results.size());
    }
    
    /**
     * Matches the announcement field against the given id.
     */
    public List<Coupon> findAllByAnnouncement(String announcementId) {
        RealmResults<Coupon> results = realm.where(Coupon.class).equalTo("announcement", announcementId).findAll();
        return results.subList(0, results.size());
    }
    
    /**
     * Walks all matches and keeps the last one in Realm's result order. With no match it returns a
     * new unmanaged Coupon, so callers never get null here.
     */
    public Coupon getCouponByAnnouncement(String aId) {
        Coupon coupon = new Coupon();
        for (Coupon coup : findAllByAnnouncement(aId)) {
            coupon = coup;
        }
        return coupon;
    }
    
    public void saveAll(ArrayList<Coupon> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Replaces rows with a matching primary key and inserts the rest.
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    public Coupon save(Coupon entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Upserts by primary key and returns the managed copy.
        Coupon obj = realm.copyToRealmOrUpdate(entity);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return obj;
    }
    
    public void delete(Coupon entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Does nothing if no stored coupon has this id, because findFirst then returns null.
        Coupon stored = realm.where(Coupon.class)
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
        // Clears the whole Coupon table.
        realm.where(Coupon.class)
             .findAll()
             .deleteAllFromRealm();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    /**
     * Does the same as saveAll for any List type.
     */
    public void saveList(List<Coupon> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

}
