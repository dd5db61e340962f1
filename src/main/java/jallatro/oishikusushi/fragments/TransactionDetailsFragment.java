/*
 * Shows one transaction's details and requests a QR code for it. The "tab" argument picks where
 * the data comes from. Under "Claim It" the values come from what
 * MyTransactionService.getFirstTransaction returns, and the custom toolbar is shown. Under
 * "Transaction Details" every value is read from the argument bundle, and the toolbar is hidden.
 * Both paths fill the fields and then call getValues, which renders the views and starts the QR
 * request; the API callbacks then swap the progress bar for the image or a message. The
 * check-status button hands the same fields to TransactionDetailsStatusFragment, but only when the
 * status comment is "CLAIMED".
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.RespTransaction;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.realm.MyTransactionService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnApiRequestListener because ApiServiceHelper is built with this fragment as its
 * listener, so API results come back to the onApiRequest callbacks below.
 */
public class TransactionDetailsFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {
    /**
     * Made visible for "Claim It" and hidden for "Transaction Details", so only the first path
     * uses the custom toolbar.
     */
    @BindView(R.id.toolbar_layout)
    View toolbarLayout;
    /**
     * Receives the generated QR image once the encrypt request succeeds.
     */
    @BindView(R.id.iv_imgResult)
    ImageView ivImgResult;

    /**
     * Holds the fallback message: shown when the QR request fails, hidden when it succeeds.
     */
    @BindView(R.id.tv_qr_code_visible)
    TextView tvQrCodeVisible;

