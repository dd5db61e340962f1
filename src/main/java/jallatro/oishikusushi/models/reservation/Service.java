/*
 * Stores one service as a Realm object without a primary key, keeping all values as text; only id,
 * price and name have getters.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;

/**
 * A service of the reservation merchant. price is a decimal number as text.
 */
public class Service extends RealmObject {
    private String id;
    private String categoryId;
    private String price;
    private String merchantId;
    private String cost;
    private String description;
    private String isInventory;
    private String quantity;
    private String minutesOfProduct;
    private String mainCategoryId;
    private String productType;
    private String name;
    private String status;
    private String isPackage;
    private String hasExtraCharge;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;

    public String getId() {
        return id;
    }

    /**
     * Parse before summing: "12.50" gives 12.5 through Double.parseDouble, while null throws
     * NullPointerException and blank text throws NumberFormatException.
     */
    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
