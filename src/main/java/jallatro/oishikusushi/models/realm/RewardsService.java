/*
 * Keeps reward records in the default Realm through one instance from the constructor, with the
 * same upsert and clear routines as the other services. Reads can be narrowed to one status, with
 * the highest merchantRewardFreebiesId first, and getGoalPoints folds every stored reward's goal
 * points into one string. A single delete locates the stored row by reward_id taken from the
 * argument.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.RespRewards;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RewardsService implements DataService<RespRewards> {
    private Realm realm;


    public RewardsService()
    {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespRewards> findAll() {
        RealmResults<RespRewards> result = realm.where(RespRewards.class).findAll();

        List<RespRewards> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<RespRewards> findAllByStatus(String status) {
        // Exact match on status, sorted by merchantRewardFreebiesId descending; the log line
        // records how many rows matched before the list is built.
        RealmResults<RespRewards> result = realm.where(RespRewards.class)
                .equalTo("status", status).findAll().sort("merchantRewardFreebiesId", Sort.DESCENDING);
        LogHelper.log("tempReward","arraylist Size qw>> "+ result.size());
        List<RespRewards> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    @Override
    public void saveAll(ArrayList<RespRewards> objects) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public RespRewards save(RespRewards object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        RespRewards result = realm.copyToRealmOrUpdate(object);
        if(realm.isInTransaction()) realm.commitTransaction();
        return result;
    }

    @Override
    public void delete(RespRewards object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        // Matches the reward_id field against getRewardId instead of an id field; if no row
        // matches, nothing is deleted.
        RespRewards DTO = realm.where(RespRewards.class).equalTo("reward_id",object.getRewardId()).findFirst();
        if(DTO != null) DTO.deleteFromRealm();
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) realm.beginTransaction();

        RealmResults<RespRewards> DTOs = realm.where(RespRewards.class).findAll();
        DTOs.deleteAllFromRealm();

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public void saveList(List<RespRewards> users) {
        if(!realm.isInTransaction())
            realm.beginTransaction();

        realm.copyToRealmOrUpdate(users);

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public String getGoalPoints(){
        // Appends each reward's goal points with no separator: one stored reward gives its value,
        // none gives an empty string, and two rewards with values 100 and 50 give "10050".
        String point="";
        List<RespRewards> data = findAll();
        for (RespRewards objects: data){
            point +=objects.getGoalPoints();
        }
        return point;
    }
}
