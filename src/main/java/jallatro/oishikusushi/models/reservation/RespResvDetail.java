/*
 * Stores one reservation merchant as a Realm object keyed by id. It links lists of BusinessHour,
 * Service, Specialist, Review and ServiceCategory records and keeps many text fields for contact,
 * location and settings. Only four fields have getters: id, businessName, specialist and timezone.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The reservation merchant's details with its specialists, services and hours.
 */
public class RespResvDetail extends RealmObject {
    private String processor;
    private String dba;
    @PrimaryKey
    private String id;
    private String mid;
    private String businessName;
    private RealmList<BusinessHour> businessHours;
    private RealmList<Service> services;
    private RealmList<Specialist> specialist;
    private RealmList<Review> reviews;
    private RealmList<ServiceCategory> serviceCategory;
    private String category;
    private String caption;
    private String logo;
    private String categoryId;
    private String description;
    private String address1;
    private String address2;
    private String phone1;
    private String phone2;
    private String email;
    private String city;
    private String state;
    private String country;
    private String zip;
    /**
     * Coordinates are text and must be parsed, for example with Double.parseDouble, before any
     * distance math.
     */
    private String latitude;
    private String longitude;
    private String timezone;
    private String fax;
    private String taxValue;
    private String isPos;
    private String isSmsOn;
    private String color;
    private String status;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;

    public String getId() {
        return id;
    }

    public String getBusinessName() {
        return businessName;
    }

    public RealmList<Specialist> getSpecialist() {
        return specialist;
    }

    /**
     * Returned as stored text; it is not checked against known zone IDs here.
     */
    public String getTimezone() {
        return timezone;
    }
}
