/*
 * Declares accessor pairs for a Realm record of nine text fields plus one RealmList of linked
 * Service objects.
 */
package io.realm;

import jallatro.oishikusushi.models.reservation.Service;

public interface jallatro_oishikusushi_models_reservation_RespServiceRealmProxyInterface {

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$merchantId();
    void realmSet$merchantId(String value);

    String realmGet$name();
    void realmSet$name(String value);

    String realmGet$description();
    void realmSet$description(String value);

    String realmGet$status();
    void realmSet$status(String value);

    String realmGet$createBy();
    void realmSet$createBy(String value);

    String realmGet$createDate();
    void realmSet$createDate(String value);

    String realmGet$updateBy();
    void realmSet$updateBy(String value);

    String realmGet$updateDate();
    void realmSet$updateDate(String value);

    /**
     * services is the only list field, and its getter and setter take RealmList<Service>. This is
     * the same Service type that the reservation-detail record also lists.
     */
    RealmList<Service> realmGet$services();
    void realmSet$services(RealmList<Service> value);
}
