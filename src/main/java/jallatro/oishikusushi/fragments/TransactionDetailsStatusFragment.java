/*
 * Shows a claimed transaction whose values all arrive in the argument bundle, with its status
 * comment and claim date. onCreateView reads the bundle, shows or hides the toolbar by tab, fills
 * the views, and formats the one stored date twice: in full with the activity's format and
 * date-only for the claim field. The Unbinder kept from binding is released in onDestroyView.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.LogHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionDetailsStatusFragment extends BaseFragment<MainActivity> {
    @BindView(R.id.toolbar_layout)
    View toolBarLayout;

    @BindView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.tv_transaction_date_claimed)
    TextView tvTransactionDateClaimed;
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
    @BindView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;
    //translation
    @BindString(R.string.your_transaction)
    String yourTransaction;

    @BindString(R.string.not_available)
    String notAvailable;

    /**
     * Parses the stored date string, which must be in year-month-day hour:minute:second form.
     */
    private DateFormat df;

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the view references.
     */
    private Unbinder unbinder;

    /**
     * The no-argument constructor lets Android recreate the fragment; all data must come from the
     * arguments.
     */
    public TransactionDetailsStatusFragment() {
        // Required empty public constructor
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Keeps only the year-month-day part of the parsed date, for the claimed-date view.
     */
    private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Sets no arguments. onCreateView reads getArguments without a null check, so setArguments
     * must be called first, as TransactionDetailsFragment does.
     */
    public static TransactionDetailsStatusFragment newInstance() {
        return new TransactionDetailsStatusFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getBaseActivity().loadLocale();

        View view = inflater.inflate(R.layout.content_transaction_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Keys match the ones TransactionDetailsFragment.onClickCheckStatus puts in the bundle.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String description = bundle.getString("description");
        String points = bundle.getString("points");
        String amount = bundle.getString("amount");
        String type = bundle.getString("type");
        String date = bundle.getString("date");
        String id = bundle.getString("id");
        String reason = bundle.getString("reason");
        String status = bundle.getString("status");
        // The same colour tints the toolbar and the status text.
        int color = bundle.getInt("color");

        // A missing or unexpected tab only skips the toolbar setup; the exception is printed and
        // the rest of the screen is still filled.
        try {

            String tab = bundle.getString("tab");
            LogHelper.log("debug_tab", "tab " + tab);

            if(tab.equals("Claim It")) {
                // Unlike the details screen, the toolbar here uses the passed transaction colour
                // instead of the app colour.
                getBaseActivity().initCustomActionBar(toolBarLayout, getString(R.string.your_transaction), true, false, new BaseActivity.OnActionBarListener() {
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
                }, color);
            } else if(tab.equals("Transaction Details")){
                //hide toolbar
                toolBarLayout.setVisibility(View.GONE);
            }



        } catch (Exception e){
            e.printStackTrace();
        }

        String transactionStatus = bundle.getString("transactionStatus");
        // Points must be a numeric string. The "Claim It" path already substitutes "0.00" for
        // empty values before passing them.
        double tp = Double.parseDouble(points);

        tvTransactionId.setText(id);

        // Same rule as the details screen: only "Completed" and "VOID" write title and
        // description, and "VOID" adds the suffix and the reason.
        if(status.equals("Completed")) {
            tvTransactionTitle.setText(title.isEmpty() ? notAvailable : title);
            tvTransactionDescription.setText(description.isEmpty() ? notAvailable : description);
        }else if(status.equals("VOID")){
            tvTransactionTitle.setText(title.isEmpty() ? notAvailable : title+"(VOIDED)");
            tvTransactionDescription.setText(description.isEmpty() ? notAvailable : "Reason: "+reason);
        }

        tvTransactionProcess.setText(type);

        tvTransactionPoints.setText(String.valueOf(getBaseActivity().getRoundOffValue(String.valueOf(tp).isEmpty() ? Double.valueOf("0.00") : tp)));

        // Every amount goes through localeFormat here, whatever the transaction type, and an empty
        // amount counts as 0.00.
        tvTransactionAmount.setText("" + getBaseActivity().localeFormat(Double.parseDouble(amount.isEmpty() ? "0.00" : amount)));

        tvTransactionStatus.setTextColor(color);
        // Shows the status comment as passed, for example "CLAIMED", which is the only value that
        // opens this screen.
        tvTransactionStatus.setText(transactionStatus);

        try {
            // If parsing fails, both date views keep their layout text. Otherwise the full display
            // date and the date-only claim date both come from the one stored timestamp.
            Date cDate = df.parse(date);

            cDate = df.parse(date);
            String newDate = sdf.format(cDate);
            tvTransactionDateClaimed.setText(newDate);
            tvTransactionDate.setText(getBaseActivity().getSDFDate().format(cDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Unbinds so the destroyed view hierarchy is not kept by the fragment. Resetting to null makes
     * a repeated call a no-op instead of an IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
