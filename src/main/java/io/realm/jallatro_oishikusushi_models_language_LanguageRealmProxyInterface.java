/*
 * Declares the paired accessors for reading and writing a Realm language record's fields: six text
 * fields and one primitive selected flag.
 */
package io.realm;

public interface jallatro_oishikusushi_models_language_LanguageRealmProxyInterface {

    String realmGet$name();
    void realmSet$name(String value);

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$languageCode();
    void realmSet$languageCode(String value);

    String realmGet$googleCode();
    void realmSet$googleCode(String value);

    String realmGet$flag();
    void realmSet$flag(String value);

    String realmGet$status();
    void realmSet$status(String value);

    /**
     * As a primitive boolean, selected cannot hold null, unlike the String fields above it.
     */
    boolean realmGet$selected();
    void realmSet$selected(boolean value);
}
