/*
 * Declares the accessor contract for a Realm-persisted coupon: each realmGet$/realmSet$ pair reads
 * or writes one String field.
 */
package io.realm;

public interface jallatro_oishikusushi_models_CouponRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$announcement();
    public void realmSet$announcement(String value);
    public String realmGet$couponCode();
    public void realmSet$couponCode(String value);
    /**
     * Use counts and start and end dates are plain strings, so any counting or date comparison
     * needs callers to parse them first and to handle text that does not parse.
     */
    public String realmGet$numberOfUse();
    public void realmSet$numberOfUse(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
}
