/*
 * Declares the accessor pairs Realm uses for a merchant profile record: each realmGet$ reads one
 * persisted field, and the realmSet$ of the same name writes it. The model class and its Realm
 * proxy both implement this interface. A managed object therefore routes every call to its
 * database row, while a standalone object uses its own fields. Almost every field is a String; the
 * exceptions are one linked MerchantModules object and one RealmList of preview picture strings.
 */
package io.realm;

import jallatro.oishikusushi.models.MerchantModules;

public interface jallatro_oishikusushi_models_RespMerchantInfoRealmProxyInterface {
    /**
     * Getters come first, in alphabetical order, each returning the stored String as is, so null
     * or empty text reaches the caller unchanged.
     */
    public String realmGet$address();
    public String realmGet$agentId();
    public String realmGet$bgColor();
    public String realmGet$businessTypeId();
    public String realmGet$categoryId();
    public String realmGet$checkInRate();
    public String realmGet$city();
    public String realmGet$country();
    public String realmGet$createBy();
    public String realmGet$createDate();
    public String realmGet$customApp();
    public String realmGet$defaultColor();
    public String realmGet$displayCheckIn();
    public String realmGet$email();
    public String realmGet$fax();
    public String realmGet$fcmtoken();
    public String realmGet$firstName();
    public String realmGet$id();
    public String realmGet$isoId();
    public String realmGet$language();
    public String realmGet$lastName();
    /**
     * Coordinates are declared as text rather than numbers, so a caller that needs a double must
     * parse latitude and longitude itself and handle a null or malformed value.
     */
    public String realmGet$latitude();
    public String realmGet$longitude();
    public String realmGet$merchantBanner();
    public String realmGet$merchantCode();
    public String realmGet$merchantId();
    public String realmGet$merchantLogo();
    /**
     * Returns a linked object of another model type rather than a String; it may be null when no
     * link is set.
     */
    public MerchantModules realmGet$merchantModules();
    public String realmGet$merchantName();
    public String realmGet$merchantPreview();
    public String realmGet$mobile();
    /**
     * This is the only collection in the record, a RealmList of Strings; on a managed object it is
     * live and tied to the thread that opened the Realm.
     */
    public RealmList<String> realmGet$previewPics();
    public String realmGet$promoNotification();
    public String realmGet$punchCardNotification();
    public String realmGet$sound();
    public String realmGet$state();
    public String realmGet$status();
    public String realmGet$supportContactNumber();
    public String realmGet$supportemail();
    public String realmGet$telephone();
    public String realmGet$thColor();
    public String realmGet$updateBy();
    public String realmGet$updateDate();
    public String realmGet$videoMessage();
    public String realmGet$videoUrl();
    public String realmGet$zip();
    /**
     * Setters follow, one per getter above with the same name and type; on a managed object each
     * must be called inside a Realm write transaction.
     */
    public void realmSet$address(String value);
    public void realmSet$agentId(String value);
    public void realmSet$bgColor(String value);
    public void realmSet$businessTypeId(String value);
    public void realmSet$categoryId(String value);
    public void realmSet$checkInRate(String value);
    public void realmSet$city(String value);
    public void realmSet$country(String value);
    public void realmSet$createBy(String value);
    public void realmSet$createDate(String value);
    public void realmSet$customApp(String value);
    public void realmSet$defaultColor(String value);
    public void realmSet$displayCheckIn(String value);
    public void realmSet$email(String value);
    public void realmSet$fax(String value);
    public void realmSet$fcmtoken(String value);
    public void realmSet$firstName(String value);
    public void realmSet$id(String value);
    public void realmSet$isoId(String value);
    public void realmSet$language(String value);
    public void realmSet$lastName(String value);
    public void realmSet$latitude(String value);
    public void realmSet$longitude(String value);
    public void realmSet$merchantBanner(String value);
    public void realmSet$merchantCode(String value);
    public void realmSet$merchantId(String value);
    public void realmSet$merchantLogo(String value);
    public void realmSet$merchantModules(MerchantModules value);
    public void realmSet$merchantName(String value);
    public void realmSet$merchantPreview(String value);
    public void realmSet$mobile(String value);
    public void realmSet$previewPics(RealmList<String> value);
    public void realmSet$promoNotification(String value);
    public void realmSet$punchCardNotification(String value);
    public void realmSet$sound(String value);
    public void realmSet$state(String value);
    public void realmSet$status(String value);
    public void realmSet$supportContactNumber(String value);
    public void realmSet$supportemail(String value);
    public void realmSet$telephone(String value);
    public void realmSet$thColor(String value);
    public void realmSet$updateBy(String value);
    public void realmSet$updateDate(String value);
    public void realmSet$videoMessage(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$zip(String value);
}
