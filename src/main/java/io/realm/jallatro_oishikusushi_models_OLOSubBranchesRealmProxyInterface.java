/*
 * Declares the Realm accessor contract for an OLO sub-branch record, with a realmGet$ and
 * realmSet$ for each of its seven String fields, among them the rwMerchantId, rwBranchId and
 * ezRestaurantId keys.
 */
package io.realm;

public interface jallatro_oishikusushi_models_OLOSubBranchesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$rwMerchantId();
    public void realmSet$rwMerchantId(String value);
    public String realmGet$rwBranchId();
    public void realmSet$rwBranchId(String value);
    public String realmGet$ezRestaurantId();
    public void realmSet$ezRestaurantId(String value);
    public String realmGet$urlName();
    public void realmSet$urlName(String value);
    /**
     * The timestamp is held as text, so ordering by it needs parsing first.
     */
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$transUserid();
    public void realmSet$transUserid(String value);
}
