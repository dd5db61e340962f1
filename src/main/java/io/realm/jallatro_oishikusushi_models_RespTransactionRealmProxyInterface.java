/*
 * Declares the Realm accessor pairs for a transaction history record, with one getter and one
 * matching setter per field. Every field is a String, including amount, points and date.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespTransactionRealmProxyInterface {
    /**
     * Amount and pointsEarned come back as text, so totals across transactions require parsing
     * each value and handling null or malformed entries.
     */
    public String realmGet$amount();
    public String realmGet$description();
    public String realmGet$merchantName();
    public String realmGet$pointsEarned();
    public String realmGet$reason();
    public String realmGet$rewardIdFreebie();
    public String realmGet$status();
    public String realmGet$statusComment();
    public String realmGet$title();
    public String realmGet$transactionDate();
    public String realmGet$transactionId();
    public String realmGet$transactionType();
    public void realmSet$amount(String value);
    public void realmSet$description(String value);
    public void realmSet$merchantName(String value);
    public void realmSet$pointsEarned(String value);
    public void realmSet$reason(String value);
    public void realmSet$rewardIdFreebie(String value);
    public void realmSet$status(String value);
    public void realmSet$statusComment(String value);
    public void realmSet$title(String value);
    public void realmSet$transactionDate(String value);
    public void realmSet$transactionId(String value);
    public void realmSet$transactionType(String value);
}
