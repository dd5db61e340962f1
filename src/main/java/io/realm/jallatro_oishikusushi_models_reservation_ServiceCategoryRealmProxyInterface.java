/*
 * Declares get/set pairs for a Realm service-category record with nine String fields. These are
 * the same fields the service-response record has, apart from its services list.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxyInterface {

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
}
