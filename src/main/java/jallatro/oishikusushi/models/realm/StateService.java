/*
 * Stores state records in the default Realm and reads them back either all at once or filtered to
 * one country id, through one instance opened in the constructor. Writes upsert single objects or
 * lists, delete one row by id, or clear the table. Each write is wrapped in a transaction that is
 * begun only when none is active.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespStates;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StateService implements DataService<RespStates> {
    private Realm realm;

    public StateService()
    {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespStates> findAll() {
        RealmResults<RespStates> result = realm.where(RespStates.class).findAll();

        List<RespStates> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<RespStates> findAllByCountryId(String id) {
        // Exact match of countryId against the given string; no sort is applied to the results.
        RealmResults<RespStates> result = realm.where(RespStates.class)
                .equalTo("countryId", id).findAll();

        List<RespStates> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    @Override
    public void saveAll(ArrayList<RespStates> objects) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public RespStates save(RespStates object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        RespStates result = realm.copyToRealmOrUpdate(object);
        if(realm.isInTransaction()) realm.commitTransaction();
        return result;
    }

    @Override
    public void delete(RespStates object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        // Finds the stored state by id inside the transaction; an id with no stored row leaves the
        // table unchanged.
        RespStates DTO = realm.where(RespStates.class).equalTo("id",object.getId()).findFirst();
        if(DTO != null) DTO.deleteFromRealm();
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) realm.beginTransaction();

        RealmResults<RespStates> DTOs = realm.where(RespStates.class).findAll();
        DTOs.deleteAllFromRealm();

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public void saveList(List<RespStates> objects) {
        // Same upsert as saveAll but accepts any List; each element needs the primary key that
        // copyToRealmOrUpdate matches on.
        if(!realm.isInTransaction())
            realm.beginTransaction();

        realm.copyToRealmOrUpdate(objects);

        if(realm.isInTransaction()) realm.commitTransaction();
    }

}
