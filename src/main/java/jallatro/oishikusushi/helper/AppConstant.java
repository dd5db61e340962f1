package jallatro.oishikusushi.helper;

import android.webkit.WebView;

import com.google.android.gms.maps.GoogleMap;

import jallatro.oishikusushi.fragments.ReservationFragment;
import jallatro.oishikusushi.services.ApiRequestService;

/**
 * Constants and process-wide state shared by the screens: server reply codes, preference keys,
 * and the flags and selections that one screen sets and another reads.
 */
public class AppConstant {
    /**
     * Base URL of the rewards API used when the app starts.
     */
    public static final String BASE_URL = "https://perks.example/";
    /**
     * Merchant id of this app on the rewards API.
     */
    public static final String MERCHANT_ID = "905";

    /**
     * Reply codes in the respcode field.
     */
    public static final String API_SUCCESS = "0000";
    public static final String API_ERROR = "911";

    /**
     * Preference keys.
     */
    public static final String SESSION_INTENT = "session_intent";
    public static final String RAN_BEFORE = "ran_before";
    public static final String FCM_TOKEN = "fcm_token";

    /**
     * Bound background service, set by MainActivity when the binding is made.
     */
    public static ApiRequestService API_SERVICE;
    public static GoogleMap GOOGLE_MAP;
    public static WebView APP_WEBVIEW;
    public static ReservationFragment RESERVATION_PAGE;

    /**
     * Branch picked on the home screen.
     */
    public static String BRANCH_ID = "";
    public static String BRANCH_SELECTED = "";
    public static String BRANCH_LOCATION_NAME = "";
    public static String BRANCH_LOCATION_ADDRESS = "";
    public static String BRANCH_LOCATION_CONTACT_NUMBER = "";
    public static String BRANCH_LOCATION_LATITUDE = "";
    public static String BRANCH_LOCATION_LONGITUDE = "";
    public static String BRANCH_LOCATION_TIME_IN = "";
    public static String BRANCH_LOCATION_TIME_OUT = "";
    public static String BRANCH_WEBSITE_URL = "";
    public static String BRANCH_CUSTOMER_POSITION = "";
    public static String LATITUDE = "";
    public static String LONGITUDE = "";

    /**
     * Reservation opened from a push message.
     */
    public static boolean IS_CLICK_RESERVATION_TAB = false;
    public static String RESERVATION_ID = "";
    public static boolean REFRESH_RESERVATION = false;
    public static String ON_CREATE_RESERVATION = "";
    public static String SPECIALIST = "";
    public static boolean ONCHANGE_SERVICE = false;

    /**
     * Total rows reported by the server, used to stop paging.
     */
    public static int PAGE_COUNT = 0;
    public static int PAGE_COUNT_REVIEWS = 0;

    public static boolean IS_CHECK_IN = false;
    public static boolean IS_REFRESHING_HOME = false;
    public static boolean IS_REVIEW_CLICK = false;
    public static boolean ON_MAP_SELECTED = false;
    public static boolean CLAIM_REWARDS = false;
    public static String FREEBIE_ID = "";
    public static String TAB_NAME = "";
    public static String SETTINGS_MODE = "";
}
