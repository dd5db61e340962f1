/*
 * Realm record keyed by id that holds the whole merchant profile as one object, with the module
 * switches in a linked MerchantModules and the preview pictures in a list of strings. Most fields
 * are stored with no getter; only branding, colours, language, check-in, support contacts, modules
 * and media can be read. Colours, rates and flags are all strings, so any numeric or colour use
 * needs parsing first.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The merchant's profile: branding, contact details and the modules it offers.
 */
public class RespMerchantInfo extends RealmObject {
    private String address;
    private String agentId;
    private String bgColor;
    private String businessTypeId;
    private String categoryId;
    private String checkInRate;
    private String city;
    private String country;
    private String createBy;
    private String createDate;
    private String customApp;
    private String defaultColor;
    private String displayCheckIn;
    private String email;
    private String fax;
    private String fcmtoken;
    private String firstName;
    /**
     * id is the primary key, separate from merchantId; writing a profile whose id is already
     * stored with copyToRealmOrUpdate replaces it instead of adding a second.
     */
    @PrimaryKey
    private String id;
    private String isoId;
    private String language;
    private String lastName;
    private String latitude;
    private String longitude;
    private String merchantBanner;
    private String merchantCode;
    private String merchantId;
    private String merchantLogo;
    private MerchantModules merchantModules;
    private String merchantName;
    private String merchantPreview;
    private String mobile;
    /**
     * A RealmList of strings, not of objects; getPreviewPics returns this field itself, which may
     * be null on an object whose list was never set.
     */
    private RealmList<String> previewPics;
    private String promoNotification;
    private String punchCardNotification;
    private String sound;
    private String state;
    private String status;
    private String supportContactNumber;
    private String supportemail;
    private String telephone;
    private String thColor;
    private String updateBy;
    private String updateDate;
    private String videoMessage;
    private String videoUrl;
    private String zip;

    public String getBgColor() {
        return bgColor;
    }

    public String getCheckInRate() {
        return checkInRate;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getDisplayCheckIn() {
        return displayCheckIn;
    }

    public String getLanguage() {
        return language;
    }

    public String getMerchantBanner() {
        return merchantBanner;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    /**
     * Returns the linked MerchantModules object, which may be null when none was set.
     */
    public MerchantModules getMerchantModules() {
        return merchantModules;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPreview() {
        return merchantPreview;
    }

    public RealmList<String> getPreviewPics() {
        return previewPics;
    }

    public String getSupportContactNumber() {
        return supportContactNumber;
    }

    public String getSupportemail() {
        return supportemail;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getThColor() {
        return thColor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
