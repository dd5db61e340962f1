/*
 * Stores one history entry as a Realm object keyed by transactionId, with amount, points, date and
 * type all held as text and every field reachable through a getter.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An entry of the customer's transaction history.
 */
public class RespTransaction extends RealmObject {
    private String amount;
    private String description;
    private String merchantName;
    private String pointsEarned;
    private String reason;
    private String rewardIdFreebie;
    private String status;
    private String statusComment;
    private String title;
    private String transactionDate;
    /**
     * Unique key: an entry saved again with the same transactionId replaces the old row under an
     * update-style insert rather than duplicating it.
     */
    @PrimaryKey
    private String transactionId;
    private String transactionType;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPointsEarned() {
        return pointsEarned;
    }

    public String getReason() {
        return reason;
    }

    public String getRewardIdFreebie() {
        return rewardIdFreebie;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusComment() {
        return statusComment;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The date is returned as stored text; any sorting or formatting must first parse it with the
     * matching pattern.
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
