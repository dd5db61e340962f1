/*
 * Runs the app's tabbed main screen for one merchant. The top is a header with points, reward
 * level, an e-value total, a progress bar, a logo and a banner. Below it sits a pager that cannot
 * be swiped, whose tabs come from per-merchant status flags. Header values are read from service
 * objects keyed by AppConstant.MERCHANT_ID, so every refresh redraws from whatever was last
 * stored. Binding ApiRequestService installs connectivity callbacks, and reconnecting starts a
 * chain in onApiRequestSuccess where most successes store their data and request the next API.
 * Received push messages become system notifications that reopen this activity.
 */
package jallatro.oishikusushi.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.firebase.messaging.RemoteMessage;
import com.pusher.pushnotifications.PushNotifications;
import com.pusher.pushnotifications.PusherAlreadyRegisteredException;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.adapter.TabAdapter;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.customviews.CustomViewPager;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.dialogs.RegisterDialogFragment;
import jallatro.oishikusushi.fragments.HomeFragment;
import jallatro.oishikusushi.fragments.MeFragment;
import jallatro.oishikusushi.fragments.MyIdFragment;
import jallatro.oishikusushi.fragments.MyWalletFragment;
import jallatro.oishikusushi.fragments.OnlineOrderFragment;
import jallatro.oishikusushi.fragments.PromotionTabFragment;
import jallatro.oishikusushi.fragments.PromotionsFragment;
import jallatro.oishikusushi.fragments.PunchCardFragment;
import jallatro.oishikusushi.fragments.RewardsTabFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.helper.apprate.AppRate;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.Coupon;
import jallatro.oishikusushi.models.RespBranches;
import jallatro.oishikusushi.models.RespCountries;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.models.RespPromo;
import jallatro.oishikusushi.models.RespPunchCard;
import jallatro.oishikusushi.models.RespReviews;
import jallatro.oishikusushi.models.RespRewardBenefits;
import jallatro.oishikusushi.models.RespRewards;
import jallatro.oishikusushi.models.RespTransaction;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.realm.BenefitsService;
import jallatro.oishikusushi.models.realm.BranchesService;
import jallatro.oishikusushi.models.realm.CountriesService;
import jallatro.oishikusushi.models.realm.CouponService;
import jallatro.oishikusushi.models.realm.GalleryService;
import jallatro.oishikusushi.models.realm.MerchantBalanceService;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.MyTransactionService;
import jallatro.oishikusushi.models.realm.PromotionService;
import jallatro.oishikusushi.models.realm.PunchCardService;
import jallatro.oishikusushi.models.realm.ReviewsService;
import jallatro.oishikusushi.models.realm.RewardsService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.services.ApiRequestService;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import java.util.ArrayList;
import java.util.Map;

/**
 * API callbacks arrive through OnApiRequestListener and are told apart only by the apiName string.
 * apiServiceHelper is constructed with this activity.
 */
public class MainActivity extends BaseActivity implements OnApiRequestListener {

