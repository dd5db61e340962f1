/*
 * Declares get/set pairs for a Realm record of three String fields: timeClicked, timeLength and
 * id.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxyInterface {

    String realmGet$timeClicked();
    void realmSet$timeClicked(String value);

    String realmGet$timeLength();
    void realmSet$timeLength(String value);

    String realmGet$id();
    void realmSet$id(String value);
}
