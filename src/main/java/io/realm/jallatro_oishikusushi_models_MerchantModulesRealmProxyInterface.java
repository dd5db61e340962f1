/*
 * Declares the Realm accessor contract for a merchant's module settings, with one
 * realmGet$/realmSet$ pair per String field: an id, six tab fields and eight module fields.
 */
package io.realm;

public interface jallatro_oishikusushi_models_MerchantModulesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Every value here is a String, not a boolean, so whatever a tab or module setting means has
     * to be worked out by comparing or parsing the text in the caller.
     */
    public String realmGet$homeTab();
    public void realmSet$homeTab(String value);
    public String realmGet$myIdTab();
    public void realmSet$myIdTab(String value);
    public String realmGet$rewardsTab();
    public void realmSet$rewardsTab(String value);
    public String realmGet$oloTab();
    public void realmSet$oloTab(String value);
    public String realmGet$promotionTab();
    public void realmSet$promotionTab(String value);
    public String realmGet$servicesTab();
    public void realmSet$servicesTab(String value);
    /**
     * The promotion and rewards pairs are separate from promotionTab and rewardsTab, so writing
     * one leaves the other unchanged.
     */
    public String realmGet$promotion();
    public void realmSet$promotion(String value);
    public String realmGet$reservation();
    public void realmSet$reservation(String value);
    public String realmGet$rewards();
    public void realmSet$rewards(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$review();
    public void realmSet$review(String value);
    public String realmGet$gallery();
    public void realmSet$gallery(String value);
    public String realmGet$coupon();
    public void realmSet$coupon(String value);
    public String realmGet$punchcard();
    public void realmSet$punchcard(String value);
}
