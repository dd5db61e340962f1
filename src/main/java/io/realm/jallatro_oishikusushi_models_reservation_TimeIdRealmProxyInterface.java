/*
 * Declares get/set pairs for a Realm time-slot record with three primitive int fields, three
 * String fields and a primitive selected flag.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_TimeIdRealmProxyInterface {

    int realmGet$parentPosition();
    void realmSet$parentPosition(int value);

    int realmGet$childPosition();
    void realmSet$childPosition(int value);

    /**
     * The int id, the two int positions and isSelected cannot be null, unlike the String fields.
     */
    int realmGet$id();
    void realmSet$id(int value);

    String realmGet$groupName();
    void realmSet$groupName(String value);

    String realmGet$startTime();
    void realmSet$startTime(String value);

    String realmGet$endTime();
    void realmSet$endTime(String value);

    boolean realmGet$isSelected();
    void realmSet$isSelected(boolean value);
}
