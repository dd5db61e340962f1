/*
 * Declares the accessor pairs for a Realm record that combines scalar text fields with lists of
 * linked BusinessHour, Service, Specialist, Review and ServiceCategory objects. Each field has
 * exactly one realmGet$ and one realmSet$ method, and both use the same type. Every scalar is a
 * String, including coordinates, tax value and on/off markers such as isPos. Any numeric or
 * boolean meaning therefore comes from callers parsing the text.
 */
package io.realm;

import jallatro.oishikusushi.models.reservation.BusinessHour;
import jallatro.oishikusushi.models.reservation.Review;
import jallatro.oishikusushi.models.reservation.Service;
import jallatro.oishikusushi.models.reservation.ServiceCategory;
import jallatro.oishikusushi.models.reservation.Specialist;

public interface jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxyInterface {

    String realmGet$processor();
    void realmSet$processor(String value);

    String realmGet$dba();
    void realmSet$dba(String value);

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$mid();
    void realmSet$mid(String value);

    String realmGet$businessName();
    void realmSet$businessName(String value);

    /**
     * The five list fields are typed RealmList of a model class, so this record holds links to
     * those objects rather than flattening their fields into its own.
     */
    RealmList<BusinessHour> realmGet$businessHours();
    void realmSet$businessHours(RealmList<BusinessHour> value);

    RealmList<Service> realmGet$services();
    void realmSet$services(RealmList<Service> value);

    /**
     * specialist has a singular name but holds a RealmList of Specialist, unlike the String field
     * of the same name on the specialist-response record.
     */
    RealmList<Specialist> realmGet$specialist();
    void realmSet$specialist(RealmList<Specialist> value);

    RealmList<Review> realmGet$reviews();
    void realmSet$reviews(RealmList<Review> value);

    RealmList<ServiceCategory> realmGet$serviceCategory();
    void realmSet$serviceCategory(RealmList<ServiceCategory> value);

    String realmGet$category();
    void realmSet$category(String value);

    String realmGet$caption();
    void realmSet$caption(String value);

    String realmGet$logo();
    void realmSet$logo(String value);

    String realmGet$categoryId();
    void realmSet$categoryId(String value);

    String realmGet$description();
    void realmSet$description(String value);

    String realmGet$address1();
    void realmSet$address1(String value);

    String realmGet$address2();
    void realmSet$address2(String value);

    String realmGet$phone1();
    void realmSet$phone1(String value);

    String realmGet$phone2();
    void realmSet$phone2(String value);

    String realmGet$email();
    void realmSet$email(String value);

    String realmGet$city();
    void realmSet$city(String value);

    String realmGet$state();
    void realmSet$state(String value);

    String realmGet$country();
    void realmSet$country(String value);

    String realmGet$zip();
    void realmSet$zip(String value);

    /**
     * latitude and longitude are Strings, so callers must parse them before any numeric use. A
     * null or non-numeric value fails at that parsing step, not when it is stored here.
     */
    String realmGet$latitude();
    void realmSet$latitude(String value);

    String realmGet$longitude();
    void realmSet$longitude(String value);

    String realmGet$timezone();
    void realmSet$timezone(String value);

    String realmGet$fax();
    void realmSet$fax(String value);

    /**
     * taxValue, isPos and isSmsOn are also text, and their numeric or yes/no meaning is left to
     * callers.
     */
    String realmGet$taxValue();
    void realmSet$taxValue(String value);

    String realmGet$isPos();
    void realmSet$isPos(String value);

    String realmGet$isSmsOn();
    void realmSet$isSmsOn(String value);

    String realmGet$color();
    void realmSet$color(String value);

    String realmGet$status();
    void realmSet$status(String value);

    /**
     * The audit fields, createBy through updateDate, are plain Strings, and this interface
     * enforces no date type or format.
     */
    String realmGet$createBy();
    void realmSet$createBy(String value);

    String realmGet$createDate();
    void realmSet$createDate(String value);

    String realmGet$updateBy();
    void realmSet$updateBy(String value);

    String realmGet$updateDate();
    void realmSet$updateDate(String value);
}
