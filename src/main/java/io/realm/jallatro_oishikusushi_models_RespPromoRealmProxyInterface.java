/*
 * Declares the Realm accessor pairs for a promotion record, with one getter and one matching
 * setter per persisted field. Realm routes these calls to the database row for managed objects and
 * to plain fields for standalone ones.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespPromoRealmProxyInterface {
    public String realmGet$allowGift();
    public String realmGet$allowOtherPayment();
    public String realmGet$createBy();
    public String realmGet$createDate();
    public String realmGet$dealCode();
    public String realmGet$description();
    /**
     * Dates, flags such as allowGift and isUnlimited, and counts such as numberOfUse are all
     * Strings. Their format is therefore fixed by whatever writes them, not by this interface.
     */
    public String realmGet$endDate();
    public String realmGet$id();
    public String realmGet$isUnlimited();
    public String realmGet$merchantId();
    public String realmGet$numberOfUse();
    public String realmGet$requiredAmount();
    public String realmGet$requiredPoints();
    public String realmGet$startDate();
    public String realmGet$status();
    public String realmGet$title();
    public void realmSet$allowGift(String value);
    public void realmSet$allowOtherPayment(String value);
    public void realmSet$createBy(String value);
    public void realmSet$createDate(String value);
    public void realmSet$dealCode(String value);
    public void realmSet$description(String value);
    public void realmSet$endDate(String value);
    public void realmSet$id(String value);
    public void realmSet$isUnlimited(String value);
    public void realmSet$merchantId(String value);
    public void realmSet$numberOfUse(String value);
    public void realmSet$requiredAmount(String value);
    public void realmSet$requiredPoints(String value);
    public void realmSet$startDate(String value);
    public void realmSet$status(String value);
    public void realmSet$title(String value);
}
