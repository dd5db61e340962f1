/*
 * Wraps each remote API call in a request named by a string key. A public method first tells the
 * shared listener that the keyed request is starting. It then asks the interface from
 * RetrofitSingleton for an Observable of that call and hands the key and the Observable to
 * handleObservableResult. That helper subscribes with work on the IO scheduler and delivery on the
 * Android main thread, so results and errors reach the listener on the UI thread under the key
 * that opened the request. The one listener serves every request, so several may be in flight at
 * once and are told apart only by their keys.
 */
package jallatro.oishikusushi.helper;

import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state, so its request methods can be called in any order and more than
 * once. Each call starts its own subscription, and all of its callbacks go to the one listener
 * passed to the constructor.
 */
public class ApiServiceHelper {
    /**
     * Read once, when the helper is constructed. getApiInterface() is still called anew inside
     * every request method, so the interface is fetched per request while the singleton reference
     * stays fixed.
     */
    private RetrofitSingleton retrofitSingleton = RetrofitSingleton.getInstance();
    /**
     * Gets the start, success and failure callbacks for every request, tagged with that request's
     * key. It is never null-checked, so a null listener throws NullPointerException at the first
     * onApiRequestStart call, before any Observable is built.
     */
    private OnApiRequestListener onApiRequestListener;

    /**
     * Only stores the listener; nothing is sent until one of the request methods is called.
     */
    public ApiServiceHelper(OnApiRequestListener onApiRequestListener){
        this.onApiRequestListener= onApiRequestListener;
    }

    /**
     * Phone login. The start callback runs synchronously on the caller's thread before the
     * Observable is built, so a listener can show progress first. For getLoginCustom("555", "pw",
     * "dev") the listener gets onApiRequestStart("login_custom") at once, then later
     * onApiRequestSuccess("login_custom", result) or onApiRequestFailed on the main thread.
     */
    public void getLoginCustom(String getPhone, String getPassword, String getDeviceID){
        onApiRequestListener.onApiRequestStart("login_custom");
        Observable call_register_customer = retrofitSingleton.getApiInterface()
                .getLoginCustom(getPhone, getPassword, getDeviceID);
        // Subscribe
        handleObservableResult("login_custom", call_register_customer);
    }

    /**
     * Calls the same getLoginCustom interface method as getLoginCustom, with the email as its
     * first argument. The distinct key "login_custom_integration" is what lets the listener route
     * this result apart from a phone login.
     */
    public void getLoginCustomIntegration(String getEmail, String getPassword, String getDeviceID){
        onApiRequestListener.onApiRequestStart("login_custom_integration");
        Observable call_register_customer_integration = retrofitSingleton.getApiInterface()
                .getLoginCustom(getEmail, getPassword, getDeviceID);
        // Subscribe
        handleObservableResult("login_custom_integration", call_register_customer_integration);
    }

    /**
     * Passes token, session ID, device ID and push token to getCustomerInfo in that order, under
     * the key "get_profile_with_customer_session".
     */
    public void getCustomerProfileIntegration(String post_token,String post_session_id,String post_device_id,String post_push_token){
        onApiRequestListener.onApiRequestStart("get_profile_with_customer_session");
        Observable call_get_customer_integration = retrofitSingleton.getApiInterface()
                .getCustomerInfo(post_token, post_session_id, post_device_id, post_push_token);
        handleObservableResult("get_profile_with_customer_session", call_get_customer_integration);
    }

    /**
     * Sends phone, code and device ID to checkVerification unchanged; the outcome comes back under
     * "check_verification_code".
     */
    public void checkVerification(String getPhone, String getVerification, String getDeviceID){
        onApiRequestListener.onApiRequestStart("check_verification_code");
        Observable call_check_verification = retrofitSingleton.getApiInterface()
                .checkVerification(getPhone, getVerification, getDeviceID);
        // Subscribe
        handleObservableResult("check_verification_code", call_check_verification);
    }

    /**
     * Uses the same checkVerification interface method as checkVerification, with the customer ID
     * as the third argument. It reports under "activate_login_mobile_number", so the listener
     * receives it on a different key from a plain code check.
     */
    public void checkVerificationNewNumber(String getPhone, String getVerification, String getCustomerID){
        onApiRequestListener.onApiRequestStart("activate_login_mobile_number");
        Observable call_check_verification_new_number = retrofitSingleton.getApiInterface()
                .checkVerification(getPhone, getVerification, getCustomerID);
        // Subscribe
        handleObservableResult("activate_login_mobile_number", call_check_verification_new_number);
    }



    /**
     * Customer ID and phone are forwarded in that order to registerNewNumber. No formatting or
     * validation of the number happens here.
     */
    public void registerNewNumber(String getCustomerID, String getPhone){
        onApiRequestListener.onApiRequestStart("register_login_mobile_number");
        Observable call_register_new_number = retrofitSingleton.getApiInterface()
                .registerNewNumber(getCustomerID, getPhone);
        // Subscribe
        handleObservableResult("register_login_mobile_number", call_register_new_number);
    }


    /**
     * Asks for a verification code for a phone and country; the three strings pass through to
     * sendVerification unchanged.
     */
    public void sendVerification(String getPhone, String getCountry, String getDeviceID){
        onApiRequestListener.onApiRequestStart("send_verification_code");
        Observable call_get_send_verification = retrofitSingleton.getApiInterface()
                .sendVerification(getPhone, getCountry, getDeviceID);
        // Subscribe
        handleObservableResult("send_verification_code", call_get_send_verification);
    }

    /**
     * Two-argument variant with no device ID; phone and country go to callMeVerification as given.
     */
    public void callMeVerification(String getPhone, String getCountry){
        onApiRequestListener.onApiRequestStart("voice_call_verification_code");
        Observable call_call_me_verification = retrofitSingleton.getApiInterface()
                .callMeVerification(getPhone, getCountry);
        // Subscribe
        handleObservableResult("voice_call_verification_code", call_call_me_verification);
    }

    /**
     * Goes through the same sendVerification interface method as sendVerification, with the token
     * as the third argument, but reports under "send_activation_code_login_mobile_number".
     */
    public void sendVerificationNonExist(String postMobileNumber, String postCountryCode, String postToken){
        onApiRequestListener.onApiRequestStart("send_activation_code_login_mobile_number");
        Observable call_send_verification_temp = retrofitSingleton.getApiInterface()
                .sendVerification(postMobileNumber,postCountryCode,postToken);
        // Subscribe
        handleObservableResult("send_activation_code_login_mobile_number", call_send_verification_temp);
    }

    /**
     * Same interface call as callMeVerification with the same two arguments. Only the key
     * "voice_call_verification_code_temp" differs, so the listener can handle the two flows apart.
     */
    public void callMeVerificationNonExist(String postMobileNumber, String postCountryCode){
        onApiRequestListener.onApiRequestStart("voice_call_verification_code_temp");
        Observable call_call_me_verification_temp = retrofitSingleton.getApiInterface()
                .callMeVerification(postMobileNumber, postCountryCode);
        // Subscribe
        handleObservableResult("voice_call_verification_code_temp", call_call_me_verification_temp);
    }

