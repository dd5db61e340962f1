/*
 * Declares the paired realmGet$ and realmSet$ accessors Realm calls to read and write the four
 * text fields of a gallery record.
 */
package io.realm;

public interface jallatro_oishikusushi_models_RespGalleryRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$fileName();
    public String realmGet$id();
    public String realmGet$merchantId();
    public void realmSet$description(String value);
    public void realmSet$fileName(String value);
    public void realmSet$id(String value);
    public void realmSet$merchantId(String value);
}
