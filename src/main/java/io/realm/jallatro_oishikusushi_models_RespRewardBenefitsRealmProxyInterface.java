/*
 * Declares the Realm accessor pairs for a reward tier record, with one getter and one matching
 * setter per field. Conversion rates, goals and amounts are all Strings; the one exception is a
 * list of Benefit objects.
 */
package io.realm;

import jallatro.oishikusushi.models.Benefit;

public interface jallatro_oishikusushi_models_RespRewardBenefitsRealmProxyInterface {
    /**
     * Both conversion directions, amount-to-point and point-to-amount, are stored as separate text
     * fields rather than being derived from each other.
     */
    public String realmGet$amountPointConversion();
    /**
     * Returns the tier's Benefit entries as a RealmList, which is live and thread-bound when the
     * record is managed.
     */
    public RealmList<Benefit> realmGet$benefits();
    public String realmGet$description();
    public String realmGet$equivalentAmount();
    public String realmGet$goalPoint();
    public String realmGet$id();
    public String realmGet$picture();
    public String realmGet$pointAmountConversion();
    public String realmGet$requiredAmount();
    public String realmGet$requiredPoints();
    public String realmGet$rewardCode();
    public String realmGet$rewardName();
    public String realmGet$statusLevel();
    public void realmSet$amountPointConversion(String value);
    public void realmSet$benefits(RealmList<Benefit> value);
    public void realmSet$description(String value);
    public void realmSet$equivalentAmount(String value);
    public void realmSet$goalPoint(String value);
    public void realmSet$id(String value);
    public void realmSet$picture(String value);
    public void realmSet$pointAmountConversion(String value);
    public void realmSet$requiredAmount(String value);
    public void realmSet$requiredPoints(String value);
    public void realmSet$rewardCode(String value);
    public void realmSet$rewardName(String value);
    public void realmSet$statusLevel(String value);
}
