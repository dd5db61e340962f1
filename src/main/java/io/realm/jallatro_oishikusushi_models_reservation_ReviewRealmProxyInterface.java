/*
 * Declares get/set pairs for a Realm review record, and all six fields, including rating, are
 * Strings.
 */
package io.realm;

public interface jallatro_oishikusushi_models_reservation_ReviewRealmProxyInterface {

    String realmGet$firstName();
    void realmSet$firstName(String value);

    String realmGet$lastName();
    void realmSet$lastName(String value);

    String realmGet$photo();
    void realmSet$photo(String value);

    String realmGet$comment();
    void realmSet$comment(String value);

    /**
     * Callers must parse rating into a number before averaging or comparing it.
     */
    String realmGet$rating();
    void realmSet$rating(String value);

    String realmGet$createDate();
    void realmSet$createDate(String value);
}
