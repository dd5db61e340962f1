/*
 * Shows one of three panels depending on the activity's app type and the stored user password: an
 * expandable list of stored services for "Salon" and "Car Wash", a request-access panel, or an
 * online-ordering page in a WebView for other types. For the web page, a chain of ApiServiceHelper
 * calls runs through onApiRequestSuccess. Each reply, matched by its tag, stores salt, session or
 * encrypted data in fields and starts the next call, ending in a URL built from the branch's
 * sub-branches. onCreateView must run first, because it binds the views and creates the services
 * and helper that every later callback uses. The scroll listener added in onStart is removed in
 * onStop.
 */
package jallatro.oishikusushi.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.SalonServicesAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.customviews.CustomWebViewClient;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.customviews.expandableRecyclerView.ExpandableLayoutManager;
import jallatro.oishikusushi.dialogs.RegisterDialogFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.AuthOnlineOrder;
import jallatro.oishikusushi.models.CheckMemberOnlineOrder;
import jallatro.oishikusushi.models.ErrorOnlineOrdering;
import jallatro.oishikusushi.models.Go3OnlineOrder;
import jallatro.oishikusushi.models.OLOSubBranches;
import jallatro.oishikusushi.models.RegisterOnlineOrder;
import jallatro.oishikusushi.models.ReservationResponse;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.ReservationService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.olo.OLOBranchesService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class OnlineOrderFragment extends BaseFragment<MainActivity> implements CustomWebChromeClient.ProgressListener,
        OnApiRequestListener {

    private View view;
    /**
     * Static, so it is shared by every instance of this fragment. It is set while looping over
     * sub-branches, so it holds the id of the last sub-branch visited, and it is only read by the
     * log in onClick.
     */
    private static String oloId;
    private ExpandableLayoutManager expandableLayoutManager;
    @BindView(R.id.webview_olo)
    WebView webView;
    @BindView(R.id.progressBar_web_order)
    ProgressBar progressBar;
    @BindView(R.id.btn_olo_request)
    Button btnOloRequest;
    @BindView(R.id.riv_olo_background)
    RoundedImageView rivOloBackground;
    @BindView(R.id.rl_webview_olo)
    RelativeLayout rlWebViewOlo;
    @BindView(R.id.rl_empty_olo)
    RelativeLayout rlEmptyOlo;
    @BindView(R.id.swipe_online_order)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_text_na)
    TextView tvTextNa;
    @BindView(R.id.tv_text_desc)
    TextView tvTextDesc;
    @BindString(R.string.not_available)
    String notAvailable;

    private WebSettings webSettings;
    @BindView(R.id.rl_salon_services)
    RelativeLayout rlSalonServices;
    @BindView(R.id.tv_services)
    TextView tvServices;
    @BindView(R.id.rv_salon_services)
    RecyclerView rvSalonServices;
    @BindView(R.id.rl_empty_view_services)
    RelativeLayout rlEmptySalonServices;
    @BindString(R.string.empty_title_services)
    String getEmptyServicesTitle;
    @BindView(R.id.tv_empty_services)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_services)
    TextView tvEmptySubtitle;
    @BindString(R.string.empty_subtitle_services)
    String emptyServicesSub;
    @BindString(R.string.service_not_available)
    String serviceNotAvailable;
    private SalonServicesAdapter salonServicesAdapter;
    /**
     * The same list object is handed to the adapter when the adapter is created. Later updates
     * clear and refill this list instead of assigning a new one.
     */
    private List<ReservationResponse> list = new ArrayList<>();
    private UserInfoService userInfoService;
    private MerchantInfoService merchantInfoService;
    /**
     * These string fields carry data from one API callback to the next. Email, name, mobile and
     * password feed the encryption requests. salt and session come from the authenticate reply,
     * and the three encrypted strings come from the encryption replies.
     */
    private String url;
    private String password;
    private String email;
    private String name;
    private String salt;
    private String session;
    private String mobile;
    private String dataEncrypt;
    private String dataNewEncrypt;
    private String dataEncryptAfter;
    private ApiServiceHelper apiServiceHelper;
    /**
     * Set only in the branch for a missing password. Otherwise it stays 0 when passed to
     * noConnectionDialog.
     */
    private int color;
    private ReservationService reservationService;
    private OLOBranchesService oloBranchesService;
    /**
     * Kept in a field so onStop can remove the same listener instance that onStart registered.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    private RetrofitSingleton retrofitSingleton;

    public OnlineOrderFragment() {
    }

    public static OnlineOrderFragment newInstance() {
        return new OnlineOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The services and the Retrofit instance are created before any branching, because the
        // refresh listener and the API callbacks below use them no matter which panel is shown.
        userInfoService = new UserInfoService();
        merchantInfoService = new MerchantInfoService();
        reservationService = new ReservationService();
        oloBranchesService = new OLOBranchesService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        view = inflater.inflate(R.layout.content_online_order, container, false);
        ButterKnife.bind(this, view);
        apiServiceHelper = new ApiServiceHelper(this);


        try {
            email = userInfoService.getEmail();
            name = userInfoService.getFname() + " " + userInfoService.getLname();
            // Takes characters 1 through 10, for example "09171234567" becomes "9171234567". A
            // value shorter than 11 characters throws, and the catch below then leaves password
            // unset, so the null check further down still routes to the request panel.
            mobile = userInfoService.getMobile().substring(1, 11);
            password = userInfoService.getPassword().equals("") ? "" : userInfoService.getPassword();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both of these business types only get the services list. The adapter is created only in
        // this branch, so it stays null for every other type.
        if (getBaseActivity().getAppType().equals("Salon") || getBaseActivity().getAppType().equals("Car Wash")) {
            objectVisibilityWebView(View.GONE);
            objectVisibilityOLORequest(View.GONE);
            objectVisibilityRecyclerView(View.VISIBLE);
            btnOloRequest.setVisibility(View.GONE);

            // This log counts records for merchant "11", while the list below is filled from
            // findAll.
            LogHelper.log("salon","size >> " + reservationService.findAllByMerchantId("11").size());
            list.clear();
            list.addAll(reservationService.findAll());
            salonServicesAdapter = new SalonServicesAdapter(getContext(), list);
            LogHelper.log("salon","size adapter >> " + salonServicesAdapter.getItemCount());

            // Swaps the right-hand arrow drawable of the tapped item to match its expanded state.
            salonServicesAdapter.setOnItemListener((itemView, isExpanded) -> {
                if (isExpanded) {
                    itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
                } else {
                    itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                }
            });

            rvSalonServices.setHasFixedSize(true);
            expandableLayoutManager = new ExpandableLayoutManager(getActivity());
            expandableLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSalonServices.setLayoutManager(expandableLayoutManager);
            rvSalonServices.setAdapter(salonServicesAdapter);
            salonServicesAdapter.notifyDataSetChanged();
            // Sets the empty-state texts, then either hides the empty view or shows it when the
            // list has no services.
            initEmptyViews();

        } else {
            // No stored password means the user cannot be signed in to ordering. The request panel
            // is shown and tinted with the app colour instead.
            if (password == null || password.isEmpty()) {
                LogHelper.log("pass", "empty");

                color = getBaseActivity().getColorApp();
                this.getBaseActivity().customRoundedImageBackgroundColor(rivOloBackground, color);
                this.getBaseActivity().customRoundedImageBorderColor(rivOloBackground, color);

                objectVisibilityWebView(View.GONE);
                objectVisibilityOLORequest(View.VISIBLE);
                objectVisibilityRecyclerView(View.GONE);
            } else {
                LogHelper.log("pass", "not empty");

                // Jewelry apps show the request panel even when a password exists. The web page is
                // only reached on refresh, through refresh().
                if (getBaseActivity().getAppType().equals("Jewelry")) {
                    objectVisibilityWebView(View.GONE);
                    objectVisibilityOLORequest(View.VISIBLE);
                    objectVisibilityRecyclerView(View.GONE);
                } else {
                    objectVisibilityWebView(View.VISIBLE);
                    objectVisibilityOLORequest(View.GONE);
                    objectVisibilityRecyclerView(View.GONE);

                    if (getBaseActivity().isNetworkAvailable()) {
                        // Starts the chain: the reply arrives in onApiRequestSuccess under
                        // "_authenticate", but only when the app type is "Restaurant".
                        apiServiceHelper.postAuthOnlineOrder("_authenticate", "YOUR_AUTH_TOKEN");
                    } else {
                        getBaseActivity().noConnectionDialog("", color);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        }


        // Each kind of app refreshes differently: restaurants re-authenticate or ask the user to
        // register, jewelry reloads through refresh(), and everything else fetches services again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getBaseActivity().getAppType().equals("Restaurant")) {

                // The password is read again so a registration made since the view was created
                // takes effect.
                password = userInfoService.getPassword().equals("") ? "" : userInfoService.getPassword();

                if (!password.isEmpty()) {
                    if (getBaseActivity().isNetworkAvailable()) {
                        apiServiceHelper.postAuthOnlineOrder("_authenticate", "YOUR_AUTH_TOKEN");
                    } else {
                        getBaseActivity().noConnectionDialog("", color);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    // The spinner is stopped before the dialog opens, because no request will run
                    // to stop it later.
                    swipeRefreshLayout.setRefreshing(false);
                    FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();
                    RegisterDialogFragment registerDialogFragment = RegisterDialogFragment.newInstance();
                    registerDialogFragment.show(ft, "slideshow");
                }

            } else if (getBaseActivity().getAppType().equals("Jewelry")) {
                refresh();
            } else {
                // The base URL is switched before the request. The success branch for
                // "pos_api.php" switches it back after it saves the services.
                retrofitSingleton.changeBaseUrlDistance("https://reservations.example/admin/");
                apiServiceHelper.getReservationService("get_services_per_merchant_per_category", "11");
            }
        });

        return view;
    }

    private void initEmptyViews() {
        tvEmptyTitle.setText(getEmptyServicesTitle);
        tvEmptySubtitle.setText(emptyServicesSub);

        // Must run after the adapter is created, since a non-empty list makes it call methods on
        // the adapter.
        checkServices();
    }

    private void checkServices() {
        if (list.size() > 0) {
            rlEmptySalonServices.setVisibility(View.GONE);
            // Both the adapter's parent-level refresh and a full data-set refresh run, so expanded
            // groups and their rows are redrawn together.
            salonServicesAdapter.notifyParentDataSetChanged(true);
            rvSalonServices.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptySalonServices.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Limited to "Salon" because the adapter only exists for the service-list types. For
            // other types it is null.
            if (getBaseActivity().getAppType().equals("Salon")) {
                salonServicesAdapter.onSaveInstanceState(outState);
                salonServicesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Runs after onCreateView, so the adapter built there already exists when its expanded
            // state is restored.
            if (getBaseActivity().getAppType().equals("Salon")) {
                salonServicesAdapter.onRestoreInstanceState(savedInstanceState);
                salonServicesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is only allowed while the web view is scrolled to the top
        swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener = () -> {
            if (webView.getScrollY() == 0)
                swipeRefreshLayout.setEnabled(true);
            else
                swipeRefreshLayout.setEnabled(false);
        });
    }

    @Override
    public void onStop() {
        swipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }


    /**
     * Re-reads the user fields before authenticating again. As in onCreateView, the mobile value
     * needs at least 11 characters, but here no catch surrounds it.
     */
    public void onRefresh() {
        if (getBaseActivity().isNetworkAvailable()) {
            email = userInfoService.getEmail();
            name = userInfoService.getFname() + " " + userInfoService.getLname();
            mobile = userInfoService.getMobile().substring(1, 11);
            password = userInfoService.getPassword().equals("") ? "" : userInfoService.getPassword();

            apiServiceHelper.postAuthOnlineOrder("_authenticate", "YOUR_AUTH_TOKEN");
        } else {
            getBaseActivity().noConnectionDialog("", color);
        }
    }

    /**
     * Shows or hides the request panel and its "not available" text, together with the request
     * button and its description.
     */
    private void objectVisibilityOLORequest(int visibility) {
        rlEmptyOlo.setVisibility(visibility);
        tvTextNa.setVisibility(visibility);

        if ("".isEmpty()) {
            btnOloRequest.setVisibility(View.VISIBLE);
            tvTextDesc.setVisibility(View.VISIBLE);
        } else {
            btnOloRequest.setVisibility(View.GONE);
            tvTextDesc.setVisibility(View.GONE);
            tvTextNa.setText("Online Ordering is not available, Please enter your password.");
        }
    }

    private void objectVisibilityWebView(int visibility) {
        rlWebViewOlo.setVisibility(visibility);
        progressBar.setVisibility(visibility);
    }

    /**
     * Also tints the services heading with the app colour, whether the panel is being shown or
     * hidden.
     */
    private void objectVisibilityRecyclerView(int visibility) {
        rlSalonServices.setVisibility(visibility);
        tvServices.setVisibility(visibility);
        tvServices.setTextColor(getBaseActivity().getColorApp());
    }

    /**
     * Does anything only while the pull-to-refresh spinner is active, so calls from the API
     * callbacks have no effect when no swipe is in progress. For a "Restaurant" app only the
     * spinner is stopped, because neither type branch matches.
     */
    public void refresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);

            if (getBaseActivity().getAppType().equals("Salon")) {
                rvSalonServices.getAdapter().notifyDataSetChanged();
            } else if (getBaseActivity().getAppType().equals("Jewelry")) {
                // Jewelry apps get the same WebView setup as the ordering page, and the view is
                // published through AppConstant.APP_WEBVIEW, but the page loaded is blank.
                webView.setWebViewClient(new CustomWebViewClient(progressBar, getContext()));
                AppConstant.APP_WEBVIEW = webView;
                webView.clearCache(true);
                webView.setWebChromeClient(new CustomWebChromeClient(this));
                webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                webView.loadUrl("about:blank");

                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Refills the shared list in place and stops the spinner. Redrawing is left to the caller,
     * which notifies the adapter afterwards. The logged count comes from the adapter, not from the
     * new data.
     */
    public void setServices(List<ReservationResponse> reservationResponses) {
        list.clear();
        list.addAll(reservationResponses);
        LogHelper.log("reser","size >>> mItemList >> " + salonServicesAdapter.getItemCount());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onUpdateProgress(int progress) {
        // Fed by CustomWebChromeClient. The bar is hidden once loading reaches 100, and
        // onApiRequestStart shows it again.
        progressBar.setProgress(progress);

        if (progress == 100)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_olo_request)
    public void onClick() {
        LogHelper.log("olo", "session >> "+ getBaseActivity().getSessionApp());
        LogHelper.log("olo", "branch id >> "+ AppConstant.BRANCH_ID);
        LogHelper.log("olo", "oloId >> "+ oloId);
        apiServiceHelper.insertBundlesApi("insert_bundles_customer", getBaseActivity().getSessionApp(),
                AppConstant.MERCHANT_ID,"1", AppConstant.BRANCH_ID);
    }

    @Override
    public void onApiRequestStart(String tag) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiRequestFailed(String tag, Throwable throwable) {
        LogHelper.log("err", "error api " + tag + " .. " + throwable.toString());
        LogHelper.log("err", "error api " + tag + " .. " + throwable.toString());

        // The no-connection dialog appears only when the failure text matches this exact
        // host-resolution message. Any other failure only hides the progress indicators.
        if (throwable.toString().equals("java.net.UnknownHostException: Unable to resolve host \"ordering.example\": No address associated with hostname")) {
            getBaseActivity().noConnectionDialog("", color);
        }

        progressBar.setVisibility(View.GONE);
        getBaseActivity().dismissProgressDialog();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onApiRequestSuccess(String tag, Object obj) {
        // Replies are sorted by tag first and then by app type. The bundle request is checked
        // before the type check, so it is handled for every kind of business.
        if (tag.equals("insert_bundles_customer")) {
            // Both outcomes show the server message as a string, in every kind of business.
            String message = (String) ((UniversalModel) obj).getRespmsg();
            LogHelper.log("olo", "message >>. " + message);
            getBaseActivity().showToast(message);
            getBaseActivity().dismissProgressDialog();
            progressBar.setVisibility(View.GONE);
        } else if (getBaseActivity().getAppType().equals("Restaurant")) {
            // Step 1 of the restaurant chain: on response code "0000", the salt and session are
            // kept for every later request, and the email and password are sent for encryption,
            // joined by the %23%23 separator.
            if (tag.equals("_authenticate")) {

                AuthOnlineOrder authOnlineOrder = (AuthOnlineOrder) obj;

                if (authOnlineOrder.getResponseCode().equals("0000")) {
                    LogHelper.log("olo", "dummaan salt>> " + authOnlineOrder.getRespMessage().getSaltKey());
                    salt = authOnlineOrder.getRespMessage().getSaltKey();
                    session = authOnlineOrder.getRespMessage().getSessionKey();

                    apiServiceHelper.getAuthOnlineOrder("doencrypt", email + "%23%23" + password + "%23%23", salt);

                } else {
                    getBaseActivity().showToast("Error.");
                }
            } else if (tag.equals("doencrypt")) {
                // Step 2: the encrypted credentials are stored in dataEncrypt. That value is used
                // both for the membership check and, later, as the data parameter of the ordering
                // URL.
                Go3OnlineOrder go3OnlineOrder = (Go3OnlineOrder) obj;
                LogHelper.log("order", "dummaan ret>> " + go3OnlineOrder.getRet());
                dataEncrypt = go3OnlineOrder.getRet();

                apiServiceHelper.getMembership("checkuserifexist", dataEncrypt, salt, session);
            } else if (tag.equals("checkuserifexist")) {

                CheckMemberOnlineOrder memberOnlineOrder = (CheckMemberOnlineOrder) obj;

                if (memberOnlineOrder.getResponseCode().equals("0000")) {
                    // An exist value of "0" sends the registration fields (name, mobile, email,
                    // password), each preceded by the separator, for encryption under the same
                    // salt. Any other value is treated as an existing member.
                    if (memberOnlineOrder.getResponseMsg().getExist().equals("0")) {
                        LogHelper.log("order1", "dummaan not name >> " + name);
                        LogHelper.log("order1", "dummaan not mobile >> " + mobile);
                        LogHelper.log("order1", "dummaan not email >> " + email);
                        LogHelper.log("order1", "dummaan not salt >> " + salt);
                        apiServiceHelper.doEncryptNonExist("doencrypt", "%23%23" + name + "%23%23" + mobile + "%23%23"
                                + email + "%23%23" + password, salt);
                    } else {

                        refresh();
                        LogHelper.log("olo", "dummaan member>> " + memberOnlineOrder.getResponseMsg().getExist());
                        LogHelper.log("olo", "branch id selected "+AppConstant.BRANCH_ID);
                        LogHelper.log("olo", "branch id "+oloBranchesService.findByBranchId(AppConstant.BRANCH_ID));
                        // The sub-branches of the selected branch are looked up. Each one with a
                        // non-empty url name reconfigures and reloads the same WebView, so with
                        // several of them the page of the last one is what stays loaded.
                        ArrayList<OLOSubBranches> listSub = new ArrayList<>();
                        listSub.addAll(oloBranchesService.findByBranchId(AppConstant.BRANCH_ID));
                        LogHelper.log("olo", "array size "+listSub.size());

                        if (oloBranchesService.findByBranchId(AppConstant.BRANCH_ID).size() > 0) {
                            for(OLOSubBranches subBranch : listSub){

                                LogHelper.log("olo" ,"url name >>>  "+subBranch.getUrlName());

                                String urlName = subBranch.getUrlName() ;
                                oloId = subBranch.getEzRestaurantId() ;
                                LogHelper.log("olo", "dumaan sa loob ng for again ");
                                if (!urlName.isEmpty()) {
                                    objectVisibilityWebView(View.VISIBLE);
                                    objectVisibilityOLORequest(View.GONE);
                                    objectVisibilityRecyclerView(View.GONE);
                                    // The ordering URL is built from the sub-branch url name plus
                                    // the encrypted credentials. For a url name "abc", the path
                                    // part becomes "abc?auth_token=...&menu_only=1&data=" followed
                                    // by dataEncrypt.
                                    url = "https://svr.ordering.example/" + urlName + "?auth_token=YOUR_AUTH_TOKEN&menu_only=1&data=" + dataEncrypt;
                                    LogHelper.log("res", "return url>> " + url);
                                    webView.clearCache(true);

                                    AppConstant.APP_WEBVIEW = webView;

                                    // New clients are attached on every load. The WebViewClient
                                    // drives the progress bar, and the chrome client reports
                                    // progress back through onUpdateProgress.
                                    webView.setWebViewClient(new CustomWebViewClient(progressBar, getContext()));
                                    webView.setWebChromeClient(new CustomWebChromeClient(this));

                                    webSettings = webView.getSettings();
                                    webSettings.setJavaScriptEnabled(true);
                                    webSettings.setBuiltInZoomControls(true);
                                    webSettings.setDisplayZoomControls(false);
                                    webView.loadUrl(url);
                                }
                            }
                        }else {
                            objectVisibilityWebView(View.GONE);
                            objectVisibilityOLORequest(View.VISIBLE);
                            objectVisibilityRecyclerView(View.GONE);
                        }
                    }
                }
            } else if (tag.equals("doencrypt_new")) {
                // The encrypted registration data is stored and used to create the user, under the
                // session from step 1.
                Go3OnlineOrder go3OnlineOrderNew = (Go3OnlineOrder) obj;
                refresh();
                LogHelper.log("order", "dummaan non >> " + go3OnlineOrderNew.getRet());

                dataNewEncrypt = go3OnlineOrderNew.getRet();
                apiServiceHelper.createUserOnlineOrder("createuser", dataNewEncrypt, salt, session);
            } else if (tag.equals("createuser")) {
                RegisterOnlineOrder registerOnlineOrder = (RegisterOnlineOrder) obj;

                LogHelper.log("cr", "code >. " + registerOnlineOrder.getResponseCode());
                LogHelper.log("cr", "message >. " + registerOnlineOrder.getRespMessage());

                // After a successful account creation the login credentials are encrypted again,
                // in the same email/password form as step 1. With code "0001" the reply message is
                // cast to an error object for the toast, and any other code is ignored.
                if (registerOnlineOrder.getResponseCode().equals("0000")) {
                    apiServiceHelper.doEncryptAfter("doencrypt", email + "%23%23" + password + "%23%23", salt);
                } else if (registerOnlineOrder.getResponseCode().equals("0001")) {
                    ErrorOnlineOrdering errorOnlineOrdering = (ErrorOnlineOrdering) registerOnlineOrder.getRespMessage();
                    getBaseActivity().showToast("Error: " + errorOnlineOrdering.getMessage());
                }
            } else if (tag.equals("doencrypt_upon")) {
                // Same page-building path as the member branch, but the URL carries the
                // credentials encrypted after registration.
                Go3OnlineOrder go3OnlineOrderAfter = (Go3OnlineOrder) obj;
                refresh();
                LogHelper.log("order", "dummaan non after >> " + go3OnlineOrderAfter.getRet());

                dataEncryptAfter = go3OnlineOrderAfter.getRet();

                ArrayList<OLOSubBranches> listSub = new ArrayList<>();
                listSub.addAll(oloBranchesService.findByBranchId(AppConstant.BRANCH_ID));
                LogHelper.log("olo", "array size "+oloBranchesService.findByBranchId(AppConstant.BRANCH_ID).size());

                // An empty sub-branch list again falls back to the request panel.
                if (oloBranchesService.findByBranchId(AppConstant.BRANCH_ID).size() > 0) {
                    for(OLOSubBranches subBranch : listSub){

                        LogHelper.log("olo" ,"url name >>>  "+subBranch.getUrlName());
                        LogHelper.log("olo" ,"url name >>>  "+subBranch.getEzRestaurantId());

                        String urlName = subBranch.getUrlName() ;
                        oloId = subBranch.getEzRestaurantId() ;

                        LogHelper.log("olo", "dumaan sa loob ng for again ");
                        if (!urlName.isEmpty()) {
                            objectVisibilityWebView(View.VISIBLE);
                            objectVisibilityOLORequest(View.GONE);
                            objectVisibilityRecyclerView(View.GONE);
                            url = "https://svr.ordering.example/" + urlName + "?auth_token=YOUR_AUTH_TOKEN&menu_only=1&data=" + dataEncryptAfter;
                            LogHelper.log("res", "return url>> " + url);
                            webView.clearCache(true);

                            AppConstant.APP_WEBVIEW = webView;

                            webView.setWebViewClient(new CustomWebViewClient(progressBar, getContext()));
                            webView.setWebChromeClient(new CustomWebChromeClient(this));

                            webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setBuiltInZoomControls(true);
                            webSettings.setDisplayZoomControls(false);
                            webView.loadUrl(url);
                        }
                    }
                }else {
                    objectVisibilityWebView(View.GONE);
                    objectVisibilityOLORequest(View.VISIBLE);
                    objectVisibilityRecyclerView(View.GONE);
                }
            }
        } else {
            // other merchant service re fetch here

            if (tag.equals("pos_api.php")) {
                UniversalModel universalModel1 = (UniversalModel) obj;
                if (universalModel1.getRespcode().equals(AppConstant.API_SUCCESS)) {
                    getBaseActivity().dismissProgressDialog();
                    // This local variable hides the field of the same name. The stored services
                    // are deleted before the new set is saved, so records from earlier fetches do
                    // not pile up.
                    ReservationService reservationService = new ReservationService();
                    reservationService.deleteAll();
                    reservationService.saveAll(getBaseActivity().reservationServices(universalModel1));
                    // The same list is converted a second time, to refill the adapter's list.
                    // Adapter notifications then redraw it, inside a try so an exception there
                    // does not stop the base URL from being restored below.
                    setServices(getBaseActivity().reservationServices(universalModel1));
                    try {
                        salonServicesAdapter.notifyParentDataSetChanged(true);
                        initEmptyViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Restores the base URL that the refresh listener switched away from before
                    // requesting the services.
                    retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                } else if (universalModel1.getRespcode().equals(AppConstant.API_ERROR)) {
                    getBaseActivity().dismissProgressDialog();
                    // The error reply's message is expected to be a String, and it is shown in the
                    // toast.
                    String resultMessage = (String) universalModel1.getRespmsg();
                    getBaseActivity().showToast("Error " + resultMessage);
                    getBaseActivity().dismissProgressDialog();
                }
            }
        }


    }

}
