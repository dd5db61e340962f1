/*
 * Declares get/set pairs for a Realm record that holds two int positions, three text fields and a
 * selection flag.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_InterestIdRealmProxyInterface {

    /**
     * The primitive int and boolean fields here cannot be null, unlike the String ones.
     */
    int realmGet$parentPosition();
    void realmSet$parentPosition(int value);

    int realmGet$childPosition();
    void realmSet$childPosition(int value);

    String realmGet$groupName();
    void realmSet$groupName(String value);

    String realmGet$serviceName();
    void realmSet$serviceName(String value);

    String realmGet$serviceIds();
    void realmSet$serviceIds(String value);

    boolean realmGet$isSelected();
    void realmSet$isSelected(boolean value);
}
