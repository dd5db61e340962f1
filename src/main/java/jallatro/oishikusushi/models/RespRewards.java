/*
 * Stores one claimable freebie as a Realm object keyed by rewardId rather than by an id field,
 * with goal points and dates as text.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A freebie the customer can claim with points.
 */
public class RespRewards extends RealmObject {
    private String customerId;
    private String description;
    private String endDate;
    private String goalPoints;
    private String merchantRewardFreebiesId;
    /**
     * rewardId is the unique key; merchantRewardFreebiesId and userFreebieId are not keys to
     * Realm, so repeated values in them are allowed.
     */
    @PrimaryKey
    private String rewardId;
    private String rewardName;
    private String startDate;
    private String status;
    private String title;
    private String userFreebieId;

    public String getDescription() {
        return description;
    }

    public String getGoalPoints() {
        return goalPoints;
    }

    public String getMerchantRewardFreebiesId() {
        return merchantRewardFreebiesId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getTitle() {
        return title;
    }
}
