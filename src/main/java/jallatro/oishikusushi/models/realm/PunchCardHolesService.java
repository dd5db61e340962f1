/*
 * Persists Freebies records in the default Realm database and finds them by hole number. Each
 * write call opens a transaction when none is active, upserts or deletes through
 * copyToRealmOrUpdate or deleteAllFromRealm, and commits before returning, so the stored data is
 * visible once the call ends.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.Freebies;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PunchCardHolesService implements DataService<Freebies> {
    private Realm realm;

    public PunchCardHolesService(){
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<Freebies> findAll() {
        RealmResults<Freebies> freebies = realm.where(Freebies.class)
                .findAll();

        return freebies.subList(0, freebies.size());
    }

    /**
     * holeno is compared with equalTo against the holeNo field as text; a hole with no stored
     * freebies yields an empty list.
     */
    public List<Freebies> findAllFreebiesHole (String holeno) {
        RealmResults<Freebies> freebies  = this.realm.where(Freebies.class)
                .equalTo("holeNo", holeno)
                .findAll();

        return freebies.subList(0, freebies.size());
    }

    @Override
    public void saveAll(ArrayList<Freebies> freebies) {
        // Starts a transaction only when none is open; an already open one is committed here along
        // with the caller's earlier writes.
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(freebies);

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public Freebies save(Freebies freebie) {
        Freebies freebieobjet;
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        freebieobjet = realm.copyToRealmOrUpdate(freebie);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return freebieobjet;
    }

    @Override
    public void delete(Freebies freebie) {

    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.where(Freebies.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * saveList and saveRealmList perform the same upsert of a RealmList, and each commits before
     * returning.
     */
    public void saveList(RealmList<Freebies> resps){
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(resps);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public void saveRealmList(RealmList<Freebies> resps){
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(resps);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }


}
