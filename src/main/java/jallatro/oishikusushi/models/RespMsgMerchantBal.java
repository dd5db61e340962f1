/*
 * Keeps one balance record as a Realm-stored object keyed by id, with every figure (points,
 * amounts, rates, level bounds) held as text rather than as numbers. The class offers only
 * getters, so any code that compares or adds these values must parse them first and deal with null
 * or non-numeric text itself.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The customer's balance with the merchant: points, e-value and reward level. a and b are the
 * points at which the current level starts and ends.
 */
public class RespMsgMerchantBal extends RealmObject {
    private String a;
    private String accuPointsEarned;
    private String amountEarned;
    private String b;
    private String checkInRate;
    private String giftCardAdded;
    private String goalPoint;
    /**
     * Realm keeps id unique, so saving a second record with the same id through an update-style
     * insert replaces the first rather than adding a row.
     */
    @PrimaryKey
    private String id;
    private String merchantName;
    private String picture;
    private String pointConversion;
    private String pointsEarned;
    private String requiredAmount;
    private String rewardCode;
    private String rewardLevel;
    private String rewardName;
    private String updateDate;

    public String getA() {
        return a;
    }

    public String getAccuPointsEarned() {
        return accuPointsEarned;
    }

    public String getAmountEarned() {
        return amountEarned;
    }

    public String getB() {
        return b;
    }

    public String getGiftCardAdded() {
        return giftCardAdded;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPointConversion() {
        return pointConversion;
    }

    public String getPointsEarned() {
        return pointsEarned;
    }

    public String getRequiredAmount() {
        return requiredAmount;
    }

    public String getRewardLevel() {
        return rewardLevel;
    }

    public String getRewardName() {
        return rewardName;
    }
}
