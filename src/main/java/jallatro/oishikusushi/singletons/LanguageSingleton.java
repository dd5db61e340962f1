/*
 * Provides one eagerly built shared instance through getInstance; it holds no state or operations.
 */
package jallatro.oishikusushi.singletons;

public class LanguageSingleton {
    private static LanguageSingleton LANGUAGE_SINGLETON = new LanguageSingleton();

    private LanguageSingleton() {

    }

    public static LanguageSingleton getInstance() {
        return LANGUAGE_SINGLETON;
    }
}
