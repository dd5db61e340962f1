/*
 * Keeps user profile records in the default Realm through one instance opened in the constructor
 * and exposes profile fields as strings. Most field getters read every stored profile through
 * findAll and concatenate the chosen field, which yields that field when exactly one profile is
 * stored and an empty string when none is. getTouchId instead narrows the read to one user id. The
 * last two methods find a profile by id, and one of them sets its touch-id value inside a
 * transaction. Writes upsert rows and clear the table with the same transaction handling as the
 * other services.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.UserInfo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class UserInfoService implements DataService<UserInfo> {
    /**
     * Realm instances belong to the thread that opened them, so this service must be used on the
     * thread that constructed it.
     */
    private Realm realm;

    public UserInfoService()
    {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<UserInfo> findAll() {
        RealmResults<UserInfo> result = realm.where(UserInfo.class).findAll();

        List<UserInfo> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<UserInfo> findAllUserId(String userId) {
        // Matches id exactly and sorts by createDate with the newest first; if ids are unique, the
        // list holds at most one profile.
        RealmResults<UserInfo> result = realm.where(UserInfo.class)
                .equalTo("id", userId).findAll().sort("createDate", Sort.DESCENDING);

        List<UserInfo> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    public List<UserInfo> findAllByStatus(String IGuserId, String status) {
        // Filters on both IGuserId and status, then sorts by UserInfoDate descending.
        RealmResults<UserInfo> result = realm.where(UserInfo.class)
                .equalTo("IGuserId", IGuserId)
                .equalTo("status", status).findAllAsync().sort("UserInfoDate", Sort.DESCENDING);

        List<UserInfo> DTOs = result.subList(0, result.size());
        return DTOs;
    }

    @Override
    public void saveAll(ArrayList<UserInfo> objects) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        if(realm.isInTransaction()) realm.commitTransaction();
    }

    @Override
    public UserInfo save(UserInfo object) {
        if(!realm.isInTransaction()) realm.beginTransaction();
        // Returns the managed copy, which reflects later writes to the same row, unlike the
        // argument that was passed in.
        UserInfo result = realm.copyToRealmOrUpdate(object);
        if(realm.isInTransaction()) realm.commitTransaction();
        return result;
    }

    @Override
    public void delete(UserInfo object) {

    }

    @Override
    public void deleteAll() {
        // Removes every stored profile, after which the field getters below return empty strings.
        if(!realm.isInTransaction()) realm.beginTransaction();

        RealmResults<UserInfo> DTOs = realm.where(UserInfo.class).findAll();
        DTOs.deleteAllFromRealm();

        if(realm.isInTransaction()) realm.commitTransaction();
    }

    public String getPassword(){
        // Starts empty so that a table with no profiles yields "" rather than null; each stored
        // profile's password is appended with no separator, and a null field appends the text
        // "null".
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getPassword();
        }
        return name;
    }

    public String getMobile(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getMobile();
        }
        return name;
    }

    public String getId(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getId();
        }
        return name;
    }

    public String getCustomerLogo(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getCustomerLogo();
        }
        return name;
    }

    public String getFname(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getFirstName();
        }
        return name;
    }

    public String getLname(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getLastName();
        }
        return name;
    }

    public String getEmail(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getEmail();
        }
        return name;
    }

    public String getBirthDate(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getDateOfBirth();
        }
        return name;
    }

    public String getTelephone(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getTelephone();
        }
        return name;
    }

    public String getState(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getState();
        }
        return name;
    }

    public String getCity(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getCity();
        }
        return name;
    }

    public String getZip(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getZip();
        }
        return name;
    }

    public String getCountry(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getCountry();
        }
        return name;
    }

    public String getAddress(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getAddress();
        }
        return name;
    }

    public String getSound(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getCity();
        }
        return name;
    }

    public String getCreateDate(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getCreateDate();
        }
        return name;
    }

    public String getMyReferralCode(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getMyReferralCode();
        }
        return name;
    }

    public String getTouchId(String userId){
        // Unlike the other getters, reads only profiles whose id equals userId, so other stored
        // profiles never contribute; no match gives an empty string.
        String name="";
        List<UserInfo> data = findAllUserId(userId);
        for (UserInfo users: data){
            name +=users.getTouchID();
        }
        return name;
    }

    public String getTextMessage(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getTextMessages();
        }
        return name;
    }

    public String getNotifications(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getNotifications();
        }
        return name;
    }

    public String getEmailNotif(){
        String name="";
        List<UserInfo> data = findAll();
        for (UserInfo users: data){
            name +=users.getEmailNotif();
        }
        return name;
    }

//touchid
    public UserInfo isUserInfoExisting(String Userid) {
        // Returns the managed profile with this id, or null when none is stored; any change to it
        // must happen inside a transaction.
        UserInfo info = realm.where(UserInfo.class).equalTo("id",
                Userid).findFirst();
        return info;
    }

    public UserInfo updateUserInfoTouchId(String Userid, String status) {
        // Looked up before the transaction opens; a managed object read here can still be changed
        // once the transaction below has begun.
        UserInfo info = realm.where(UserInfo.class).equalTo("id",
                Userid).findFirst();

        if (!realm.isInTransaction()) realm.beginTransaction();
        // If no profile has this id, nothing is set, an empty transaction commits, and null is
        // returned.
        if(info != null) {
            info.setTouchID(status);
        }
        if (realm.isInTransaction()) realm.commitTransaction();
        return info;
    }
}
