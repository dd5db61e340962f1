/*
 * Hosts the main activity's home screen. It fills a branch spinner and a tabbed pager from locally
 * stored merchant data, and it publishes the chosen branch's details into static AppConstant
 * fields that other screens read. It also drives a chained check-in over the network: server time,
 * last check-in, route distance, check-in transaction, then balance refresh. Each request goes
 * through ApiServiceHelper and comes back to onApiRequestStart, onApiRequestFailed or
 * onApiRequestSuccess, keyed by an api-type string, and the success handler issues the next
 * request. All requests share one RetrofitSingleton whose base URL is switched with
 * changeBaseUrlDistance, so a request reaches whichever host was set last before it.
 */
package jallatro.oishikusushi.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.TabAdapter;
import jallatro.oishikusushi.adapter.TrackGPS;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.CustomViewPager;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespBranches;
import jallatro.oishikusushi.models.RespGetCheckIn;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.RespMsgMerchantBal;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UserInfo;
import jallatro.oishikusushi.models.geolocation.GeoLocation;
import jallatro.oishikusushi.models.geolocation.Leg;
import jallatro.oishikusushi.models.realm.BranchesService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gets its host through getBaseActivity(), typed as MainActivity. It receives every
 * ApiServiceHelper callback itself, because onCreateView builds the helper with this fragment as
 * the listener.
 */
