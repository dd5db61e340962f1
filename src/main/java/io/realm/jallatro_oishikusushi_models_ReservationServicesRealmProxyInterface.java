/*
 * Declares the Realm accessor contract for a reservation service or package entry. All seventeen
 * fields are Strings, each read by realmGet$ and written by realmSet$.
 */
package io.realm;

public interface jallatro_oishikusushi_models_ReservationServicesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$merchantId();
    public void realmSet$merchantId(String value);
    public String realmGet$categoryId();
    public void realmSet$categoryId(String value);
    public String realmGet$mainCategoryId();
    public void realmSet$mainCategoryId(String value);
    /**
     * isPackage is text rather than a boolean, so each caller must compare against the exact
     * values it expects.
     */
    public String realmGet$isPackage();
    public void realmSet$isPackage(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Price, quantity, minutesOfProduct and cost are all strings, so arithmetic on them needs
     * parsing first. A parse such as Integer.parseInt throws NumberFormatException on empty or
     * non-numeric text.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$minutesOfProduct();
    public void realmSet$minutesOfProduct(String value);
    public String realmGet$cost();
    public void realmSet$cost(String value);
    public String realmGet$productType();
    public void realmSet$productType(String value);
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
}
