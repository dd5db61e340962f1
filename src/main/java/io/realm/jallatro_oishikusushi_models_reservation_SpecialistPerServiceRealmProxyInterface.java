/*
 * Declares get/set pairs for a Realm record of three String fields: fullname, free and id.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxyInterface {

    String realmGet$fullname();
    void realmSet$fullname(String value);

    String realmGet$free();
    void realmSet$free(String value);

    String realmGet$id();
    void realmSet$id(String value);
}
