/*
 * Declares the Realm accessor contract for a reservation response: nine String fields plus a list
 * of ReservationServices, each read by realmGet$ and written by realmSet$.
 */
package io.realm;

import jallatro.oishikusushi.models.ReservationServices;

public interface jallatro_oishikusushi_models_ReservationResponseRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$merchantId();
    public void realmSet$merchantId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$createBy();
    public void realmSet$createBy(String value);
    public String realmGet$createDate();
    public void realmSet$createDate(String value);
    public String realmGet$updateBy();
    public void realmSet$updateBy(String value);
    public String realmGet$updateDate();
    public void realmSet$updateDate(String value);
    /**
     * The services pair holds a RealmList of linked ReservationServices objects rather than a
     * plain value, so callers reach each service's fields by walking that list.
     */
    public RealmList<ReservationServices> realmGet$services();
    public void realmSet$services(RealmList<ReservationServices> value);
}
