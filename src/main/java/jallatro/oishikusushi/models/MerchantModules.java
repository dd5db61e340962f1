/*
 * Realm record held as the merchantModules field of RespMerchantInfo, with one text flag per tab
 * and per module; the getters return each flag as stored, with no conversion.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;

/**
 * Which tabs and modules the merchant has switched on.
 */
public class MerchantModules extends RealmObject {
    /**
     * id has no getter and no primary key annotation, so Realm keeps each copy it is given.
     */
    private String id;
    /**
     * The six fields ending in Tab cover the tabs, and promotion through punchcard cover the
     * modules; each is a String, not a boolean, so reading one means comparing text.
     */
    private String homeTab;
    private String myIdTab;
    private String rewardsTab;
    private String oloTab;
    private String promotionTab;
    private String servicesTab;
    private String promotion;
    private String reservation;
    private String rewards;
    private String location;
    private String review;
    private String gallery;
    private String coupon;
    private String punchcard;

    public String getHomeTab() {
        return homeTab;
    }

    public String getMyIdTab() {
        return myIdTab;
    }

    public String getRewardsTab() {
        return rewardsTab;
    }

    public String getOloTab() {
        return oloTab;
    }

    public String getPromotionTab() {
        return promotionTab;
    }

    public String getServicesTab() {
        return servicesTab;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getReservation() {
        return reservation;
    }

    public String getRewards() {
        return rewards;
    }

    public String getLocation() {
        return location;
    }

    public String getReview() {
        return review;
    }

    public String getGallery() {
        return gallery;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPunchcard() {
        return punchcard;
    }
}
