/*
 * Declares the Realm accessor pairs for a reward record linked to a customer, with one getter and
 * one matching setter per persisted text field.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespRewardsRealmProxyInterface {
    public String realmGet$customerId();
    public String realmGet$description();
    /**
     * Start and end dates and goalPoints are plain Strings, so any date range or point comparison
     * needs parsing by the caller.
     */
    public String realmGet$endDate();
    public String realmGet$goalPoints();
    public String realmGet$merchantRewardFreebiesId();
    public String realmGet$rewardId();
    public String realmGet$rewardName();
    public String realmGet$startDate();
    public String realmGet$status();
    public String realmGet$title();
    public String realmGet$userFreebieId();
    public void realmSet$customerId(String value);
    public void realmSet$description(String value);
    public void realmSet$endDate(String value);
    public void realmSet$goalPoints(String value);
    public void realmSet$merchantRewardFreebiesId(String value);
    public void realmSet$rewardId(String value);
    public void realmSet$rewardName(String value);
    public void realmSet$startDate(String value);
    public void realmSet$status(String value);
    public void realmSet$title(String value);
    public void realmSet$userFreebieId(String value);
}
