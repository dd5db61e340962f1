/*
 * Persists RespCountries rows in the default Realm and offers lookups over them by id. Writes
 * begin a transaction only if none is open and commit whatever transaction is open at the end.
 * Calling them inside a caller's transaction therefore commits that transaction early.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespCountries;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class CountriesService implements DataService<RespCountries> {

    private Realm realm;

    /**
     * Takes the default Realm of the constructing thread; the instance cannot be used from other
     * threads.
     */
    public CountriesService() {
        this.realm = Realm.getDefaultInstance();
    }

    public List<RespCountries> findAll() {
        RealmResults<RespCountries> results = realm.where(RespCountries.class).findAll();
        // Returns every stored country, or an empty list if none are saved.
        return results.subList(0, results.size());
    }

    public List<RespCountries> findAllById(String id) {
        // Filters on id without sorting.
        RealmResults<RespCountries> results = realm.where(RespCountries.class).equalTo("id", id).findAll();
        return results.subList(0, results.size());
    }

    public void saveAll(ArrayList<RespCountries> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Rows with an existing primary key are replaced, and the others are inserted.
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public RespCountries save(RespCountries entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // The returned object is the managed Realm copy, not the argument.
        RespCountries obj = realm.copyToRealmOrUpdate(entity);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return obj;
    }

    public void delete(RespCountries entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Does nothing when no row has the entity's id, since findFirst then returns null.
        RespCountries stored = realm.where(RespCountries.class)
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
        // Deletes every RespCountries row within the open transaction.
        realm.where(RespCountries.class)
                .findAll()
                .deleteAllFromRealm();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Does the same as saveAll for any List type.
     */
    public void saveList(List<RespCountries> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public List<RespCountries> findAllByCountryId(String countryId) {
        // Uses the same filter as findAllById, with the results sorted by id in descending
        // order.
        RealmResults<RespCountries> results = realm.where(RespCountries.class)
                .equalTo("id", countryId)
                .findAll()
                .sort("id", Sort.DESCENDING);
        return results.subList(0, results.size());
    }

}
