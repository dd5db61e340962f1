/*
 * Stores one review as a Realm object keyed by id, with the rating, the date and the customer
 * picture all held as text.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A customer's review of the merchant.
 */
public class RespReviews extends RealmObject {
    private String comment;
    private String createDate;
    private String customerId;
    private String customerLogo;
    private String customerName;
    @PrimaryKey
    private String id;
    private String merchantId;
    private String merchantName;
    private String rating;

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    /**
     * rating is text, so numeric use needs parsing; for example "4" becomes 4f through
     * Float.parseFloat, and a null rating throws.
     */
    public String getRating() {
        return rating;
    }
}
