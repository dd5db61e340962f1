/*
 * Declares accessor pairs for a Realm time-slot record with a nullable Integer id, text times and
 * flags, and a primitive checked flag.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxyInterface {

    /**
     * id is an Integer object, so it may be null, unlike the primitive boolean checked.
     */
    Integer realmGet$id();
    void realmSet$id(Integer value);

    String realmGet$startTime();
    void realmSet$startTime(String value);

    String realmGet$time();
    void realmSet$time(String value);

    String realmGet$endTime();
    void realmSet$endTime(String value);

    /**
     * isAvailable and timePast are Strings, not booleans.
     */
    String realmGet$isAvailable();
    void realmSet$isAvailable(String value);

    String realmGet$origReturn();
    void realmSet$origReturn(String value);

    String realmGet$timePast();
    void realmSet$timePast(String value);

    boolean realmGet$checked();
    void realmSet$checked(boolean value);
}
