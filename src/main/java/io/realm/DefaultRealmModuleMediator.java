/*
 * Routes Realm's per-class operations for 36 model classes to the matching proxy classes, acting
 * as the single mediator for the module that the default configuration uses. Schema information
 * comes from getExpectedObjectSchemaInfoMap and createColumnInfo. Objects are built by newInstance
 * and the two JSON factories, stored by copyOrUpdate, insert and insertOrUpdate, and copied out by
 * createDetachedCopy. Each method finds the target model class, either from a Class argument or
 * from the runtime class of an object, and forwards its other arguments unchanged to the proxy's
 * static method for that class. The only shared state is the immutable MODEL_CLASSES set and,
 * within newInstance, the object context, which is set before a proxy is built and cleared
 * afterwards.
 */
package io.realm;

import android.util.JsonReader;

import jallatro.oishikusushi.models.Benefit;
import jallatro.oishikusushi.models.Coupon;
import jallatro.oishikusushi.models.Freebies;
import jallatro.oishikusushi.models.MerchantModules;
import jallatro.oishikusushi.models.OLOSubBranches;
import jallatro.oishikusushi.models.ReservationResponse;
import jallatro.oishikusushi.models.ReservationServices;
import jallatro.oishikusushi.models.RespBranches;
import jallatro.oishikusushi.models.RespCountries;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.RespMsgMerchantBal;
import jallatro.oishikusushi.models.RespPromo;
import jallatro.oishikusushi.models.RespPunchCard;
import jallatro.oishikusushi.models.RespReviews;
import jallatro.oishikusushi.models.RespRewardBenefits;
import jallatro.oishikusushi.models.RespRewards;
import jallatro.oishikusushi.models.RespStates;
import jallatro.oishikusushi.models.RespTransaction;
import jallatro.oishikusushi.models.TimeInTimeOut;
import jallatro.oishikusushi.models.UserInfo;
import jallatro.oishikusushi.models.language.Language;
import jallatro.oishikusushi.models.reservation.BusinessHour;
import jallatro.oishikusushi.models.reservation.InterestId;
import jallatro.oishikusushi.models.reservation.RespResvDetail;
import jallatro.oishikusushi.models.reservation.RespResvSpecialist;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.RespService;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;
import jallatro.oishikusushi.models.reservation.Review;
import jallatro.oishikusushi.models.reservation.Service;
import jallatro.oishikusushi.models.reservation.ServiceCategory;
import jallatro.oishikusushi.models.reservation.Specialist;
import jallatro.oishikusushi.models.reservation.SpecialistPerService;
import jallatro.oishikusushi.models.reservation.TimeId;
import jallatro.oishikusushi.models.reservation.TimeSelected;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator get the information of Realm model classes for the module which is used to create Realm in default configuration.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Every method below walks the same 36 model classes as a chain of exact class tests. Each
     * class is routed to a proxy whose name joins the model's package and class name. For example,
     * jallatro.oishikusushi.models.RespReviews maps to
     * jallatro_oishikusushi_models_RespReviewsRealmProxy. A class missing from one chain fails only
     * when that particular operation is used on it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A capacity of 36 lets HashSet round its table up to 64 buckets, and with the default
        // load factor of 0.75 the resize threshold is 48. Adding all 36 classes therefore never
        // triggers a rehash. Iteration over a HashSet follows hash buckets, not the order of the
        // add calls below, so callers of getModelClasses cannot rely on seeing RespReviews first.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(36);
        // The order of these adds has no effect on behaviour, because the set holds each class
        // once and none of the dispatch chains read it. Adding a class a second time would leave
        // the size at 36, since a Set silently drops duplicates.
        modelClasses.add(RespReviews.class);
        modelClasses.add(RespBranches.class);
        modelClasses.add(Benefit.class);
        modelClasses.add(ReservationServices.class);
        modelClasses.add(RespRewards.class);
        modelClasses.add(RespGallery.class);
        modelClasses.add(RespPromo.class);
        modelClasses.add(RespRewardBenefits.class);
        modelClasses.add(OLOSubBranches.class);
        // TimeSelected opens the run of 14 classes from the reservation subpackage, which ends
        // with InterestId. The other 22 entries are the 21 classes from the models package and the
        // single Language class.
        modelClasses.add(TimeSelected.class);
        modelClasses.add(BusinessHour.class);
        modelClasses.add(RespResvSpecialist.class);
        modelClasses.add(RespResvThisMonth.class);
        modelClasses.add(RespResvDetail.class);
        modelClasses.add(Review.class);
        modelClasses.add(Specialist.class);
        modelClasses.add(TimeId.class);
        modelClasses.add(RespService.class);
        modelClasses.add(SpecialistPerService.class);
        modelClasses.add(Service.class);
        modelClasses.add(RespSpecialistAvailability.class);
        modelClasses.add(ServiceCategory.class);
        modelClasses.add(InterestId.class);
        // Language is the only model from the language subpackage. Its proxy name therefore
        // carries the language segment, and every dispatch chain has a matching Language branch.
        modelClasses.add(Language.class);
        modelClasses.add(RespTransaction.class);
        modelClasses.add(RespMerchantInfo.class);
        modelClasses.add(Coupon.class);
        modelClasses.add(UserInfo.class);
        modelClasses.add(TimeInTimeOut.class);
        modelClasses.add(RespCountries.class);
        modelClasses.add(MerchantModules.class);
        modelClasses.add(ReservationResponse.class);
        modelClasses.add(Freebies.class);
        modelClasses.add(RespPunchCard.class);
        modelClasses.add(RespStates.class);
        modelClasses.add(RespMsgMerchantBal.class);
        // The mutable modelClasses local is never stored anywhere else, so once this wrapper is
        // assigned, no code can change the contents. Callers that receive the set from
        // getModelClasses get an UnsupportedOperationException from add, remove or clear.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call and caches nothing, so each call asks all 36 proxies for
     * their expected schema again. Unlike the other dispatching methods it takes no class
     * argument, so it calls neither checkClass nor getMissingProxyClassException. Its keys are the
     * same 36 classes that MODEL_CLASSES holds. A model that is added to the set but left out of
     * this map has no expected schema entry in the result.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized to 36 for the same reason as the set: 36 distinct keys stay under the threshold of
        // 48 that a 64-bucket table allows, so no rehash happens while the map is filled.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(36);
        // Each value comes from a static method on the proxy class and takes no arguments here, so
        // the entry for a class depends only on that proxy. Because every key is distinct, no put
        // replaces an earlier one and the final size is exactly 36.
        map.put(RespReviews.class, jallatro_oishikusushi_models_RespReviewsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespBranches.class, jallatro_oishikusushi_models_RespBranchesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Benefit.class, jallatro_oishikusushi_models_BenefitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReservationServices.class, jallatro_oishikusushi_models_ReservationServicesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespRewards.class, jallatro_oishikusushi_models_RespRewardsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespGallery.class, jallatro_oishikusushi_models_RespGalleryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespPromo.class, jallatro_oishikusushi_models_RespPromoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespRewardBenefits.class, jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OLOSubBranches.class, jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.getExpectedObjectSchemaInfo());
        // This is the first entry backed by a reservation-subpackage proxy; the entries from here
        // through InterestId all use proxies in that package.
        map.put(TimeSelected.class, jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BusinessHour.class, jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespResvSpecialist.class, jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespResvThisMonth.class, jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespResvDetail.class, jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Review.class, jallatro_oishikusushi_models_reservation_ReviewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Specialist.class, jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TimeId.class, jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespService.class, jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SpecialistPerService.class, jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Service.class, jallatro_oishikusushi_models_reservation_ServiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespSpecialistAvailability.class, jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceCategory.class, jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InterestId.class, jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.getExpectedObjectSchemaInfo());
        // The single entry whose proxy comes from the language subpackage.
        map.put(Language.class, jallatro_oishikusushi_models_language_LanguageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespTransaction.class, jallatro_oishikusushi_models_RespTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespMerchantInfo.class, jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Coupon.class, jallatro_oishikusushi_models_CouponRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserInfo.class, jallatro_oishikusushi_models_UserInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TimeInTimeOut.class, jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespCountries.class, jallatro_oishikusushi_models_RespCountriesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MerchantModules.class, jallatro_oishikusushi_models_MerchantModulesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReservationResponse.class, jallatro_oishikusushi_models_ReservationResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Freebies.class, jallatro_oishikusushi_models_FreebiesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespPunchCard.class, jallatro_oishikusushi_models_RespPunchCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespStates.class, jallatro_oishikusushi_models_RespStatesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RespMsgMerchantBal.class, jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives its own HashMap, which is mutable. Changing it affects neither
        // MODEL_CLASSES nor the result of later calls, because each call builds a separate map.
        return map;
    }

    /**
     * Returns the column metadata for one model class by passing schemaInfo, unchanged, to the
     * proxy's static createColumnInfo. Exactly one branch can match, because every test compares
     * the argument with a single class. Moving branches around changes only how many comparisons
     * run before the match: at most 36, for RespMsgMerchantBal.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison. Whatever it rejects never reaches
        // the chain or the missing-proxy exception at the end.
        checkClass(clazz);

        // Class.equals compares class identity. A subclass of RespReviews, including any proxy
        // subclass, therefore fails this test and every other one, and ends up in the final else.
        // Callers must pass the model class itself.
        if (clazz.equals(RespReviews.class)) {
            return jallatro_oishikusushi_models_RespReviewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespBranches.class)) {
            return jallatro_oishikusushi_models_RespBranchesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Benefit.class)) {
            return jallatro_oishikusushi_models_BenefitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReservationServices.class)) {
            return jallatro_oishikusushi_models_ReservationServicesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespRewards.class)) {
            return jallatro_oishikusushi_models_RespRewardsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespGallery.class)) {
            return jallatro_oishikusushi_models_RespGalleryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespPromo.class)) {
            return jallatro_oishikusushi_models_RespPromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespRewardBenefits.class)) {
            return jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OLOSubBranches.class)) {
            return jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimeSelected.class)) {
            // The first branch in this chain that hands off to a reservation-subpackage proxy; the
            // next thirteen branches do the same.
            return jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BusinessHour.class)) {
            return jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespResvSpecialist.class)) {
            return jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespResvThisMonth.class)) {
            return jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespResvDetail.class)) {
            return jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Review.class)) {
            return jallatro_oishikusushi_models_reservation_ReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Specialist.class)) {
            return jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimeId.class)) {
            return jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespService.class)) {
            return jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpecialistPerService.class)) {
            return jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Service.class)) {
            return jallatro_oishikusushi_models_reservation_ServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            return jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceCategory.class)) {
            return jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InterestId.class)) {
            return jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Language.class)) {
            // Language is the 24th test in this chain, so a Language lookup performs 24 class
            // comparisons before reaching its proxy.
            return jallatro_oishikusushi_models_language_LanguageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespTransaction.class)) {
            return jallatro_oishikusushi_models_RespTransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespMerchantInfo.class)) {
            return jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Coupon.class)) {
            // Coupon is reached on the 27th comparison. For example,
            // createColumnInfo(Coupon.class, info) runs 26 failed equals checks and then returns
            // CouponRealmProxy's column info for the same info object.
            return jallatro_oishikusushi_models_CouponRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserInfo.class)) {
            return jallatro_oishikusushi_models_UserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimeInTimeOut.class)) {
            return jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespCountries.class)) {
            return jallatro_oishikusushi_models_RespCountriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MerchantModules.class)) {
            return jallatro_oishikusushi_models_MerchantModulesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReservationResponse.class)) {
            return jallatro_oishikusushi_models_ReservationResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Freebies.class)) {
            return jallatro_oishikusushi_models_FreebiesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespPunchCard.class)) {
            return jallatro_oishikusushi_models_RespPunchCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespStates.class)) {
            return jallatro_oishikusushi_models_RespStatesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            return jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // createColumnInfo declares no checked exception, so the value that
            // getMissingProxyClassException returns must be unchecked. It is thrown for every
            // class outside the 36 listed here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a hard-coded string that matches the class's simple name, without
     * calling Class.getSimpleName or other reflection. The package is dropped, so the results stay
     * apart only because all 36 simple names differ. checkClass runs first, as it does in
     * createColumnInfo.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Worked case: RespReviews.class matches on the first test and yields "RespReviews", while
        // Review.class from the reservation subpackage fails the first fourteen tests and yields
        // "Review" on the fifteenth. The two names share a stem but are different strings.
        if (clazz.equals(RespReviews.class)) {
            return "RespReviews";
        } else if (clazz.equals(RespBranches.class)) {
            return "RespBranches";
        } else if (clazz.equals(Benefit.class)) {
            return "Benefit";
        } else if (clazz.equals(ReservationServices.class)) {
            return "ReservationServices";
        } else if (clazz.equals(RespRewards.class)) {
            return "RespRewards";
        } else if (clazz.equals(RespGallery.class)) {
            return "RespGallery";
        } else if (clazz.equals(RespPromo.class)) {
            return "RespPromo";
        } else if (clazz.equals(RespRewardBenefits.class)) {
            return "RespRewardBenefits";
        } else if (clazz.equals(OLOSubBranches.class)) {
            return "OLOSubBranches";
        } else if (clazz.equals(TimeSelected.class)) {
            return "TimeSelected";
        } else if (clazz.equals(BusinessHour.class)) {
            return "BusinessHour";
        } else if (clazz.equals(RespResvSpecialist.class)) {
            return "RespResvSpecialist";
        } else if (clazz.equals(RespResvThisMonth.class)) {
            return "RespResvThisMonth";
        } else if (clazz.equals(RespResvDetail.class)) {
            return "RespResvDetail";
        } else if (clazz.equals(Review.class)) {
            return "Review";
        } else if (clazz.equals(Specialist.class)) {
            return "Specialist";
        } else if (clazz.equals(TimeId.class)) {
            return "TimeId";
        } else if (clazz.equals(RespService.class)) {
            return "RespService";
        } else if (clazz.equals(SpecialistPerService.class)) {
            return "SpecialistPerService";
        } else if (clazz.equals(Service.class)) {
            // Service, RespService and ReservationServices are three separate classes with three
            // separate strings. The package plays no part in telling them apart here.
            return "Service";
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            return "RespSpecialistAvailability";
        } else if (clazz.equals(ServiceCategory.class)) {
            return "ServiceCategory";
        } else if (clazz.equals(InterestId.class)) {
            return "InterestId";
        } else if (clazz.equals(Language.class)) {
            // Returns the bare name "Language" even though the class lives in its own language
            // subpackage.
            return "Language";
        } else if (clazz.equals(RespTransaction.class)) {
            return "RespTransaction";
        } else if (clazz.equals(RespMerchantInfo.class)) {
            return "RespMerchantInfo";
        } else if (clazz.equals(Coupon.class)) {
            return "Coupon";
        } else if (clazz.equals(UserInfo.class)) {
            return "UserInfo";
        } else if (clazz.equals(TimeInTimeOut.class)) {
            return "TimeInTimeOut";
        } else if (clazz.equals(RespCountries.class)) {
            return "RespCountries";
        } else if (clazz.equals(MerchantModules.class)) {
            return "MerchantModules";
        } else if (clazz.equals(ReservationResponse.class)) {
            return "ReservationResponse";
        } else if (clazz.equals(Freebies.class)) {
            return "Freebies";
        } else if (clazz.equals(RespPunchCard.class)) {
            return "RespPunchCard";
        } else if (clazz.equals(RespStates.class)) {
            return "RespStates";
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            return "RespMsgMerchantBal";
        } else {
            // Reached for any class that is not one of the 36, including subclasses of listed
            // models, because every comparison above is an exact class match.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy instance for clazz while the shared object context holds the realm,
     * row, column info, default-value flag and excluded-field list for that object. The context is
     * filled before the class is checked and emptied in the finally block. As a result it holds
     * these values only while this call runs, whether the call returns normally or throws.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try block, so the finally block can clear this same context object on
        // every exit path.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as an Object and is cast to BaseRealm here. Any other type throws
            // ClassCastException, and because this happens inside the try, the finally block still
            // clears the context. The context is set before checkClass, so a class that checkClass
            // rejects also leaves it cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled; if it throws, the partly prepared context is
            // cleared by the finally block below.
            checkClass(clazz);

            if (clazz.equals(RespReviews.class)) {
                // The proxy is created with its no-argument constructor. row, columnInfo and the
                // other arguments are not passed to it and stay in the context only for the
                // duration of this call. clazz.cast succeeds only because the proxy object is an
                // instance of RespReviews, and it throws ClassCastException otherwise.
                return clazz.cast(new jallatro_oishikusushi_models_RespReviewsRealmProxy());
            } else if (clazz.equals(RespBranches.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespBranchesRealmProxy());
            } else if (clazz.equals(Benefit.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_BenefitRealmProxy());
            } else if (clazz.equals(ReservationServices.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_ReservationServicesRealmProxy());
            } else if (clazz.equals(RespRewards.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespRewardsRealmProxy());
            } else if (clazz.equals(RespGallery.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespGalleryRealmProxy());
            } else if (clazz.equals(RespPromo.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespPromoRealmProxy());
            } else if (clazz.equals(RespRewardBenefits.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy());
            } else if (clazz.equals(OLOSubBranches.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_OLOSubBranchesRealmProxy());
            } else if (clazz.equals(TimeSelected.class)) {
                // From here through InterestId the branches build reservation-subpackage proxies;
                // the context handling around them is the same for every class.
                return clazz.cast(new jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy());
            } else if (clazz.equals(BusinessHour.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy());
            } else if (clazz.equals(RespResvSpecialist.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy());
            } else if (clazz.equals(RespResvThisMonth.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy());
            } else if (clazz.equals(RespResvDetail.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy());
            } else if (clazz.equals(Review.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_ReviewRealmProxy());
            } else if (clazz.equals(Specialist.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_SpecialistRealmProxy());
            } else if (clazz.equals(TimeId.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_TimeIdRealmProxy());
            } else if (clazz.equals(RespService.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_RespServiceRealmProxy());
            } else if (clazz.equals(SpecialistPerService.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy());
            } else if (clazz.equals(Service.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_ServiceRealmProxy());
            } else if (clazz.equals(RespSpecialistAvailability.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy());
            } else if (clazz.equals(ServiceCategory.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy());
            } else if (clazz.equals(InterestId.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_reservation_InterestIdRealmProxy());
            } else if (clazz.equals(Language.class)) {
                // The language-subpackage proxy, created the same way as every other branch.
                return clazz.cast(new jallatro_oishikusushi_models_language_LanguageRealmProxy());
            } else if (clazz.equals(RespTransaction.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespTransactionRealmProxy());
            } else if (clazz.equals(RespMerchantInfo.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespMerchantInfoRealmProxy());
            } else if (clazz.equals(Coupon.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_CouponRealmProxy());
            } else if (clazz.equals(UserInfo.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_UserInfoRealmProxy());
            } else if (clazz.equals(TimeInTimeOut.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_TimeInTimeOutRealmProxy());
            } else if (clazz.equals(RespCountries.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespCountriesRealmProxy());
            } else if (clazz.equals(MerchantModules.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_MerchantModulesRealmProxy());
            } else if (clazz.equals(ReservationResponse.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_ReservationResponseRealmProxy());
            } else if (clazz.equals(Freebies.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_FreebiesRealmProxy());
            } else if (clazz.equals(RespPunchCard.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespPunchCardRealmProxy());
            } else if (clazz.equals(RespStates.class)) {
                return clazz.cast(new jallatro_oishikusushi_models_RespStatesRealmProxy());
            } else if (clazz.equals(RespMsgMerchantBal.class)) {
                // The last of the 36 branches. A RespMsgMerchantBal request runs every comparison
                // in the chain before its proxy is built.
                return clazz.cast(new jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy());
            } else {
                // Thrown inside the try, so an unknown class still leaves the context cleared for
                // the next newInstance call on the same context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the return value has been computed and on every exception. Without it, a
            // later call that failed before reaching set could find the row and column info from
            // this call still stored.
            objectContext.clear();
        }
    }

    /**
     * Returns the one unmodifiable set built in the static block, so every call returns the same
     * object and nobody needs to copy it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Stores obj through the matching proxy's static copyOrUpdate and returns what the proxy
     * returns, which may be a different object from obj. The update flag and the cache map are
     * forwarded untouched, so the proxy decides both the update behaviour and how the cache is
     * filled. No checkClass call is made here, because the class comes from obj rather than from
     * an argument.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Trace for Coupon: a managed Coupon is a RealmObjectProxy, so its superclass Coupon is
        // used. A plain new Coupon() is not a proxy, so getClass gives Coupon directly. Both reach
        // the 27th branch. A null obj fails the instanceof test and then throws
        // NullPointerException at getClass, before any comparison runs.
        if (clazz.equals(RespReviews.class)) {
            // The (RespReviews) cast cannot fail, because clazz equals RespReviews.class here. The
            // result is checked twice: clazz.cast throws ClassCastException at run time, while (E)
            // only satisfies the compiler, and that redundant cast is why the method suppresses
            // the cast warning.
            return (E) clazz.cast(jallatro_oishikusushi_models_RespReviewsRealmProxy.copyOrUpdate(realm, (RespReviews) obj, update, cache));
        } else if (clazz.equals(RespBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespBranchesRealmProxy.copyOrUpdate(realm, (RespBranches) obj, update, cache));
        } else if (clazz.equals(Benefit.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_BenefitRealmProxy.copyOrUpdate(realm, (Benefit) obj, update, cache));
        } else if (clazz.equals(ReservationServices.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationServicesRealmProxy.copyOrUpdate(realm, (ReservationServices) obj, update, cache));
        } else if (clazz.equals(RespRewards.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardsRealmProxy.copyOrUpdate(realm, (RespRewards) obj, update, cache));
        } else if (clazz.equals(RespGallery.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespGalleryRealmProxy.copyOrUpdate(realm, (RespGallery) obj, update, cache));
        } else if (clazz.equals(RespPromo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPromoRealmProxy.copyOrUpdate(realm, (RespPromo) obj, update, cache));
        } else if (clazz.equals(RespRewardBenefits.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.copyOrUpdate(realm, (RespRewardBenefits) obj, update, cache));
        } else if (clazz.equals(OLOSubBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.copyOrUpdate(realm, (OLOSubBranches) obj, update, cache));
        } else if (clazz.equals(TimeSelected.class)) {
            // The first copyOrUpdate branch that hands off to a reservation-subpackage proxy.
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.copyOrUpdate(realm, (TimeSelected) obj, update, cache));
        } else if (clazz.equals(BusinessHour.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.copyOrUpdate(realm, (BusinessHour) obj, update, cache));
        } else if (clazz.equals(RespResvSpecialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.copyOrUpdate(realm, (RespResvSpecialist) obj, update, cache));
        } else if (clazz.equals(RespResvThisMonth.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.copyOrUpdate(realm, (RespResvThisMonth) obj, update, cache));
        } else if (clazz.equals(RespResvDetail.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.copyOrUpdate(realm, (RespResvDetail) obj, update, cache));
        } else if (clazz.equals(Review.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ReviewRealmProxy.copyOrUpdate(realm, (Review) obj, update, cache));
        } else if (clazz.equals(Specialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.copyOrUpdate(realm, (Specialist) obj, update, cache));
        } else if (clazz.equals(TimeId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.copyOrUpdate(realm, (TimeId) obj, update, cache));
        } else if (clazz.equals(RespService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.copyOrUpdate(realm, (RespService) obj, update, cache));
        } else if (clazz.equals(SpecialistPerService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.copyOrUpdate(realm, (SpecialistPerService) obj, update, cache));
        } else if (clazz.equals(Service.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceRealmProxy.copyOrUpdate(realm, (Service) obj, update, cache));
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.copyOrUpdate(realm, (RespSpecialistAvailability) obj, update, cache));
        } else if (clazz.equals(ServiceCategory.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.copyOrUpdate(realm, (ServiceCategory) obj, update, cache));
        } else if (clazz.equals(InterestId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.copyOrUpdate(realm, (InterestId) obj, update, cache));
        } else if (clazz.equals(Language.class)) {
            // Language objects are copied through the language-subpackage proxy with the same
            // update flag and cache as any other class.
            return (E) clazz.cast(jallatro_oishikusushi_models_language_LanguageRealmProxy.copyOrUpdate(realm, (Language) obj, update, cache));
        } else if (clazz.equals(RespTransaction.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespTransactionRealmProxy.copyOrUpdate(realm, (RespTransaction) obj, update, cache));
        } else if (clazz.equals(RespMerchantInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.copyOrUpdate(realm, (RespMerchantInfo) obj, update, cache));
        } else if (clazz.equals(Coupon.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_CouponRealmProxy.copyOrUpdate(realm, (Coupon) obj, update, cache));
        } else if (clazz.equals(UserInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_UserInfoRealmProxy.copyOrUpdate(realm, (UserInfo) obj, update, cache));
        } else if (clazz.equals(TimeInTimeOut.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.copyOrUpdate(realm, (TimeInTimeOut) obj, update, cache));
        } else if (clazz.equals(RespCountries.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespCountriesRealmProxy.copyOrUpdate(realm, (RespCountries) obj, update, cache));
        } else if (clazz.equals(MerchantModules.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_MerchantModulesRealmProxy.copyOrUpdate(realm, (MerchantModules) obj, update, cache));
        } else if (clazz.equals(ReservationResponse.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationResponseRealmProxy.copyOrUpdate(realm, (ReservationResponse) obj, update, cache));
        } else if (clazz.equals(Freebies.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_FreebiesRealmProxy.copyOrUpdate(realm, (Freebies) obj, update, cache));
        } else if (clazz.equals(RespPunchCard.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPunchCardRealmProxy.copyOrUpdate(realm, (RespPunchCard) obj, update, cache));
        } else if (clazz.equals(RespStates.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespStatesRealmProxy.copyOrUpdate(realm, (RespStates) obj, update, cache));
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            // Last branch: a RespMsgMerchantBal object is compared against all 36 classes before
            // it is copied.
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.copyOrUpdate(realm, (RespMsgMerchantBal) obj, update, cache));
        } else {
            // Thrown for an object whose resolved class is none of the 36. For example, an
            // unmanaged instance of a user subclass of Coupon resolves to the subclass itself, not
            // to Coupon, and ends up here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the matching proxy's static insert and returns nothing. The cache
     * from the caller is passed through so that the proxy can record values in it, keyed by
     * RealmModel and holding Long values. As in copyOrUpdate, the class comes from the object and
     * no checkClass call is made.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Managed objects resolve through their superclass and plain ones through their own class;
        // a null object throws NullPointerException before the first test.
        if (clazz.equals(RespReviews.class)) {
            jallatro_oishikusushi_models_RespReviewsRealmProxy.insert(realm, (RespReviews) object, cache);
        } else if (clazz.equals(RespBranches.class)) {
            jallatro_oishikusushi_models_RespBranchesRealmProxy.insert(realm, (RespBranches) object, cache);
        } else if (clazz.equals(Benefit.class)) {
            jallatro_oishikusushi_models_BenefitRealmProxy.insert(realm, (Benefit) object, cache);
        } else if (clazz.equals(ReservationServices.class)) {
            jallatro_oishikusushi_models_ReservationServicesRealmProxy.insert(realm, (ReservationServices) object, cache);
        } else if (clazz.equals(RespRewards.class)) {
            jallatro_oishikusushi_models_RespRewardsRealmProxy.insert(realm, (RespRewards) object, cache);
        } else if (clazz.equals(RespGallery.class)) {
            jallatro_oishikusushi_models_RespGalleryRealmProxy.insert(realm, (RespGallery) object, cache);
        } else if (clazz.equals(RespPromo.class)) {
            jallatro_oishikusushi_models_RespPromoRealmProxy.insert(realm, (RespPromo) object, cache);
        } else if (clazz.equals(RespRewardBenefits.class)) {
            jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.insert(realm, (RespRewardBenefits) object, cache);
        } else if (clazz.equals(OLOSubBranches.class)) {
            jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.insert(realm, (OLOSubBranches) object, cache);
        } else if (clazz.equals(TimeSelected.class)) {
            // The first insert branch that hands off to a reservation-subpackage proxy; the
            // following branches through InterestId do the same.
            jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.insert(realm, (TimeSelected) object, cache);
        } else if (clazz.equals(BusinessHour.class)) {
            jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.insert(realm, (BusinessHour) object, cache);
        } else if (clazz.equals(RespResvSpecialist.class)) {
            jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.insert(realm, (RespResvSpecialist) object, cache);
        } else if (clazz.equals(RespResvThisMonth.class)) {
            jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.insert(realm, (RespResvThisMonth) object, cache);
        } else if (clazz.equals(RespResvDetail.class)) {
            jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.insert(realm, (RespResvDetail) object, cache);
        } else if (clazz.equals(Review.class)) {
            jallatro_oishikusushi_models_reservation_ReviewRealmProxy.insert(realm, (Review) object, cache);
        } else if (clazz.equals(Specialist.class)) {
            jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.insert(realm, (Specialist) object, cache);
        } else if (clazz.equals(TimeId.class)) {
            jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.insert(realm, (TimeId) object, cache);
        } else if (clazz.equals(RespService.class)) {
            jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.insert(realm, (RespService) object, cache);
        } else if (clazz.equals(SpecialistPerService.class)) {
            jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.insert(realm, (SpecialistPerService) object, cache);
        } else if (clazz.equals(Service.class)) {
            jallatro_oishikusushi_models_reservation_ServiceRealmProxy.insert(realm, (Service) object, cache);
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.insert(realm, (RespSpecialistAvailability) object, cache);
        } else if (clazz.equals(ServiceCategory.class)) {
            jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.insert(realm, (ServiceCategory) object, cache);
        } else if (clazz.equals(InterestId.class)) {
            jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.insert(realm, (InterestId) object, cache);
        } else if (clazz.equals(Language.class)) {
            // Language rows are inserted through the language-subpackage proxy.
            jallatro_oishikusushi_models_language_LanguageRealmProxy.insert(realm, (Language) object, cache);
        } else if (clazz.equals(RespTransaction.class)) {
            jallatro_oishikusushi_models_RespTransactionRealmProxy.insert(realm, (RespTransaction) object, cache);
        } else if (clazz.equals(RespMerchantInfo.class)) {
            jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.insert(realm, (RespMerchantInfo) object, cache);
        } else if (clazz.equals(Coupon.class)) {
            jallatro_oishikusushi_models_CouponRealmProxy.insert(realm, (Coupon) object, cache);
        } else if (clazz.equals(UserInfo.class)) {
            jallatro_oishikusushi_models_UserInfoRealmProxy.insert(realm, (UserInfo) object, cache);
        } else if (clazz.equals(TimeInTimeOut.class)) {
            jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.insert(realm, (TimeInTimeOut) object, cache);
        } else if (clazz.equals(RespCountries.class)) {
            jallatro_oishikusushi_models_RespCountriesRealmProxy.insert(realm, (RespCountries) object, cache);
        } else if (clazz.equals(MerchantModules.class)) {
            jallatro_oishikusushi_models_MerchantModulesRealmProxy.insert(realm, (MerchantModules) object, cache);
        } else if (clazz.equals(ReservationResponse.class)) {
            jallatro_oishikusushi_models_ReservationResponseRealmProxy.insert(realm, (ReservationResponse) object, cache);
        } else if (clazz.equals(Freebies.class)) {
            jallatro_oishikusushi_models_FreebiesRealmProxy.insert(realm, (Freebies) object, cache);
        } else if (clazz.equals(RespPunchCard.class)) {
            jallatro_oishikusushi_models_RespPunchCardRealmProxy.insert(realm, (RespPunchCard) object, cache);
        } else if (clazz.equals(RespStates.class)) {
            jallatro_oishikusushi_models_RespStatesRealmProxy.insert(realm, (RespStates) object, cache);
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.insert(realm, (RespMsgMerchantBal) object, cache);
        } else {
            // Reached only for an object whose resolved class is none of the 36.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in two steps. The first element alone decides which proxy handles
     * everything: it is inserted singly, and then the same iterator, already past it, goes to that
     * proxy's bulk insert. All elements share one cache map. This method does not check the class
     * of any element after the first.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. Because the bulk call receives it after the first next,
        // the first element is inserted exactly once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the number of elements, and shared by the single insert and the bulk insert so
        // that every element's cache entry ends up in one map. The collection's size is read here,
        // so a null collection would already have failed on the line above.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips every step: no proxy is called, nothing is inserted and no
        // exception is thrown.
        if (iterator.hasNext()) {
            //  First iteration is required because we need to determine if the object is an implementer of RealmModel or RealmObjectProxy.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the same single-object insert path as the one-object
            // overload, with the shared cache.
            if (clazz.equals(RespReviews.class)) {
                jallatro_oishikusushi_models_RespReviewsRealmProxy.insert(realm, (RespReviews) object, cache);
            } else if (clazz.equals(RespBranches.class)) {
                jallatro_oishikusushi_models_RespBranchesRealmProxy.insert(realm, (RespBranches) object, cache);
            } else if (clazz.equals(Benefit.class)) {
                jallatro_oishikusushi_models_BenefitRealmProxy.insert(realm, (Benefit) object, cache);
            } else if (clazz.equals(ReservationServices.class)) {
                jallatro_oishikusushi_models_ReservationServicesRealmProxy.insert(realm, (ReservationServices) object, cache);
            } else if (clazz.equals(RespRewards.class)) {
                jallatro_oishikusushi_models_RespRewardsRealmProxy.insert(realm, (RespRewards) object, cache);
            } else if (clazz.equals(RespGallery.class)) {
                jallatro_oishikusushi_models_RespGalleryRealmProxy.insert(realm, (RespGallery) object, cache);
            } else if (clazz.equals(RespPromo.class)) {
                jallatro_oishikusushi_models_RespPromoRealmProxy.insert(realm, (RespPromo) object, cache);
            } else if (clazz.equals(RespRewardBenefits.class)) {
                jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.insert(realm, (RespRewardBenefits) object, cache);
            } else if (clazz.equals(OLOSubBranches.class)) {
                jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.insert(realm, (OLOSubBranches) object, cache);
            } else if (clazz.equals(TimeSelected.class)) {
                jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.insert(realm, (TimeSelected) object, cache);
            } else if (clazz.equals(BusinessHour.class)) {
                jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.insert(realm, (BusinessHour) object, cache);
            } else if (clazz.equals(RespResvSpecialist.class)) {
                jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.insert(realm, (RespResvSpecialist) object, cache);
            } else if (clazz.equals(RespResvThisMonth.class)) {
                jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.insert(realm, (RespResvThisMonth) object, cache);
            } else if (clazz.equals(RespResvDetail.class)) {
                jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.insert(realm, (RespResvDetail) object, cache);
            } else if (clazz.equals(Review.class)) {
                jallatro_oishikusushi_models_reservation_ReviewRealmProxy.insert(realm, (Review) object, cache);
            } else if (clazz.equals(Specialist.class)) {
                jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.insert(realm, (Specialist) object, cache);
            } else if (clazz.equals(TimeId.class)) {
                jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.insert(realm, (TimeId) object, cache);
            } else if (clazz.equals(RespService.class)) {
                jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.insert(realm, (RespService) object, cache);
            } else if (clazz.equals(SpecialistPerService.class)) {
                jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.insert(realm, (SpecialistPerService) object, cache);
            } else if (clazz.equals(Service.class)) {
                jallatro_oishikusushi_models_reservation_ServiceRealmProxy.insert(realm, (Service) object, cache);
            } else if (clazz.equals(RespSpecialistAvailability.class)) {
                jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.insert(realm, (RespSpecialistAvailability) object, cache);
            } else if (clazz.equals(ServiceCategory.class)) {
                jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.insert(realm, (ServiceCategory) object, cache);
            } else if (clazz.equals(InterestId.class)) {
                jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.insert(realm, (InterestId) object, cache);
            } else if (clazz.equals(Language.class)) {
                jallatro_oishikusushi_models_language_LanguageRealmProxy.insert(realm, (Language) object, cache);
            } else if (clazz.equals(RespTransaction.class)) {
                jallatro_oishikusushi_models_RespTransactionRealmProxy.insert(realm, (RespTransaction) object, cache);
            } else if (clazz.equals(RespMerchantInfo.class)) {
                jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.insert(realm, (RespMerchantInfo) object, cache);
            } else if (clazz.equals(Coupon.class)) {
                jallatro_oishikusushi_models_CouponRealmProxy.insert(realm, (Coupon) object, cache);
            } else if (clazz.equals(UserInfo.class)) {
                jallatro_oishikusushi_models_UserInfoRealmProxy.insert(realm, (UserInfo) object, cache);
            } else if (clazz.equals(TimeInTimeOut.class)) {
                jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.insert(realm, (TimeInTimeOut) object, cache);
            } else if (clazz.equals(RespCountries.class)) {
                jallatro_oishikusushi_models_RespCountriesRealmProxy.insert(realm, (RespCountries) object, cache);
            } else if (clazz.equals(MerchantModules.class)) {
                jallatro_oishikusushi_models_MerchantModulesRealmProxy.insert(realm, (MerchantModules) object, cache);
            } else if (clazz.equals(ReservationResponse.class)) {
                jallatro_oishikusushi_models_ReservationResponseRealmProxy.insert(realm, (ReservationResponse) object, cache);
            } else if (clazz.equals(Freebies.class)) {
                jallatro_oishikusushi_models_FreebiesRealmProxy.insert(realm, (Freebies) object, cache);
            } else if (clazz.equals(RespPunchCard.class)) {
                jallatro_oishikusushi_models_RespPunchCardRealmProxy.insert(realm, (RespPunchCard) object, cache);
            } else if (clazz.equals(RespStates.class)) {
                jallatro_oishikusushi_models_RespStatesRealmProxy.insert(realm, (RespStates) object, cache);
            } else if (clazz.equals(RespMsgMerchantBal.class)) {
                jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.insert(realm, (RespMsgMerchantBal) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only entered when more elements follow. Example: for a list of three Coupons, the
            // first is inserted above, and the iterator, with two left, then goes to
            // CouponRealmProxy's iterator insert. A one-element list ends after the single insert.
            if (iterator.hasNext()) {
                // This chain tests the clazz found from the first element again instead of looking
                // at the remaining elements, so the proxy picked for the first element receives
                // the rest.
                if (clazz.equals(RespReviews.class)) {
                    // This overload of the proxy's insert takes the iterator itself and shares the
                    // cache map with the first element's insert.
                    jallatro_oishikusushi_models_RespReviewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespBranches.class)) {
                    jallatro_oishikusushi_models_RespBranchesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Benefit.class)) {
                    jallatro_oishikusushi_models_BenefitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReservationServices.class)) {
                    jallatro_oishikusushi_models_ReservationServicesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespRewards.class)) {
                    jallatro_oishikusushi_models_RespRewardsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespGallery.class)) {
                    jallatro_oishikusushi_models_RespGalleryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespPromo.class)) {
                    jallatro_oishikusushi_models_RespPromoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespRewardBenefits.class)) {
                    jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OLOSubBranches.class)) {
                    jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeSelected.class)) {
                    // From here through InterestId the remaining elements go to
                    // reservation-subpackage proxies.
                    jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BusinessHour.class)) {
                    jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespResvSpecialist.class)) {
                    jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespResvThisMonth.class)) {
                    jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespResvDetail.class)) {
                    jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Review.class)) {
                    jallatro_oishikusushi_models_reservation_ReviewRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Specialist.class)) {
                    jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeId.class)) {
                    jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespService.class)) {
                    jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SpecialistPerService.class)) {
                    jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Service.class)) {
                    jallatro_oishikusushi_models_reservation_ServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespSpecialistAvailability.class)) {
                    jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceCategory.class)) {
                    jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InterestId.class)) {
                    jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    // The rest of a Language collection is handed to the language-subpackage proxy
                    // in one call.
                    jallatro_oishikusushi_models_language_LanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespTransaction.class)) {
                    jallatro_oishikusushi_models_RespTransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespMerchantInfo.class)) {
                    jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Coupon.class)) {
                    jallatro_oishikusushi_models_CouponRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserInfo.class)) {
                    jallatro_oishikusushi_models_UserInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeInTimeOut.class)) {
                    jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespCountries.class)) {
                    jallatro_oishikusushi_models_RespCountriesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MerchantModules.class)) {
                    jallatro_oishikusushi_models_MerchantModulesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReservationResponse.class)) {
                    jallatro_oishikusushi_models_ReservationResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Freebies.class)) {
                    jallatro_oishikusushi_models_FreebiesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespPunchCard.class)) {
                    jallatro_oishikusushi_models_RespPunchCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespStates.class)) {
                    jallatro_oishikusushi_models_RespStatesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RespMsgMerchantBal.class)) {
                    jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirrors the single-object insert, but calls each proxy's insertOrUpdate, so the proxy
     * decides what happens when a matching object is already stored. The cache is forwarded as
     * given.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class resolution is the same as in insert: the superclass for a RealmObjectProxy, the
        // runtime class otherwise, and NullPointerException for a null object.
        if (clazz.equals(RespReviews.class)) {
            jallatro_oishikusushi_models_RespReviewsRealmProxy.insertOrUpdate(realm, (RespReviews) obj, cache);
        } else if (clazz.equals(RespBranches.class)) {
            jallatro_oishikusushi_models_RespBranchesRealmProxy.insertOrUpdate(realm, (RespBranches) obj, cache);
        } else if (clazz.equals(Benefit.class)) {
            jallatro_oishikusushi_models_BenefitRealmProxy.insertOrUpdate(realm, (Benefit) obj, cache);
        } else if (clazz.equals(ReservationServices.class)) {
            jallatro_oishikusushi_models_ReservationServicesRealmProxy.insertOrUpdate(realm, (ReservationServices) obj, cache);
        } else if (clazz.equals(RespRewards.class)) {
            jallatro_oishikusushi_models_RespRewardsRealmProxy.insertOrUpdate(realm, (RespRewards) obj, cache);
        } else if (clazz.equals(RespGallery.class)) {
            jallatro_oishikusushi_models_RespGalleryRealmProxy.insertOrUpdate(realm, (RespGallery) obj, cache);
        } else if (clazz.equals(RespPromo.class)) {
            jallatro_oishikusushi_models_RespPromoRealmProxy.insertOrUpdate(realm, (RespPromo) obj, cache);
        } else if (clazz.equals(RespRewardBenefits.class)) {
            jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.insertOrUpdate(realm, (RespRewardBenefits) obj, cache);
        } else if (clazz.equals(OLOSubBranches.class)) {
            jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.insertOrUpdate(realm, (OLOSubBranches) obj, cache);
        } else if (clazz.equals(TimeSelected.class)) {
            // The first insertOrUpdate branch that hands off to a reservation-subpackage proxy.
            jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.insertOrUpdate(realm, (TimeSelected) obj, cache);
        } else if (clazz.equals(BusinessHour.class)) {
            jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.insertOrUpdate(realm, (BusinessHour) obj, cache);
        } else if (clazz.equals(RespResvSpecialist.class)) {
            jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.insertOrUpdate(realm, (RespResvSpecialist) obj, cache);
        } else if (clazz.equals(RespResvThisMonth.class)) {
            jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.insertOrUpdate(realm, (RespResvThisMonth) obj, cache);
        } else if (clazz.equals(RespResvDetail.class)) {
            jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.insertOrUpdate(realm, (RespResvDetail) obj, cache);
        } else if (clazz.equals(Review.class)) {
            jallatro_oishikusushi_models_reservation_ReviewRealmProxy.insertOrUpdate(realm, (Review) obj, cache);
        } else if (clazz.equals(Specialist.class)) {
            jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.insertOrUpdate(realm, (Specialist) obj, cache);
        } else if (clazz.equals(TimeId.class)) {
            jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.insertOrUpdate(realm, (TimeId) obj, cache);
        } else if (clazz.equals(RespService.class)) {
            jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.insertOrUpdate(realm, (RespService) obj, cache);
        } else if (clazz.equals(SpecialistPerService.class)) {
            jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.insertOrUpdate(realm, (SpecialistPerService) obj, cache);
        } else if (clazz.equals(Service.class)) {
            jallatro_oishikusushi_models_reservation_ServiceRealmProxy.insertOrUpdate(realm, (Service) obj, cache);
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.insertOrUpdate(realm, (RespSpecialistAvailability) obj, cache);
        } else if (clazz.equals(ServiceCategory.class)) {
            jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.insertOrUpdate(realm, (ServiceCategory) obj, cache);
        } else if (clazz.equals(InterestId.class)) {
            jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.insertOrUpdate(realm, (InterestId) obj, cache);
        } else if (clazz.equals(Language.class)) {
            // Language goes through the language-subpackage proxy's insertOrUpdate.
            jallatro_oishikusushi_models_language_LanguageRealmProxy.insertOrUpdate(realm, (Language) obj, cache);
        } else if (clazz.equals(RespTransaction.class)) {
            jallatro_oishikusushi_models_RespTransactionRealmProxy.insertOrUpdate(realm, (RespTransaction) obj, cache);
        } else if (clazz.equals(RespMerchantInfo.class)) {
            jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.insertOrUpdate(realm, (RespMerchantInfo) obj, cache);
        } else if (clazz.equals(Coupon.class)) {
            jallatro_oishikusushi_models_CouponRealmProxy.insertOrUpdate(realm, (Coupon) obj, cache);
        } else if (clazz.equals(UserInfo.class)) {
            jallatro_oishikusushi_models_UserInfoRealmProxy.insertOrUpdate(realm, (UserInfo) obj, cache);
        } else if (clazz.equals(TimeInTimeOut.class)) {
            jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.insertOrUpdate(realm, (TimeInTimeOut) obj, cache);
        } else if (clazz.equals(RespCountries.class)) {
            jallatro_oishikusushi_models_RespCountriesRealmProxy.insertOrUpdate(realm, (RespCountries) obj, cache);
        } else if (clazz.equals(MerchantModules.class)) {
            jallatro_oishikusushi_models_MerchantModulesRealmProxy.insertOrUpdate(realm, (MerchantModules) obj, cache);
        } else if (clazz.equals(ReservationResponse.class)) {
            jallatro_oishikusushi_models_ReservationResponseRealmProxy.insertOrUpdate(realm, (ReservationResponse) obj, cache);
        } else if (clazz.equals(Freebies.class)) {
            jallatro_oishikusushi_models_FreebiesRealmProxy.insertOrUpdate(realm, (Freebies) obj, cache);
        } else if (clazz.equals(RespPunchCard.class)) {
            jallatro_oishikusushi_models_RespPunchCardRealmProxy.insertOrUpdate(realm, (RespPunchCard) obj, cache);
        } else if (clazz.equals(RespStates.class)) {
            jallatro_oishikusushi_models_RespStatesRealmProxy.insertOrUpdate(realm, (RespStates) obj, cache);
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.insertOrUpdate(realm, (RespMsgMerchantBal) obj, cache);
        } else {
            // Reached only when the resolved class matches none of the 36.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The insert-or-update counterpart of the collection insert: the first element picks the
     * proxy, is written singly, and the rest follow through the same iterator with one shared
     * cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache serves every element, sized to the collection.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection writes nothing and throws nothing.
        if (iterator.hasNext()) {
            //  First iteration is required because we need to determine if the object is an implementer of RealmModel or RealmObjectProxy.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written alone; the iterator now points past it.
            if (clazz.equals(RespReviews.class)) {
                jallatro_oishikusushi_models_RespReviewsRealmProxy.insertOrUpdate(realm, (RespReviews) object, cache);
            } else if (clazz.equals(RespBranches.class)) {
                jallatro_oishikusushi_models_RespBranchesRealmProxy.insertOrUpdate(realm, (RespBranches) object, cache);
            } else if (clazz.equals(Benefit.class)) {
                jallatro_oishikusushi_models_BenefitRealmProxy.insertOrUpdate(realm, (Benefit) object, cache);
            } else if (clazz.equals(ReservationServices.class)) {
                jallatro_oishikusushi_models_ReservationServicesRealmProxy.insertOrUpdate(realm, (ReservationServices) object, cache);
            } else if (clazz.equals(RespRewards.class)) {
                jallatro_oishikusushi_models_RespRewardsRealmProxy.insertOrUpdate(realm, (RespRewards) object, cache);
            } else if (clazz.equals(RespGallery.class)) {
                jallatro_oishikusushi_models_RespGalleryRealmProxy.insertOrUpdate(realm, (RespGallery) object, cache);
            } else if (clazz.equals(RespPromo.class)) {
                jallatro_oishikusushi_models_RespPromoRealmProxy.insertOrUpdate(realm, (RespPromo) object, cache);
            } else if (clazz.equals(RespRewardBenefits.class)) {
                jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.insertOrUpdate(realm, (RespRewardBenefits) object, cache);
            } else if (clazz.equals(OLOSubBranches.class)) {
                jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.insertOrUpdate(realm, (OLOSubBranches) object, cache);
            } else if (clazz.equals(TimeSelected.class)) {
                jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.insertOrUpdate(realm, (TimeSelected) object, cache);
            } else if (clazz.equals(BusinessHour.class)) {
                jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.insertOrUpdate(realm, (BusinessHour) object, cache);
            } else if (clazz.equals(RespResvSpecialist.class)) {
                jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.insertOrUpdate(realm, (RespResvSpecialist) object, cache);
            } else if (clazz.equals(RespResvThisMonth.class)) {
                jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.insertOrUpdate(realm, (RespResvThisMonth) object, cache);
            } else if (clazz.equals(RespResvDetail.class)) {
                jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.insertOrUpdate(realm, (RespResvDetail) object, cache);
            } else if (clazz.equals(Review.class)) {
                jallatro_oishikusushi_models_reservation_ReviewRealmProxy.insertOrUpdate(realm, (Review) object, cache);
            } else if (clazz.equals(Specialist.class)) {
                jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.insertOrUpdate(realm, (Specialist) object, cache);
            } else if (clazz.equals(TimeId.class)) {
                jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.insertOrUpdate(realm, (TimeId) object, cache);
            } else if (clazz.equals(RespService.class)) {
                jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.insertOrUpdate(realm, (RespService) object, cache);
            } else if (clazz.equals(SpecialistPerService.class)) {
                jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.insertOrUpdate(realm, (SpecialistPerService) object, cache);
            } else if (clazz.equals(Service.class)) {
                jallatro_oishikusushi_models_reservation_ServiceRealmProxy.insertOrUpdate(realm, (Service) object, cache);
            } else if (clazz.equals(RespSpecialistAvailability.class)) {
                jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.insertOrUpdate(realm, (RespSpecialistAvailability) object, cache);
            } else if (clazz.equals(ServiceCategory.class)) {
                jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.insertOrUpdate(realm, (ServiceCategory) object, cache);
            } else if (clazz.equals(InterestId.class)) {
                jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.insertOrUpdate(realm, (InterestId) object, cache);
            } else if (clazz.equals(Language.class)) {
                jallatro_oishikusushi_models_language_LanguageRealmProxy.insertOrUpdate(realm, (Language) object, cache);
            } else if (clazz.equals(RespTransaction.class)) {
                jallatro_oishikusushi_models_RespTransactionRealmProxy.insertOrUpdate(realm, (RespTransaction) object, cache);
            } else if (clazz.equals(RespMerchantInfo.class)) {
                jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.insertOrUpdate(realm, (RespMerchantInfo) object, cache);
            } else if (clazz.equals(Coupon.class)) {
                jallatro_oishikusushi_models_CouponRealmProxy.insertOrUpdate(realm, (Coupon) object, cache);
            } else if (clazz.equals(UserInfo.class)) {
                jallatro_oishikusushi_models_UserInfoRealmProxy.insertOrUpdate(realm, (UserInfo) object, cache);
            } else if (clazz.equals(TimeInTimeOut.class)) {
                jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.insertOrUpdate(realm, (TimeInTimeOut) object, cache);
            } else if (clazz.equals(RespCountries.class)) {
                jallatro_oishikusushi_models_RespCountriesRealmProxy.insertOrUpdate(realm, (RespCountries) object, cache);
            } else if (clazz.equals(MerchantModules.class)) {
                jallatro_oishikusushi_models_MerchantModulesRealmProxy.insertOrUpdate(realm, (MerchantModules) object, cache);
            } else if (clazz.equals(ReservationResponse.class)) {
                jallatro_oishikusushi_models_ReservationResponseRealmProxy.insertOrUpdate(realm, (ReservationResponse) object, cache);
            } else if (clazz.equals(Freebies.class)) {
                jallatro_oishikusushi_models_FreebiesRealmProxy.insertOrUpdate(realm, (Freebies) object, cache);
            } else if (clazz.equals(RespPunchCard.class)) {
                jallatro_oishikusushi_models_RespPunchCardRealmProxy.insertOrUpdate(realm, (RespPunchCard) object, cache);
            } else if (clazz.equals(RespStates.class)) {
                jallatro_oishikusushi_models_RespStatesRealmProxy.insertOrUpdate(realm, (RespStates) object, cache);
            } else if (clazz.equals(RespMsgMerchantBal.class)) {
                jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.insertOrUpdate(realm, (RespMsgMerchantBal) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Entered only when at least a second element exists. For a two-element list of
            // Language objects, the first is written above and the iterator, holding one element,
            // goes to the language proxy's iterator overload.
            if (iterator.hasNext()) {
                // As in the collection insert, the proxy is chosen from the first element's class;
                // the remaining elements are not checked here.
                if (clazz.equals(RespReviews.class)) {
                    jallatro_oishikusushi_models_RespReviewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespBranches.class)) {
                    jallatro_oishikusushi_models_RespBranchesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Benefit.class)) {
                    jallatro_oishikusushi_models_BenefitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReservationServices.class)) {
                    jallatro_oishikusushi_models_ReservationServicesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespRewards.class)) {
                    jallatro_oishikusushi_models_RespRewardsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespGallery.class)) {
                    jallatro_oishikusushi_models_RespGalleryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespPromo.class)) {
                    jallatro_oishikusushi_models_RespPromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespRewardBenefits.class)) {
                    jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OLOSubBranches.class)) {
                    jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimeSelected.class)) {
                    // Remaining elements of a TimeSelected collection, and of the reservation
                    // classes after it, go to reservation-subpackage proxies.
                    jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BusinessHour.class)) {
                    jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespResvSpecialist.class)) {
                    jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespResvThisMonth.class)) {
                    jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespResvDetail.class)) {
                    jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Review.class)) {
                    jallatro_oishikusushi_models_reservation_ReviewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Specialist.class)) {
                    jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimeId.class)) {
                    jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespService.class)) {
                    jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpecialistPerService.class)) {
                    jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Service.class)) {
                    jallatro_oishikusushi_models_reservation_ServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespSpecialistAvailability.class)) {
                    jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceCategory.class)) {
                    jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InterestId.class)) {
                    jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    // The bulk insertOrUpdate step for Language collections.
                    jallatro_oishikusushi_models_language_LanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespTransaction.class)) {
                    jallatro_oishikusushi_models_RespTransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespMerchantInfo.class)) {
                    jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Coupon.class)) {
                    jallatro_oishikusushi_models_CouponRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserInfo.class)) {
                    jallatro_oishikusushi_models_UserInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimeInTimeOut.class)) {
                    jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespCountries.class)) {
                    jallatro_oishikusushi_models_RespCountriesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MerchantModules.class)) {
                    jallatro_oishikusushi_models_MerchantModulesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReservationResponse.class)) {
                    jallatro_oishikusushi_models_ReservationResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Freebies.class)) {
                    jallatro_oishikusushi_models_FreebiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespPunchCard.class)) {
                    jallatro_oishikusushi_models_RespPunchCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespStates.class)) {
                    jallatro_oishikusushi_models_RespStatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RespMsgMerchantBal.class)) {
                    jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject by passing realm, json
     * and update, unchanged, to the proxy's static method. Here the class is supplied by the
     * caller and checked with checkClass, instead of being found from an object. A JSONException
     * thrown by the proxy passes through to the caller unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Runs before any comparison, so a class rejected here never reaches a proxy or the
        // missing-proxy exception.
        checkClass(clazz);

        // Example: createOrUpdateUsingJsonObject(Coupon.class, realm, json, false) fails 26
        // comparisons and then passes json and false to CouponRealmProxy. clazz.cast then confirms
        // that the result is a Coupon.
        if (clazz.equals(RespReviews.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespReviewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespBranchesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Benefit.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_BenefitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReservationServices.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationServicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespRewards.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespGallery.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespGalleryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespPromo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespRewardBenefits.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OLOSubBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TimeSelected.class)) {
            // The first JSON-object branch that hands off to a reservation-subpackage proxy.
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BusinessHour.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespResvSpecialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespResvThisMonth.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespResvDetail.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Review.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Specialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TimeId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SpecialistPerService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Service.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceCategory.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InterestId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Language.class)) {
            // Language objects are built from JSON by the language-subpackage proxy.
            return (E) clazz.cast(jallatro_oishikusushi_models_language_LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespTransaction.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespMerchantInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Coupon.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TimeInTimeOut.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespCountries.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespCountriesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MerchantModules.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_MerchantModulesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReservationResponse.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Freebies.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_FreebiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespPunchCard.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPunchCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespStates.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespStatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The exception thrown here is unchecked; JSONException, the only checked exception
            // the method declares, can come only from a proxy call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through the matching
     * proxy's static createUsingJsonStream. Unlike the JSONObject variant, no update flag is
     * passed. An IOException from the reader or the proxy reaches the caller unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // checkClass guards the chain here as well, before the reader is handed to any proxy.
        checkClass(clazz);

        // Worked case: for RespStates.class, 34 comparisons fail, the 35th matches, and the reader
        // passes to RespStatesRealmProxy in whatever position the caller left it.
        if (clazz.equals(RespReviews.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespReviewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespBranchesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Benefit.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_BenefitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReservationServices.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationServicesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespRewards.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespGallery.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespGalleryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespPromo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespRewardBenefits.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OLOSubBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeSelected.class)) {
            // From here through InterestId the stream is read by reservation-subpackage proxies.
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BusinessHour.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespResvSpecialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespResvThisMonth.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespResvDetail.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Review.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Specialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SpecialistPerService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Service.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceCategory.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InterestId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Language.class)) {
            // Language objects are read from the stream by the language-subpackage proxy.
            return (E) clazz.cast(jallatro_oishikusushi_models_language_LanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespTransaction.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespMerchantInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Coupon.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_CouponRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_UserInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeInTimeOut.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespCountries.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespCountriesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MerchantModules.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_MerchantModulesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReservationResponse.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Freebies.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_FreebiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespPunchCard.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPunchCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespStates.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespStatesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for an unknown class before the reader is touched, so the stream position is
            // unchanged when this exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies realmObject through the matching proxy's static createDetachedCopy, starting at depth
     * 0 and passing maxDepth and the cache map through. Unlike copyOrUpdate and insert, it always
     * takes the superclass of the runtime class, so realmObject is expected to be a proxy
     * instance.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // A plain model instance breaks that rule: for new Coupon(), the superclass is whatever
        // Coupon extends, not Coupon. That class matches none of the 36 tests, so the call ends in
        // the missing-proxy exception instead of copying. A null realmObject throws
        // NullPointerException at getClass.
        if (clazz.equals(RespReviews.class)) {
            // The 0 marks realmObject as the root of the copy. maxDepth is forwarded unchanged and
            // compared by the proxy against that starting depth, so maxDepth 2 counts from this
            // root.
            return (E) clazz.cast(jallatro_oishikusushi_models_RespReviewsRealmProxy.createDetachedCopy((RespReviews)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespBranchesRealmProxy.createDetachedCopy((RespBranches)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Benefit.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_BenefitRealmProxy.createDetachedCopy((Benefit)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReservationServices.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationServicesRealmProxy.createDetachedCopy((ReservationServices)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespRewards.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardsRealmProxy.createDetachedCopy((RespRewards)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespGallery.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespGalleryRealmProxy.createDetachedCopy((RespGallery)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespPromo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPromoRealmProxy.createDetachedCopy((RespPromo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespRewardBenefits.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespRewardBenefitsRealmProxy.createDetachedCopy((RespRewardBenefits)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OLOSubBranches.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_OLOSubBranchesRealmProxy.createDetachedCopy((OLOSubBranches)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeSelected.class)) {
            // The first detached-copy branch that hands off to a reservation-subpackage proxy.
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeSelectedRealmProxy.createDetachedCopy((TimeSelected)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BusinessHour.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_BusinessHourRealmProxy.createDetachedCopy((BusinessHour)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespResvSpecialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvSpecialistRealmProxy.createDetachedCopy((RespResvSpecialist)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespResvThisMonth.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvThisMonthRealmProxy.createDetachedCopy((RespResvThisMonth)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespResvDetail.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespResvDetailRealmProxy.createDetachedCopy((RespResvDetail)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Review.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ReviewRealmProxy.createDetachedCopy((Review)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Specialist.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistRealmProxy.createDetachedCopy((Specialist)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_TimeIdRealmProxy.createDetachedCopy((TimeId)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespServiceRealmProxy.createDetachedCopy((RespService)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SpecialistPerService.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_SpecialistPerServiceRealmProxy.createDetachedCopy((SpecialistPerService)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Service.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceRealmProxy.createDetachedCopy((Service)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespSpecialistAvailability.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_RespSpecialistAvailabilityRealmProxy.createDetachedCopy((RespSpecialistAvailability)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceCategory.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_ServiceCategoryRealmProxy.createDetachedCopy((ServiceCategory)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InterestId.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_reservation_InterestIdRealmProxy.createDetachedCopy((InterestId)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Language.class)) {
            // Language objects are copied through the language-subpackage proxy with the same
            // starting depth of 0.
            return (E) clazz.cast(jallatro_oishikusushi_models_language_LanguageRealmProxy.createDetachedCopy((Language)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespTransaction.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespTransactionRealmProxy.createDetachedCopy((RespTransaction)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespMerchantInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMerchantInfoRealmProxy.createDetachedCopy((RespMerchantInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Coupon.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_CouponRealmProxy.createDetachedCopy((Coupon)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserInfo.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_UserInfoRealmProxy.createDetachedCopy((UserInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeInTimeOut.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_TimeInTimeOutRealmProxy.createDetachedCopy((TimeInTimeOut)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespCountries.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespCountriesRealmProxy.createDetachedCopy((RespCountries)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MerchantModules.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_MerchantModulesRealmProxy.createDetachedCopy((MerchantModules)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReservationResponse.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_ReservationResponseRealmProxy.createDetachedCopy((ReservationResponse)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Freebies.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_FreebiesRealmProxy.createDetachedCopy((Freebies)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespPunchCard.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespPunchCardRealmProxy.createDetachedCopy((RespPunchCard)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespStates.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespStatesRealmProxy.createDetachedCopy((RespStates)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RespMsgMerchantBal.class)) {
            return (E) clazz.cast(jallatro_oishikusushi_models_RespMsgMerchantBalRealmProxy.createDetachedCopy((RespMsgMerchantBal)realmObject, 0, maxDepth, cache));
        } else {
            // Reached by any object whose superclass is not one of the 36 models, which covers
            // plain model instances as well as unrelated classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a fixed answer that depends on no state or argument; every call on any instance
     * returns the same value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