    /**
     * Header views bound by ButterKnife in onCreate. objectVisibility hides several of them
     * together when certain tabs are selected.
     */
    @BindView(R.id.rl_top)
    RelativeLayout relativeLayout;
    @BindView(R.id.riv_logo)
    RoundedImageView ivLogo;
    @BindView(R.id.ll_connection)
    LinearLayout llConnection;
    @BindView(R.id.tv_connection)
    TextView tvConnection;
    /**
     * Shows the stored earned amount plus the gift card amount. headerText prefixes it with "$",
     * while the two refresh methods format it with localeFormat.
     */
    @BindView(R.id.tv_e_value)
    TextView tvEValue;
    @BindView(R.id.tv_point_title)
    TextView tvPointsTitle;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    /**
     * Foreground bar whose progress is the int percent from computeProgressBar.
     * progressBarListener sets it to 0 while offline.
     */
    @BindView(R.id.progressBar_foreground)
    ProgressBar progressBar;
    @BindView(R.id.tv_reward_level)
    TextView tvRewardLevel;
    @BindView(R.id.tv_reward_title)
    TextView tvRewardTitle;
    /**
     * Filled by setupViewPager. Paging is turned off there, so pages change only through
     * tabLayout.
     */
    @BindView(R.id.vp_main)
    CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.progressbar_background)
    ProgressBar progressBarBackground;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    /**
     * Spinner shown while the logo loads. The image callbacks hide it, and so does selecting a tab
     * that hides the header.
     */
    @BindView(R.id.progressbar_img)
    ProgressBar progressBarImg;
    @BindView(R.id.view_space)
    View viewSpace;

    /**
     * Text of the progress dialog that onApiRequestStart shows for every API call.
     */
    @BindString(R.string.processing_data)
    String processing;
    /**
     * Shown in place of an empty stored rewards name.
     */
    @BindString(R.string.not_available)
    String notAvailable;
    /**
     * Built in setupViewPager. tabChange and tabChangeClaim index tabs from its count, so they
     * need setupViewPager to have run first.
     */
    private TabAdapter adapter;
    private UserInfoService userInfoService;
    private MerchantInfoService merchantInfoService;
    private MerchantBalanceService merchantBalanceService;
    /**
     * Working lists filled from API responses before they are saved. tempTransaction,
     * tempPunchCard, tempGallery and tempReviews are cleared before each refill, but tempRewards
     * is only appended to.
     */
    private ArrayList<RespRewards> tempRewards = new ArrayList<>();
    private ArrayList<RespTransaction> tempTransaction = new ArrayList<>();
    private ArrayList<RespPunchCard> tempPunchCard = new ArrayList<>();
    private ArrayList<RespGallery> tempGallery = new ArrayList<>();
    private ArrayList<RespReviews> tempReviews = new ArrayList<>();
    private ApiServiceHelper apiServiceHelper;
    private PicassoSingleton picassoSingleton;
    /**
     * Created once in onStart and then reused by the bind in onResume and the unbind in onDestroy.
     * While it is non-null, onStart does not build another.
     */
    private ServiceConnection serviceConnection;
    /**
     * Localized tab titles. Tabs are recognized by comparing their text with these strings, so the
     * tab position never decides the behavior.
     */
    private String tabHome, tabPunchCard, tabRewards, tabPromotion, tabCoupon, tabOLO, tabServices, tabMe, tabBrands, tabMyId;
    private CouponService couponService;
    private Coupon coupon;
    /**
     * position is the index of the last selected tab and is read by onBackPressed. color comes
     * from getColorApp and tints the progress bars, the tab indicator and the dialogs; it stays 0
     * if getColorApp throws.
     */
    private int position, color;
    /**
     * The same instance is handed to the adapter and refreshed by changeOLOView.
     */
    private OnlineOrderFragment onlineOrderFragment;
    /**
     * Page name read from the launch intent extras; onCreate, onResume and onPause check it for
     * "Reservation".
     */
    private String notificationPage;
    /**
     * Starts as the launch intent's id extra. notificationCall overwrites it with the id taken
     * from each received push.
     */
    private String id;
    /**
     * Working values for the "notiCount" preference, which is lowered by one when handling the
     * reservation id throws.
     */
    private int count;
    private int notiCount;
    /**
     * The same instance is added as the home tab, called when the home tab is selected and
     * refreshed at the end of the API chain.
     */
    private HomeFragment homeFragment;

    /**
     * Order matters here. Views must be bound before any text is set, and the two fragments and
     * merchantBalanceService must exist before the header methods and setupViewPager run at the
     * end. A failure in colour lookup or in the final setup steps is logged, and the screen still
     * opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any @BindView field or @BindString string is used below.
        ButterKnife.bind(this);
        picassoSingleton = PicassoSingleton.getInstance();
        apiServiceHelper = new ApiServiceHelper(this);
        userInfoService = new UserInfoService();
        merchantInfoService = new MerchantInfoService();
        couponService = new CouponService();

        // Lets Glide's memory cache and bitmap pool grow above their default size for as long as
        // the app runs.
        Glide.get(MainActivity.this).setMemoryCategory(MemoryCategory.HIGH);
        loadLocale();

        // Looked up after loadLocale has run, so these strings come from the resources as they
        // stand at that point.
        tvPointsTitle.setText(getBaseContext().getResources().getString(R.string.total_points));
        tvRewardTitle.setText(getBaseContext().getResources().getString(R.string.e_value));

        // Read once here. setupViewPager, setupTabIcons and the tab listener all compare against
        // these exact values.
        tabHome = getBaseContext().getResources().getString(R.string.home_tab);
        tabPunchCard = getBaseContext().getResources().getString(R.string.punch_card_tab);
        tabRewards = getBaseContext().getResources().getString(R.string.rewards_tab);
        tabPromotion = getBaseContext().getResources().getString(R.string.promotions_tab);
        tabCoupon = getBaseContext().getResources().getString(R.string.coupon_tab);
        tabOLO = getBaseContext().getResources().getString(R.string.olo_tab);
        tabServices = getBaseContext().getResources().getString(R.string.services_tab);
        tabMe = getBaseContext().getResources().getString(R.string.me_tab);
        tabBrands = getBaseContext().getResources().getString(R.string.brands_tab);
        tabMyId = getBaseContext().getResources().getString(R.string.my_id_tab);

        // Starts the push client, drops all earlier interest subscriptions and subscribes to
        // "rewards" alone. If PusherAlreadyRegisteredException is thrown, it is logged and the
        // rest of the block is skipped.
        try {
            PushNotifications.start(getApplicationContext(), "YOUR_PUSHER_INSTANCE_ID");
            PushNotifications.unsubscribeAll();
            PushNotifications.subscribe("rewards");
        } catch (PusherAlreadyRegisteredException e) {
            e.printStackTrace();
            LogHelper.log("err", "error >>> " + e.toString());
        }

        LogHelper.log("kj", "AppConstant.IS_CLICK_RESERVATION_TAB MAIN " + AppConstant.IS_CLICK_RESERVATION_TAB);
        LogHelper.log("air", "mode >> " + isAirplaneModeOn(getApplicationContext()));
        isAirplaneModeOn(getApplicationContext());

        // Created before setupViewPager so that the adapter, the tab listener and changeOLOView
        // all work on these same instances.
        onlineOrderFragment = OnlineOrderFragment.newInstance();
        homeFragment = HomeFragment.newInstance();

        // If getColorApp throws, color stays 0 and both progress bars keep their layout tint.
        try {
            color = getColorApp();
            customProgressDialogColor(progressBarImg, color);
            customProgressDialogColor(progressBar, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogHelper.log("bool", "boolean >>> " + hasRunBefore());
        // The announcement shows only for the two app names listed, when hasRunBefore() is false
        // and at least one coupon is stored. Confirming it sets RAN_BEFORE.
        if ((getAppName().equals("Golden Wok") || getAppName().equals("Lucky Garden"))
                && !hasRunBefore() && couponService.findAll().size() > 0) {
            // The coupon that getCouponByAnnouncement returns for "1" supplies the dialog body.
            coupon = couponService.getCouponByAnnouncement("1");
            showAnnouncementDialog("OK", "Announcement", coupon.getDescription(), "Ok", "", new OnConfirmDialogListener() {
                @Override
                public void onConfirmed(String string) {
                    PrefsHelper.setBoolean(getApplicationContext(), AppConstant.RAN_BEFORE, true);
                }

                @Override
                public void onCancelled(String string) {

                }
            }, color);
        }

        // Extras present when the activity is launched with data, such as the intent that
        // sendNotification builds.
        if (getIntent().getExtras() != null) {
            notificationPage = getIntent().getStringExtra("page");
            id = getIntent().getStringExtra("id");

            LogHelper.log("zxcv", "id >>>> reservation >>> " + notificationPage);
            LogHelper.log("zxcv", "id >>>> reservation >>> " + id);

            // A Reservation page with a non-empty id sets the global flags that the home-tab
            // handler checks before calling homeFragment.getSelectionTab(1). If reading id throws,
            // for example when the extra is absent, the catch lowers the stored notiCount by one:
            // 3 becomes 2, and 0 stays 0.
            if (!notificationPage.isEmpty()) {
                if (notificationPage.equals("Reservation")) {
                    try {
                        if (!id.isEmpty()) {
                            LogHelper.log("zxcv", "not empty ");
                            AppConstant.IS_CLICK_RESERVATION_TAB = true;
                            AppConstant.RESERVATION_ID = id;
                            LogHelper.log("zxcv", " " + "AppConstant.RESERVATION_ID " + AppConstant.RESERVATION_ID);
                            LogHelper.log("zxcv", " " + "AppConstant.IS_CLICK_RESERVATION_TAB " + AppConstant.IS_CLICK_RESERVATION_TAB);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        count = PrefsHelper.getInt(MainActivity.this, "notiCount");
                        if (count > 0) {
                            notiCount = count - 1;
                            PrefsHelper.setInt(MainActivity.this, "notiCount", notiCount);
                        }
                    }
                }
            }
        }

        new AppRate(this).setShowIfAppHasCrashed(false).setMinLaunchesUntilPrompt(5).init();

        // First creation of merchantBalanceService; headerText and progressBarListener below read
        // balances through it.
        merchantBalanceService = new MerchantBalanceService();
        merchantInfoService = new MerchantInfoService();

        // These steps share one try, so an exception in one skips everything after it. For
        // example, a throw in imageLogo would leave the pager without an adapter and the tabs
        // without a listener.
        try {
            headerText(tvRewardLevel, tvTotalPoints, tvEValue);
            progressBarListener();
            imageLogo();
            imageBanner();
            setupViewPager(viewPager);
            setTabListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the header bar from the stored total points, treating an empty total as "0.00". Offline
     * it shows 0 instead of the stored value. The int cast truncates the percent, so 49.9 shows as
     * 49.
     */
    private void progressBarListener() {
        if (isNetworkAvailable()) {
            String pointsTotal = merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID);
            int points = (int) computeProgressBar(Double.parseDouble(pointsTotal));

            LogHelper.log("points", "points accu" + merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID));
            LogHelper.log("points", "points accub" + merchantBalanceService.getB(AppConstant.MERCHANT_ID));

            LogHelper.log("points", "points " + points);
            progressBar.setProgress(points);
        } else {
            progressBar.setProgress(0);
        }
    }

    /**
     * The listener reacts to every selection by comparing tab text, so a change to the localized
     * titles changes which branch runs.
     */
    public void setTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogHelper.log("kj", "tabLayout.getTabAt(tab.getPosition()).getText() " + tabLayout.getTabAt(tab.getPosition()).getText());
                // Saved for onBackPressed.
                position = tab.getPosition();
                // The header hides for the Me, online-order, brands and My ID titles. The services
                // title is not in this list, so for Salon and Car Wash apps that tab keeps the
                // header visible.
                if (tabLayout.getTabAt(tab.getPosition()).getText().equals(tabMe)
                || tabLayout.getTabAt(tab.getPosition()).getText().equals(tabOLO)
                                || tabLayout.getTabAt(tab.getPosition()).getText().equals(tabBrands)
                        || tabLayout.getTabAt(tab.getPosition()).getText().equals(tabMyId)) {
                    progressBarImg.setVisibility(View.GONE);
                    objectVisibility(View.GONE);
                } else {
                    objectVisibility(View.VISIBLE);
                }

                // For restaurant apps, opening the online-order tab with an empty stored password
                // shows RegisterDialogFragment on top of it. The tab still switches, and
                // exceptions here are only logged.
                if (getAppType().equals("Restaurant")) {
                    try {
                        if (tabLayout.getTabAt(tab.getPosition()).getText().equals(tabOLO)) {
                            if (userInfoService.getPassword().isEmpty()) {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                RegisterDialogFragment.newInstance().show(fragmentTransaction, "slideshow");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When a reservation launch has set IS_CLICK_RESERVATION_TAB, selecting Home asks
                // homeFragment to select its tab 1. The flag is not cleared here, so every later
                // Home selection repeats this until other code clears it.
                if (tabLayout.getTabAt(tab.getPosition()).getText().equals(tabHome)) {
                    try {
                        if (AppConstant.IS_CLICK_RESERVATION_TAB) {
                            if (homeFragment != null) {
                                LogHelper.log("kj", "not null main if");
                                LogHelper.log("MyFirebaseMsgService", "id galing sa notif >> " + AppConstant.RESERVATION_ID);
                                homeFragment.getSelectionTab(1);
                            } else {
                                LogHelper.log("kj", "null sa main if");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogHelper.log("err", "error tab " + e.toString());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds ApiRequestService with BIND_AUTO_CREATE, which starts the service if it is not
     * running. The early return keeps later onStart calls from building a second connection
     * object.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            if (serviceConnection != null) {
                return;
            }
            Intent intent = new Intent(getApplicationContext(), ApiRequestService.class);
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName className, final IBinder binder) {
                        ApiRequestService.ServiceBinder serviceBinder = (ApiRequestService.ServiceBinder) binder;
                        // The global AppConstant.API_SERVICE is reset and then filled from this
                        // binder, so the newest binding replaces any reference held before.
                        AppConstant.API_SERVICE = null;
                        if (AppConstant.API_SERVICE == null) {
                            AppConstant.API_SERVICE = serviceBinder.getService();
                            // The connectivity listener is installed only when the service has
                            // none yet. If one is already set, it is kept and these callbacks are
                            // not attached.
                            if (AppConstant.API_SERVICE.onApiRequestServiceListener == null) {
                                AppConstant.API_SERVICE.onApiRequestServiceListener = new ApiRequestService.OnApiRequestServiceListener() {
                                    @Override
                                    public void onInternetDisconnected() {
                                        // Shows the offline strip and redraws the header. Offline,
                                        // headerText leaves the texts unchanged and
                                        // progressBarListener resets the bar to 0.
                                        llConnection.setVisibility(View.VISIBLE);
                                        tvConnection.setText("Internet Disconnected");
                                        headerText(tvRewardLevel, tvTotalPoints, tvEValue);
                                        progressBarListener();
                                    }

                                    @Override
                                    public void onInternetConnected() {
                                        // Hides the strip, redraws the header and starts loading.
                                        // Without a session only the merchant profile is
                                        // requested. With a session, get_merchant_by_id opens the
                                        // long chain in onApiRequestSuccess.
                                        llConnection.setVisibility(View.GONE);
                                        tvConnection.setText("Internet Connected");
                                        headerText(tvRewardLevel, tvTotalPoints, tvEValue);
                                        progressBarListener();
                                        if (getSessionApp().isEmpty()) {
                                            apiServiceHelper.getMerchantProfile("get_profile_with_merchant_for_mobile", AppConstant.MERCHANT_ID);
                                        } else {
                                            if (!getSessionApp().isEmpty()) {
                                                apiServiceHelper.getMerchantId("get_merchant_by_id", getSessionApp(), AppConstant.MERCHANT_ID);
                                            }
                                        }
                                    }
                                };
                            }
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName arg0) {
                        // Only a toast; API_SERVICE and its listener are left as they were.
                        showToast("service disconnected");
                    }
                };
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the visibility passed in by the tab listener, View.GONE or View.VISIBLE, to the
     * header block, the logo, both progress bars and the spacer.
     */
    private void objectVisibility(int gone) {
        relativeLayout.setVisibility(gone);
        ivLogo.setVisibility(gone);
        progressBar.setVisibility(gone);
        progressBarBackground.setVisibility(gone);
        viewSpace.setVisibility(gone);
    }

    /**
     * Records "Main" in AppConstant.TAB_NAME first. For every app name except one, it then puts
     * MyWalletFragment into the frm_me container with a back-stack entry and switches tabs. For
     * that one app name the tap only sets TAB_NAME.
     */
    @OnClick(R.id.ll_wallet)
    public void onClick() {
        AppConstant.TAB_NAME = "Main";
        if (!getAppName().equals("Velvet Beauty Lounge")) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frm_me, new MyWalletFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            tabChange();
        }
    }

    /**
     * Me is always the last tab added in setupViewPager, so count - 1 selects it. For the one
     * excepted app name the second-to-last tab is chosen instead. With Home, Rewards, Promotions,
     * online-order, My ID and Me the count is 6 and index 4 is My ID; without My ID it is the
     * online-order tab. An exception, such as a null adapter, is only logged.
     */
    public void tabChange() {
        try {
            if (!getAppName().equals("Velvet Beauty Lounge")) {
                tabLayout.getTabAt(adapter.getCount() - 1).select();
            } else {
                tabLayout.getTabAt(adapter.getCount() - 2).select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the last tab, Me, for every app name. The adapter is read with no null check or try,
     * so this requires setupViewPager to have run.
     */
    public void tabChangeClaim() {
        tabLayout.getTabAt(adapter.getCount() - 1).select();
    }

    /**
     * Redraws the header from stored balances only while the network is available; offline the
     * views keep what they showed. Car Wash apps hide the level, put the rewards name in the
     * points view and format the e-value with getDecimal. Other types show the level text, the
     * points with a "pts" suffix and the e-value through getRoundOffValue.
     */
    private void headerText(TextView tvRewardLevel, TextView tvTotalPoints, TextView tvEValue) {
        try {
            if (isNetworkAvailable()) {
                if (getAppType().equals("Car Wash")) {
                    tvRewardLevel.setVisibility(View.INVISIBLE);
                    // The title becomes the reward_level string with its last character removed.
                    tvRewardTitle.setText(getBaseContext().getResources().getString(R.string.reward_level).
                            substring(0, getResources().getString(R.string.reward_level).length() - 1));
                    tvTotalPoints.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));

                    // A stored value that does not parse throws to the outer catch. The views
                    // already updated above keep their new text, and the e-value is left as it
                    // was.
                    Double earns = Double.parseDouble(merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID));
                    Double cards = Double.parseDouble(merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID));
                    Double totalEValue = earns + cards;

                    tvEValue.setText("$" + getDecimal(totalEValue));
                } else {
                    tvRewardTitle.setVisibility(View.VISIBLE);
                    tvPointsTitle.setVisibility(View.VISIBLE);

                    tvTotalPoints.setVisibility(View.VISIBLE);
                    tvEValue.setVisibility(View.VISIBLE);

                    tvRewardLevel.setText(getBaseContext().getResources().getString(R.string.reward_level) + " " + ((merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))));
                    String pointsTotal = merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID);
                    LogHelper.log("aaa", "pts " + pointsTotal);
                    tvTotalPoints.setText(getRoundOffValue(Double.parseDouble(pointsTotal)) + "pts");

                    // Empty stored amounts count as 0.00. For example, earned "12.50" and a gift
                    // card amount of "" give 12.50 + 0.00 = 12.50.
                    Double earns = Double.parseDouble((merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID)));
                    Double cards = Double.parseDouble((merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID)));
                    Double totalEValue = earns + cards;

                    tvEValue.setText("$" + getRoundOffValue(totalEValue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the tab list from the merchant status flags, where "A" enables a tab. The second slot
     * is always filled, with Rewards or Punch Card, and so is the third, with Promotions or Punch
     * Card, so Punch Card can appear twice. Home and My ID are optional, while the online-order
     * fragment and Me are always added, giving 4 to 6 tabs.
     */
    private void setupViewPager(CustomViewPager viewPager) {
        adapter = new TabAdapter(getSupportFragmentManager());

        if (merchantInfoService.getHomeTabStatus(AppConstant.MERCHANT_ID).equals("A")) {
            adapter.addFragment(homeFragment, tabHome);
        }

        if (merchantInfoService.getRewardsTabStatus(AppConstant.MERCHANT_ID).equals("A")) {
            adapter.addFragment(RewardsTabFragment.newInstance(), tabRewards);
        } else {
            adapter.addFragment(PunchCardFragment.newInstance(), tabPunchCard);
        }

        if (merchantInfoService.getPromotionTabStatus(AppConstant.MERCHANT_ID).equals("A")) {
            // For the one excepted app name the Promotions slot uses PromotionTabFragment; every
            // other app name gets PromotionsFragment.
            adapter.addFragment(getAppName().equals("Velvet Beauty Lounge") ? PromotionTabFragment.newInstance() : PromotionsFragment.newInstance(), tabPromotion);
        } else {
            adapter.addFragment(PunchCardFragment.newInstance(), tabPunchCard);
        }

        if (merchantInfoService.getOLOTabStatus(AppConstant.MERCHANT_ID).equals("A")) {
            // The title depends on app type: Salon or Car Wash use the services title, Jewelry
            // uses the brands title, and every other type uses the online-order title.
            // setupTabIcons gives all three the same icon.
            adapter.addFragment(onlineOrderFragment, getAppType().equals("Salon") || getAppType().equals("Car Wash") ? tabServices : getAppType().equals("Jewelry") ? tabBrands : tabOLO);
        } else {
            adapter.addFragment(onlineOrderFragment, getAppType().equals("Salon") || getAppType().equals("Car Wash") ? tabServices : getAppType().equals("Jewelry") ? tabBrands : tabOLO);
        }

        if (merchantInfoService.getMyIdTabStatus(AppConstant.MERCHANT_ID).equals("A")) {
            adapter.addFragment(MyIdFragment.newInstance(), tabMyId);
        }

        adapter.addFragment(MeFragment.newInstance(), tabMe);

        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every page stays alive once created instead
        // of being rebuilt when tabs change.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setPagingEnabled(false);
        // setupWithViewPager creates the tabs from the adapter titles. setupTabIcons must run
        // after it, because it replaces those tabs' views.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }

    /**
     * Fixed mode with fill gravity spreads all 4 to 6 tabs evenly across the width with no
     * scrolling.
     */
    private void setupTabIcons() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setSelectedTabIndicatorColor(color);

        int i;
        for (i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated without a parent, so the layout params come from the tab rather than from
            // custom_tab's root.
            TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            // Labels are the titles handed to the adapter, so they follow the add order in
            // setupViewPager.
            String title = String.valueOf(tabLayout.getTabAt(i).getText());
            tabOne.setText(title);

            // Icons are picked by matching the same title. Services, brands and online-order
            // titles share the online-order icon.
            int drawable = title.equals(tabHome) ? R.drawable.home :
                    title.equals(tabRewards) ? R.drawable.rewards :
                            title.equals(tabPunchCard) ? R.drawable.punch_card :
                                    title.equals(tabPromotion) ? R.drawable.promotion :
                                            title.equals(tabMyId) ? R.drawable.id :
                                                    title.equals(tabMe) ? R.drawable.me :
                                                            R.drawable.online_ordering;

            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);

            tabLayout.getTabAt(i).setCustomView(tabOne);
            // A color state list, so the text color follows the view's selected state.
            tabOne.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.tab_text));

            // Marks only tab 0's view as selected, so the first tab shows its selected color
            // before any selection event has happened.
            if (i == 0) {
                tabOne.setSelected(true);
            }
        }
    }

    /**
     * Returns, as a percent, how far points lie between the values from getA and getB. Example:
     * getA "100", getB "200" and 150 points give (150 - 100) / (200 - 100) * 100 = 50. An empty
     * getA yields 0, and a getB that is exactly the text "0.0000" yields 100. A parse failure is
     * logged and leaves 0. Results outside 0 to 100 are returned as they are, and
     * ProgressBar.setProgress clamps them to its range.
     */
    private double computeProgressBar(double points) {
        double totalProgress = 0.0000;
        try {
            if (!(merchantBalanceService.getA(AppConstant.MERCHANT_ID).equals(""))) {
                if (merchantBalanceService.getB(AppConstant.MERCHANT_ID).equals("0.0000")) {
                    totalProgress = 100.0000;
                } else {
                    totalProgress = ((points - Double.valueOf(merchantBalanceService.getA(AppConstant.MERCHANT_ID)))
                            / (Double.valueOf(merchantBalanceService.getB(AppConstant.MERCHANT_ID)) -
                            Double.valueOf(merchantBalanceService.getA(AppConstant.MERCHANT_ID)))) * 100.0000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalProgress;
    }

    /**
     * For every app name but one, the given view shows only when getDisplayCheckIn is "1". For
     * that app name it shows the merchant telephone with its first character dropped, formatted
     * for "US" on Lollipop and later. The two-argument formatNumber exists only from API 21, so
     * the one-argument form is used before that. An empty telephone makes substring(1) throw,
     * which is logged and leaves the text unchanged, though the underline and bold are still
     * applied.
     */
    public void refreshPunchCard(TextView tvPunchCard) {
        if (!getAppName().equals("Velvet Beauty Lounge")) {
            if (merchantInfoService.getDisplayCheckIn(AppConstant.MERCHANT_ID).equals("1")) {
                tvPunchCard.setVisibility(View.VISIBLE);
            } else {
                tvPunchCard.setVisibility(View.GONE);
            }
        } else {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    tvPunchCard.setText(PhoneNumberUtils.formatNumber(merchantInfoService.getTelephone(AppConstant.MERCHANT_ID).substring(1), "US"));
                } else {
                    tvPunchCard.setText(PhoneNumberUtils.formatNumber(merchantInfoService.getTelephone(AppConstant.MERCHANT_ID).substring(1)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvPunchCard.setPaintFlags(tvPunchCard.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvPunchCard.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Redraws the header points, level, e-value and progress from stored balances, updates the
     * caller's check-in view, then reloads the banner. Unlike headerText, it does not check the
     * network first.
     */
    public void refreshTotalPoints(TextView tvCheckIn) {
        if (getAppType().equals("Car Wash")) {
            tvTotalPoints.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
        } else {
            String pointsTotal = merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID);
            tvTotalPoints.setText(getRoundOffValue(Double.parseDouble(pointsTotal)) + "pts");
        }

        // An empty stored check-in rate counts as "0".
        String checkInRatePoints = merchantInfoService.getCheckInRate(AppConstant.MERCHANT_ID).isEmpty() ? "0" : merchantInfoService.getCheckInRate(AppConstant.MERCHANT_ID);
        if (!getAppName().equals("Velvet Beauty Lounge")) {
            // IS_CHECK_IN works as a one-shot flag. The first refresh after it is set shows the
            // "you got" text and clears it, and later refreshes show the check-in offer with the
            // same rate. Only the first branch checks tvCheckIn for null.
            if (AppConstant.IS_CHECK_IN) {
                AppConstant.IS_CHECK_IN = false;
                if (tvCheckIn != null) {
                    tvCheckIn.setText(getBaseContext().getResources().getString(R.string.you_got) + " " + getDecimal(Double.parseDouble(checkInRatePoints)) + " " + getBaseContext().getResources().getString(R.string.point));
                }
            } else {
                tvCheckIn.setText(getBaseContext().getResources().getString(R.string.check_in) + " " + getBaseContext().getResources().getString(R.string.get) + " " + getDecimal(Double.parseDouble(checkInRatePoints)) + " " + getBaseContext().getResources().getString(R.string.point));
            }
        } else {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    tvCheckIn.setText(PhoneNumberUtils.formatNumber(merchantInfoService.getTelephone(AppConstant.MERCHANT_ID).substring(1), "US"));
                } else {
                    tvCheckIn.setText(PhoneNumberUtils.formatNumber(merchantInfoService.getTelephone(AppConstant.MERCHANT_ID).substring(1)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvCheckIn.setPaintFlags(tvCheckIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvCheckIn.setTypeface(null, Typeface.BOLD);
        }

        tvRewardLevel.setText(getBaseContext().getResources().getString(R.string.reward_level) + " " + ((merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))));

        Double earns = Double.parseDouble((merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID)));
        Double cards = Double.parseDouble((merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID)));
        Double totalEValue = earns + cards;

        // localeFormat here, while headerText prefixes "$", so the same sum can look different
        // depending on which method drew it last.
        tvEValue.setText(localeFormat(totalEValue));

        int points = (int) computeProgressBar(Double.parseDouble((merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID))));
        progressBar.setProgress(points);

        imageBanner();
    }

    /**
     * The same header refresh as refreshTotalPoints but without check-in text, and it reloads both
     * the banner and the logo. It runs at the end of the API chain, after all balances have been
     * stored.
     */
    public void refreshTotalPointsRewards() {
        if (getAppType().equals("Car Wash")) {
            tvTotalPoints.setText(merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID));
        } else {
            String pointsTotal = merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID);
            tvTotalPoints.setText(getRoundOffValue(Double.parseDouble(pointsTotal)) + "pts");
        }

        tvRewardLevel.setText(getBaseContext().getResources().getString(R.string.reward_level) + " " + ((merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID).isEmpty() ? notAvailable : merchantBalanceService.getRewardsName(AppConstant.MERCHANT_ID))));

        Double earns = Double.parseDouble((merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getAmountEarn(AppConstant.MERCHANT_ID)));
        Double cards = Double.parseDouble((merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getGitCardAdd(AppConstant.MERCHANT_ID)));
        Double totalEValue = earns + cards;

        tvEValue.setText(localeFormat(totalEValue));

        int points = (int) computeProgressBar(Double.parseDouble((merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID).isEmpty() ? "0.00" : merchantBalanceService.getTotalPoints(AppConstant.MERCHANT_ID))));
        progressBar.setProgress(points);
        // IS_REFRESHING_HOME is cleared if it was set. Both branches then reload the same two
        // images.
        if (AppConstant.IS_REFRESHING_HOME) {
            AppConstant.IS_REFRESHING_HOME = false;
            imageBanner();
            imageLogo();
        } else {
            imageBanner();
            imageLogo();
        }
    }

    /**
     * Shows the image spinner, drops Picasso's cached copy of the logo URL and loads it with
     * neither memory nor network cache, center-cropped into a square _65sdp on each side. The
     * spinner hides on either outcome. On failure the launcher icon from error() is shown first,
     * then the bundled app_logo is loaded over it at the same size.
     */
    private void imageLogo() {
        progressBarImg.setVisibility(View.VISIBLE);
        // The stored logo file name is appended to a fixed base path; an empty name leaves just
        // the base path.
        String ImgUrl = "https://perks.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
        LogHelper.log("kks", "logo >> " + ImgUrl);
        picassoSingleton.getPicasso().invalidate(ImgUrl);
        picassoSingleton.getPicasso().load(ImgUrl).error(R.mipmap.ic_launcher).centerCrop().
                memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).
                resize(getResources().getDimensionPixelSize(R.dimen._65sdp), getResources().getDimensionPixelSize(R.dimen._65sdp)).
                noFade().into(ivLogo, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBarImg.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                progressBarImg.setVisibility(View.GONE);
                picassoSingleton.getPicasso().load(R.drawable.app_logo).memoryPolicy(MemoryPolicy.NO_CACHE).
                        networkPolicy(NetworkPolicy.NO_CACHE).
                        resize(getResources().getDimensionPixelSize(R.dimen._65sdp), getResources().getDimensionPixelSize(R.dimen._65sdp)).
                        noFade().into(ivLogo);
            }
        });
    }

    /**
     * With no stored banner name, a bundled banner is loaded at _200sdp: the restaurant one for
     * Restaurant apps and the salon one for every other type. Otherwise the remote banner is
     * loaded uncached at _180sdp, with the matching bundled banner as its error image. Every path
     * hides progressBarImg when it finishes, and any exception is only logged.
     */
    private void imageBanner() {
        try {
            if (merchantInfoService.getMerchantBanner(AppConstant.MERCHANT_ID).isEmpty()) {
                if (getAppType().equals("Restaurant")) {
                    picassoSingleton.getPicasso().load(R.drawable.banner_restaurant).
                            memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).
                            resize(getResources().getDimensionPixelSize(R.dimen._200sdp), getResources().getDimensionPixelSize(R.dimen._200sdp)).
                            noFade().into(ivBanner, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarImg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            ex.printStackTrace();
                            progressBarImg.setVisibility(View.GONE);
                        }
                    });
                } else {
                    picassoSingleton.getPicasso().load(R.drawable.banner_salon).
                            memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).
                            resize(getResources().getDimensionPixelSize(R.dimen._200sdp), getResources().getDimensionPixelSize(R.dimen._200sdp)).
                            noFade().into(ivBanner, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarImg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            ex.printStackTrace();
                            progressBarImg.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                String ImgUrl = "https://perks.example/public/pictures/905/" + merchantInfoService.getMerchantBanner(AppConstant.MERCHANT_ID);
                if (getAppType().equals("Restaurant")) {
                    // Removes any cached copy of this URL so the next load fetches it again.
                    picassoSingleton.getPicasso().invalidate(ImgUrl);
                    picassoSingleton.getPicasso().load(ImgUrl).error(R.drawable.banner_restaurant).
                            memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).
                            resize(getResources().getDimensionPixelSize(R.dimen._180sdp), getResources().getDimensionPixelSize(R.dimen._180sdp)).
                            noFade().into(ivBanner, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarImg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            ex.printStackTrace();
                            progressBarImg.setVisibility(View.GONE);
                        }
                    });
                } else {
                    picassoSingleton.getPicasso().invalidate(ImgUrl);
                    picassoSingleton.getPicasso().load(ImgUrl).error(R.drawable.banner_salon).
                            memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).
                            resize(getResources().getDimensionPixelSize(R.dimen._180sdp), getResources().getDimensionPixelSize(R.dimen._180sdp)).
                            noFade().into(ivBanner, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarImg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            ex.printStackTrace();
                            progressBarImg.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isFinishing check keeps the no-connection dialog off an activity that is already
     * closing.
     */
    public void showDialog() {
        if (!isFinishing()) {
            noConnectionDialog("Splash", color);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Releases the connection created in onStart and reused in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    /**
     * Every call shows the same dialog. Only the error branches and the last chain step in
     * onApiRequestSuccess dismiss it.
     */
    @Override
    public void onApiRequestStart(String apiName) {
        showProgressDialog("", processing);
    }

    /**
     * Sorts failures by the throwable's text. A host lookup failure, either of the two connect
     * failures or no route to host shows the no-connection dialog. An HTTP 504 or any other
     * failure shows the error and closes the activity. Matching needs the exact message text, so
     * any other wording falls through to the last branch.
     */
    @Override
    public void onApiRequestFailed(String apiName, Throwable t) {
        LogHelper.log("err", "error main >>> " + t.toString());
        if (t.toString().contains("java.net.UnknownHostException: Unable to resolve host \"perks.example\": No address associated with hostname")) {
            showDialog();
        } else if (t.toString().contains("java.net.ConnectException: Failed to connect to perks.example/203.0.113.10:80")) {
            showDialog();
        } else if (t.toString().contains("java.net.NoRouteToHostException: No route to host")) {
            showDialog();
        } else if (t.toString().contains("retrofit2.adapter.rxjava.HttpException: HTTP 504 Gateway Time-out")) {
            showToast("Error: " + t.toString());
            finish();
        } else if (t.toString().contains("java.net.ConnectException: Failed to connect to perks.example/203.0.113.20:443")) {
            showDialog();
        } else {
            showToast("Error: " + t.toString());
            finish();
        }
    }

    /**
     * Steps run in a fixed order, each started by the success before it: merchant by id, customer
     * balance, transactions, deals, reward freebies, punch card, gallery, feedbacks, branches,
     * reward benefits, countries. Before requesting the next API, each step checks the network and
     * shows the no-connection dialog instead if it is down, which ends the chain. An API_ERROR
     * code likewise ends it.
     */
    @Override
    public void onApiRequestSuccess(String apiName, Object object) {
        LogHelper.log("result", "result >> " + apiName + ">> " + object);
        if (apiName.equals("get_merchant_by_id")) {
            UniversalModel universalModel = (UniversalModel) object;
            LogHelper.log("log", "code >> " + universalModel.getRespcode() + " api " + apiName);
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // Saves the merchant id under "merchant_id" in preferences before moving on to the
                // balance request.
                PrefsHelper.setString(this, "merchant_id", AppConstant.MERCHANT_ID);
                if (isNetworkAvailable()) {
                    apiServiceHelper.getMerchantBalance("api_get_merchant_customer_balance", getSessionApp(), AppConstant.MERCHANT_ID);
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                // An error here dismisses the dialog and closes the activity without showing the
                // message.
                String errorMsg = (String) universalModel.getRespmsg();
                dismissProgressDialog();
                finish();
            }
        } else if (apiName.equals("get_profile_with_merchant_for_mobile")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // The profile response is stored through merchantInfoUniversal and does not
                // start a further call.
                merchantInfoUniversal(universalModel);
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                dismissProgressDialog();
                showToast((String) universalModel.getRespmsg());
            }
        } else if (apiName.equals("api_get_merchant_customer_balance")) {
            UniversalModel universalModel = (UniversalModel) object;
            LogHelper.log("log", "code >> " + universalModel.getRespcode() + " api " + apiName);
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // Balances are stored now, but the header is redrawn from them only at the end of
                // the chain.
                merchantBalanceJson(universalModel, "SplashActivity");
                if (isNetworkAvailable()) {
                    // Requests the first page of transactions: offset "0" and 10 items.
                    apiServiceHelper.getMyTransaction("my_transactions_per_merchant", getSessionApp(), "0", "10", AppConstant.MERCHANT_ID);
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                dismissProgressDialog();
                showToast((String) universalModel.getRespmsg());
            }
        } else if (apiName.equals("my_transactions_per_merchant")) {
            UniversalModelWithCount universalModelWithCount = (UniversalModelWithCount) object;
            if (universalModelWithCount.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // The record count string is parsed into the global PAGE_COUNT. The stored
                // transactions are then replaced with this first page.
                AppConstant.PAGE_COUNT = Integer.parseInt(universalModelWithCount.getRecordCount());
                tempTransaction.clear();
                tempTransaction.addAll(transactionJson(universalModelWithCount));
                MyTransactionService myTransactionService = new MyTransactionService();
                myTransactionService.deleteAll();
                myTransactionService.saveAll(tempTransaction);
                LogHelper.log("size", "login user universalModelWithCount size >> " + myTransactionService.findAll().size());
                if (isNetworkAvailable()) {
                    apiServiceHelper.getMerchantPromo("get_merchant_deals", AppConstant.MERCHANT_ID, getSessionApp());
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModelWithCount.getRespcode().equals(AppConstant.API_ERROR)) {
                dismissProgressDialog();
                showToast((String) universalModelWithCount.getRespmsg());
            }
        } else if (apiName.equals("get_merchant_deals")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespPromo> promos = new ArrayList<>();
                promos.addAll(merchantDeals(universalModel));
                PromotionService promotionService = new PromotionService();
                // Stored deals are deleted first, so the saved list matches the latest response
                // exactly.
                promotionService.deleteAll();
                promotionService.saveList(promos);
                if (isNetworkAvailable()) {
                    apiServiceHelper.getAvailableRewardsFreebiesV2("get_available_reward_freebies_v2", getSessionApp(), AppConstant.MERCHANT_ID, userInfoService.getId());
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                dismissProgressDialog();
                showToast((String) universalModel.getRespmsg());
            }
        } else if (apiName.equals("get_available_reward_freebies_v2")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // freebiesJson parses the response twice, once into tempRewards and once for the
                // save. Stored rewards are not deleted before this save.
                tempRewards.addAll(freebiesJson(universalModel));
                RewardsService rewardsService = new RewardsService();
                rewardsService.saveAll(freebiesJson(universalModel));
                if (isNetworkAvailable()) {
                    apiServiceHelper.getPunchCard("get_merchant_punch_card", AppConstant.MERCHANT_ID, getSessionApp(), userInfoService.getId());
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModel.getRespmsg();
                dismissProgressDialog();
                showToast(errorMsg);
            }
        } else if (apiName.equals("get_merchant_punch_card")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                LogHelper.log("response", "result >> " + universalModel.getRespmsg());
                ArrayList<RespPunchCard> tempCards = new ArrayList<>();
                try {
                    // If parsing throws, tempCards ends empty. The stored punch cards are still
                    // deleted and replaced with that empty list, and the chain goes on to the
                    // gallery.
                    tempCards = punchCard(universalModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogHelper.log("response", "result 2>> " + (String) universalModel.getRespmsg());
                    tempCards.clear();
                }
                tempPunchCard.clear();
                tempPunchCard.addAll(tempCards);
                /*save to realm*/
                PunchCardService punchCardService = new PunchCardService();
                punchCardService.deleteAll();
                punchCardService.saveList(tempPunchCard);

                if (isNetworkAvailable()) {
                    apiServiceHelper.getMerchantGallery("get_merchant_gallery", getSessionApp(), AppConstant.MERCHANT_ID);
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModel.getRespmsg();
                dismissProgressDialog();
                showToast(errorMsg);
            }
        } else if (apiName.equals("get_merchant_gallery")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                tempGallery.clear();
                tempGallery.addAll(jsonGallery(universalModel));
                GalleryService galleryService = new GalleryService();
                galleryService.deleteAll();
                galleryService.saveAll(tempGallery);
                if (isNetworkAvailable()) {
                    // Requests the first page of feedbacks: offset "0" and 10 items.
                    apiServiceHelper.getReviews("get_feedbacks", getSessionApp(), AppConstant.MERCHANT_ID, "0", "10");
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModel.getRespmsg();
                dismissProgressDialog();
                showToast(errorMsg);
            }
        } else if (apiName.equals("get_feedbacks")) {
            UniversalModelWithCount universalModelWithCount = (UniversalModelWithCount) object;
            if (universalModelWithCount.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // The total review count is parsed into the global PAGE_COUNT_REVIEWS, then the
                // stored reviews are replaced with this page.
                AppConstant.PAGE_COUNT_REVIEWS = Integer.parseInt(universalModelWithCount.getRecordCount());
                LogHelper.log("ke", "size review splash >> " + AppConstant.PAGE_COUNT_REVIEWS);
                tempReviews.clear();
                tempReviews.addAll(reviewJson(universalModelWithCount));
                LogHelper.log("ke", "size review temp size >> " + tempReviews.size());
                ReviewsService reviewsService = new ReviewsService();
                reviewsService.deleteAll();
                reviewsService.saveAll(tempReviews);
                LogHelper.log("ke", "size review realm size >> " + reviewsService.findAllByMerchantName(getMerchantName()).size());

                if (isNetworkAvailable()) {
                    apiServiceHelper.getBranches("get_branches", getSessionApp(), AppConstant.MERCHANT_ID);
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModelWithCount.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModelWithCount.getRespmsg();
                dismissProgressDialog();
                showToast(errorMsg);
            }
        } else if (apiName.equals("get_branches")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespBranches> branches = new ArrayList<>();
                branches.addAll(branchesJson(universalModel));
                BranchesService branchesService = new BranchesService();
                branchesService.deleteAll();
                branchesService.saveAll(branches);
                if (isNetworkAvailable()) {
                    // Needs the stored user id as well as the session and merchant id.
                    apiServiceHelper.getMerchantRewardsBenefits("get_merchant_rewards_with_benefits_customers", AppConstant.MERCHANT_ID, userInfoService.getId(), getSessionApp());
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModel.getRespmsg();
                dismissProgressDialog();
                showToast(errorMsg);
            }
        } else if (apiName.equals("get_merchant_rewards_with_benefits_customers")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespRewardBenefits> respRewardBenefits = new ArrayList<>();
                respRewardBenefits.addAll(benefitsJson(universalModel));
                BenefitsService benefitsService = new BenefitsService();
                benefitsService.deleteAll();
                benefitsService.saveList(respRewardBenefits);
                if (isNetworkAvailable()) {
                    apiServiceHelper.getCountries("get_countries_state_info", getSessionApp());
                } else {
                    noConnectionDialog("Splash", color);
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModel.getRespmsg();
                dismissProgressDialog();
                // On error, apiName is appended to the message shown.
                showToast(errorMsg + " " + apiName);
            }
        } else if (apiName.equals("get_countries_state_info")) {
            UniversalModel universalModel = (UniversalModel) object;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespCountries> respCountries = new ArrayList<>();
                respCountries.addAll(jsonCountries(universalModel));
                CountriesService countriesService = new CountriesService();
                countriesService.deleteAll();
                countriesService.saveAll(respCountries);
                // This is the last step of the chain. It closes the progress dialog, redraws
                // the header from the balances just stored and has the home screen reload its
                // branches and gallery.
                dismissProgressDialog();
                try {
                    refreshTotalPointsRewards();
                    // Runs after the header refresh and shares its try, so an exception in the
                    // refresh also skips both home-fragment calls.
                    homeFragment.isRefreshingBanner();
                    homeFragment.changeFragmentGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String errorMsg = (String) universalModel.getRespmsg();
                showToast("Error " + errorMsg);
                dismissProgressDialog();
            }
        }
    }

    /**
     * Registers a push listener that is active only while this activity is visible, sending each
     * message through notificationCall. Then repeats the reservation-flag check from onCreate and
     * binds the service again using the connection object from onStart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(this, message -> {
            Log.d("msg", "Message data payload1 c: " + message.getData());
            notificationCall(message);
        });
        try {
            if (!notificationPage.isEmpty()) {
                if (notificationPage.equals("Reservation")) {
                    try {
                        if (!id.isEmpty()) {
                            AppConstant.IS_CLICK_RESERVATION_TAB = true;
                            AppConstant.RESERVATION_ID = id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        count = PrefsHelper.getInt(MainActivity.this, "notiCount");
                        if (count > 0) {
                            notiCount = count - 1;
                            PrefsHelper.setInt(MainActivity.this, "notiCount", notiCount);
                        }
                    }
                }
            }
            Intent intent = new Intent(this, ApiRequestService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the data payload and the notification payload separately, each in its own try, so a
     * message carrying both posts twice. For data, the page picks the id key: reservation_id for
     * Reservation, and reward_id for Reward, Punchcard and Promo. Any other page keeps the
     * previous id field. A missing page throws at equals, is logged, and posts nothing for that
     * part.
     */
    private void notificationCall(RemoteMessage message) {
        try {
            if (message.getData().size() > 0) {
                Log.d("msg", "Message data payload: " + message.getData());
                Map<String, String> data = message.getData();
                String page = data.get("page");
                if (page.equals("Reward")) {
                    id = data.get("reward_id");
                } else if (page.equals("Reservation")) {
                    id = data.get("reservation_id");
                } else if (page.equals("Punchcard")) {
                    id = data.get("reward_id");
                } else if (page.equals("Promo")) {
                    id = data.get("reward_id");
                }

                sendNotification(data.get("title"), data.get("body"), id, page);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error get notification payload data>> " + e.toString());
        }

        try {
            if (message.getNotification() != null) {
                Log.d("msg", "Message Notification Body alex: " + message.getNotification().getBody());
                // For a notification payload, the message id is passed as the id and the
                // notification tag as the page.
                sendNotification(message.getNotification().getTitle(), message.getNotification().getBody(), message.getMessageId(), message.getNotification().getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error get notification payload>> " + e.toString());
        }
    }

    /**
     * Posts a system notification whose tap reopens MainActivity with push, id, page and badge
     * extras; a null page becomes "". The push flag and id are also written to preferences.
     * Request code 0 makes every notification share one PendingIntent, whose extras
     * FLAG_UPDATE_CURRENT overwrites with each post. Notification id 0 makes each post replace the
     * one before, so at most one shows.
     */
    private void sendNotification(String title, String messageBody, String id, String page) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("push", "true");
        intent.putExtra("id", id);
        intent.putExtra("page", page == null ? "" : page);
        intent.putExtra("badge", "1");
        PrefsHelper.setString(getApplicationContext(), "push", "true");
        PrefsHelper.setString(getApplicationContext(), "id", id);
        // If a MainActivity is already in the task, opening the notification clears the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; FLAG_UPDATE_CURRENT gives it
        // this notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling createNotificationChannel again with the same channel id does not add a
            // second channel.
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Applies the same reservation flags as onCreate and onResume again. Each pass where reading
     * id throws lowers the stored notiCount once more: 3 becomes 2 in onCreate, 1 in onResume and
     * 0 here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (!notificationPage.isEmpty()) {
                if (notificationPage.equals("Reservation")) {
                    try {
                        if (!id.isEmpty()) {
                            AppConstant.IS_CLICK_RESERVATION_TAB = true;
                            AppConstant.RESERVATION_ID = id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        count = PrefsHelper.getInt(MainActivity.this, "notiCount");
                        if (count > 0) {
                            notiCount = count - 1;
                            PrefsHelper.setInt(MainActivity.this, "notiCount", notiCount);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch ends in the default back handling, so the result depends neither on the tab nor
     * on ON_CREATE_RESERVATION. If the tab lookup throws, for example with no tab at position, the
     * exception is logged and the press does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            if (tabLayout.getTabAt(position).getText().equals("Online Ordering")) {
                if (!AppConstant.ON_CREATE_RESERVATION.equals("Create Reservation")) {
                    super.onBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the shared online-order fragment to refresh. Any exception is logged rather than passed
     * to the caller.
     */
    public void changeOLOView() {
        try {
            onlineOrderFragment.onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.log("err", "error on change olo view >>> " + e.toString());
        }
    }
}
