/*
 * Persists RespResvDetail records in the default Realm and turns the stored merchant details into
 * a business name, a timezone and specialist data. Its string and list getters each start from
 * findAllByMerchantId and walk every matching record in result order, combining what they find.
 * Writes share one transaction rule: begin only when none is open, commit whenever one is open, so
 * a transaction a caller opened on this Realm is committed by these methods as well.
 */
package jallatro.oishikusushi.models.realm.reservation;

import jallatro.oishikusushi.models.realm.DataService;
import jallatro.oishikusushi.models.reservation.RespResvDetail;
import jallatro.oishikusushi.models.reservation.Specialist;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailService implements DataService<RespResvDetail> {

    private Realm realm;

    public MerchantDetailService() {
        realm = Realm.getDefaultInstance();
    }

    /*
    find all records
     */
    @Override
    public List<RespResvDetail> findAll() {
        RealmResults<RespResvDetail> query = realm.where(RespResvDetail.class).findAll();
        return query.subList(0, query.size());
    }

    /**
     * Matches on the record's own id field; an unknown id yields an empty list.
     */
    public List<RespResvDetail> findAllByMerchantId(String id) {
        RealmResults<RespResvDetail> query = realm.where(RespResvDetail.class).equalTo("id", id).findAll();
        return query.subList(0, query.size());
    }


    public List<Specialist> findAllBySpecialist(String service) {
        // Queries Specialist objects directly and matches the services field exactly against the
        // given string; no RespResvDetail is read on this path.
        RealmResults<Specialist> query = realm.where(Specialist.class).equalTo("services", service).findAll();
        return query.subList(0, query.size());
    }

    /*
    save all items
    @param list
     */
    @Override
    public void saveAll(ArrayList<RespResvDetail> list) {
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
    public RespResvDetail save(RespResvDetail item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        RespResvDetail result = realm.copyToRealmOrUpdate(item);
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
    public void delete(RespResvDetail item) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        // Deletes the stored row whose id equals the item's id; if there is none, the table is
        // left as it was and the transaction still commits.
        RespResvDetail object = realm.where(RespResvDetail.class).equalTo("id", item.getId()).findFirst();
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
        realm.where(RespResvDetail.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }
    }

    /*
    save list to database
    @param orderLineList
     */
    public void saveList(List<RespResvDetail> orderLineList) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(orderLineList);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    public String getBusinessName(String id) {
        // The name is built by joining getBusinessName of every match: with no match the starting
        // empty string comes back, with one match its name, and with two matches named A and B the
        // result is "AB".
        List<RespResvDetail> orderLines = findAllByMerchantId(id);
        String name = "";
        for(RespResvDetail orderLine : orderLines) {
            name += orderLine.getBusinessName();
        }
        return name;
    }

    public List<Specialist> getSpecialist(String id) {
        List<Specialist> list = new ArrayList<Specialist>();
        List<RespResvDetail> orderLines = findAllByMerchantId(id);

        for(RespResvDetail orderLine : orderLines) {
            // Gathers the specialists of every matching record into one new list, record by record
            // and in each record's own order; duplicates across records are kept.
            list.addAll(orderLine.getSpecialist());
        }
        return list;
    }

    public String getSpecialistId(String id, String sname) {
        String sId = "";
        List<RespResvDetail> orderLines = findAllByMerchantId(id);
        for(RespResvDetail orderLine : orderLines) {
            List<Specialist> list = orderLine.getSpecialist();
            for(Specialist specialist : list) {
                // The full name is first name, one space, last name, so first name F and last name
                // L match only sname "F L"; the comparison is case-sensitive.
                if((specialist.getFirstName() + " " + specialist.getLastName()).equals(sname)) {
                    // Every match is appended, so two matching specialists with ids 7 and 12 give
                    // "712", and no match gives the empty string.
                    sId += specialist.getId();
                }
            }
        }
        return sId;
    }

    public String getSpecialistName(String id, String sname) {
        String sName = "";
        List<RespResvDetail> orderLines = findAllByMerchantId(id);
        for(RespResvDetail orderLine : orderLines) {
            List<Specialist> list = orderLine.getSpecialist();
            for(Specialist specialist : list) {
                if((specialist.getFirstName() + " " + specialist.getLastName()).equals(sname)) {
                    // Appends the matched full name, which equals sname, once per match: one match
                    // returns sname, two matches return it twice joined, none returns the empty
                    // string.
                    sName += specialist.getFirstName() + " " + specialist.getLastName();
                }
            }
        }
        return sName;
    }

    public String getTimezone(String id) {
        List<RespResvDetail> orderLines = findAllByMerchantId(id);
        String timezone = "";
        for(RespResvDetail orderLine : orderLines) {
            // Uses the same joining as getBusinessName, applied to each matching record's
            // timezone.
            timezone += orderLine.getTimezone();
        }
        return timezone;
    }
}
