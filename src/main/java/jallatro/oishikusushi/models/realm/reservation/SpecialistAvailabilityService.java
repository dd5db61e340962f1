/*
 * Caches RespSpecialistAvailability time slots in the default Realm, filters them by their
 * timePast value, maps a start time to a slot id and sets a slot's checked flag. getTimeId reads
 * through findAll, while updateChecked edits a managed slot in place inside its own transaction.
 * The write methods open a transaction only if none is active and commit whenever one is active,
 * so a caller's transaction on this Realm is committed here too.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SpecialistAvailabilityService implements DataService<RespSpecialistAvailability> {

    private Realm realm;

    public SpecialistAvailabilityService(){
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<RespSpecialistAvailability> findAll() {
        RealmResults<RespSpecialistAvailability> query = realm.where(RespSpecialistAvailability.class).findAll();
        return query.subList(0, query.size());
    }

    public List<RespSpecialistAvailability> findAllIsAvailable(String timePast) {
        // Only slots whose timePast equals the argument are kept; an unmatched value returns an
        // empty list.
        RealmResults<RespSpecialistAvailability> query = realm.where(RespSpecialistAvailability.class).equalTo("timePast", timePast).findAll().sort("timePast", Sort.ASCENDING);
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<RespSpecialistAvailability> list) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /*
    save item Realm
     */
    @Override
    public RespSpecialistAvailability save(RespSpecialistAvailability item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        RespSpecialistAvailability result = realm.copyToRealmOrUpdate(item);
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
        return result;
    }


    /*
    delete an item
    @param item
     */
    @Override
    public void delete(RespSpecialistAvailability item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        RespSpecialistAvailability object = realm.where(RespSpecialistAvailability.class).equalTo("id", item.getId()).findFirst();
        if(object != null){
            object.deleteFromRealm();
        }
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    delete all items of this table
     */
    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.where(RespSpecialistAvailability.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<RespSpecialistAvailability> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public Integer getTimeId(String startTime) {
        // Scans every stored slot and overwrites the result on each match, so the last matching
        // slot in result order wins: slots 3 and 8 with this start time give 8, and no match
        // returns 0. startTime must be non-null because equals is called on it.
        List<RespSpecialistAvailability> orderLines = findAll();
        Integer id = 0;
        for(RespSpecialistAvailability orderLine : orderLines){
            if(startTime.equals(orderLine.getStartTime())) {
                id = orderLine.getId();
            }
        }
        return id;
    }

    public RespSpecialistAvailability updateChecked(Integer id, boolean isSelected) {
        // The slot is looked up before the transaction opens, and the code below calls methods on
        // it, so id must name a stored slot.
        RespSpecialistAvailability time= realm.where(RespSpecialistAvailability.class).equalTo("id", id).findFirst();
        LogHelper.log("we", "order >>> " + time);
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }

        if(time.isChecked()){
            time.setChecked(isSelected);
        }else{
            time.setChecked(isSelected);
        }
        // Whatever the earlier value, the flag ends up equal to isSelected and is saved at the
        // commit below; the managed slot is then returned.
        time.setChecked(isSelected);

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return time;
    }
}
