/*
 * Shows one coupon's title, description and validity range, taken from the arguments bundle that
 * the coupon list builds on a tap. onCreateView reads the bundle, applies the activity's app
 * colour, and formats the two dates. It then hides the QR image behind a fixed "not available"
 * message. The API listener callbacks handle the rest: start shows the progress bar and failure
 * hides it and logs. Success for "api/encryptCode" renders the returned QR string into the image
 * and then calls changeBaseUrlDistance on the Retrofit singleton.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponOfferFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {
    @BindView(R.id.tv_title_coupon)
    TextView tvTitle;
    @BindView(R.id.tv_desc_coupon)
    TextView tvDescRewards;
    @BindView(R.id.iv_imgResult)
    ImageView imgResult;
    @BindView(R.id.progress_loader)
    ProgressBar progressBar;
    @BindView(R.id.tv_coupon_date)
    TextView tvCouponDate;
    @BindView(R.id.tv_qr_code_visible)
    TextView tvQrCodeVisible;
    @BindView(R.id.tv_state_text)
    TextView tvStateText;

    /**
     * endDate comes from the bundle key "date", not "end_date", and deal_code from "coupon_code".
     */
    private String title, description, endDate, startDate, processing, deal_code;
    private int color;
    private Bundle bundle;
    private ApiServiceHelper apiServiceHelper;
    private RetrofitSingleton retrofitSingleton;
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    /**
     * Incoming start and end strings must match this pattern exactly, or parse throws and the date
     * line is not filled in.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static CouponOfferFragment newInstance() {
        return new CouponOfferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();

        View rootView = inflater.inflate(R.layout.fragment_coupon_offer, container, false);
        ButterKnife.bind(this, rootView);
        // With no arguments every text field stays null, and setText(null) leaves the title and
        // description views empty.
        bundle = getArguments();

        processing = getBaseActivity().getBaseContext().getResources().getString(R.string.processing_data);

        if (bundle != null) {
            title = bundle.getString("title");
            description = bundle.getString("description");
            startDate = bundle.getString("start_date");
            endDate = bundle.getString("date");
            // These keys must stay in step with the keys CouponsFragment puts into the bundle.
            deal_code = bundle.getString("coupon_code");
        }

        apiServiceHelper = new ApiServiceHelper(this);

        // A failure fetching or applying the app colour is caught, so the views keep their layout
        // colours and the screen still builds.
        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customTextColor(tvTitle, color);
            getBaseActivity().customTextColor(tvCouponDate, color);
            getBaseActivity().customProgressDialogColor(progressBar, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle.setText(title);
        Date strDate = null;
        Date sDate;
        // endDate is parsed before startDate. A missing value (NullPointerException) or a
        // malformed one (ParseException) skips setText, leaving the layout's own text. On success
        // the line reads "<start> to <end>", both in the activity's display format.
        try {
            strDate = df.parse(endDate);
            sDate = df.parse(startDate);
            tvCouponDate.setText(getBaseActivity().getSDFNewFormat().format(sDate) + " to " + getBaseActivity().getSDFNewFormat().format(strDate));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        tvDescRewards.setText(description);
        // The QR image and loader start hidden and the placeholder text takes their place; only a
        // successful encryptCode response fills the image.
        imgResult.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        tvQrCodeVisible.setVisibility(View.VISIBLE);
        tvQrCodeVisible.setText("Coupon, Qr code not available yet.");
        tvStateText.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onApiRequestStart(String apiName) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiRequestFailed(String apiName, Throwable t) {
        // Hides the loader and logs the throwable; nothing on screen tells the user the request
        // failed.
        progressBar.setVisibility(View.GONE);
        t.printStackTrace();
        LogHelper.log("err", "encrypt " + t.toString());
    }

    @Override
    public void onApiRequestSuccess(String apiName, Object result) {
        // Only the "api/encryptCode" response is handled; results for any other API name are
        // ignored. The result must be a QrCode or the cast throws.
        if (apiName.equals("api/encryptCode")) {
            QrCode qrCode = (QrCode) result;
            getBaseActivity().generateImage(qrCode.getQrCode(), imgResult, progressBar);
            progressBar.setVisibility(View.GONE);
            // The base URL is switched only after the QR image call is made, so later requests go
            // to the rewards host.
            retrofitSingleton.changeBaseUrlDistance("https://rewards.example/");
        }
    }
}
