/*
 * Declares one get/set pair per field of a Realm business-hour record. Every field is typed as
 * String, including the start, end and reservation times and the close marker.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_BusinessHourRealmProxyInterface {

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$merchantId();
    void realmSet$merchantId(String value);

    String realmGet$day();
    void realmSet$day(String value);

    String realmGet$startTime();
    void realmSet$startTime(String value);

    String realmGet$endTime();
    void realmSet$endTime(String value);

    /**
     * isClose is a String rather than a boolean, so callers compare its text instead of testing a
     * flag, and it may be null.
     */
    String realmGet$isClose();
    void realmSet$isClose(String value);

    String realmGet$resStartTime();
    void realmSet$resStartTime(String value);

    String realmGet$resEndTime();
    void realmSet$resEndTime(String value);
}
