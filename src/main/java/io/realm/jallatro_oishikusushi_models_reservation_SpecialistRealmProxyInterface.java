/*
 * Declares get/set pairs for a Realm specialist record of five String fields.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_SpecialistRealmProxyInterface {

    String realmGet$free();
    void realmSet$free(String value);

    String realmGet$id();
    void realmSet$id(String value);

    /**
     * services is a single String here, not a RealmList.
     */
    String realmGet$services();
    void realmSet$services(String value);

    String realmGet$lastName();
    void realmSet$lastName(String value);

    String realmGet$firstName();
    void realmSet$firstName(String value);
}
