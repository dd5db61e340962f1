/*
 * Declares the accessor pairs for a Realm record made only of flat text fields, with no linked
 * objects or lists. Every field is a String, including ids, the sent-notification markers,
 * duration and times. As a result, no value is checked for type or range at this level, and null
 * remains a legal value for each.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxyInterface {

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$categoryId();
    void realmSet$categoryId(String value);

    String realmGet$merchantId();
    void realmSet$merchantId(String value);

    /**
     * isSentSms, isSentMail and isSentPushnotif are String markers, not booleans, so callers
     * compare their text.
     */
    String realmGet$isSentSms();
    void realmSet$isSentSms(String value);

    /**
     * products, productId, salesPerson and salePersonIds are separate text fields. Any list held
     * inside one of them is packed into a single String rather than a RealmList.
     */
    String realmGet$products();
    void realmSet$products(String value);

    String realmGet$customerId();
    void realmSet$customerId(String value);

    String realmGet$branchId();
    void realmSet$branchId(String value);

    String realmGet$salesPerson();
    void realmSet$salesPerson(String value);

    String realmGet$productId();
    void realmSet$productId(String value);

    String realmGet$salePersonIds();
    void realmSet$salePersonIds(String value);

    String realmGet$paymentType();
    void realmSet$paymentType(String value);

    String realmGet$wlId();
    void realmSet$wlId(String value);

    String realmGet$firstName();
    void realmSet$firstName(String value);

    String realmGet$reservationStatusId();
    void realmSet$reservationStatusId(String value);

    String realmGet$mobile();
    void realmSet$mobile(String value);

    String realmGet$lastName();
    void realmSet$lastName(String value);

    String realmGet$rhId();
    void realmSet$rhId(String value);

    String realmGet$notes();
    void realmSet$notes(String value);

    /**
     * dateIndex, appTime, normalTime, reservationDate and reservationTime are all free text, so
     * any ordering or date arithmetic requires the caller to parse them first.
     */
    String realmGet$dateIndex();
    void realmSet$dateIndex(String value);

    String realmGet$isMidshift();
    void realmSet$isMidshift(String value);

    String realmGet$appTime();
    void realmSet$appTime(String value);

    String realmGet$status();
    void realmSet$status(String value);

    String realmGet$reservationDate();
    void realmSet$reservationDate(String value);

    String realmGet$isSentMail();
    void realmSet$isSentMail(String value);

    /**
     * duration is a String, so summing durations requires converting each one to a number first.
     */
    String realmGet$duration();
    void realmSet$duration(String value);

    String realmGet$isSentPushnotif();
    void realmSet$isSentPushnotif(String value);

    String realmGet$normalTime();
    void realmSet$normalTime(String value);

    String realmGet$emailAddress();
    void realmSet$emailAddress(String value);

    String realmGet$reservationTime();
    void realmSet$reservationTime(String value);

    String realmGet$createBy();
    void realmSet$createBy(String value);

    String realmGet$createDate();
    void realmSet$createDate(String value);

    String realmGet$updateBy();
    void realmSet$updateBy(String value);

    String realmGet$updateDate();
    void realmSet$updateDate(String value);
}