    /**
     * Multipart upload. The file part and the map of text fields are passed on exactly as the
     * caller built them; this method neither reads nor changes them. Media types and field names
     * must therefore be set by the caller.
     */
    public void uploadImageUser( MultipartBody.Part part, HashMap<String, RequestBody> postData){
        onApiRequestListener.onApiRequestStart("upload_customer_image");
        Observable call_upload_user_image = retrofitSingleton.getApiInterface()
                .uploadImage(part, postData);
        // Subscribe
        handleObservableResult("upload_customer_image", call_upload_user_image);
    }
/**================================================================== REGISTER USER V2 ========================================================================================*/
    public void updateUser(String PostSession, String PostToken, String PostDeviceID, String PostCustomerId, String PostPushtoken,
                           String PostCustomerName, String PostCustomerPass, String PostFName, String PostLName, String PostEmail,
                           String PostMobileNumber, String PostMobileVerificationCode, String PostBirthdate, String PostCountry,
                           String PostState, String PostCity, String PostStreet, String PostSuite, String PostZipcode, String PostImage){

        // Twenty strings are forwarded by position to updateUser. Every parameter is a String, so
        // swapping two arguments still compiles; the order here must match the interface
        // declaration exactly.
        onApiRequestListener.onApiRequestStart("update_customer_v2");
        Observable call_get_update_customer_v2 = retrofitSingleton.getApiInterface()
                .updateUser(PostSession,PostToken,PostDeviceID,PostCustomerId,PostPushtoken,PostCustomerName,
                        PostCustomerPass,PostFName,PostLName,PostEmail,PostMobileNumber,PostMobileVerificationCode,PostBirthdate,PostCountry,
                        PostState,PostCity,PostStreet,PostSuite,PostZipcode,PostImage);
        // Subscribe
        handleObservableResult("update_customer_v2", call_get_update_customer_v2);
    }

    /**
     * Same twenty-string positional contract as updateUser, but it calls registerUser and reports
     * under "register_customer_v2". Empty fields are passed through, not dropped.
     */
    public void registerUser(String PostSession, String PostToken, String PostDeviceID, String PostCustomerUserID, String PostPushToken,
                             String PostCustomerName, String PostCustomerPass, String PostFirstName, String PostLastName, String PostEmail,
                             String PostMobileNumber, String PostVerification, String PostBirthday, String PostCountry, String PostState,
                             String PostCity, String PostStreet, String PostSuite, String PostZipcode, String PostImage){
        onApiRequestListener.onApiRequestStart("register_customer_v2");
        Observable call_register_customer = retrofitSingleton.getApiInterface()
                .registerUser(PostSession, PostToken, PostDeviceID, PostCustomerUserID, PostPushToken,
                        PostCustomerName, PostCustomerPass, PostFirstName, PostLastName, PostEmail,
                        PostMobileNumber, PostVerification, PostBirthday, PostCountry, PostState,
                        PostCity, PostStreet, PostSuite, PostZipcode, PostImage);
        // Subscribe
        handleObservableResult("register_customer_v2", call_register_customer);
    }


    /**
     * Forwards customer ID and phone to deleteNumberTemp. The key "delete_login_mobile_number" is
     * what the listener sees on success or failure.
     */
    public void deleteNumberTemp(String getCustomerID, String  getPhoneNumber){
        onApiRequestListener.onApiRequestStart("delete_login_mobile_number");
        Observable call_delete_number_temp = retrofitSingleton.getApiInterface()
                .deleteNumberTemp(getCustomerID, getPhoneNumber);
        // Subscribe
        handleObservableResult("delete_login_mobile_number", call_delete_number_temp);

    }

    /**
     * Customer, merchant and token go to getMerchantBalance in that order. Any balance value
     * arrives in the untyped result for the listener to cast.
     */
    public void getMerchantBalance(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("api_get_merchant_customer_balance");
        Observable call_get_merchant_customer_balance = retrofitSingleton.getApiInterface()
                .getMerchantBalance(postCustomer, postMerchant, postToken);
        // Subscribe
        handleObservableResult("api_get_merchant_customer_balance", call_get_merchant_customer_balance);
    }



    /**
     * Five identifiers pass positionally to getMyTransaction. The session, device and push-token
     * strings are not checked here, so empty values reach the server as they are.
     */
    public void getMyTransaction(String postCustomer, String postMerchant, String postSessionId, String postDeviceId,
                                 String postPushToken){
        onApiRequestListener.onApiRequestStart("my_transactions_per_merchant");
        Observable call_get_my_transactions_per_merchant = retrofitSingleton.getApiInterface()
                .getMyTransaction(postCustomer, postMerchant, postSessionId, postDeviceId, postPushToken);
        // Subscribe
        handleObservableResult("my_transactions_per_merchant", call_get_my_transactions_per_merchant);


    }

    /**
     * Looks up a merchant with the customer and token; the result key is "get_merchant_by_id".
     */
    public void getMerchantId(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("get_merchant_by_id");
        Observable call_get_merchant_profile =  retrofitSingleton.getApiInterface()
                .getMerchantId(postCustomer, postMerchant, postToken);
        handleObservableResult("get_merchant_by_id", call_get_merchant_profile);
    }

    /**
     * Same three-argument shape as getMerchantId, sent to getMerchantPromo under
     * "get_merchant_deals".
     */
    public void getMerchantPromo(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("get_merchant_deals");
        Observable call_get_merchant_deals =  retrofitSingleton.getApiInterface()
                .getMerchantPromo(postCustomer, postMerchant, postToken);
        handleObservableResult("get_merchant_deals", call_get_merchant_deals);
    }

