/*
 * Realm record keyed by id, so writing a coupon whose id is already stored with
 * copyToRealmOrUpdate replaces it instead of adding a second row.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A coupon of the merchant; announcement names the announcement it belongs to.
 */
public class Coupon extends RealmObject {
    @PrimaryKey
    private String id;
    private String status;
    private String title;
    private String description;
    private String announcement;
    private String couponCode;
    /**
     * Use count and dates are kept as text; only id, title, description, code and the two dates
     * have getters.
     */
    private String numberOfUse;
    private String startDate;
    private String endDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
