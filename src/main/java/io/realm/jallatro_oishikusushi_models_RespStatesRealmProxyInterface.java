/*
 * Declares the Realm accessor pairs for a state record: code, country id, id and name, each stored
 * as a String.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespStatesRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$countryId();
    public String realmGet$id();
    public String realmGet$stateName();
    public void realmSet$code(String value);
    public void realmSet$countryId(String value);
    public void realmSet$id(String value);
    public void realmSet$stateName(String value);
}
