/*
 * Declares Realm accessors for a country: id and countryName are Strings, while the name pair
 * holds a RealmList of RespStates.
 */
package io.realm;

import jallatro.oishikusushi.models.RespStates;

public interface jallatro_oishikusushi_models_RespCountriesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    public RealmList<RespStates> realmGet$name();
    public void realmSet$name(RealmList<RespStates> value);
}