    @BindView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.tv_transaction_process)
    TextView tvTransactionProcess;
    @BindView(R.id.tv_transaction_points)
    TextView tvTransactionPoints;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_transaction_title)
    TextView tvTransactionTitle;
    @BindView(R.id.tv_transaction_description)
    TextView tvTransactionDescription;
    @BindView(R.id.btn_transaction_check_status)
    Button btnCheckStatus;
    /**
     * Hidden when the QR request ends either way, and also when there is no network, so it never
     * stays spinning after getValues.
     */
    @BindView(R.id.progress_loader)
    ProgressBar progressBarLoader;
    //translation
    @BindString(R.string.your_transaction)
    String yourTransaction;

    /**
     * Shown in place of an empty title or description.
     */
    @BindString(R.string.not_available)
    String notAvailable;

    private UserInfoService userInfoService;
    private MyTransactionService myTransactionService;
    private TransactionDetailsStatusFragment transactionDetailsStatusFragment;
    private Bundle bundle;
    /**
     * onCreateView copies the transaction values into these fields so getValues and
     * onClickCheckStatus can read them later. They stay null when there are no arguments or the
     * tab is not recognised.
     */
    private String title;
    private String description;
    private String points;
    private String amount;
    private String type;
    private String date;
    private String id;
    private String reason;
    private String freebieId;
    private String status;
    /**
     * Decides both the data source in onCreateView and which container the status screen is placed
     * into.
     */
    private String tab;
    private String tabName;
    /**
     * Read with Bundle.getInt, which gives 0 when the key is absent. It tints the button, goes to
     * the status screen and colours the no-connection dialog.
     */
    private int color;
    /**
     * The transaction's status comment; navigation to the status screen happens only when it
     * equals "CLAIMED".
     */
    private String transactionStatus;
    /**
     * Numeric form of points, used for the points text.
     */
    private double pts;
    private RetrofitSingleton retrofitSingleton;
    private ApiServiceHelper apiServiceHelper;
    private RespTransaction respTransaction;

    /**
     * Parses the stored transaction dates, which must be in year-month-day hour:minute:second
     * form; each fragment instance has its own formatter.
     */
    private DateFormat df;

    /**
     * Android recreates fragments through this no-argument constructor, so all transaction data
     * must arrive through the arguments; the formatter is built here so it exists before
     * onCreateView.
     */
    public TransactionDetailsFragment() {
        // Required empty public constructor
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Sets no arguments: the caller must call setArguments with at least "tab" before the fragment
     * is shown, or onCreateView fills nothing.
     */
    public static TransactionDetailsFragment newInstance() {
        return new TransactionDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation and binding so that the layout text and the bound strings are
        // resolved after the locale is loaded.
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.fragment_transaction_details, container, false);

        // Must precede every view access below, since the bound fields are null until this call.
        ButterKnife.bind(this, view);

        bundle = getArguments();

        retrofitSingleton = RetrofitSingleton.getInstance();
        // Created once per view creation and reused by every button click, which replaces its
        // arguments each time.
        transactionDetailsStatusFragment = TransactionDetailsStatusFragment.newInstance();
        apiServiceHelper = new ApiServiceHelper(this);
        userInfoService = new UserInfoService();
        myTransactionService = new MyTransactionService();

        // With no arguments the fields stay null and the views keep their layout defaults.
        if (bundle != null) {
            tab = bundle.getString("tab");

            LogHelper.log("debug_transact","1");

            if(tab.equals("Claim It")) {
                toolbarLayout.setVisibility(View.VISIBLE);

                freebieId = bundle.getString("freebie_id");

                List<RespTransaction> myTrans = new ArrayList<>();
                myTrans.clear();
                myTrans.addAll(myTransactionService.findAll());

                // Any exception from the stored record, such as a missing transaction or
                // non-numeric points, is printed. The remaining views are then left unset and
                // getValues is skipped, but the toolbar is still initialised.
                try {
                    respTransaction = myTransactionService.getFirstTransaction();
                    title = respTransaction.getTitle();
                    description = respTransaction.getDescription();
                    LogHelper.log("code", ">>>> "+ respTransaction.getPointsEarned());
                    // An empty points string becomes "0.00" so parseDouble gets a number: "" ->
                    // "0.00" -> 0.0. Amount is handled the same way.
                    points = respTransaction.getPointsEarned().isEmpty() ? "0.00" :respTransaction.getPointsEarned();
                    pts = Double.parseDouble(points);
                    amount = respTransaction.getAmount().isEmpty() ? "0.00" :respTransaction.getAmount();
                    type = respTransaction.getTransactionType();
                    date = respTransaction.getTransactionDate();
                    id = respTransaction.getTransactionId();
                    reason = respTransaction.getReason();
                    status = respTransaction.getStatus();
                    transactionStatus = respTransaction.getStatusComment();

                    color = bundle.getInt("color");
                    // Tints the check-status button with the colour passed in the arguments rather
                    // than the app colour.
                    getBaseActivity().customButtonColor(btnCheckStatus, color);

                    tvTransactionId.setText(id);

                    getValues();
                } catch (Exception e) {
                    e.printStackTrace();
                }

//                initialize toolbar
                toolbar();
            }else if(tab.equals("Transaction Details")){

                LogHelper.log("debug_transact","2");
                //hide toolbar
                toolbarLayout.setVisibility(View.GONE);

                // Every value comes straight from the bundle. Unlike the "Claim It" path, the
                // parse below runs outside a try block, so "points" must hold a numeric string
                // here.
                title = bundle.getString("title");
                description = bundle.getString("description");
                points = bundle.getString("points");
                amount = bundle.getString("amount");
                type = bundle.getString("type");
                date = bundle.getString("date");
                id = bundle.getString("id");
                reason = bundle.getString("reason");
                status = bundle.getString("status");
                transactionStatus = bundle.getString("transactionStatus");
                freebieId = bundle.getString("freebie_id");

                pts = Double.parseDouble(points);

                color = bundle.getInt("color");

                getBaseActivity().customButtonColor(btnCheckStatus, color);

                tvTransactionId.setText(id);

                getValues();
            }
        }

        return view;
    }

    /**
     * Bound through the view binding's debouncing listener. A fresh bundle carries the current
     * fields to the reused status fragment. "Claim It" shows it in frm_me and "Transaction
     * Details" in fl_transaction; any other status comment makes the click do nothing.
     */
    @OnClick(R.id.btn_transaction_check_status)
    public void onClickCheckStatus() {

        Bundle bundle = new Bundle();

        if(tab.equals("Claim It")) {
            // The literal is on the left, so a null status comment simply fails the check.
            if("CLAIMED".equals(transactionStatus)){
                bundle.putString("title", title);
                bundle.putString("description", description);
                bundle.putString("points", points);
                bundle.putString("amount", amount);
                bundle.putString("type", type);
                bundle.putString("date", date);
                bundle.putString("id", id);
                bundle.putString("reason", reason);
                bundle.putString("status", status);
                bundle.putInt("color", color);
                // The tab is passed on so the status screen knows whether to show or hide its
                // toolbar.
                bundle.putString("tab", "Claim It");
                bundle.putString("transactionStatus", transactionStatus);

                // Replaces the arguments of the shared status fragment before navigating.
                transactionDetailsStatusFragment.setArguments(bundle);
                getBaseActivity().navigateToFragment(transactionDetailsStatusFragment, "TRANSACTION DETAILS", R.id.frm_me, "");
            }
        }else if(tab.equals("Transaction Details")){
            if("CLAIMED".equals(transactionStatus)){
                bundle.putString("title", title);
                bundle.putString("description", description);
                bundle.putString("points", points);
                bundle.putString("amount", amount);
                bundle.putString("type", type);
                bundle.putString("date", date);
                bundle.putString("id", id);
                bundle.putString("tab", "Transaction Details");
                bundle.putString("reason", reason);
                bundle.putString("status", status);
                bundle.putInt("color", color);
                bundle.putString("transactionStatus", transactionStatus);

                transactionDetailsStatusFragment.setArguments(bundle);
                getBaseActivity().navigateToFragment(transactionDetailsStatusFragment, "TRANSACTION DETAILS", R.id.fl_transaction, "");
            }
        }
    }

    /**
     * Configures the custom action bar in toolbarLayout with the app colour. The left icon goes
     * back only when the activity reports it available, the centre shows the bound title in white,
     * and the right view is left untouched. Any exception is printed and the toolbar stays as
     * inflated.
     */
    private void toolbar() {
        try {
            getBaseActivity().initCustomActionBar(toolbarLayout, getString(R.string.your_transaction), true, false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean available, ImageView imageView) {
                    imageView.setOnClickListener(view -> {
                        if(available){
                            getBaseActivity().onBackPressed();
                        }
                    });
                }

                @Override
                public void centerViewDone(TextView textView) {
                    textView.setText(yourTransaction);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

                @Override
                public void rightViewDone(View view, TextView textView) {

                }
            }, getBaseActivity().getColorApp());

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Nothing to do at start: the progress bar is already showing from the layout until a result
     * arrives.
     */
    @Override
    public void onApiRequestStart(String tag) {

    }

    /**
     * Only the "api/encryptCode" tag changes the UI: the loader is hidden and the QR message is
     * shown. Failures under other tags are only printed.
     */
    @Override
    public void onApiRequestFailed(String tag, Throwable e) {
        e.printStackTrace();
        if(tag.equals("api/encryptCode")){
            progressBarLoader.setVisibility(View.GONE);
            LogHelper.log("err", "error on encrypt qr code >>> " + e.toString());
            tvQrCodeVisible.setVisibility(View.VISIBLE);
            tvQrCodeVisible.setText("QR code is not yet available.");
        }
    }


    /**
     * Results are dispatched by tag, and each object is cast to the model that tag returns. For
     * the encrypt tag, generateImage draws the QR string into ivImgResult.
     */
    @Override
    public void onApiRequestSuccess(String tag, Object object) {
        if(tag.equals("api/encryptCode")){
            QrCode qrCode = (QrCode) object;

            LogHelper.log("qr","qrCode >> " + qrCode.getQrCode());
            getBaseActivity().generateImage(qrCode.getQrCode(), ivImgResult, progressBarLoader);
            tvQrCodeVisible.setVisibility(View.GONE);
            progressBarLoader.setVisibility(View.GONE);

        }else if(tag.equals("my_transactions_per_merchant")) {
            UniversalModelWithCount response = (UniversalModelWithCount) object;

            // Only API_SUCCESS and API_ERROR are handled; any other response code is ignored.
            if (response.getRespcode().equals(AppConstant.API_SUCCESS)) {

                LogHelper.log("response", "result trans fragment>> " + response.getRespmsg());

                // Deleting before saving makes the stored list match the latest response exactly,
                // with no leftover records.
                myTransactionService.deleteAll();
                List<RespTransaction> myTran = getBaseActivity().transactionJson(response);
                myTransactionService.saveList(myTran);

            }else if(response.getRespcode().equals(AppConstant.API_ERROR)){
                String respmsg = (String) response.getRespmsg();
                getBaseActivity().showToast(respmsg);
            }
        }
    }


    /**
     * Requires status, title, description, type, amount and date to be set. Title and description
     * are written only for "Completed" or "VOID"; any other status keeps the layout text. Example:
     * status "VOID", title "Sushi Set", reason "Refund" gives "Sushi Set(VOIDED)" and "Reason:
     * Refund".
     */
    private void getValues(){
        if(status.equals("Completed")) {
            tvTransactionTitle.setText(title.isEmpty() ? notAvailable : title);
            tvTransactionDescription.setText(description.isEmpty() ? notAvailable : description);
        }else if(status.equals("VOID")){
            tvTransactionTitle.setText(title.isEmpty() ? notAvailable : title+"(VOIDED)");
            tvTransactionDescription.setText(description.isEmpty() ? notAvailable : "Reason: "+reason);
        }

        try {
            tvTransactionProcess.setText(type);

            // Points are shown through the activity's round-off helper, starting from the
            // already-parsed pts value.
            tvTransactionPoints.setText(String.valueOf(getBaseActivity().getRoundOffValue(Double.valueOf(String.valueOf(pts).isEmpty()
                    ? "0.00"
                    : String.valueOf(pts)))));

            // "ADD POINTS" amounts use the round-off helper, and every other type uses
            // localeFormat. An empty amount counts as 0.00, and a parse error is printed, leaving
            // later views unset.
            tvTransactionAmount.setText("" + (type.equals("ADD POINTS")
                    ? getBaseActivity().getRoundOffValue(Double.parseDouble(amount.isEmpty() ? "0.00" : amount))
                    : getBaseActivity().localeFormat(Double.parseDouble(amount.isEmpty() ? "0.00" : amount))));
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The stored string is parsed with df and shown with the activity's display format. If
            // parsing fails the date view keeps its layout text, and the network step still runs.
            Date cDate = df.parse(date);
            tvTransactionDate.setText(getBaseActivity().getSDFDate().format(cDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // With a connection the QR code is requested. Without one, the no-connection dialog is
        // shown in the transaction colour and the loader is hidden, so no QR image appears.
        if(getBaseActivity().isNetworkAvailable()) {

            // request the QR code from the API host, then switch back to the default host
            retrofitSingleton.changeBaseUrlDistance("https://api.rewards-host.example/");
            // Sends the merchant id, the stored user id, the "USE REWARD" action and freebieId.
            // The callbacks handle the QR result under the "api/encryptCode" tag.
            apiServiceHelper.getQrCodeEncryptApi2(AppConstant.MERCHANT_ID, userInfoService.getId(), "USE REWARD", freebieId);
            retrofitSingleton.changeBaseUrlDistance("https://rewards-host.example/");

        } else {
            getBaseActivity().noConnectionDialog("", color);
            progressBarLoader.setVisibility(View.GONE);
        }
    }

}
