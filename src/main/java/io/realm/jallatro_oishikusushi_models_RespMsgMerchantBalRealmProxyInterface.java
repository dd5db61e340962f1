/*
 * Declares the Realm accessor pairs for a merchant balance record, which holds points, amounts and
 * reward fields. The model class and its Realm proxy implement this interface, so the same calls
 * read either a database row or plain fields. Every field, numeric-looking ones included, is typed
 * as String.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxyInterface {
    /**
     * The fields named a and b are plain Strings like the rest, and nothing declared here gives
     * them any further meaning.
     */
    public String realmGet$a();
    /**
     * Point and amount values such as accuPointsEarned and amountEarned are held as text, so any
     * arithmetic on them needs a parse step in the caller.
     */
    public String realmGet$accuPointsEarned();
    public String realmGet$amountEarned();
    public String realmGet$b();
    public String realmGet$checkInRate();
    public String realmGet$giftCardAdded();
    public String realmGet$goalPoint();
    public String realmGet$id();
    public String realmGet$merchantName();
    public String realmGet$picture();
    public String realmGet$pointConversion();
    public String realmGet$pointsEarned();
    public String realmGet$requiredAmount();
    public String realmGet$rewardCode();
    public String realmGet$rewardLevel();
    public String realmGet$rewardName();
    public String realmGet$updateDate();
    public void realmSet$a(String value);
    public void realmSet$accuPointsEarned(String value);
    public void realmSet$amountEarned(String value);
    public void realmSet$b(String value);
    public void realmSet$checkInRate(String value);
    public void realmSet$giftCardAdded(String value);
    public void realmSet$goalPoint(String value);
    public void realmSet$id(String value);
    public void realmSet$merchantName(String value);
    public void realmSet$picture(String value);
    public void realmSet$pointConversion(String value);
    public void realmSet$pointsEarned(String value);
    public void realmSet$requiredAmount(String value);
    public void realmSet$rewardCode(String value);
    public void realmSet$rewardLevel(String value);
    public void realmSet$rewardName(String value);
    public void realmSet$updateDate(String value);
}
