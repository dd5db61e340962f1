/*
 * Declares the accessor contract for a Realm-persisted benefit record: each realmGet$/realmSet$
 * pair reads or writes one field, and statusLevel is the only int.
 */
package io.realm;

public interface jallatro_oishikusushi_models_BenefitRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$statusLevel();
    public void realmSet$statusLevel(int value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$rewardId();
    public void realmSet$rewardId(String value);
}
