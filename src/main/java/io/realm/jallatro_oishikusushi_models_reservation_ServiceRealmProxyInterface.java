/*
 * Declares get/set pairs for a Realm service record made of nineteen String fields and no linked
 * objects. price, cost, quantity and minutesOfProduct are text, so callers must parse them to
 * compute totals or durations. isInventory, isPackage and hasExtraCharge are text markers rather
 * than booleans.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_ServiceRealmProxyInterface {

    String realmGet$id();
    void realmSet$id(String value);

    /**
     * categoryId and mainCategoryId are separate text ids, and nothing here links them to a
     * ServiceCategory object.
     */
    String realmGet$categoryId();
    void realmSet$categoryId(String value);

    String realmGet$price();
    void realmSet$price(String value);

    String realmGet$merchantId();
    void realmSet$merchantId(String value);

    String realmGet$cost();
    void realmSet$cost(String value);

    String realmGet$description();
    void realmSet$description(String value);

    String realmGet$isInventory();
    void realmSet$isInventory(String value);

    String realmGet$quantity();
    void realmSet$quantity(String value);

    /**
     * minutesOfProduct is a String, so combining two services means parsing both values: "30" and
     * "45" give 75, whereas joining the text gives "3045".
     */
    String realmGet$minutesOfProduct();
    void realmSet$minutesOfProduct(String value);

    String realmGet$mainCategoryId();
    void realmSet$mainCategoryId(String value);

    String realmGet$productType();
    void realmSet$productType(String value);

    String realmGet$name();
    void realmSet$name(String value);

    String realmGet$status();
    void realmSet$status(String value);

    String realmGet$isPackage();
    void realmSet$isPackage(String value);

    String realmGet$hasExtraCharge();
    void realmSet$hasExtraCharge(String value);

    String realmGet$createBy();
    void realmSet$createBy(String value);

    String realmGet$createDate();
    void realmSet$createDate(String value);

    String realmGet$updateBy();
    void realmSet$updateBy(String value);

    String realmGet$updateDate();
    void realmSet$updateDate(String value);
}
