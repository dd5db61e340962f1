/*
 * Adds a gift card to the user's account by running a chain of network requests through
 * ApiServiceHelper, whose results return to onApiRequestSuccess and onApiRequestFailed and are
 * told apart by request tag. After the form checks pass, the chain logs in to the card service
 * when no session is held, inquires the card's balance, records the transaction with the app
 * server, then fetches the merchant balance and opens SuccessReloadFragment. RetrofitSingleton is
 * one shared client, so before the first request to each server its base URL and converter are
 * switched: XML for the card service, lenient JSON for the app server. Preferences keep the
 * session and the card values the inquiry returns.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.Go3GiftRequest;
import jallatro.oishikusushi.models.Go3InquireBalance;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.util.ArrayList;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class AddGiftCardFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {

    @BindView(R.id.et_card_number)
    EditText etCardNumber;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.iv_gift_card)
    ImageView imageView;

    @BindView(R.id.toolbar_layout)
    View toolBarLayout;

    @BindString(R.string.processing_data)
    String processing;

    @BindString(R.string.warn_field_required)
    String requiredField;

    @BindString(R.string.add_gift_card)
    String addGiftCard;

    @BindString(R.string.success_add_gift_card)
    String successAddGiftCard;

    private ArrayList<RespMerchantInfo> arrayList = new ArrayList<>();

    /**
     * App colour read once in onCreateView and reused for the action bar and every dialog this
     * fragment shows.
     */
    private int color;

    private String merchantId = AppConstant.MERCHANT_ID;
    private ApiServiceHelper apiServiceHelper;

    private MerchantInfoService merchantInfoService;

    private RetrofitSingleton retrofitSingleton;

    public static AddGiftCardFragment newInstance() {
        return new AddGiftCardFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        merchantInfoService = new MerchantInfoService();
        View view = inflater.inflate(R.layout.fragment_add_gift_card, container, false);

        ButterKnife.bind(this, view);

        retrofitSingleton = RetrofitSingleton.getInstance();
        apiServiceHelper = new ApiServiceHelper(this);

        getBaseActivity().imageLoaderDrawable(getContext(), R.drawable.gift_card,
                getResources().getDimensionPixelSize(R.dimen._100sdp),
                getResources().getDimensionPixelSize(R.dimen._100sdp), null, imageView);

        arrayList.clear();
        arrayList.addAll(merchantInfoService.findAllMerchantId(merchantId));

        color = getBaseActivity().getColorApp();
        getBaseActivity().initCustomActionBar(toolBarLayout, getString(R.string.add_gift_card), true, false, new BaseActivity.OnActionBarListener() {
            @Override
            public void leftViewDone(boolean backArrow, ImageView imageView) {
                // Back navigation happens only when the action bar was built with backArrow true,
                // as it is here.
                imageView.setOnClickListener(v -> {
                    if (backArrow) {
                        getBaseActivity().onBackPressed();
                    }
                });
            }

            @Override
            public void centerViewDone(TextView textView) {
                textView.setText(addGiftCard);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            @Override
            public void rightViewDone(View view, TextView textView) {
            }
        }, color);

        // ADJUST_PAN moves the window up for the keyboard instead of resizing it. It is set on the
        // whole activity window, so it stays after this fragment leaves.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    @OnClick(R.id.btn_process_add_gift)
    public void onClick() {
        String card = etCardNumber.getText().toString();
        String securityCode = etCode.getText().toString();

        // Fields are checked in order, so with both empty only the card number shows an error.
        if (card.isEmpty()) {
            getBaseActivity().setError(etCardNumber, requiredField);
        } else if (securityCode.isEmpty()) {
            getBaseActivity().setError(etCode, requiredField);
        } else {
            if (getBaseActivity().isNetworkAvailable()) {
                // When getSessionGo3Gift() returns an empty string, login runs first and its
                // success handler continues to the inquiry; otherwise the inquiry goes out with
                // the existing session.
                if (getBaseActivity().getSessionGo3Gift().isEmpty()) {
                    String encryptPin = getBaseActivity().md5("YOUR_GIFT_PIN");

                    // The shared client must point at the card service with an XML converter
                    // before either card-service request is made.
                    retrofitSingleton.changeBaseUrl("https://www.card-vault.example/", SimpleXmlConverterFactory.create());
                    apiServiceHelper.getGo3GiftLogin("143305", "YOUR_GIFT_MERCHANT_ID", encryptPin);
                } else {
                    retrofitSingleton.changeBaseUrl("https://www.card-vault.example/", SimpleXmlConverterFactory.create());
                    apiServiceHelper.getGo3GiftInquire(getBaseActivity().getSessionGo3Gift(),
                            "YOUR_GIFT_MERCHANT_ID", etCardNumber.getText().toString());
                }
            } else {
                getBaseActivity().noConnectionDialog("", color);
            }
        }
    }

    @Override
    public void onApiRequestStart(String requestTag) {
        // Runs at the start of each request in the chain. The dialog is dismissed only in
        // onApiRequestFailed or at the balance step.
        getBaseActivity().showProgressDialog("", processing);
    }

    @Override
    public void onApiRequestFailed(String requestTag, Throwable t) {
        getBaseActivity().dismissProgressDialog();
        LogHelper.log("err", "error >> " + requestTag + " >>> " + t.toString());

        // Only an unresolved-host error whose text matches this message exactly gets the
        // no-connection dialog; any other failure falls to the tag check.
        if (t.toString().contains("java.net.UnknownHostException: Unable to resolve host \"rewards-portal.example\": No address associated with hostname")) {
            getBaseActivity().noConnectionDialog("", color);
        } else if (requestTag.equals("143305") ||
                requestTag.equals("services/index.php/webservices/inquire") ||
                requestTag.equals("add_gift_card_transaction")) {
            // Both callbacks are empty, so closing the dialog just returns the user to the form.
            getBaseActivity().showConfirmDialog(getString(R.string.hint_ok),
                    getResources().getString(R.string.add_gift_card),
                    getResources().getString(R.string.warn_info_entered),
                    getString(R.string.hint_ok),
                    "", new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String payload) {

                        }

                        @Override
                        public void onCancelled(String payload) {

                        }
                    }, color);
        }
    }

    @Override
    public void onApiRequestSuccess(String requestTag, Object o) {
        // Only response code "0000" continues the chain. Another code of the login, inquiry or
        // add step is handled as a failed call.
        if (requestTag.equals("143305")) {
            Go3GiftRequest go3GiftRequest = (Go3GiftRequest) o;

            if (go3GiftRequest.getResponseCode().equals("0000")) {
                String session = go3GiftRequest.getResponseMessage().getSessionID();
                // The session is saved in preferences and also passed straight to the inquiry
                // instead of being read back.
                PrefsHelper.setString(getContext(), "session_go3_gift", session);

                apiServiceHelper.getGo3GiftInquire(session,
                        "YOUR_GIFT_MERCHANT_ID", etCardNumber.getText().toString());
            } else {
                onApiRequestFailed(requestTag, new Exception(go3GiftRequest.getResponseCode()));
            }

        } else if (requestTag.equals("services/index.php/webservices/inquire")) {
            Go3InquireBalance go3InquireBalance = (Go3InquireBalance) o;

            if (go3InquireBalance.getResponseCode().equals("0000")) {
                LogHelper.log("re", "return >> " + go3InquireBalance.getTransactionID());
                // The card_balance saved here is read back later for the success screen's bundle.
                PrefsHelper.setString(getContext(), "transaction_id", go3InquireBalance.getTransactionID());
                PrefsHelper.setString(getContext(), "card_balance", go3InquireBalance.getCardBalance());
                PrefsHelper.setString(getContext(), "card_mobile_number", go3InquireBalance.getMobileNumber());

                // Lenient Gson accepts JSON that strict parsing would reject.
                Gson gson = new GsonBuilder().setLenient().create();

                // Switches the shared client back to the app server. The later balance request
                // reuses this setting without switching again.
                retrofitSingleton.changeBaseUrl("https://rewards-portal.example/", GsonConverterFactory.create(gson));
                apiServiceHelper.addGiftCardTransaction("add_gift_card_transaction",
                        getBaseActivity().getSessionApp(),
                        getBaseActivity().getCardBalance(),
                        getBaseActivity().getMyNumber(),
                        etCardNumber.getText().toString(),
                        go3InquireBalance.getTransactionID(), merchantId);
            } else {
                onApiRequestFailed(requestTag, new Exception(go3InquireBalance.getResponseCode()));
            }
        } else if (requestTag.equals("add_gift_card_transaction")) {
            UniversalModel universalModel = (UniversalModel) o;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                LogHelper.log("success", "success >>" + universalModel.getRespmsg());
                apiServiceHelper.getMerchantBalance("api_get_merchant_customer_balance",
                        getBaseActivity().getSessionApp(),
                        merchantId);
            } else {
                onApiRequestFailed(requestTag, new Exception(universalModel.getRespcode()));
            }
        } else if (requestTag.equals("api_get_merchant_customer_balance")) {
            UniversalModel universalModel = (UniversalModel) o;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // Only on this final success is the progress dialog closed and the success screen
                // opened.
                getBaseActivity().merchantBalanceJson(universalModel, "AddGiftCardFragment");
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(successAddGiftCard);

                String balance = PrefsHelper.getString(getContext(), "card_balance");
                Bundle b = new Bundle();
                b.putString("card_balance_bundle", balance);

                SuccessReloadFragment preloadFragment = new SuccessReloadFragment();
                preloadFragment.setArguments(b);

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // Replaces the content of frm_me and adds the step to the back stack, so Back
                // returns to this form.
                fragmentTransaction.replace(R.id.frm_me, preloadFragment);
                fragmentTransaction.addToBackStack("PRELOAD");
                fragmentTransaction.setCustomAnimations(R.anim.enter_to_left,
                        R.anim.exit_to_right);
                // commitAllowingStateLoss lets the transaction run even after the activity saved
                // its state, where commit() would throw; the change is lost if that saved state is
                // restored.
                fragmentTransaction.commitAllowingStateLoss();
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String error = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(error);
            } else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(String.valueOf(universalModel.getRespmsg()));
            }
        }
    }
}
