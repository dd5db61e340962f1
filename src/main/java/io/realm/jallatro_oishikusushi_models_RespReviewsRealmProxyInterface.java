/*
 * Declares the Realm accessor pairs for a review record, with one getter and one matching setter
 * per persisted text field.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespReviewsRealmProxyInterface {
    public String realmGet$comment();
    public String realmGet$createDate();
    public String realmGet$customerId();
    public String realmGet$customerLogo();
    public String realmGet$customerName();
    public String realmGet$id();
    public String realmGet$merchantId();
    public String realmGet$merchantName();
    /**
     * Rating is stored as a String, so a caller that compares or averages ratings must parse it
     * first.
     */
    public String realmGet$rating();
    public void realmSet$comment(String value);
    public void realmSet$createDate(String value);
    public void realmSet$customerId(String value);
    public void realmSet$customerLogo(String value);
    public void realmSet$customerName(String value);
    public void realmSet$id(String value);
    public void realmSet$merchantId(String value);
    public void realmSet$merchantName(String value);
    public void realmSet$rating(String value);
}
