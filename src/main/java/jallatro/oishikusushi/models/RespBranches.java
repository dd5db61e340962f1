/*
 * Realm record keyed by id; every scalar is a String, so latitude and longitude need parsing
 * before use as coordinates, for example "14.55" to 14.55.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A branch of the merchant with its address, position and opening hours per day.
 */
public class RespBranches extends RealmObject {
    @PrimaryKey
    private String id;
    private String merchantId;
    private String name;
    private String address;
    private String contactNumber;
    private String latitude;
    private String longitude;
    private String status;
    /**
     * isDefault and status are stored but have no getters.
     */
    private String isDefault;
    private String businessHoursIn;
    private String businessHoursOut;
    private String websiteUrl;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    /**
     * Day-by-day hours are kept in this Realm list next to the single businessHoursIn and
     * businessHoursOut pair; getDetailsBusinessHour returns the field itself, not a copy.
     */
    private RealmList<TimeInTimeOut> detailsBusinessHour;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getBusinessHoursIn() {
        return businessHoursIn;
    }

    public String getBusinessHoursOut() {
        return businessHoursOut;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public RealmList<TimeInTimeOut> getDetailsBusinessHour() {
        return detailsBusinessHour;
    }
}
