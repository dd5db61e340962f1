/*
 * Stores RespMerchantInfo records in the default Realm database and serves single-field lookups
 * for a merchant id. Most getters run findAllMerchantId and join one field from each match into a
 * string, a group of status getters reads flags under each record's merchant modules object,
 * getPreviewPics merges picture lists, and getThColorN reads across every stored record. Saves and
 * the bulk delete run in a transaction that is opened only when none is active and then committed.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.RespMerchantInfo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MerchantInfoService implements DataService<RespMerchantInfo> {
    /**
     * Default Realm obtained at construction; it is bound to the creating thread, so this service
     * is used on the thread that built it.
     */
    private Realm realm;

    public MerchantInfoService() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public List<RespMerchantInfo> findAll() {
        RealmResults<RespMerchantInfo> templEntities = realm.where(RespMerchantInfo.class).findAll();
        // Wraps the query result as a List over all its elements for the DataService return type.
        return templEntities.subList(0, templEntities.size());
    }

    /**
     * No sort is applied, so matches come back in Realm's result order.
     */
    public List<RespMerchantInfo> findAllMerchantId(String msgId) {
        RealmResults<RespMerchantInfo> templEntities = this.realm.where(RespMerchantInfo.class)
                .equalTo("id", msgId)
                .findAll();
        return templEntities.subList(0, templEntities.size());
    }

    /**
     * Both "IGuserId" and "status" must match; the newest RespMerchantInfoDate comes first.
     */
    public List<RespMerchantInfo> findAllByStatus(String userIdFbs, String status) {
        RealmResults<RespMerchantInfo> templEntities = this.realm.where(RespMerchantInfo.class)
                .equalTo("IGuserId", userIdFbs)
                .equalTo("status", status)
                .findAll().sort("RespMerchantInfoDate", Sort.DESCENDING);
        return templEntities.subList(0, templEntities.size());
    }

    @Override
    public void saveAll(ArrayList<RespMerchantInfo> respMerchantInfos) {
        // A transaction already open in the caller is reused and then committed here, which also
        // commits whatever the caller wrote before.
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Records with an existing primary key are overwritten, the rest inserted.
        realm.copyToRealmOrUpdate(respMerchantInfos);

        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public RespMerchantInfo save(RespMerchantInfo respMerchantInfo) {
        RespMerchantInfo userLog;
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Returns the managed copy that Realm now holds rather than the passed object.
        userLog = realm.copyToRealmOrUpdate(respMerchantInfo);
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return userLog;
    }

    @Override
    public void delete(RespMerchantInfo respMerchantInfo) {

    }

    @Override
    public void deleteAll() {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Clears every RespMerchantInfo record regardless of merchant.
        realm.where(RespMerchantInfo.class).findAll().deleteAllFromRealm();
        if(realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Joins the merchantName of every record with this id: one match gives the name itself, none
     * gives "", and two records named "A" and "B" give "AB".
     */
    public String getMerchantName(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantName();
        }
        return val;
    }
    public String getMerchantLogo(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantLogo();
        }
        return val;
    }

    public String getMerchantBanner(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantBanner();
        }
        return val;
    }

    /**
     * The rate comes back as text; with two matching rates of 5 and 10 the string is "510", so it
     * parses to a single rate only when exactly one record matches.
     */
    public String getCheckInRate(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getCheckInRate();
        }
        return val;
    }

    public String getVideoUrl(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getVideoUrl();
        }
        return val;
    }
    /**
     * Colour values are concatenated like other fields, so the string holds one colour only when
     * exactly one record has this id.
     */
    public String getBgColor(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getBgColor();
        }
        return val;
    }

    public String getDefaultColor(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getDefaultColor();
        }
        return val;
    }

    public String getSupportEmail(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getSupportemail();
        }
        return val;
    }
    public String getSupportNumber(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            // Reads the supportContactNumber field of each match.
            val += x.getSupportContactNumber();
        }
        return val;
    }

    public String getThColor(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getThColor();
        }
        return val;
    }

    // Theme colour across all stored merchants
    public String getThColorN(){
        // Uses findAll instead of an id filter, so with two merchants stored whose theme colours
        // are X and Y the result is "XY"; it is a single colour only when one record is stored.
        String val = "";
        List<RespMerchantInfo> list = findAll();
        for(RespMerchantInfo x : list){
            val += x.getThColor();
        }
        return val;
    }

    public String getDisplayCheckIn(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getDisplayCheckIn();
        }
        return val;
    }

    /**
     * Reads the merchantPreview field as text, while getPreviewPics returns the picture list
     * itself.
     */
    public String getPreview(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantPreview();
        }
        return val;
    }

    /**
     * Returns a new list holding every preview picture of every matching record, in record order;
     * duplicates across records are kept, and no match gives an empty list.
     */
    public ArrayList<String> getPreviewPics(String id){
        ArrayList<String> val = new ArrayList<>();
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            // addAll needs a non-null collection, so a record whose getPreviewPics() is null
            // throws NullPointerException here.
            val.addAll(x.getPreviewPics());
        }
        return val;
    }

    public String getTelephone(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getTelephone();
        }
        return val;
    }
    /**
     * The language comes back as stored text; an unmatched id yields an empty string.
     */
    public String getLanguage(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getLanguage();
        }
        return val;
    }
    /**
     * Reads the gallery flag from each match's merchant modules object; the status getters from
     * here on share this shape and differ only in the flag they read.
     */
    public String  getGalleryStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            // getMerchantModules() must be non-null for every matching record, otherwise this
            // dereference throws NullPointerException.
            val += x.getMerchantModules().getGallery();
        }
        return val;
    }

    public String  getReservationStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getReservation();
        }
        return val;
    }

    public String  getLocationStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getLocation();
        }
        return val;
    }

    public String  getReviewStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getReview();
        }
        return val;
    }

    public String  getCouponStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getCoupon();
        }
        return val;
    }

    public String  getRewardsStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getRewards();
        }
        return val;
    }

    public String  getPromotionStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getPromotion();
        }
        return val;
    }

    public String  getPunchCardStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getPunchcard();
        }
        return val;
    }

    /**
     * The tab getters below read per-tab flags from the same modules object, joined across matches
     * like the other getters.
     */
    public String  getHomeTabStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getHomeTab();
        }
        return val;
    }

    public String  getRewardsTabStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getRewardsTab();
        }
        return val;
    }

    public String  getPromotionTabStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getPromotionTab();
        }
        return val;
    }

    public String  getOLOTabStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getOloTab();
        }
        return val;
    }

    public String  getServicesTabStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getServicesTab();
        }
        return val;
    }

    public String  getMyIdTabStatus(String id){
        String val = "";
        List<RespMerchantInfo> list = findAllMerchantId(id);
        for(RespMerchantInfo x : list){
            val += x.getMerchantModules().getMyIdTab();
        }
        return val;
    }

}
