/*
 * Declares the Realm accessor contract for a merchant branch: sixteen String fields and a list of
 * TimeInTimeOut entries, each with a realmGet$ reader and a realmSet$ writer.
 */
package io.realm;

import jallatro.oishikusushi.models.TimeInTimeOut;

public interface jallatro_oishikusushi_models_RespBranchesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$merchantId();
    public void realmSet$merchantId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$contactNumber();
    public void realmSet$contactNumber(String value);
    /**
     * Coordinates are stored as strings, so map or distance code must parse them into numbers and
     * cope with empty or malformed text.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * isDefault is text, not a boolean, so callers must compare it against the exact values they
     * expect.
     */
    public String realmGet$isDefault();
    public void realmSet$isDefault(String value);
    /**
     * These single in and out strings sit beside the detailsBusinessHour list. They are separate
     * fields, so writing one does not update the other.
     */
    public String realmGet$businessHoursIn();
    public void realmSet$businessHoursIn(String value);
    public String realmGet$businessHoursOut();
    public void realmSet$businessHoursOut(String value);
    public String realmGet$websiteUrl();
    public void realmSet$websiteUrl(String value);
    public String realmGet$createBy();
    public void realmSet$createBy(String value);
    public String realmGet$createDate();
    public void realmSet$createDate(String value);
    public String realmGet$updateBy();
    public void realmSet$updateBy(String value);
    public String realmGet$updateDate();
    public void realmSet$updateDate(String value);
    public RealmList<TimeInTimeOut> realmGet$detailsBusinessHour();
    public void realmSet$detailsBusinessHour(RealmList<TimeInTimeOut> value);
}
