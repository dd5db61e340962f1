/*
 * Plain Realm record with a getter and setter for each field; it has no primary key, so Realm
 * can't match two copies by id and stores each one it is given.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;

/**
 * One benefit of a reward tier, listed in {@link RespRewardBenefits#getBenefits()}.
 */
public class Benefit extends RealmObject {
    private String id;
    /**
     * An int, unlike the text fields, so it stays 0 until it is set.
     */
    private int statusLevel;
    private String description;
    private String rewardId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatusLevel() {
        return statusLevel;
    }

    public void setStatusLevel(int statusLevel) {
        this.statusLevel = statusLevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }
}
