package io.realm;

import jallatro.oishikusushi.models.reservation.Specialist;

public interface jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxyInterface {

    /**
     * totalMins is a boxed Integer, unlike the String fields beside it, so it can be null and must
     * be checked before unboxing.
     */
    Integer realmGet$totalMins();
    void realmSet$totalMins(Integer value);

    String realmGet$specialistId();
    void realmSet$specialistId(String value);

    /**
     * The specialist field is plain text, separate from the specialists list of Specialist
     * objects.
     */
    String realmGet$specialist();
    void realmSet$specialist(String value);

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$merchantId();
    void realmSet$merchantId(String value);

    RealmList<Specialist> realmGet$specialists();
    void realmSet$specialists(RealmList<Specialist> value);
}
