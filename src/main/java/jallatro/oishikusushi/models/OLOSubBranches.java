/*
 * Realm record keyed by id; the getters give only id, the online ordering restaurant id and
 * urlName, while the rewards merchant and branch ids, timestamp and transUserid are stored with no
 * getter.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Links a rewards branch (rwBranchId) to its online ordering restaurant.
 */
public class OLOSubBranches extends RealmObject {
    @PrimaryKey
    private String id;
    private String rwMerchantId;
    private String rwBranchId;
    private String ezRestaurantId;
    private String urlName;
    private String timestamp;
    private String transUserid;

    public String getId() {
        return id;
    }

    public String getEzRestaurantId() {
        return ezRestaurantId;
    }

    public String getUrlName() {
        return urlName;
    }
}
