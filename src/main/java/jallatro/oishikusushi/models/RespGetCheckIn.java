/*
 * Plain object, not a Realm record, with a setter for each field and a single getter, for
 * createDate; no other value can be read back through this class.
 */
package jallatro.oishikusushi.models;

/**
 * One check-in record of get_last_checked_in_v2, filled field by field from the reply's JSON.
 * createDate is "yyyy-MM-dd HH:mm:ss".
 */
public class RespGetCheckIn {
    private String id;
    private String amount;
    private String customerId;
    private String transactionId;
    private String createDate;
    private String createBy;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns the stored text unparsed; a caller that needs a time must parse it with the pattern
     * given above.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
