/*
 * Declares Realm accessor pairs for a freebies record's three String fields: description, holeNo
 * and id.
 */
package io.realm;

public interface jallatro_oishikusushi_models_FreebiesRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$holeNo();
    public void realmSet$holeNo(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
