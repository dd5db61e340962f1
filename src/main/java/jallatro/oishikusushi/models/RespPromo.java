/*
 * Stores one deal as a Realm object keyed by id, with dates, amounts, point costs and flags all
 * kept as text; only some of the fields have getters.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A deal of the merchant.
 */
public class RespPromo extends RealmObject {
    private String allowGift;
    private String allowOtherPayment;
    private String createBy;
    private String createDate;
    private String dealCode;
    private String description;
    private String endDate;
    /**
     * Unique key of the stored deal; a deal saved again with the same id overwrites the earlier
     * row when written with an update-style insert.
     */
    @PrimaryKey
    private String id;
    private String isUnlimited;
    private String merchantId;
    private String numberOfUse;
    private String requiredAmount;
    private String requiredPoints;
    private String startDate;
    private String status;
    private String title;

    public String getDealCode() {
        return dealCode;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRequiredAmount() {
        return requiredAmount;
    }

    public String getRequiredPoints() {
        return requiredPoints;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }
}
