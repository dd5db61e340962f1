/*
 * Shows one promotion's title, date range and description from the fragment arguments, and
 * requests an encrypted QR code for it to draw into an image view. onCreateView reads the
 * arguments, tints the views with the app colour, then, if the network is up, starts the encrypt
 * request through ApiServiceHelper with this fragment as listener. The callbacks show and hide the
 * progress bar. When the request succeeds, the returned code goes to the activity, which draws the
 * image. Offline, a no-connection dialog is shown and no request is sent.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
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

public class PromotionsOfferFragment extends BaseFragment<MainActivity> implements OnApiRequestListener{
    @BindView(R.id.tv_title_rewards)
    TextView tvTitle;
    @BindView(R.id.tv_reward_date)
    TextView tvRewardDate;
    @BindView(R.id.tv_desc_rewards)
    TextView tvDescRewards;
    @BindView(R.id.iv_imgResult)
    ImageView imgResult;
    @BindView(R.id.progress_loader)
    ProgressBar progressBar;
    @BindString(R.string.processing_data)
    String processing;
    private Bundle bundle;
    /**
     * Copied from the arguments bundle; all stay null when the fragment has no arguments.
     */
    private String title,description,startDate,endDate,deal_code;
    private MerchantInfoService merchantInfoService;
    private RetrofitSingleton retrofitSingleton;
    private ApiServiceHelper apiServiceHelper;
    private UserInfoService user;
    /**
     * Stays 0 if getColorApp throws, and that value is then passed to the no-connection dialog.
     */
    private int color;
    /**
     * Pattern both date arguments must match to be reformatted: year-month-day, then 24-hour time
     * with seconds.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public static PromotionsOfferFragment newInstance(){
        return new PromotionsOfferFragment();
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        merchantInfoService = new MerchantInfoService();
        user = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        getBaseActivity().loadLocale();
        View view = layoutInflater.inflate(R.layout.fragment_promo_mark_offer,viewGroup,false);
        ButterKnife.bind(this,view);

        this.bundle = getArguments();
        if (this.bundle != null) {
            title = this.bundle.getString("title");
            description = this.bundle.getString("description");
            startDate = this.bundle.getString("start_date");
            // The end date is read from the "date" key.
            endDate = this.bundle.getString("date");
            deal_code = this.bundle.getString("deal_code");
        }

        // This fragment receives the request callbacks defined below.
        apiServiceHelper = new ApiServiceHelper(this);

        // Styling failures are only logged; the views then keep their layout colours.
        try {
            color = getBaseActivity().getColorApp();
            getBaseActivity().customTextColor(tvTitle,color);
            getBaseActivity().customTextColor(tvRewardDate,color);
            getBaseActivity().customProgressDialogColor(progressBar,color);

        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle.setText(title);

        try {
            Date date = df.parse(endDate);
            Date date2 = df.parse(startDate);
            // Both dates are rewritten with the activity's display format; a ParseException leaves
            // tvRewardDate unchanged, as does a missing date.
            tvRewardDate.setText(getBaseActivity().getSDFNewFormat().format(date2) + " to " + getBaseActivity().getSDFNewFormat().format(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        tvDescRewards.setText(description);

        if (getBaseActivity().isNetworkAvailable()){
            // The base URL is pointed at the API host just before the encrypt call, then set back
            // to the main host right after the call returns and again in onApiRequestSuccess.
            retrofitSingleton.changeBaseUrlDistance("https://api.rewards-host.example/");
            LogHelper.log("deal","deal_code >> " + deal_code);
            // Asks for a code of type PROMOTION for this merchant, user and deal code;
            // onApiRequestSuccess acts only on the "api/encryptCode" key.
            apiServiceHelper.getQrCodeEncryptPromotion(AppConstant.MERCHANT_ID,user.getId(),"PROMOTION",deal_code);
            retrofitSingleton.changeBaseUrlDistance("https://rewards-host.example/");
        } else {
            getBaseActivity().noConnectionDialog("",color);
            // The loader is hidden here because no request will run to hide it.
            progressBar.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onApiRequestStart(String s) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiRequestFailed(String s, Throwable throwable) {
        // A failure only hides the loader and logs; the image view stays empty.
        progressBar.setVisibility(View.GONE);
        throwable.printStackTrace();
        LogHelper.log("err","encrypt " + throwable.toString());
    }

    @Override
    public void onApiRequestSuccess(String s, Object o) {
        // Responses under any other key are ignored.
        if (s.equals("api/encryptCode")) {
            QrCode qrCode = (QrCode)o;
            LogHelper.log("code","code>>> " + qrCode.getQrCode());
            // The activity gets the progress bar along with the image view, and the bar is hidden
            // here right after.
            getBaseActivity().generateImage(qrCode.getQrCode(),imgResult,progressBar);
            progressBar.setVisibility(View.GONE);
            retrofitSingleton.changeBaseUrlDistance("https://rewards-host.example/");
        }
    }
}