public class HomeFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    @BindView(R.id.tv_app_title)
    TextView tvApptitle;

    /**
     * Shows either a formatted phone number or a check-in points text, depending on the app name.
     * Tapping it starts the check-in chain, and after the call permission is granted its text is
     * also the number that gets dialed.
     */
    @BindView(R.id.tv_check_points)
    TextView tvCheckPoint;

    @BindView(R.id.tab_layout_home)
    TabLayout tabLayout;

    /**
     * Swiping is turned off in setupViewPager, so pages change only through tab taps or
     * getSelectionTab.
     */
    @BindView(R.id.vp_home)
    CustomViewPager viewPager;

    @BindView(R.id.spinner_place)
    Spinner spinnerBranch;

    @BindString(R.string.app_name)
    String appName;

    @BindString(R.string.check_in_points)
    String checkPoints;

    @BindString(R.string.processing_data)
    String processing;

    @BindString(R.string.warn_check_in)
    String warnCheckIn;

    /**
     * Shown when the last check-in record and the server time format to the same string under the
     * activity's getSDFDate format.
     */
    @BindString(R.string.warn_check_in_already)
    String warnCheckInPoints;

    @BindString(R.string.warn_invalid_session)
    String warnSession;

    /**
     * Filled from the get_last_checked_in_v2 JSON. A single instance is reused for every array
     * element, so after the loop it holds the last element's values, and that create_date is what
     * gets compared with the server time.
     */
    private RespGetCheckIn respGetCheckIn;

    /**
     * Parsed with df from the last check-in's create_date and from the server time saved under the
     * "date" preference. Both are null until the first successful parse.
     */
    private Date date;
    private Date dateNow;

    /**
     * Accent colour from the activity, used for the tab indicator and for the no-connection
     * dialogs.
     */
    private int color;

    private ArrayAdapter<String> branchAdapter;

    /**
     * Snapshots of local store queries. Each list is cleared before it is refilled, so repeated
     * onCreateView calls do not stack entries.
     */
    private ArrayList<UserInfo> userInfoArrayList = new ArrayList<>();
    private ArrayList<RespMerchantInfo> arrMerchInfo = new ArrayList<>();
    private List<RespMsgMerchantBal> list = new ArrayList<>();
    /**
     * Branch records that getBranches and the spinner listener reload from BranchesService before
     * matching branches by name.
     */
    private ArrayList<RespBranches> arrayList = new ArrayList<>();

    /**
     * Created in onCreateView. Every other method here that uses them assumes onCreateView has
     * already run.
     */
    private MerchantBalanceService merchantBalanceService;
    private MerchantInfoService merchantInfoService;
    private BranchesService branchesService;
    private UserInfoService userInfoService;

    private ApiServiceHelper apiServiceHelper;
    /**
     * New instances are made on every onCreateView and then added to the pager.
     * changeFragmentTextView and changeFragmentGallery call into these same instances.
     */
    private GalleryFragment galleryFragment;
    private LocationFragment locationFragment;
    private ReservationWebFragment reservationWebFragment;
    private ReservationFragment reservationFragment;

    /**
     * Request code matched in onRequestPermissionsResult to place a call.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private static final int GET_BRANCH = 1;

    /**
     * Parses server timestamps such as create_date and the stored server time. No Locale is
     * passed, so it uses the device's default locale.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Shared instance. A base URL set through it stays in force for every later request until the
     * next changeBaseUrlDistance.
     */
    private RetrofitSingleton retrofitSingleton = RetrofitSingleton.getInstance();

    /**
     * Device position source. Coordinates are read only when canGetLocation() is true; otherwise
     * latitude and longitude keep their previous values, which start at 0.0.
     */
    private TrackGPS trackGPS;
    private double latitude;
    private double longitude;
    /**
     * Running total in metres of the step distances of one route leg. It is reset to 0.0 at the
     * start of each leg.
     */
    private Double distance;
    /**
     * Text of the step distance being parsed: a number followed by a " km" or " m" unit.
     */
    private String strDistance = "";

    private boolean isClick = false;

    /**
     * Localized tab titles. The tab listener recognizes tabs by comparing tab text with these
     * strings, so the titles passed to the adapter must be exactly these values.
     */
    private String tabReservation;
    private String tabLocation;
    private String tabReview;
    private String tabGallery;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the services, the API helper and the tab fragments on every call, and loads local
     * merchant, branch and user data. It then sets the title and check-in label, builds the pager,
     * registers the tab listener and fills the spinner, in that order. setupViewPager must come
     * before tabListener, because tabListener may jump to page 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();
        branchesService = new BranchesService();
        userInfoService = new UserInfoService();

        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Built with this fragment as the listener, so every response and failure arrives in the
        // three callbacks below.
        apiServiceHelper = new ApiServiceHelper(this);
        color = getBaseActivity().getColorApp();

        // The titles are read here, before setupViewPager passes them to the adapter and before
        // tabListener compares against them.
        tabReservation = getBaseActivity().getBaseContext().getResources().getString(R.string.reservation_tab);
        tabLocation = getBaseActivity().getBaseContext().getResources().getString(R.string.location_tab);
        tabReview = getBaseActivity().getBaseContext().getResources().getString(R.string.reviews_tab);
        tabGallery = getBaseActivity().getBaseContext().getResources().getString(R.string.gallery_tab);

        trackGPS = new TrackGPS(getBaseActivity());
        locationFragment = LocationFragment.newInstance();
        galleryFragment = GalleryFragment.newInstance();
        reservationFragment = ReservationFragment.newInstance();
        reservationWebFragment = ReservationWebFragment.newInstance();

        isClick = false;
        // getResourceName throws Resources.NotFoundException for a view with no id, so the
        // fragment_home root must carry an id.
        String varname = view.getResources().getResourceName(view.getId());
        LogHelper.log("q","id >> "+varname);

        userInfoArrayList.clear();
        arrayList.clear();
        list.clear();

        // These queries are scoped to AppConstant.MERCHANT_ID; the user-info query below has no
        // filter.
        list.addAll(merchantBalanceService.findAllMerchantId(AppConstant.MERCHANT_ID));
        arrayList.addAll(branchesService.findAllByMerchantId(AppConstant.MERCHANT_ID));
        userInfoArrayList.addAll(userInfoService.findAll());
        arrMerchInfo.clear();

        arrMerchInfo.addAll(merchantInfoService.findAllMerchantId(AppConstant.MERCHANT_ID));

        LogHelper.log("br","branch size >> "+merchantInfoService.getDisplayCheckIn(AppConstant.MERCHANT_ID));
        LogHelper.log("check", "check - in >> " + merchantInfoService.getDisplayCheckIn(AppConstant.MERCHANT_ID));

        tvApptitle.setText(merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID));

        // One app, matched by its exact display name, shows the merchant telephone in this label
        // instead of check-in points. Every other app name falls through to the display-check-in
        // flag.
        if (getBaseActivity().getAppName().equals("Crystal Nails & Spa")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // substring(1) drops the first character of the stored number before
                    // formatting. On API 21 and up, the two-argument formatNumber applies US
                    // rules; older devices use the one-argument form. A null or empty number
                    // throws inside the try, and the label keeps its layout text.
                    tvCheckPoint.setText(PhoneNumberUtils.formatNumber(merchantInfoService.getTelephone(AppConstant.MERCHANT_ID).substring(1), Locale.US.getCountry()));
                } else {
                    tvCheckPoint.setText(PhoneNumberUtils.formatNumber(merchantInfoService.getTelephone(AppConstant.MERCHANT_ID).substring(1)));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            tvCheckPoint.setTypeface(null, Typeface.BOLD);
        } else {
            // The label is visible only when the flag is exactly "1". An empty rate is read as
            // "0", giving "Check In - get " + getDecimal(0.0) + " point(s)". A rate that is
            // neither empty nor numeric makes parseDouble throw out of onCreateView.
            if (merchantInfoService.getDisplayCheckIn(AppConstant.MERCHANT_ID).equals("1")) {
                tvCheckPoint.setVisibility(View.VISIBLE);
                String checkInRate = merchantInfoService.getCheckInRate(AppConstant.MERCHANT_ID).isEmpty() ? "0" : merchantInfoService.getCheckInRate(AppConstant.MERCHANT_ID);
                tvCheckPoint.setText("Check In - get " + getBaseActivity().getDecimal(Double.parseDouble(checkInRate)) + " point(s)");
            } else {
                tvCheckPoint.setVisibility(View.GONE);
            }
        }

        // The pager is built before the tab listener is attached, and the spinner comes last
        // because it publishes branch data that the location tab reads.
        setupViewPager(viewPager);

        tabListener();

        getBranches();

        return view;
    }

    /**
     * Builds the spinner entries from arrayList, then reloads the branches from the store and
     * selects each one in turn. For each, it copies name, contact, address, hours, coordinates, id
     * and website into AppConstant. Every named branch matches its own selection, so the loop ends
     * with the last named branch both selected and published.
     */
    private void getBranches() {
        ArrayList<String> listBranch = new ArrayList<>();
        // Blank names are skipped and repeated names appear once. For example, names "A", "A", " "
        // and "B" give the entries [A, B]. A null name throws, and the exception is logged and
        // that branch skipped.
        for (RespBranches branch : arrayList) {
            try {
                String branchName = branch.getName();
                if (branchName.trim().length() > 0) {
                    if (!listBranch.contains(branchName)) {
                        listBranch.add(branchName);
                    }
                }
            } catch (Exception e) {
                LogHelper.log("ere", "dd" + e.toString());
                e.printStackTrace();
            }
        }

        branchAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_ui, listBranch);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerBranch.setAdapter(branchAdapter);

        // arrayList is replaced with the stored list here, so whatever a caller put in it is used
        // only for the spinner entries above.
        arrayList.clear();
        arrayList.addAll(branchesService.findAllByMerchantId(AppConstant.MERCHANT_ID));

        for (RespBranches branch : arrayList) {
            // An empty name leaves spinnerPostion as "". getPosition then finds no entry and
            // returns -1.
            String spinnerPostion = "";
            if (!branch.getName().isEmpty()) {
                spinnerPostion = branch.getName();
            }

            if (!spinnerPostion.equals(null)) {
                // Selecting by position and then reading getSelectedItem confirms that the adapter
                // really holds this name before the branch's fields are published.
                int spinnerPos = branchAdapter.getPosition(spinnerPostion);
                spinnerBranch.setSelection(spinnerPos);

                if (spinnerBranch.getSelectedItem().toString().equals(branch.getName())) {

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Same phone handling as the header label: the first character is
                            // dropped, then the number is formatted. An exception anywhere in this
                            // try stops the remaining assignments for this branch. Fields set
                            // before the failure hold this branch's values; later fields keep what
                            // was there before.
                            AppConstant.BRANCH_LOCATION_CONTACT_NUMBER = PhoneNumberUtils.formatNumber(branch.getContactNumber().substring(1), Locale.US.getCountry());
                        } else {
                            AppConstant.BRANCH_LOCATION_CONTACT_NUMBER = PhoneNumberUtils.formatNumber(branch.getContactNumber().substring(1));
                        }
                        AppConstant.BRANCH_LOCATION_NAME = branch.getName();
                        AppConstant.BRANCH_LOCATION_ADDRESS = branch.getAddress();
                        AppConstant.BRANCH_LOCATION_TIME_IN = branch.getBusinessHoursIn();
                        AppConstant.BRANCH_LOCATION_TIME_OUT = branch.getBusinessHoursOut();
                        AppConstant.BRANCH_LOCATION_LONGITUDE = branch.getLongitude();
                        AppConstant.BRANCH_LOCATION_LATITUDE = branch.getLatitude();

                        // BRANCH_SELECTED is set only in this initial pass; the selection listener
                        // below does not update it.
                        AppConstant.BRANCH_SELECTED = branch.getName();
                        AppConstant.BRANCH_ID = branch.getId();
                        AppConstant.BRANCH_WEBSITE_URL = branch.getWebsiteUrl();

                        // The customer-to-branch distance is computed only when a location is
                        // available. The branch coordinates are strings parsed with Double.valueOf
                        // and passed to the activity's distFrom and getRoundOffValue.
                        if (trackGPS.canGetLocation()) {

                            longitude = trackGPS.getLongitude();
                            latitude = trackGPS.getLatitude();

                            LogHelper.log("pos", "longitude >>> " + longitude);
                            LogHelper.log("pos", "latitude >>> " + latitude);

                            AppConstant.BRANCH_CUSTOMER_POSITION = getBaseActivity().getRoundOffValue(getBaseActivity().distFrom(latitude, longitude, Double.valueOf(branch.getLatitude()), Double.valueOf(branch.getLongitude())));
                            LogHelper.log("pos", "AppConstant.BRANCH_CUSTOMER_POSITION >>> " + AppConstant.BRANCH_CUSTOMER_POSITION);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Attached inside the loop, so it is set once per branch and each call replaces the
            // one before. Every attached listener has the same body, and only the last one stays
            // active.
            spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                           long id) {
                    LogHelper.log("cc", "itemSelected");
                    LogHelper.log("al", "itemSelected prev " + arg0.getItemAtPosition(position));

                    // Reloads the branches and republishes the fields of the branch whose name
                    // equals the selected entry, as in the initial pass but without touching
                    // BRANCH_SELECTED.
                    arrayList.clear();
                    arrayList.addAll(branchesService.findAllByMerchantId(AppConstant.MERCHANT_ID));

                    for (RespBranches branch : arrayList) {
                        if (spinnerBranch.getSelectedItem().toString().equals(branch.getName())) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    AppConstant.BRANCH_LOCATION_CONTACT_NUMBER = PhoneNumberUtils.formatNumber(branch.getContactNumber().substring(1), Locale.US.getCountry());
                                } else {
                                    AppConstant.BRANCH_LOCATION_CONTACT_NUMBER = PhoneNumberUtils.formatNumber(branch.getContactNumber().substring(1));
                                }
                                AppConstant.BRANCH_LOCATION_NAME = branch.getName();
                                AppConstant.BRANCH_LOCATION_ADDRESS = branch.getAddress();
                                AppConstant.BRANCH_LOCATION_TIME_IN = branch.getBusinessHoursIn();
                                AppConstant.BRANCH_LOCATION_TIME_OUT = branch.getBusinessHoursOut();
                                AppConstant.BRANCH_LOCATION_LONGITUDE = branch.getLongitude();
                                AppConstant.BRANCH_LOCATION_LATITUDE = branch.getLatitude();
                                AppConstant.BRANCH_ID = branch.getId();
                                AppConstant.BRANCH_WEBSITE_URL = branch.getWebsiteUrl();

                                if (trackGPS.canGetLocation()) {

                                    longitude = trackGPS.getLongitude();
                                    latitude = trackGPS.getLatitude();

                                    LogHelper.log("pos", "longitude 2 >>> " + longitude);
                                    LogHelper.log("pos", "latitude 2 >>> " + latitude);

                                    AppConstant.BRANCH_CUSTOMER_POSITION = getBaseActivity().getRoundOffValue(getBaseActivity().distFrom(latitude, longitude, Double.valueOf(branch.getLatitude()), Double.valueOf(branch.getLongitude())));

                                    LogHelper.log("pos", "AppConstant.BRANCH_CUSTOMER_POSITION 2>>> " + AppConstant.BRANCH_CUSTOMER_POSITION);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // This call and the next run once for every stored branch, not once per
                        // selection. The location map is re-initialized each time and, when the
                        // stored user has a non-empty password, changeOLOView runs each time.
                        changeFragmentTextView();

                        if (!userInfoService.getPassword().isEmpty()) {
                            getBaseActivity().changeOLOView();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    // Nothing changes when the selection is cleared; the call is only logged.
                    LogHelper.log("cc", "nothingSelected");
                }
            });
        }
    }

    /**
     * May first jump to page 1, which is the reservation tab in the four-tab layout. It then
     * registers a listener that refreshes the merchant profile on every tab selection and points
     * the shared base URL at the host that tab's content uses.
     */
    private void tabListener() {
        try {
            // The flag is checked first and short-circuits the app-type comparison. Any exception
            // here is printed and skips the jump.
            if (AppConstant.IS_CLICK_RESERVATION_TAB || getBaseActivity().getAppType().equals("Car Wash")) {
                getSelectionTab(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab selection clears IS_CHECK_IN, so the next balance response takes the
                // path that resets the gallery. The profile request goes out with the current base
                // URL; the switch below affects only later requests.
                AppConstant.IS_CHECK_IN=false;
                apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);

                // Tabs are matched by their text. The review tab sets IS_REVIEW_CLICK. Gallery and
                // location switch to the admin base URL, while review and every other tab use the
                // same base URL as the check-in calls.
                if (tab.getText().equals(tabReview)) {
                    AppConstant.IS_REVIEW_CLICK = true;
                    retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                } else {
                    if (tab.getText().equals(tabGallery) || tab.getText().equals(tabLocation)) {
                        retrofitSingleton.changeBaseUrlDistance("https://booking.example/admin/");
                    } else {
                        retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only leaving the review tab changes state; leaving the other tabs does nothing
                // here.
                if (tab.getText().equals(tabReview)) {
                    AppConstant.IS_REVIEW_CLICK = false;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getText().equals(tabReview)) {
                    AppConstant.IS_REVIEW_CLICK = true;
                }
            }
        });
        // Uses the activity accent colour read in onCreateView.
        tabLayout.setSelectedTabIndicatorColor(color);
    }

    /**
     * Runs after onCreateView returns. It binds again and rebuilds the pager and tab listener, so
     * both run twice per view creation and the adapter set here is the one the pager keeps.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        setupViewPager(viewPager);
        tabListener();
    }

    /**
     * Chooses tabs in one of two ways. Debug and beta builds follow per-merchant status flags,
     * where "A" adds the tab. Release builds use a fixed tab set keyed on the app name. The order
     * of addFragment calls sets both the page order and the tab order, and setupTabIcons relies on
     * that order in release builds.
     */
    private void setupViewPager(CustomViewPager viewPager) {
        TabAdapter adapter = new TabAdapter(getBaseActivity().getSupportFragmentManager());
        if (getBaseActivity().getBuildType().equals("debug") || getBaseActivity().getBuildType().equals("beta")) {
            if (merchantInfoService.getGalleryStatus(AppConstant.MERCHANT_ID).equals("A")) {
                adapter.addFragment(galleryFragment, tabGallery);
            } else {
                adapter.deleteFragment(galleryFragment, tabGallery);
            }
            if (merchantInfoService.getReservationStatus(AppConstant.MERCHANT_ID).equals("A")) {
                // Two app names get the native ReservationFragment; every other app gets
                // ReservationWebFragment under the same tab title.
                adapter.addFragment(getBaseActivity().getAppName().equals("The Nail Garden") || getBaseActivity().getAppName().equals("Go3 Nails") ? reservationFragment: reservationWebFragment, tabReservation);
            } else {
                adapter.deleteFragment(getBaseActivity().getAppName().equals("The Nail Garden") || getBaseActivity().getAppName().equals("Go3 Nails") ? reservationFragment: reservationWebFragment, tabReservation);
            }
            if (merchantInfoService.getLocationStatus(AppConstant.MERCHANT_ID).equals("A")) {
                adapter.addFragment(locationFragment, tabLocation);
            } else {
                adapter.deleteFragment(locationFragment, tabLocation);
            }
            if (merchantInfoService.getReviewStatus(AppConstant.MERCHANT_ID).equals("A")) {
                // Each build of the pager creates a new ReviewsFragment instead of keeping one in
                // a field.
                adapter.addFragment(ReviewsFragment.newInstance(), tabReview);
            } else {
                adapter.deleteFragment(ReviewsFragment.newInstance(), tabReview);
            }

        } else {
            // Six app names get gallery, location and reviews with no reservation tab, and one
            // gets gallery and location only. All others get four tabs in the order gallery,
            // reservation, location, reviews.
            if (getBaseActivity().getAppName().equals("Fusabowl") || getBaseActivity().getAppName().equals("Tip Top Car Wash") || getBaseActivity().getAppName().equals("Coco's Grill") || getBaseActivity().getAppName().equals("Mac Shack") || getBaseActivity().getAppName().equals("Junio NYC") || getBaseActivity().getAppName().equals("Happy House") ) {
                adapter.addFragment(galleryFragment, tabGallery);
                adapter.addFragment(locationFragment, tabLocation);
                adapter.addFragment(ReviewsFragment.newInstance(), tabReview);
            } else if (getBaseActivity().getAppName().equals("Crystal Nails & Spa")) {
                adapter.addFragment(galleryFragment, tabGallery);
                adapter.addFragment(locationFragment, tabLocation);
            } else {
                adapter.addFragment(galleryFragment, tabGallery);
                adapter.addFragment(getBaseActivity().getAppName().equals("The Nail Garden") || getBaseActivity().getAppName().equals("Go3 Nails") ? reservationFragment: reservationWebFragment, tabReservation);
                adapter.addFragment(locationFragment, tabLocation);
                adapter.addFragment(ReviewsFragment.newInstance(), tabReview);
            }
        }

        // The offscreen limit equals the page count, so every tab fragment is created and kept
        // alive and the location and gallery instances can be called directly. setupWithViewPager
        // takes the tab titles from the adapter.
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setPagingEnabled(false);
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();
    }

    /**
     * Smooth-scrolls to the page index. ViewPager clamps an index past the last page to the last
     * page.
     */
    public void getSelectionTab(int pos) {
        viewPager.setCurrentItem(pos, true);
    }

    /**
     * Replaces each tab's view with a custom_tab TextView coloured by the tab_text colour state
     * list. Tab 0 is marked selected so it starts in the selected colour.
     */
    private void setupTabIcons() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (getBaseActivity().getBuildType().equals("debug") || getBaseActivity().getBuildType().equals("beta")) {
            // Labels are the titles handed to the adapter, so they follow the add order in
            // setupViewPager.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // The custom_tab layout root must be a TextView, or this cast throws
                // ClassCastException.
                TextView tabOne = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
                tabOne.setText(tabLayout.getTabAt(i).getText());
                tabLayout.getTabAt(i).setCustomView(tabOne);
                tabOne.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_text));
                if (i == 0) {
                    tabOne.setSelected(true);
                }


            }
        } else {

            // Release builds label tabs by index instead of reading the tab text, so these labels
            // must match the add order in setupViewPager. For these seven names, index 0 is
            // gallery, 1 is location and any other index is reviews; the two-tab app therefore
            // gets gallery and location.
            if (getBaseActivity().getAppName().equals("Fusabowl") || getBaseActivity().getAppName().equals("Tip Top Car Wash") || getBaseActivity().getAppName().equals("Coco's Grill") || getBaseActivity().getAppName().equals("Mac Shack")
                    || getBaseActivity().getAppName().equals("Junio NYC") || getBaseActivity().getAppName().equals("Crystal Nails & Spa") || getBaseActivity().getAppName().equals("Happy House")) {

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TextView tabOne = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
                    tabOne.setText(i == 0 ? tabGallery
                            : i == 1 ? tabLocation
                            : tabReview);
                    tabLayout.getTabAt(i).setCustomView(tabOne);
                    tabOne.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_text));
                    if (i == 0) {
                        tabOne.setSelected(true);
                    }


                }
            } else {

                // Four-tab layout: 0 is gallery, 1 reservation, 2 location, and 3 or higher
                // reviews.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TextView tabOne = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
                    tabOne.setText(i == 0 ? tabGallery
                            : i == 1 ? tabReservation
                            : i == 2 ? tabLocation
                            : tabReview);
                    tabLayout.getTabAt(i).setCustomView(tabOne);
                    tabOne.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_text));
                    if (i == 0) {
                        tabOne.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Asks the location tab to rebuild its map once the selected branch's coordinates are in
     * AppConstant. Any exception from it is printed and logged, not rethrown.
     */
    public void changeFragmentTextView() {
        try {
            if (locationFragment != null){
                locationFragment.initializeMap();
            }else{
                LogHelper.log("err", "error loc ");

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error loc initialize ");
        }
    }

    /**
     * Resets the gallery tab's view. Called when a balance response arrives outside a check-in.
     */
    public void changeFragmentGallery(){
        try {
            if (galleryFragment != null) {
                galleryFragment.resetGalleryView();
            } else {
                LogHelper.log("q", "null gallery");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Starts the check-in chain by fetching server time, with the check-in base URL set first. For
     * the app that shows its phone number here, a tap does nothing. Without a network connection
     * the no-connection dialog appears and no request is sent.
     */
    @OnClick(R.id.tv_check_points)
    public void onClick() {
        isClick = true;

        if (!getBaseActivity().getAppName().equals("Crystal Nails & Spa")) {
            if (getBaseActivity().isNetworkAvailable()) {
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                apiServiceHelper.getDateTimeServer("get_datetime", getBaseActivity().getSessionApp());
            } else {
                getBaseActivity().noConnectionDialog("", color);
            }
        }
    }

    /**
     * Handles only REQUEST_PHONE_CALL. The dial string is "tel:+1" followed by the label text,
     * which for the phone-number app is the formatted number without its first character.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL:
                // Android passes an empty grantResults when the request is interrupted; in that
                // case no call is placed.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:+1" + tvCheckPoint.getText().toString()));
                    startActivity(callIntent);
                }
                break;
        }
    }

    /**
     * Shows the processing dialog only for the four requests of the check-in chain. The profile
     * and branch requests run without it.
     */
    @Override
    public void onApiRequestStart(String apiType) {
        if (apiType.equals("get_datetime") || apiType.equals("get_last_checked_in_v2") ||
                apiType.equals("check_in_transaction") || apiType.equals("api_get_merchant_customer_balance")) {
            getBaseActivity().showProgressDialog("", processing );
        }
    }

    /**
     * Always dismisses the dialog and logs the error. Only an unknown-host failure whose text
     * contains that exact message for the check-in host brings up the no-connection dialog; other
     * failures show nothing.
     */
    @Override
    public void onApiRequestFailed(String apiType, Throwable t) {
        getBaseActivity().dismissProgressDialog();
        LogHelper.log("err","error >> "+apiType+" >>> "+t.getMessage());
        if(t.toString().contains("java.net.UnknownHostException: Unable to resolve host \"perks.example\": No address associated with hostname")){
            getBaseActivity().noConnectionDialog("", color);

        }
    }

    /**
     * Dispatches on apiType and casts the response to the model that request returns: GeoLocation
     * for the distance request, UniversalModel for all the others. Each type string must arrive
     * only with its own model.
     */
    @Override
    public void onApiRequestSuccess(String apiType, Object response) {
        if (apiType.equals("get_datetime")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // Server time is saved under "date" and then read back, so the same-day check
                // below compares two server-side timestamps instead of the device clock.
                String dateNow = (String) universalModel.getRespmsg();
                PrefsHelper.setString(getContext(), "date",dateNow );
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                apiServiceHelper.getCheckInPoints("get_last_checked_in_v2", getBaseActivity().getSessionApp(), userInfoService.getId(),AppConstant.MERCHANT_ID);
            }
        } else if (apiType.equals("get_last_checked_in_v2")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // An empty list means there is no earlier check-in, so the flow goes straight to
                // the distance check. If no location is available, the dialog is dismissed and the
                // flow stops without a message.
                ArrayList<?> itemList = (ArrayList<?>) universalModel.getRespmsg();
                LogHelper.log("ab", "result 2>> " + itemList.size());
                if (itemList.size() == 0) {
                    if (trackGPS.canGetLocation()) {

                        longitude = trackGPS.getLongitude();
                        latitude = trackGPS.getLatitude();

                        retrofitSingleton.changeBaseUrlDistance("https://maps.googleapis.com/maps/");
                        // Origin and destination are sent as "lat,lng" strings. For example,
                        // latitude 40.5 and longitude -73.9 give "40.5,-73.9". The destination
                        // comes from the branch coordinates the spinner published.
                        apiServiceHelper.getGeoLocationDistance(latitude + "," + longitude, AppConstant.BRANCH_LOCATION_LATITUDE + "," + AppConstant.BRANCH_LOCATION_LONGITUDE);
                    } else {
                        getBaseActivity().dismissProgressDialog();
                    }
                } else {
                    // Each element is turned into a JsonObject through a Gson tree. Every element
                    // must carry all seven keys, because get returns null for a missing key and
                    // getAsString then throws.
                    Gson gson = new Gson();
                    JsonArray jsonArray = gson.toJsonTree(itemList).getAsJsonArray();
                    ArrayList<RespGetCheckIn> items = new ArrayList<>();

                    LogHelper.log("ab", "jsonArray >> " + jsonArray);
                    LogHelper.log("ab", "jsonArray >> " + jsonArray.size());
                    respGetCheckIn = new RespGetCheckIn();
                    for (int h = 0; h < jsonArray.size(); h++) {
                        JsonElement element = gson.fromJson(jsonArray.get(h), JsonElement.class);
                        JsonObject jsonObject = element.getAsJsonObject();

                        LogHelper.log("ab", "json >> " + jsonObject);
                        respGetCheckIn.setId(jsonObject.get("id").getAsString());
                        respGetCheckIn.setAmount(jsonObject.get("amount").getAsString());
                        respGetCheckIn.setCustomerId(jsonObject.get("customer_id").getAsString());
                        respGetCheckIn.setTransactionId(jsonObject.get("transaction_id").getAsString());
                        respGetCheckIn.setCreateDate(jsonObject.get("create_date").getAsString());
                        respGetCheckIn.setCreateBy(jsonObject.get("create_by").getAsString());
                        respGetCheckIn.setStatus(jsonObject.get("status").getAsString());
                        items.add(respGetCheckIn);
                    }

                    try {
                        // A parse failure is only printed; date or dateNow then keeps its previous
                        // value.
                        date = df.parse(respGetCheckIn.getCreateDate());
                        String currentDate = PrefsHelper.getString(getContext(), "date");

                        dateNow = df.parse(currentDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Refuses a second check-in when both timestamps give the same getSDFDate
                    // string. The label is reset to the points text, the dialog is dismissed and
                    // the already-checked-in warning is shown.
                    if (getBaseActivity().getSDFDate().format(dateNow).equals(getBaseActivity().getSDFDate().format(date))) {
                        String checkInpoints = merchantInfoService.getCheckInRate(AppConstant.MERCHANT_ID).isEmpty() ? "0" : merchantInfoService.getCheckInRate(AppConstant.MERCHANT_ID);
                        tvCheckPoint.setText("Check In - get " + getBaseActivity().getDecimal(Double.parseDouble(checkInpoints)) + " point(s)");
                        getBaseActivity().dismissProgressDialog();
                        getBaseActivity().showToast(warnCheckInPoints);
                    } else {
                        // Otherwise the flow continues to the distance check, exactly as with no
                        // earlier check-in.
                        if (trackGPS.canGetLocation()) {

                            longitude = trackGPS.getLongitude();
                            latitude = trackGPS.getLatitude();

                            retrofitSingleton.changeBaseUrlDistance("https://maps.googleapis.com/maps/");
                            apiServiceHelper.getGeoLocationDistance(latitude + "," + longitude, AppConstant.BRANCH_LOCATION_LATITUDE + "," + AppConstant.BRANCH_LOCATION_LONGITUDE);
                        } else {
                            getBaseActivity().dismissProgressDialog();
                        }
                    }
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                // On API_ERROR, respmsg is expected to be a String and is shown as the toast text.
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().showToast(msg);
            }
        } else if (apiType.equals("check_in_transaction")) {
            // The dialog is dismissed before the outcome is checked. On success, IS_CHECK_IN is
            // set so the balance response that follows refreshes the punch card and total points
            // instead of the gallery.
            UniversalModel universalModel = (UniversalModel) response;

            LogHelper.log("sum", "response >> " + universalModel.getRespmsg());
            String text = (String) universalModel.getRespmsg();
            LogHelper.log("sum", "response string  >> " + text);

            LogHelper.log("sum", "response code  >> " + universalModel.getRespcode());
            LogHelper.log("sum", "response status  >> " + universalModel.getStatus());
            getBaseActivity().dismissProgressDialog();
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                AppConstant.IS_CHECK_IN=true;
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                apiServiceHelper.getMerchantBalance("api_get_merchant_customer_balance", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID);
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                getBaseActivity().showToast(text);
            }
        } else if (apiType.equals("get_profile_with_merchant_for_mobile")) {
            // On success, stores the profile through the activity, refreshes the label's punch
            // card and points, and then requests the balance. On API_ERROR, it shows the message
            // and sends login_custom_integration with the stored mobile number, setting the base
            // URL first.
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().merchantInfoUniversal(universalModel);

                getBaseActivity().refreshPunchCard(tvCheckPoint);
                getBaseActivity().refreshTotalPoints(tvCheckPoint);

                //refresh balance
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                apiServiceHelper.getMerchantBalance("api_get_merchant_customer_balance", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID);

                getBaseActivity().dismissProgressDialog();
            }else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);

                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                apiServiceHelper.getLoginCustomIntegration("login_custom_integration",userInfoService.getMobile(), AppConstant.MERCHANT_ID);
            }
        } else if (apiType.equals("get_branches")) {
            // Replaces every stored branch with the response, then rebuilds the spinner through
            // getBranches. getBranches reloads arrayList from the store just written, creates a
            // new adapter and republishes the last named branch.
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespBranches> items = new ArrayList<>();
                items.addAll(getBaseActivity().branchesJson(universalModel));
                BranchesService branchesService = new BranchesService();
                branchesService.deleteAll();
                branchesService.saveAll(items);
                arrayList.clear();
                arrayList.addAll(items);
                getBranches();
                branchAdapter.notifyDataSetChanged();

            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);
                getBaseActivity().showToast(msg + " " + apiType);

            }

        } else if (apiType.equals("get_geolocation_distance")) {
                // OK parses the routes, and ZERO_RESULTS shows the check-in warning; any other
                // status is not handled here.
                GeoLocation geoLocation = (GeoLocation) response;

                LogHelper.log("dis", " status >> " + geoLocation.getStatus());

                if (geoLocation.getStatus().equals("OK")) {
                    Gson gson = new Gson();
                    ArrayList<Object> myRoutes = new ArrayList<>();
                    // Each route's "legs" array is read through a Gson tree and parsed into Leg
                    // objects.
                    JsonArray jsonArray = gson.toJsonTree(geoLocation.getRoutes()).getAsJsonArray();
                    LogHelper.log("json", "jsonArray >> " + jsonArray);
                    LogHelper.log("json", "jsonArray >> " + jsonArray.size());

                    for (int j = 0; j < jsonArray.size(); j++) {
                        JsonElement element2 = gson.fromJson(jsonArray.get(j), JsonElement.class);
                        JsonObject jsonObject2 = element2.getAsJsonObject();

                        LogHelper.log("json", "json >> " + jsonObject2);

                        JsonArray myJsonArray = gson.toJsonTree(jsonObject2.get("legs")).getAsJsonArray();
                        ArrayList<Leg> itemsLegs = new ArrayList<>();
                        for (int k = 0; k < myJsonArray.size(); k++) {
                            Leg leg = gson.fromJson(myJsonArray.get(k), Leg.class);
                            itemsLegs.add(leg);
                        }
                        myRoutes.clear();
                        myRoutes.add(itemsLegs);

                        ArrayList<Leg> legsData;
                        legsData = new ArrayList<>();
                        legsData.clear();
                        legsData.addAll(itemsLegs);
                        for (Leg myLeg : legsData) {
                            LogHelper.log("dis", " distance >> " + myLeg.getSteps().size());
                            // The total restarts at 0.0 for each leg, so the threshold below is
                            // applied to each leg's own sum, once per leg.
                            distance = 0.0;
                            for (int i = 0; i < myLeg.getSteps().size(); i++) {
                                LogHelper.log("dis", " distance ss >> " + myLeg.getSteps().get(myLeg.getSteps().size() - 1).getDistance().getText());

                                LogHelper.log("dis", " distance >> " + myLeg.getSteps().get(myLeg.getSteps().size() - 1).getDistance().getText());
                                // Step text is parsed by its unit suffix. For "km" the last three
                                // characters are dropped and the number multiplied by 1000, so
                                // "1.2 km" adds 1200.0. For "m" the last two are dropped, so "85
                                // m" adds 85.0. The km test must come first because "km" also
                                // contains "m".
                                strDistance = myLeg.getSteps().get(i).getDistance().getText();
                                if (strDistance.contains("km")) {
                                    LogHelper.log("dis", " distance km start");
                                    double km = Double.valueOf(strDistance.substring(0, strDistance.length() - 3)) * 1000;
                                    LogHelper.log("dis", " distance km >> " + km);
                                    distance += Double.valueOf(strDistance.substring(0, strDistance.length() - 3)) * 1000;
                                    LogHelper.log("dis", " distance km new >> " + distance);
                                } else if (strDistance.contains("m")) {
                                    // Integer.parseInt runs first, only to feed the log, so metre
                                    // values must be whole numbers.
                                    int m = Integer.parseInt(strDistance.substring(0, strDistance.length() - 2));
                                    LogHelper.log("dis", " distance m >> " + m);
                                    distance += Double.valueOf(strDistance.substring(0, strDistance.length() - 2));
                                    LogHelper.log("dis", " distance m new >> " + distance);
                                }
                            }
                                // check-in allowed within 100 yards (91.44 m) of the branch
                                if (distance <= 91.44) {
                                    // Reached when the leg total is at most 91.44 m. Steps "50 m"
                                    // and "40 m" sum to 90.0 and pass; "0.1 km" gives 100.0 and
                                    // goes to the warning branch.
                                    userInfoArrayList.clear();
                                    userInfoArrayList.addAll(userInfoService.findAll());

                                    retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                                    LogHelper.log("sum", "getBaseActivity().getSessionApp() <hidden>");
                                    LogHelper.log("sum", "userInfoService.getMobile() " + userInfoService.getMobile());

                                    // Sent with the session and the stored mobile number; the base
                                    // URL was switched just above.
                                    apiServiceHelper.addCheckInTransaction("check_in_transaction", getBaseActivity().getSessionApp(),userInfoService.getMobile(), AppConstant.MERCHANT_ID);
                                } else {
                                    // Farther than the limit: the dialog is dismissed, the warning
                                    // is shown, and the chain ends here.
                                    getBaseActivity().dismissProgressDialog();
                                    getBaseActivity().showToast(warnCheckIn);
                                }
                            }
                        }
                } else if (geoLocation.getStatus().equals("ZERO_RESULTS")){
                    getBaseActivity().showToast(warnCheckIn);
                    getBaseActivity().dismissProgressDialog();
                }

        } else if (apiType.equals("api_get_merchant_customer_balance")) {
            // merchantBalanceJson stores the balance under the "HomeFragment" tag. IS_CHECK_IN
            // then decides between refreshing points after a check-in and, otherwise, resetting
            // the gallery and the reward totals.
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().merchantBalanceJson(universalModel,"HomeFragment");

                if (AppConstant.IS_CHECK_IN){
                    getBaseActivity().refreshPunchCard(tvCheckPoint);
                    getBaseActivity().refreshTotalPoints(tvCheckPoint);
                } else {
                    LogHelper.log("marz","dumaan 1");
                    changeFragmentGallery();
                    getBaseActivity().refreshPunchCard(tvCheckPoint);
                    getBaseActivity().refreshTotalPointsRewards();
                }
                getBaseActivity().dismissProgressDialog();

            }
        }
    }

    /**
     * No result is processed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
    }

    /**
     * Sets IS_REFRESHING_HOME and requests the branches with whatever base URL is current; the
     * get_branches case later rebuilds the spinner. Without waiting for that response, it updates
     * the title from the balance store's merchant name and refreshes the reward totals.
     */
    public void isRefreshingBanner(){
        AppConstant.IS_REFRESHING_HOME=true;
        apiServiceHelper.getBranches("get_branches", getBaseActivity().getSessionApp(), AppConstant.MERCHANT_ID);

        MerchantBalanceService merchantBalanceService = new MerchantBalanceService();
        tvApptitle.setText(merchantBalanceService.getMerchantNameDb(AppConstant.MERCHANT_ID));
        getBaseActivity().refreshTotalPointsRewards();
    }
}
