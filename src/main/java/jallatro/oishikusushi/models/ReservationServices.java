/*
 * Realm record of one service in a category's services list; it has no primary key, and only name,
 * description and price have getters.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;

/**
 * A service in a {@link ReservationResponse} category. price is a decimal number as text.
 */
public class ReservationServices extends RealmObject {
    private String id;
    private String merchantId;
    private String categoryId;
    private String mainCategoryId;
    private String isPackage;
    private String name;
    private String description;
    /**
     * Kept as text, so any sum or display needs parsing first, for example "150.00" to 150.0.
     */
    private String price;
    private String quantity;
    private String minutesOfProduct;
    private String cost;
    private String productType;
    private String status;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