    /**
     * Four arguments, including the push token, go to getPunchCard. getMerchantRewardsBenefits
     * also calls this interface method but under its own key.
     */
    public void getPunchCard(String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("get_merchant_punch_card");
        Observable call_get_punch_card =  retrofitSingleton.getApiInterface()
                .getPunchCard(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("get_merchant_punch_card", call_get_punch_card);
    }

    /**
     * Session-and-device variant: five strings go to getAvailableRewardsFreebies under
     * "get_available_reward_freebies".
     */
    public void getAvailableRewardsFreebies(String postCustomer, String postMerchant, String postSessionId, String postDesviceId,
                                            String postPushToken){
        onApiRequestListener.onApiRequestStart("get_available_reward_freebies");
        Observable call_get_available_rewards_freebies =  retrofitSingleton.getApiInterface()
                .getAvailableRewardsFreebies(postCustomer, postMerchant, postSessionId, postDesviceId, postPushToken);
        handleObservableResult("get_available_reward_freebies", call_get_available_rewards_freebies);
    }

    /**
     * Token-based variant with four arguments; it reports under a separate key, so listeners can
     * tell its result from the five-argument form.
     */
    public void getAvailableRewardsFreebiesV2(String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("get_available_reward_freebies_v2");
        Observable call_get_available_rewards_freebies_v2 =  retrofitSingleton.getApiInterface()
                .getAvailableRewardsFreebiesV2(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("get_available_reward_freebies_v2", call_get_available_rewards_freebies_v2);
    }

    /**
     * The order points are passed as a string with no parsing or range check in this class. Six
     * arguments go to useRewardFreebies in the order declared here.
     */
    public void useRewardFreebies(String postCustomerId, String postMerchantId, String postSessionId, String postDeviceId,
                                  String postPushToken,String postOrderPoints){
        onApiRequestListener.onApiRequestStart("use_reward_freebie");
        Observable call_use_reward_freebies = retrofitSingleton.getApiInterface()
                .useRewardFreebies(postCustomerId, postMerchantId, postSessionId, postDeviceId, postPushToken, postOrderPoints);
        handleObservableResult("use_reward_freebie", call_use_reward_freebies);
    }

    /**
     * The amount travels as a string exactly as given, so any decimal formatting must be done by
     * the caller. Seven arguments go to useTransactions, with token first and device ID last.
     */
    public void useTransactions(String postToken, String postCustomer, String postDeal, String postMerchant, String postAmount,
                                String postSessionId, String postDeviceId){
        onApiRequestListener.onApiRequestStart("create_deal_transaction");
        Observable call_use_transactions = retrofitSingleton.getApiInterface()
                .useTransactions(postToken, postCustomer, postDeal, postMerchant, postAmount, postSessionId, postDeviceId);
        handleObservableResult("create_deal_transaction", call_use_transactions);
    }

    /**
     * The key for this request is the literal "143305", not a descriptive word. The listener must
     * match that exact string for both the start and the result callback.
     */
    public void getGo3GiftLogin(String number1, String number2, String number3){
        onApiRequestListener.onApiRequestStart("143305");
        Observable call_get_go3_giftcard_login =  retrofitSingleton.getApiInterface()
                .getGo3GiftCardLogin(number1, number2, number3);
        handleObservableResult("143305", call_get_go3_giftcard_login);
    }

    /**
     * Its key is a path-like string; any string works as a key, as long as the listener compares
     * against the same text used here for start and result.
     */
    public void getGo3GiftInquire(String number1, String number2, String number3){
        onApiRequestListener.onApiRequestStart("services/index.php/webservices/inquire");
        Observable call_get_go3_giftcard_inquire =  retrofitSingleton.getApiInterface()
                .getGo3GiftCardInquire(number1, number2, number3);
        handleObservableResult("services/index.php/webservices/inquire", call_get_go3_giftcard_inquire);
    }

    /**
     * Seven positional strings, number1 to number7, go unchanged to addGiftCardTransaction. Their
     * meaning is fixed by that interface, so their order here must match it.
     */
    public void addGiftCardTransaction(String number1, String number2, String number3, String number4, String number5, String number6, String number7){
        onApiRequestListener.onApiRequestStart("add_gift_card_transaction");
        Observable call_add_giftcard_transaction =  retrofitSingleton.getApiInterface()
                .addGiftCardTransaction(number1, number2, number3, number4, number5, number6, number7);
        handleObservableResult("add_gift_card_transaction", call_add_giftcard_transaction);
    }

    /**
     * Four arguments go to getCheckInPoints; the key carries a "_v2" suffix that the listener must
     * match.
     */
    public void getCheckInPoints(String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("get_last_checked_in_v2");
        Observable call_get_last_checked_in =  retrofitSingleton.getApiInterface()
                .getCheckInPoints(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("get_last_checked_in_v2", call_get_last_checked_in);
    }

    /**
     * Calls getAddCheckInTransaction with the same four arguments as getCheckInPoints, but reports
     * under "check_in_transaction".
     */
    public void addCheckInTransaction(String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("check_in_transaction");
        Observable call_check_in_transaction =  retrofitSingleton.getApiInterface()
                .getAddCheckInTransaction(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("check_in_transaction", call_check_in_transaction);
    }

    /**
     * Customer, merchant and token go to getMerchantRewardBenefit, whose key
     * "get_merchant_reward_benefits" differs from getMerchantRewardsBenefits' key.
     */
    public void getMerchantRewardBenefit(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("get_merchant_reward_benefits");
        Observable call_get_merchant_reward_benefit =  retrofitSingleton.getApiInterface()
                .getMerchantRewardBenefit(postCustomer, postMerchant, postToken);
        handleObservableResult("get_merchant_reward_benefits", call_get_merchant_reward_benefit);
    }

    /**
     * Three-argument merchant query sent to getMerchantGallery under "get_merchant_gallery".
     */
    public void getMerchantGallery(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("get_merchant_gallery");
        Observable call_get_merchant_gallery =  retrofitSingleton.getApiInterface()
                .getMerchantGallery(postCustomer, postMerchant, postToken);
        handleObservableResult("get_merchant_gallery", call_get_merchant_gallery);
    }

    /**
     * Takes only merchant and token, with no customer ID, and reports under "get_datetime".
     * getDateTimeUnix is a separate request with its own key.
     */
    public void getDateTimeServer(String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("get_datetime");
        Observable call_get_datetime_server =  retrofitSingleton.getApiInterface()
                .getDateTimeServer(postMerchant, postToken);
        handleObservableResult("get_datetime", call_get_datetime_server);
    }

    /**
     * The page is passed as a string and forwarded last. Paging state is not tracked here, so the
     * caller supplies each page value.
     */
    public void getReviews(String getMerchantID, String getSessionId, String getDeviceId, String getPushToken, String getPage){
        onApiRequestListener.onApiRequestStart("get_feedbacks");
        Observable call_get_reviews =  retrofitSingleton.getApiInterface()
                .getFeedbacks(getMerchantID, getSessionId, getDeviceId, getPushToken, getPage);
        handleObservableResult("get_feedbacks", call_get_reviews);
    }

    /**
     * The message and date are passed through as strings with no length or format check, alongside
     * merchant, session, device and token.
     */
    public void postReviews(String postMerchant, String postSessionId, String postDeviceId, String postToken, String postMessage, String postDate){
        onApiRequestListener.onApiRequestStart("create_feedbacks");
        Observable call_post_reviews =  retrofitSingleton.getApiInterface()
                .postFeedbacks(postMerchant, postSessionId, postDeviceId, postToken, postMessage, postDate);
        handleObservableResult("create_feedbacks", call_post_reviews);
    }

    /**
     * Business, device ID and token go to getBranches; getOLOSubBranches is a distinct request
     * with different arguments.
     */
    public void getBranches(String postBusiness, String postDeviceId, String postToken){
        onApiRequestListener.onApiRequestStart("get_branches");
        Observable call_get_branches =  retrofitSingleton.getApiInterface()
                .getBranches(postBusiness, postDeviceId, postToken);
        handleObservableResult("get_branches", call_get_branches);
    }

    /**
     * Calls the getPunchCard interface method with the same four arguments as getPunchCard. Only
     * the key "get_merchant_rewards_with_benefits_customers" separates the two on the listener
     * side.
     */
    public void getMerchantRewardsBenefits (String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("get_merchant_rewards_with_benefits_customers");
        Observable call_get_merchants_with_benefits_customers =  retrofitSingleton.getApiInterface()
                .getPunchCard(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("get_merchant_rewards_with_benefits_customers", call_get_merchants_with_benefits_customers);
    }

    /**
     * Eight-argument support mail including the country code. postSupportEmailV2 drops the country
     * code and uses another key.
     */
    public void postSupportEmail(String postFName, String postLName, String postEmail, String postSubject, String postMessage,
                                 String postBusiness, String postMobileNumber, String postCountryCode){
        onApiRequestListener.onApiRequestStart("send_mail_go3support");
        Observable call_send_mail_go3_support =  retrofitSingleton.getApiInterface()
                .sendMailSupport(postFName, postLName, postEmail, postSubject, postMessage, postBusiness, postMobileNumber, postCountryCode);
        handleObservableResult("send_mail_go3support", call_send_mail_go3_support);
    }

    /**
     * Calls getAuthOnlineOrder under "doencrypt". doEncryptNonExist and doEncryptAfter make the
     * same interface call with the same arguments, and the three are told apart only by key.
     */
    public void getAuthOnlineOrder(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("doencrypt");
        Observable call_olo_doencrypt =  retrofitSingleton.getApiInterface()
                .getAuthOnlineOrder(postCustomer, postMerchant, postToken);
        handleObservableResult("doencrypt", call_olo_doencrypt);
    }

    /**
     * Sends an access token and a timestamp to postAuthOnlineOrder. Both are passed as given, so
     * the timestamp's format is the caller's responsibility.
     */
    public void postAuthOnlineOrder(String postAccessToken, String postTimestamp){
        onApiRequestListener.onApiRequestStart("_authenticate");
        Observable call_olo_authenticate =  retrofitSingleton.getApiInterface()
                .postAuthOnlineOrder(postAccessToken, postTimestamp);
        handleObservableResult("_authenticate", call_olo_authenticate);
    }

    /**
     * Four arguments go to getMembershipMember; the result is keyed "checkuserifexist".
     */
    public void getMembership(String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("checkuserifexist");
        Observable call_checkuserifexist =  retrofitSingleton.getApiInterface()
                .getMembershipMember(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("checkuserifexist", call_checkuserifexist);
    }

    /**
     * Same getAuthOnlineOrder call as getAuthOnlineOrder, keyed "doencrypt_new".
     */
    public void doEncryptNonExist(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("doencrypt_new");
        Observable call_olo_doencrypt_new =  retrofitSingleton.getApiInterface()
                .getAuthOnlineOrder(postCustomer, postMerchant, postToken);
        handleObservableResult("doencrypt_new", call_olo_doencrypt_new);
    }

    /**
     * Same getAuthOnlineOrder call again, keyed "doencrypt_upon", so a listener branching on keys
     * can treat this step separately.
     */
    public void doEncryptAfter(String postCustomer, String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("doencrypt_upon");
        Observable call_olo_doencrypt_upon =  retrofitSingleton.getApiInterface()
                .getAuthOnlineOrder(postCustomer, postMerchant, postToken);
        handleObservableResult("doencrypt_upon", call_olo_doencrypt_upon);
    }

    /**
     * Customer, merchant, token and push token go to createUserOnlineOrder under the key
     * "createuser".
     */
    public void createUserOnlineOrder(String postCustomer, String postMerchant, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("createuser");
        Observable call_olo_createuser =  retrofitSingleton.getApiInterface()
                .createUserOnlineOrder(postCustomer, postMerchant, postToken, postPushToken);
        handleObservableResult("createuser", call_olo_createuser);
    }

    /**
     * Merchant, device, token and push token go to getRegisterDevice under "register_device_v2".
     */
    public void registerDevice(String postMerchant, String postDevice, String postToken, String postPushToken){
        onApiRequestListener.onApiRequestStart("register_device_v2");
        Observable call_register_device =  retrofitSingleton.getApiInterface()
                .getRegisterDevice(postMerchant, postDevice, postToken, postPushToken);
        handleObservableResult("register_device_v2", call_register_device);
    }

    /**
     * The current and new passwords go as plain strings to updatePassword. No comparison or
     * strength rule is applied in this class.
     */
    public void updatePassword(String postCustomer, String postPass, String postNewPass, String postToken){
        onApiRequestListener.onApiRequestStart("update_customer_password");
        Observable call_update_password =  retrofitSingleton.getApiInterface()
                .updatePassword(postCustomer, postPass, postNewPass, postToken);
        handleObservableResult("update_customer_password", call_update_password);
    }


    /**
     * The URL is forwarded as given to getDownloadImage. The downloaded content reaches the
     * listener as the untyped result under "download".
     */
    public void downloadImage(String postUrl){
        onApiRequestListener.onApiRequestStart("download");
        Observable call_download =  retrofitSingleton.getApiInterface()
                .getDownloadImage(postUrl);
        handleObservableResult("download", call_download);
    }

    /**
     * Four arguments go to getTransactionView under "get_my_transactions_view"; this is separate
     * from getMyTransaction.
     */
    public void transactionView(String postMerchant, String postDevice, String postToken, String postPushToken) {
        onApiRequestListener.onApiRequestStart("get_my_transactions_view");
        Observable call_my_transaction_view =  retrofitSingleton.getApiInterface()
                .getTransactionView(postMerchant, postDevice, postToken, postPushToken);
        handleObservableResult("get_my_transactions_view", call_my_transaction_view);
    }


    /**
     * Extends updatePassword with mobile number and email. The six strings pass positionally, with
     * the token last.
     */
    public void updatePasswordWithDetails(String postCustomer, String postPass, String postNewPass, String postMobileNo,
                                          String postEmail, String postToken){
        onApiRequestListener.onApiRequestStart("update_customer_password_with_details");
        Observable call_change_password_with_details =  retrofitSingleton.getApiInterface()
                .updatePasswordWithDetails(postCustomer, postPass, postNewPass, postMobileNo, postEmail, postToken);
        handleObservableResult("update_customer_password_with_details", call_change_password_with_details);
    }

    /**
     * Merchant ID, code and token go to getStates under "get_states".
     */
    public void getStates(String merchantId, String merchantCode, String merchantToken){
        onApiRequestListener.onApiRequestStart("get_states");
        Observable call_get_states =  retrofitSingleton.getApiInterface()
                .getStates(merchantId, merchantCode, merchantToken);
        handleObservableResult("get_states", call_get_states);
    }

    /**
     * Token and device ID go to getCountries; the key "get_countries_state_info" is not the method
     * name.
     */
    public void getCountries(String postToken, String postDeviceId){
        onApiRequestListener.onApiRequestStart("get_countries_state_info");
        Observable call_get_countries_state =  retrofitSingleton.getApiInterface()
                .getCountries(postToken, postDeviceId);
        handleObservableResult("get_countries_state_info", call_get_countries_state);
    }


    /**
     * Merchant only; calls getImageHeader and reports under "image_header".
     */
    public void getImageHeader(String postMerchant){
        onApiRequestListener.onApiRequestStart("image_header");
        Observable call_get_image_header =  retrofitSingleton.getApiInterface()
                .getImageHeader(postMerchant);
        handleObservableResult("image_header", call_get_image_header);
    }

    /**
     * Merchant only; calls getImagePunchCard under "punch_card_image".
     */
    public void getImagePunchCard(String postMerchant){
        onApiRequestListener.onApiRequestStart("punch_card_image");
        Observable call_get_image_punch_card =  retrofitSingleton.getApiInterface()
                .getImagePunchCard(postMerchant);
        handleObservableResult("punch_card_image", call_get_image_punch_card);
    }

    /**
     * Makes the same getImageHeader call as getImageHeader but reports under "banner_header". A
     * listener can therefore put the same response into a different view.
     */
    public void getBannerHeader(String postMerchant){
        onApiRequestListener.onApiRequestStart("banner_header");
        Observable call_get_image_header_banner =  retrofitSingleton.getApiInterface()
                .getImageHeader(postMerchant);
        handleObservableResult("banner_header", call_get_image_header_banner);
    }

    /**
     * Merchant and token go to getMerchantProfile under "get_profile_with_merchant_for_mobile".
     */
    public void getMerchantProfile(String postMerchant, String postToken){
        onApiRequestListener.onApiRequestStart("get_profile_with_merchant_for_mobile");
        Observable call_get_profile_merchant =  retrofitSingleton.getApiInterface()
                .getMerchantProfile(postMerchant, postToken);
        handleObservableResult("get_profile_with_merchant_for_mobile", call_get_profile_merchant);
    }

    /**
     * Latitude and longitude are passed as strings to getLocation. No numeric conversion or bounds
     * check happens here.
     */
    public void getGeoLocationDistance(String postLatitude, String geoLongitude){
        onApiRequestListener.onApiRequestStart("get_geolocation_distance");
        Observable call_get_geo_location =  retrofitSingleton.getApiInterface()
                .getLocation(postLatitude, geoLongitude);
        handleObservableResult("get_geolocation_distance", call_get_geo_location);
    }


    /**
     * Merchant, session and device go to getQrCodeEncrypt. It uses the key "get_encrypt_code", not
     * the shared "api/encryptCode" key of the four-argument variants.
     */
    public void getQrCodeEncrypt(String postMerchant, String postSessionId, String postDeviceId) {
        onApiRequestListener.onApiRequestStart("get_encrypt_code");
        Observable call_get_qr_code_encrypt =  retrofitSingleton.getApiInterface()
                .getQrCodeEncrypt(postMerchant, postSessionId, postDeviceId);
        handleObservableResult("get_encrypt_code", call_get_qr_code_encrypt);
    }

    /**
     * Calls getQrCodeEncryptApi2 under "api/encryptCode". getQrCodeEncryptPromotion,
     * getQrCodeEncryptPunch and getQrCodeEncryptPay use that same key.
     */
    public void getQrCodeEncryptApi2(String postId, String postMerchant, String postSessionId, String postDeviceId) {
        onApiRequestListener.onApiRequestStart("api/encryptCode");
        Observable call_get_qr_code_encrypt_api_two =  retrofitSingleton.getApiInterface()
                .getQrCodeEncryptApi2(postId , postMerchant, postSessionId, postDeviceId);
        handleObservableResult("api/encryptCode", call_get_qr_code_encrypt_api_two);
    }

    /**
     * Same interface call and same key as getQrCodeEncryptApi2. A listener branching on the key
     * handles its result identically.
     */
    public void getQrCodeEncryptPromotion(String postId, String postMerchant, String postSessionId, String postDeviceId) {
        onApiRequestListener.onApiRequestStart("api/encryptCode");
        Observable call_get_qr_code_encrypt_api_three =  retrofitSingleton.getApiInterface()
                .getQrCodeEncryptApi2(postId , postMerchant, postSessionId, postDeviceId);
        handleObservableResult("api/encryptCode", call_get_qr_code_encrypt_api_three);
    }

    /**
     * Identical in call and key to getQrCodeEncryptApi2; only the local variable name differs.
     */
    public void getQrCodeEncryptPunch(String postId, String postMerchant, String postSessionId, String postDeviceId) {
        onApiRequestListener.onApiRequestStart("api/encryptCode");
        Observable call_get_qr_code_encrypt_api_four =  retrofitSingleton.getApiInterface()
                .getQrCodeEncryptApi2(postId , postMerchant, postSessionId, postDeviceId);
        handleObservableResult("api/encryptCode", call_get_qr_code_encrypt_api_four);
    }

    /**
     * Also calls getQrCodeEncryptApi2 under "api/encryptCode". When several of these variants run
     * at once, results arrive under the same key in completion order.
     */
    public void getQrCodeEncryptPay(String postId, String postMerchant, String postSessionId, String postDeviceId) {
        onApiRequestListener.onApiRequestStart("api/encryptCode");
        Observable call_get_qr_code_encrypt_api_five =  retrofitSingleton.getApiInterface()
                .getQrCodeEncryptApi2(postId , postMerchant, postSessionId, postDeviceId);
        handleObservableResult("api/encryptCode", call_get_qr_code_encrypt_api_five);
    }

    /**
     * Seven-argument form without the country code. It calls sendMailSupportV2 under
     * "send_mail_go3support_v2".
     */
    public void postSupportEmailV2(String postFName, String postLName, String postEmail, String postSubject, String postMessage,
                                 String postBusiness, String postMobileNumber){
        onApiRequestListener.onApiRequestStart("send_mail_go3support_v2");
        Observable call_send_mail_go3_support_v2 =  retrofitSingleton.getApiInterface()
                .sendMailSupportV2(postFName, postLName, postEmail, postSubject, postMessage, postBusiness, postMobileNumber);
        handleObservableResult("send_mail_go3support_v2", call_send_mail_go3_support_v2);
    }


    /**
     * Four arguments go to getCustomerProfile under "get_profile_with_customer_for_mobile".
     */
    public void getCustomerProfile(String getCustomerID, String getDeviceID, String getImageUrl, String getToken){
        onApiRequestListener.onApiRequestStart("get_profile_with_customer_for_mobile");
        Observable call_get_customer_profile =  retrofitSingleton.getApiInterface()
                .getCustomerProfile(getCustomerID, getDeviceID, getImageUrl, getToken);
        handleObservableResult("get_profile_with_customer_for_mobile", call_get_customer_profile);
    }

    /**
     * Same interface call, arguments and key as getCustomerProfile, so the listener cannot tell
     * which method started the request.
     */
    public void getCustomerProfileV2(String getCustomerID, String getDeviceID, String getImageUrl, String getToken){
        onApiRequestListener.onApiRequestStart("get_profile_with_customer_for_mobile");
        Observable call_get_customer_profile_V2 =  retrofitSingleton.getApiInterface()
                .getCustomerProfile(getCustomerID, getDeviceID, getImageUrl, getToken);
        handleObservableResult("get_profile_with_customer_for_mobile", call_get_customer_profile_V2);
    }

    /**
     * Token and device ID go to getDateTimeUnix under "get_datetime_unix", separate from
     * getDateTimeServer's "get_datetime".
     */
    public void getDateTimeUnix(String postToken, String postDeviceId){
        onApiRequestListener.onApiRequestStart("get_datetime_unix");
        Observable call_get_datetime_unix =  retrofitSingleton.getApiInterface()
                .getDateTimeUnix(postToken, postDeviceId);
        handleObservableResult("get_datetime_unix", call_get_datetime_unix);
    }

    /**
     * Customer and merchant go to getReservationServices. The key is the literal "pos_api.php".
     */
    public void getReservationService(String postCustomerId, String postMerchantId){
        onApiRequestListener.onApiRequestStart("pos_api.php");
        Observable call_get_reservation_service =  retrofitSingleton.getApiInterface()
                .getReservationServices(postCustomerId, postMerchantId);
        handleObservableResult("pos_api.php", call_get_reservation_service);
    }

    /**
     * Username and business ID go to getSubBranchesOLO. The key "ws/api/ezrewardsbranches" must be
     * matched verbatim by the listener.
     */
    public void getOLOSubBranches(String postUsername, String postBusinessId){
        onApiRequestListener.onApiRequestStart("ws/api/ezrewardsbranches");
        Observable call_get_olo_sub_branches =  retrofitSingleton.getApiInterface()
                .getSubBranchesOLO(postUsername, postBusinessId);
        handleObservableResult("ws/api/ezrewardsbranches", call_get_olo_sub_branches);
    }

    /**
     * The amount is a string forwarded first, followed by business, customer, session and push
     * token, to insertBundles.
     */
    public void insertBundlesApi(String postAmount, String postBusiness, String postCustomerId, String postSessionId, String postPushToken){
        onApiRequestListener.onApiRequestStart("insert_bundles_customer");
        Observable call_insert_bundle =  retrofitSingleton.getApiInterface()
                .insertBundles(postAmount, postBusiness, postCustomerId, postSessionId, postPushToken);
        handleObservableResult("insert_bundles_customer", call_insert_bundle);
    }

    /**
     * Four arguments go to getReservationThisMonth. Its key has no trailing underscore, unlike
     * getReservationByMonth's.
     */
    public void getReservationThisMonth(String getMerchant, String getCustomerId, String getSessionId, String getPushToken){
        onApiRequestListener.onApiRequestStart("get_reservation_this_month");
        Observable call_get_reservation_this_month =  retrofitSingleton.getApiInterface()
                .getReservationThisMonth(getMerchant, getCustomerId, getSessionId, getPushToken);
        handleObservableResult("get_reservation_this_month", call_get_reservation_this_month);
    }

    /**
     * Calls getReservationPerMerchant, but with the key "get_all_merchant_details"; the listener
     * must match that key, not the method name.
     */
    public void getReservationDetails(String getCustomerId, String getMerchantId){
        onApiRequestListener.onApiRequestStart("get_all_merchant_details");
        Observable call_get_all_merchant_details =  retrofitSingleton.getApiInterface()
                .getReservationPerMerchant(getCustomerId, getMerchantId);
        handleObservableResult("get_all_merchant_details", call_get_all_merchant_details);
    }

    /**
     * Merchant, customer and session go to getReservationAll under "get_reservation_all".
     */
    public void getReservationAll(String getMerchant, String getCustomerId, String getSessionId){
        onApiRequestListener.onApiRequestStart("get_reservation_all");
        Observable call_get_reservation_all =  retrofitSingleton.getApiInterface()
                .getReservationAll(getMerchant, getCustomerId, getSessionId);
        handleObservableResult("get_reservation_all", call_get_reservation_all);
    }

    /**
     * The start and end dates are strings passed unchanged, so their format and order are the
     * caller's concern. The key is "get_refresh_events_app".
     */
    public void getReservationByDate(String getMerchant, String getCustomerId, String getStartDate, String getEndDate){
        onApiRequestListener.onApiRequestStart("get_refresh_events_app");
        Observable call_get_refresh_event_app =  retrofitSingleton.getApiInterface()
                .getReservationByDate(getMerchant, getCustomerId, getStartDate, getEndDate);
        handleObservableResult("get_refresh_events_app", call_get_refresh_event_app);
    }


    /**
     * Same argument list as getReservationThisMonth, but it calls getReservationByMonth under the
     * key "get_reservation_this_month_", whose trailing underscore keeps it distinct.
     */
    public void getReservationByMonth(String getMerchant, String getCustomerId, String getSessionId, String getPushToken){
        onApiRequestListener.onApiRequestStart("get_reservation_this_month_");
        Observable call_get_reservation_this_month_ =  retrofitSingleton.getApiInterface()
                .getReservationByMonth(getMerchant, getCustomerId, getSessionId, getPushToken);
        handleObservableResult("get_reservation_this_month_", call_get_reservation_this_month_);
    }

    /**
     * Merchant and category ID go to getReservationPerMerchantCategory under
     * "get_services_per_merchant_per_category".
     */
    public void getReservationPerMerchantCategory(String getMerchant, String getCategoryId){
        onApiRequestListener.onApiRequestStart("get_services_per_merchant_per_category");
        Observable call_get_service_per_merchant_category =  retrofitSingleton.getApiInterface()
                .getReservationPerMerchantCategory(getMerchant, getCategoryId);
        handleObservableResult("get_services_per_merchant_per_category", call_get_service_per_merchant_category);
    }

    /**
     * Calls getStatusReservation with five arguments under "cancel_reservation_mobile".
     * confirmReservation makes the same call, so the listener learns which action ran only from
     * the key.
     */
    public void cancelledReservation(String getMerchant, String postReservationId, String getCustomerId,
                                                      String getSessionId, String getPushToken){
        onApiRequestListener.onApiRequestStart("cancel_reservation_mobile");
        Observable call_cancelled_reservation =  retrofitSingleton.getApiInterface()
                .getStatusReservation(getMerchant, postReservationId, getCustomerId, getSessionId, getPushToken);
        handleObservableResult("cancel_reservation_mobile", call_cancelled_reservation);
    }

    /**
     * Same getStatusReservation call and arguments as cancelledReservation, reported under
     * "confirm_reservation_mobile".
     */
    public void confirmReservation(String getMerchant, String postReservationId, String getCustomerId,
                                   String getSessionId, String getPushToken){
        onApiRequestListener.onApiRequestStart("confirm_reservation_mobile");
        Observable call_confirm_reservation =  retrofitSingleton.getApiInterface()
                .getStatusReservation(getMerchant, postReservationId, getCustomerId, getSessionId, getPushToken);
        handleObservableResult("confirm_reservation_mobile", call_confirm_reservation);
    }


    /**
     * Four arguments go to getSpecialistPerServiceReservation. The key ends in an underscore,
     * which the listener must include when matching.
     */
    public void getSpecialistPerServiceReservation(String postMerchantId, String postServiceId, String postCustomerId, String postToken){
        onApiRequestListener.onApiRequestStart("get_specialist_per_service_");
        Observable call_get_specialist_per_service_reservation =  retrofitSingleton.getApiInterface()
                .getSpecialistPerServiceReservation(postMerchantId,postServiceId,postCustomerId,postToken);
        handleObservableResult("get_specialist_per_service_", call_get_specialist_per_service_reservation);
    }

    /**
     * Seven strings, including capacity number and event ID, go by position to
     * getSpecialistAvailabilityReservation. The key is "get_specialist_availability_".
     */
    public void getSpecialistAvailabityReservation(String postSpecialistId, String postServiceId, String postMerchantId,String postIndivid,
                                                   String postPushToken,String postCapacityNo,String postEventId){
        onApiRequestListener.onApiRequestStart("get_specialist_availability_");
        Observable call_get_specialist_availabity_reservation =  retrofitSingleton.getApiInterface()
                .getSpecialistAvailabilityReservation(postSpecialistId, postServiceId, postMerchantId, postIndivid, postPushToken, postCapacityNo, postEventId);
        handleObservableResult("get_specialist_availability_", call_get_specialist_availabity_reservation);
    }

    /**
     * Date, specialist ID and session go to getTimePerDayReservation under
     * "get_time_per_day_no_sess".
     */
    public void getTimePerDayReservation (String postDate, String postSpecailistId, String postSessionId){
        onApiRequestListener.onApiRequestStart("get_time_per_day_no_sess");
        Observable call_get_time_per_day_reservation =  retrofitSingleton.getApiInterface()
                .getTimePerDayReservation(postDate, postSpecailistId, postSessionId);
        handleObservableResult("get_time_per_day_no_sess", call_get_time_per_day_reservation);
    }

    /**
     * Nine arguments, including start and end dates and maximum capacity, go to
     * createAppointmentReservation. The key is "check_if_appointment_exist", so listeners must
     * match that key for this call.
     */
    public void createAppointmentReservation(String getCustomerId, String getScheduledId, String getPushToken,
                                             String getServiceId, String getMerchantId, String getStartDate, String getEndDate,
                                             String postSessionId, String postCapacityMax){
        onApiRequestListener.onApiRequestStart("check_if_appointment_exist");
        Observable call_create_appointment_reservation =  retrofitSingleton.getApiInterface()
                .createAppointmentReservation(getCustomerId, getScheduledId, getPushToken, getServiceId,
                        getMerchantId, getStartDate, getEndDate,postSessionId,postCapacityMax);
        handleObservableResult("check_if_appointment_exist", call_create_appointment_reservation);
    }

    /**
     * Seventeen string fields pass positionally to createReservation. Price, discount, guest count
     * and the guest flag are strings, so no numeric or boolean check happens here.
     */
    public void createReservation(String postCustomerId, String postPhoneArea, String postSendMail, String postSpecType,
                                  String postServiceId,String postPrice, String postDiscount, String postSessionId, String postPayStatus,
                                  String postReservationId, String postEventId, String postMerchantId, String postPhone,
                                  String postComment, String postGuestNo, String postIsGuest, String postAppDate){
        onApiRequestListener.onApiRequestStart("create_reservation");
        Observable call_create_reservation =  retrofitSingleton.getApiInterface()
                .createReservation(postCustomerId, postPhoneArea, postSendMail, postSpecType, postServiceId, postPrice,
                        postDiscount, postSessionId, postPayStatus,postReservationId, postEventId, postMerchantId,postPhone,
                        postComment, postGuestNo, postIsGuest, postAppDate);
        handleObservableResult("create_reservation", call_create_reservation);
    }

    /**
     * Ten arguments go to updateAppointmentReservation; their order differs from
     * createAppointmentReservation's. The key is "check_if_appointment_exist_two".
     */
    public void updateAppointmentReservation(String getCustomerId, String getServiceId, String getMerchantId,
                                             String getStartDate, String getEndDate, String getScheduledId,
                                             String getEventId, String getPushToken, String postSpecId, String postCapacityMax){
        onApiRequestListener.onApiRequestStart("check_if_appointment_exist_two");
        Observable call_update_appointment_reservaton =  retrofitSingleton.getApiInterface()
                .updateAppointmentReservation(getCustomerId, getServiceId, getMerchantId, getStartDate, getEndDate,
                        getScheduledId, getEventId, getPushToken, postSpecId, postCapacityMax);
        handleObservableResult("check_if_appointment_exist_two", call_update_appointment_reservaton);
    }

    public void updateReservation(String postCustomerId, String postPhoneArea, String postSendMail, String postSpecType,
                                  String postServiceId,String postPrice, String postDiscount, String postSessionId, String postPayStatus,
                                  String postReservationId, String postEventId, String postMerchantId, String postPhone,
                                  String postComment, String postGuestNo, String postIsGuest, String postAppDate, String postSpecId){

        // Takes the seventeen fields of createReservation plus the specialist ID last, and sends
        // all eighteen to updateReservation under "update_reservation3".
        onApiRequestListener.onApiRequestStart("update_reservation3");
        Observable call_update_reservation_three =  retrofitSingleton.getApiInterface()
                .updateReservation(postCustomerId, postPhoneArea, postSendMail, postSpecType, postServiceId, postPrice,
                        postDiscount, postSessionId, postPayStatus,postReservationId, postEventId, postMerchantId,postPhone,
                        postComment, postGuestNo, postIsGuest, postAppDate,postSpecId);
        handleObservableResult("update_reservation3", call_update_reservation_three);
    }

    /**
     * Customer, merchant and a time string go to getStoreStatus under "store_is_closed". Any open
     * or closed result is in the untyped payload.
     */
    public void getStoreStatus(String postCustomerId, String postMerchantId, String postTime){
        onApiRequestListener.onApiRequestStart("store_is_closed");
        Observable call_get_store_status =  retrofitSingleton.getApiInterface()
                .getStoreStatus(postCustomerId, postMerchantId, postTime);
        handleObservableResult("store_is_closed", call_get_store_status);
    }

    /**
     * Merchant, service and reservation log ID go to getReservationPerId under
     * "get_reservation_per_id".
     */
    public void getReservationPerId(String postMerchantId, String postServiceId, String postReservationLogId){
        onApiRequestListener.onApiRequestStart("get_reservation_per_id");
        Observable call_get_reservation_per_id =  retrofitSingleton.getApiInterface()
                .getReservationPerId(postMerchantId,postServiceId,postReservationLogId);
        handleObservableResult("get_reservation_per_id", call_get_reservation_per_id);
    }


    public void registerUserV3(String postSession, String postToken, String postDeviceID, String postCustomerUserID,
                               String postPushToken, String postCustomerName, String postCustomerPass, String postFirstName,
                               String postLastName, String postEmail, String postMobileNumber, String postCountryCode,
                               String postVerification, String postCountry, String postState, String postCity, String postStreet,
                               String postSuite, String postZipcode, String postImage, String postIGNAppID) {

        // Twenty-one strings, including country code and app ID, go by position to registerUserV3.
        // As with the v2 methods, a swapped argument compiles and reaches the server unnoticed.
        onApiRequestListener.onApiRequestStart("register_customer_v3");
        Observable call_register_customer_v3 = retrofitSingleton.getApiInterface()
                .registerUserV3(postSession, postToken, postDeviceID, postCustomerUserID, postPushToken, postCustomerName, postCustomerPass,
                        postFirstName, postLastName, postEmail, postMobileNumber, postCountryCode, postVerification, postCountry, postState,
                        postCity, postStreet, postSuite, postZipcode, postImage, postIGNAppID);
        handleObservableResult("register_customer_v3", call_register_customer_v3);
    }


    /**
     * Five arguments go to updateTOuchId under "touchid_enabled". updateTextMessage, updateEmail
     * and updateNotification share this argument shape.
     */
    public void updateTouchId(String phone_id, String post_token, String merchant, String token_mobile, String token_id){
        onApiRequestListener.onApiRequestStart("touchid_enabled");
        Observable call_update_touchID =  retrofitSingleton.getApiInterface()
                .updateTOuchId(phone_id, post_token, merchant, token_mobile, token_id);
        handleObservableResult("touchid_enabled", call_update_touchID);
    }

    /**
     * Five arguments go to saveCustomerTouchId; the merchant is the last argument.
     */
    public void saveCustomerTouchId(String phone_id, String post_id, String post_touchId, String post_token, String  post_merchant){
        onApiRequestListener.onApiRequestStart("customer_save_touchid");
        Observable call_customer_save_touchId =  retrofitSingleton.getApiInterface()
                .saveCustomerTouchId(phone_id, post_id, post_touchId, post_token, post_merchant);
        handleObservableResult("customer_save_touchid", call_customer_save_touchId);

    }


    /**
     * Customer ID, mobile, session and token go to checkCustomerTouchId under
     * "customer_check_touchid".
     */
    public void checkCustomerTouchId(String customerId,String mobile,String sessionId,String tokenId){
        onApiRequestListener.onApiRequestStart("customer_check_touchid");
        Observable call_customer_touchId_check =  retrofitSingleton.getApiInterface()
                .checkCustomerTouchId(customerId, mobile, sessionId, tokenId);
        handleObservableResult("customer_check_touchid", call_customer_touchId_check);

    }

    /**
     * Same five-argument shape as updateTouchId; it calls updateTextMessage under
     * "text_message_enabled".
     */
    public void updateTextMessage(String phone_id, String post_token, String merchant, String token_mobile, String token_id){
        onApiRequestListener.onApiRequestStart("text_message_enabled");
        Observable call_update_sms_option =  retrofitSingleton.getApiInterface()
                .updateTextMessage(phone_id, post_token, merchant, token_mobile, token_id);
        handleObservableResult("text_message_enabled", call_update_sms_option);
    }

    /**
     * Same shape; it calls updateEmail under "email_notification_enabled".
     */
    public void updateEmail(String phone_id, String post_token, String merchant, String token_mobile, String token_id){
        onApiRequestListener.onApiRequestStart("email_notification_enabled");
        Observable call_update_email_option =  retrofitSingleton.getApiInterface()
                .updateEmail(phone_id, post_token, merchant, token_mobile, token_id);
        handleObservableResult("email_notification_enabled", call_update_email_option);
    }

    /**
     * Same shape; it calls updateNotification under "notification_enabled".
     */
    public void updateNotification(String phone_id, String post_token, String merchant, String token_mobile, String token_id){
        onApiRequestListener.onApiRequestStart("notification_enabled");
        Observable call_update_notification =  retrofitSingleton.getApiInterface()
                .updateNotification(phone_id, post_token, merchant, token_mobile, token_id);
        handleObservableResult("notification_enabled", call_update_notification);
    }

    /**
     * Four arguments, with the merchant last, go to getCouponPerMerchant under
     * "get_merchant_coupon".
     */
    public void getCouponPerMerchant(String phone_id, String post_id, String post_token, String  post_merchant){
        onApiRequestListener.onApiRequestStart("get_merchant_coupon");
        Observable call_get_coupon_per_merchant =  retrofitSingleton.getApiInterface()
                .getCouponPerMerchant(phone_id, post_id, post_token, post_merchant);
        handleObservableResult("get_merchant_coupon", call_get_coupon_per_merchant);
    }


    /**
     * Session, device and push token go to sentReferralCode under "send_referral_code"; no
     * customer ID is sent from here.
     */
    public void sentReferralCode(String post_session_id, String post_device_id, String post_push_token){
        onApiRequestListener.onApiRequestStart("send_referral_code");
        Observable call_send_referral_code =  retrofitSingleton.getApiInterface()
                .sentReferralCode(post_session_id, post_device_id, post_push_token);
        handleObservableResult("send_referral_code", call_send_referral_code);
    }


    /**
     * Business, device ID and push token go to listLanguage under "list_language".
     */
    public void listLanguage(String getBusiness, String getDeviceId, String getPushToken){
        onApiRequestListener.onApiRequestStart("list_language");
        Observable call_list_language =  retrofitSingleton.getApiInterface()
                .listLanguage(getBusiness, getDeviceId, getPushToken);
        handleObservableResult("list_language", call_list_language);
    }




    /**
     * Subscribes once and discards the returned Subscription, so nothing in this class can cancel
     * a request once it is started. subscribeOn(Schedulers.io()) puts the subscription, and so the
     * call's work, on an IO thread, while observeOn(AndroidSchedulers.mainThread()) delivers each
     * notification on the main thread. In RxJava 1, where subscribeOn sits in the chain does not
     * change this, so the two calls' order is not significant. The Observable is raw, so item and
     * error both arrive typed as Object.
     */
    private void handleObservableResult(String apiName, Observable observable){

// Subscribe
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((result) -> {//onNext
                    // Runs on the main thread once for each emitted item, so an Observable
                    // emitting one item gives one success callback. The result is passed untyped,
                    // and the listener must cast it to the response type for this key.
                    onApiRequestListener.onApiRequestSuccess(apiName, result);
                }, (error) -> {//onError
                    // The cast is needed because the raw Observable types the error as Object.
                    // onError ends the stream, so after a failure neither the success callback nor
                    // the completion log runs. In RxJava 1 an exception thrown by
                    // onApiRequestSuccess is also routed here under the same key.
                    onApiRequestListener.onApiRequestFailed(apiName , (Throwable) error);
                }, () -> {//onCompleted
                    // Runs only on normal completion, after all success callbacks. A stream that
                    // completes without emitting leaves the listener with a start callback but
                    // neither a success nor a failure callback; only this log line marks the end.
                    LogHelper.log("api", "Api request completed --> " + apiName);
                });
    }




}
