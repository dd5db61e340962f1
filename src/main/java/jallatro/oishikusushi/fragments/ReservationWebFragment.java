/*
 * Shows the merchant's reservation web page inside a WebView, with pull-to-refresh and a progress
 * bar. onCreateView resets the layout to the web view state and calls loadWebView. loadWebView
 * configures the WebView, builds a URL from the stored user details, the merchant theme colour and
 * the reservation-tab flag, then loads it. The same method runs again on each pull-to-refresh, so
 * its listeners are replaced rather than added. The web chrome client reports load progress back
 * through onUpdateProgress.
 */
package jallatro.oishikusushi.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.customviews.CustomWebViewClient;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.customviews.TouchyWebView;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;

public class ReservationWebFragment extends BaseFragment<MainActivity> implements CustomWebChromeClient.ProgressListener {

    @BindView(R.id.web_view)
    TouchyWebView webView;
    @BindView(R.id.swipe_reservation)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar_web_view)
    ProgressBar progressBar;
    @BindView(R.id.rl_webview_reservation)
    RelativeLayout rlWebViewReservation;
    @BindView(R.id.rl_empty_reservation)
    RelativeLayout rlEmptyReservation;
    @BindView(R.id.btn_request_reservation)
    Button btnRequestReservation;
    @BindView(R.id.riv_reservation_background)
    RoundedImageView roundedImageView;
    /**
     * Built fresh by each loadWebView call; it is the page that was last requested.
     */
    private String url;
    /**
     * Six-digit hex colour with no leading '#', passed to the page as its color parameter.
     */
    private String color;
    private WebSettings webSettings;
    private UserInfoService userInfoService;
    private MerchantInfoService merchantInfoService;
    /**
     * Read once when the view is created so the click handler can show it without another resource
     * lookup.
     */
    private String serviceNotAvailable;
    private int colorTheme;
    /**
     * Kept so the next loadWebView call can remove it from the view tree before registering a new
     * one.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public static ReservationWebFragment newInstance() {
        ReservationWebFragment fragment = new ReservationWebFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard stays closed on entry and pans the window instead of resizing it.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        userInfoService = new UserInfoService();
        merchantInfoService = new MerchantInfoService();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.content_web_view_reservation, container, false);
        ButterKnife.bind(this, view);
        // Only the web view container is shown on entry, so the empty state and the request button
        // start hidden.
        serviceNotAvailable = getBaseActivity().getBaseContext().getResources().getString(R.string.service_not_available);
        rlEmptyReservation.setVisibility(View.GONE);
        btnRequestReservation.setVisibility(View.GONE);
        rlWebViewReservation.setVisibility(View.VISIBLE);
        loadWebView();
        return view;
    }

    @OnClick(R.id.btn_request_reservation)
    public void onClick() {
        getBaseActivity().showToast(serviceNotAvailable);
    }

    /**
     * Masks off the alpha byte and prints the RGB part as six uppercase hex digits, for example
     * 0xFF3F51B5 becomes "3F51B5".
     */
    private String accentColorHex() {
        return String.format("%06X", 0xFFFFFF & ContextCompat.getColor(getBaseActivity(), R.color.colorAccent));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView() {
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webSettings = webView.getSettings();
        // loadWebView also runs on every refresh, so without this removal each reload would add
        // one more scroll listener.
        if (scrollChangedListener != null) {
            webView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        // Pull-to-refresh is allowed only when the page is scrolled to the very top, so a downward
        // swipe inside the page scrolls the page instead of starting a reload.
        scrollChangedListener = () -> {
            if (webView.getScrollY() == 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        };
        webView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW keeps http resources out of the secure page. This API
            // exists only from Lollipop.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        try {
            // A stored theme colour has its first character dropped, for example "#E53935" becomes
            // "E53935". An empty value uses the app accent colour instead.
            color = merchantInfoService.getThColor(AppConstant.MERCHANT_ID).isEmpty() ? accentColorHex() : merchantInfoService.getThColor(AppConstant.MERCHANT_ID).substring(1);
            LogHelper.log("url", "color 1 >>> " + getBaseActivity().getColorApp());
            LogHelper.log("url", "color 2 >>> " + color);
            colorTheme = getBaseActivity().getColorApp();
            // The flag picks the confirm page for the reservation in RESERVATION_ID. Otherwise the
            // general booking page is used. User fields are appended URL-encoded.
            if (AppConstant.IS_CLICK_RESERVATION_TAB) {
                url = "https://reservation.example/merchant/confirm_mobile_reservation/11"
                        + "?last_name=" + Uri.encode(userInfoService.getLname())
                        + "&first_name=" + Uri.encode(userInfoService.getFname())
                        + "&email_address=" + Uri.encode(userInfoService.getEmail(), "@")
                        + "&phone_number=" + Uri.encode(userInfoService.getMobile())
                        + "&color=" + color
                        + "&rh_id=" + AppConstant.RESERVATION_ID
                        + "&wl_id=";
                // Only the confirm page path sets the background image border to the app colour.
                roundedImageView.setBorderColor(colorTheme);
            } else {
                url = "https://reservation.example/merchant/mobilereservation/11"
                        + "?last_name=" + Uri.encode(userInfoService.getLname())
                        + "&first_name=" + Uri.encode(userInfoService.getFname())
                        + "&email_address=" + Uri.encode(userInfoService.getEmail(), "@")
                        + "&phone_number=" + Uri.encode(userInfoService.getMobile())
                        + "&color=" + color;
            }
            LogHelper.log("url", "log url >>> " + url);
        } catch (Exception e) {
            // Any exception while reading the theme colour or building the URL falls back to the
            // accent colour, and the URL is built again with the same two branches.
            color = accentColorHex();
            LogHelper.log("url", "color 1 >>> " + getBaseActivity().getColorApp());
            LogHelper.log("url", "color 2 >>> " + color);
            colorTheme = getBaseActivity().getColorApp();
            if (AppConstant.IS_CLICK_RESERVATION_TAB) {
                url = "https://reservation.example/merchant/confirm_mobile_reservation/11"
                        + "?last_name=" + Uri.encode(userInfoService.getLname())
                        + "&first_name=" + Uri.encode(userInfoService.getFname())
                        + "&email_address=" + Uri.encode(userInfoService.getEmail(), "@")
                        + "&phone_number=" + Uri.encode(userInfoService.getMobile())
                        + "&color=" + color
                        + "&rh_id=" + AppConstant.RESERVATION_ID
                        + "&wl_id=";
                roundedImageView.setBorderColor(colorTheme);
            } else {
                url = "https://reservation.example/merchant/mobilereservation/11"
                        + "?last_name=" + Uri.encode(userInfoService.getLname())
                        + "&first_name=" + Uri.encode(userInfoService.getFname())
                        + "&email_address=" + Uri.encode(userInfoService.getEmail(), "@")
                        + "&phone_number=" + Uri.encode(userInfoService.getMobile())
                        + "&color=" + color;
            }
            e.printStackTrace();
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(progressBar, getContext()));
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.loadUrl(url);
        // A refresh clears the reservation-tab flag, so each reload shows the general booking page
        // and never the confirm page. When offline, a dialog is shown and the spinner is stopped,
        // because no reload will run to stop it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getBaseActivity().isNetworkAvailable()) {
                AppConstant.IS_CLICK_RESERVATION_TAB = false;
                loadWebView();
            } else {
                getBaseActivity().noConnectionDialog("", colorTheme);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // When this call came from a refresh, the spinner stops as soon as the new load has
        // started, not when the page finishes loading.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onUpdateProgress(int progress) {
        progressBar.setProgress(progress);
        if (getBaseActivity().isNetworkAvailable()) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
