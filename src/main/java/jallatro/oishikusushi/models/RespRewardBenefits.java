/*
 * Stores one reward tier as a Realm object keyed by id, linking its Benefit records and keeping
 * point goals, conversions and amounts as text.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A reward tier with the points it takes and its benefits.
 */
public class RespRewardBenefits extends RealmObject {
    private String amountPointConversion;
    /**
     * Linked Benefit records; on a stored tier this live list can only be changed inside a Realm
     * write transaction.
     */
    private RealmList<Benefit> benefits;
    private String description;
    private String equivalentAmount;
    private String goalPoint;
    @PrimaryKey
    private String id;
    private String picture;
    private String pointAmountConversion;
    private String requiredAmount;
    private String requiredPoints;
    private String rewardCode;
    private String rewardName;
    private String statusLevel;

    public String getAmountPointConversion() {
        return amountPointConversion;
    }

    public RealmList<Benefit> getBenefits() {
        return benefits;
    }

    /**
     * goalPoint comes back as text, so compare tiers after parsing: as text "900" sorts after
     * "1000".
     */
    public String getGoalPoint() {
        return goalPoint;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getRequiredAmount() {
        return requiredAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getStatusLevel() {
        return statusLevel;
    }
}
