/*
 * Realm record keyed by id, so writing a picture whose id is already stored with
 * copyToRealmOrUpdate replaces it; description, fileName and merchantId have getters, and id has
 * none.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A picture in the merchant's gallery.
 */
public class RespGallery extends RealmObject {
    private String description;
    private String fileName;
    @PrimaryKey
    private String id;
    private String merchantId;

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
