/*
 * Stores and reads RespGallery rows in the default Realm and lists a merchant's rows ordered by
 * id. Writes open a transaction only if none is open and then commit the open one. A caller's own
 * transaction is therefore committed by them as well.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespGallery;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class GalleryService implements DataService<RespGallery> {
    
    private Realm realm;
    
    public GalleryService() {
        // Takes the default Realm of the constructing thread, where all later calls must run.
        this.realm = Realm.getDefaultInstance();
    }
    
    @Override
    public List<RespGallery> findAll() {
        RealmResults<RespGallery> results = realm.where(RespGallery.class).findAll();
        // Returns all stored rows; an empty table gives an empty list.
        return results.subList(0, results.size());
    }
    
    public List<RespGallery> findAllByMerchantId(String merchantId) {
        // The query runs synchronously, so the results are loaded when copied below.
        // Results run newest-first by id; if id is a String the order is textual, so "9" comes
        // before "10".
        RealmResults<RespGallery> results = realm.where(RespGallery.class)
                                                  .equalTo("merchantId", merchantId)
                                                 .findAll()
                                                 .sort("id",
                                                          Sort.DESCENDING);
        return results.subList(0, results.size());
    }
    
    @Override
    public void saveAll(ArrayList<RespGallery> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Replaces rows with a matching primary key and inserts the others.
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    @Override
    public RespGallery save(RespGallery entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Returns the managed copy, which may be changed only inside a transaction.
        RespGallery obj = realm.copyToRealmOrUpdate(entity);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return obj;
    }
    
    @Override
    public void delete(RespGallery objectToUpdate) {
    
    }
    
    @Override
    public void deleteAll() {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Removes every RespGallery row.
        realm.where(RespGallery.class)
             .findAll()
             .deleteAllFromRealm();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
}
