/*
 * Collects the customer's name, email and note for a booking and shows them, along with the chosen
 * slot, in a confirmation dialog. It then sends either a create or an update reservation request.
 * Booking values arrive through newInstance and are read back from the fragment arguments in
 * onCreate; onCreateView binds the views, tints them and prefills them from stored user info.
 * Pressing reserve reads the form, installs a listener that fills the shared
 * AppointmentDetailsDialog, and shows it; the dialog's reserve button leads to a confirm dialog
 * whose onConfirmed switches the Retrofit base URL and calls ApiServiceHelper. Results return
 * through the OnApiRequestListener callbacks, keyed by request name, which close dialogs, show
 * toasts, pop the back stack and switch the base URL back.
 */
package jallatro.oishikusushi.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.reservation.AppointmentDetailsDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.reservation.MerchantDetailService;
import jallatro.oishikusushi.models.reservation.Message;
import jallatro.oishikusushi.models.reservation.RespResMessage;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.ParseException;
import java.util.Date;

/**
 * Serves as its own OnApiRequestListener: the ApiServiceHelper built in onCreateView is given this
 * fragment, so request start, failure and success all land in the three callbacks at the end of
 * the class.
 */
public class ReservationCustomerInformation extends BaseFragment<MainActivity> implements OnApiRequestListener {

    /**
     * These views are injected by ButterKnife.bind in onCreateView, so they can only be used after
     * that call has run.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_reserve)
    Button btnReserve;
    @BindView(R.id.tv_appointment_title)
    TextView tvAppointmentTitle;
    @BindView(R.id.til_fname)
    TextInputLayout tilFname;
    @BindView(R.id.til_lname)
    TextInputLayout tilLname;
    @BindView(R.id.til_contact_number)
    TextInputLayout tilContactNumber;
    @BindView(R.id.et_fname)
    EditText etFname;
    @BindView(R.id.et_lname)
    EditText etLname;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_reserve_note)
    EditText etReserveNote;
    /**
     * Created in onCreateView with this fragment as listener; both the create and the update
     * request go through it.
     */
    ApiServiceHelper apiServiceHelper;
    private MerchantDetailService merchantDetailService;
    /**
     * Its base URL is switched before each request and switched back only after a successful
     * response.
     */
    RetrofitSingleton retrofitSingleton;

    /**
     * The process and dialog strings come in pairs for showProgressDialog: the create pair is used
     * for "create_reservation" and the update pair for "update_reservation3".
     */
    @BindString(R.string.create_reservation_process)
    String createReservationProcess;
    @BindString(R.string.create_reservation_dialog)
    String createReservationDialog;

    @BindString(R.string.update_reservation_process)
    String updateReservationProcess;
    @BindString(R.string.update_reservation_dialog)
    String updateReservationDialog;

    /**
     * A single instance is made per view creation; the reserve click shows it, and both success
     * branches dismiss this same instance.
     */
    private AppointmentDetailsDialog appointmentDetailsDialog;

    @BindString(R.string.confirm_text)
    String confirmText;
    @BindString(R.string.cancel_text)
    String cancelText;
    @BindString(R.string.cancel)
    String cancel;
    @BindString(R.string.confirmation_details)
    String confirmDetails;

    @BindString(R.string.confirm_reservation)
    String confirmReservation;
    /**
     * Booking values restored from the arguments in onCreate; a null time makes the dialog fall
     * back to the time parsed from timeISO.
     */
    String date, time, productId, bizStart, bizEnd, salesPersonId, rhId;
    /**
     * mode must be non-null once onCreateView runs, because loadCustomerInfo and the dialog
     * listener both call equals on it; only "Update Reservation" selects the update flow.
     */
    private String mode, notes;
    private String productName;
    private String salesPersonName;

    @BindString(R.string.hint_ok)
    String hintOk;
    private MerchantInfoService merchantInfoService;
    UserInfoService userInfoService;

    /**
     * Chooses the date format used to parse date for display, and whether the update request sends
     * a reformatted date or the raw one.
     */
    boolean reSched;
    @BindString(R.string.update_confirm_text)
    String updateConfirmText;
    /**
     * Shown in the dialog's time field whenever time is non-null.
     */
    private String timeRanged;
    @BindString(R.string.guest_restriction)
    String guestRestriction;

    /**
     * Set from getColorApp on each reserve click and passed to the confirm and no-connection
     * dialogs; it stays at its previous value, 0 at first, if getColorApp throws.
     */
    int colorTheme;

    /**
     * The framework recreates fragments through this no-argument constructor, so the booking
     * values have to come back from the arguments in onCreate.
     */
    public ReservationCustomerInformation() {
    }

    /**
     * All arguments are stored as plain fields and in the fragment arguments, so they survive
     * recreation. The mode value "Update Reservation" selects the
     * update flow over the create flow. reSchewd means the date is in the short getSDFDate form
     * rather than the getSDFDateFull form, which changes how it is parsed below.
     */
    public static ReservationCustomerInformation newInstance(String date, String time, String productId, String bizStart, String bizEnd,
                                                             String salesPersonId, String mode, String rhId, String notes, String productName,
                                                             boolean reSchewd, String timeRanged, String salesPersonName) {
        // The fields are set here directly, and onCreate overwrites them again from the same
        // values in the arguments bundle.
        ReservationCustomerInformation reservationCustomerInformation = new ReservationCustomerInformation();
        reservationCustomerInformation.date = date;
        reservationCustomerInformation.time = time;
        reservationCustomerInformation.productId = productId;
        reservationCustomerInformation.bizStart = bizStart;
        reservationCustomerInformation.bizEnd = bizEnd;
        reservationCustomerInformation.salesPersonId = salesPersonId;
        reservationCustomerInformation.mode = mode;
        reservationCustomerInformation.rhId = rhId;
        reservationCustomerInformation.notes = notes;
        reservationCustomerInformation.productName = productName;
        reservationCustomerInformation.reSched = reSchewd;
        reservationCustomerInformation.timeRanged = timeRanged;
        reservationCustomerInformation.salesPersonName = salesPersonName;
        // These keys must match the ones read in onCreate, or the value comes back null (false for
        // reSched) after recreation.
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putString("time", time);
        args.putString("productId", productId);
        args.putString("bizStart", bizStart);
        args.putString("bizEnd", bizEnd);
        args.putString("salesPersonId", salesPersonId);
        args.putString("mode", mode);
        args.putString("rhId", rhId);
        args.putString("notes", notes);
        args.putString("productName", productName);
        args.putBoolean("reSched", reSchewd);
        args.putString("timeRanged", timeRanged);
        args.putString("salesPersonName", salesPersonName);
        reservationCustomerInformation.setArguments(args);
        return reservationCustomerInformation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the same keys back restores the values once the directly set fields are gone;
        // with no arguments, the fields keep what they already hold.
        Bundle args = getArguments();
        if (args != null) {
            date = args.getString("date");
            time = args.getString("time");
            productId = args.getString("productId");
            bizStart = args.getString("bizStart");
            bizEnd = args.getString("bizEnd");
            salesPersonId = args.getString("salesPersonId");
            mode = args.getString("mode");
            rhId = args.getString("rhId");
            notes = args.getString("notes");
            productName = args.getString("productName");
            reSched = args.getBoolean("reSched");
            timeRanged = args.getString("timeRanged");
            salesPersonName = args.getString("salesPersonName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Fresh service objects are made on each view creation; userInfoService feeds the prefill
        // and the confirm-time mobile check.
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();

        retrofitSingleton = RetrofitSingleton.getInstance();
        getBaseActivity().loadLocale();
        // Inflated with no parent and no attach, so the fragment framework adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.content_customer_information, null, false);
        // Binding must come before any use of the view or @BindString fields below.
        ButterKnife.bind(this, view);
        merchantDetailService = new MerchantDetailService();
        appointmentDetailsDialog = AppointmentDetailsDialog.newInstance();
        // Passing this fragment makes the callbacks below receive every request sent through the
        // helper.
        apiServiceHelper = new ApiServiceHelper(this);


        // Marks the three fields as required by appending to each hint, for example "Email"
        // becomes "Email *"; the contact field gets no marker.
        tilLname.setHint(tilLname.getHint() + " *");
        tilFname.setHint(tilFname.getHint() + " *");
        tilEmail.setHint(tilEmail.getHint() + " *");

        // The contact number field is read-only: it only ever holds the stored mobile written by
        // loadCustomerInfo, and that value is what gets sent.
        tilContactNumber.getEditText().setEnabled(false);


        // If getColorApp or any tint call throws, the stack trace is printed and the remaining
        // views keep their default colors, but loadCustomerInfo still runs.
        try {
            btnReserve.setBackgroundColor(getBaseActivity().getColorApp());
            btnBack.setBackgroundColor(getBaseActivity().getColorApp());
            getBaseActivity().customTextColor(tvAppointmentTitle, getBaseActivity().getColorApp());
            getBaseActivity().customEditColor(etFname, getBaseActivity().getColorApp());
            getBaseActivity().customTextInputLayoutColor(tilLname, getBaseActivity().getColorApp());
            getBaseActivity().customEditColor(etLname, getBaseActivity().getColorApp());
            getBaseActivity().customEditColor(etContactNumber, getBaseActivity().getColorApp());
            getBaseActivity().customTextInputLayoutColor(tilEmail, getBaseActivity().getColorApp());
            getBaseActivity().customEditColor(etEmail, getBaseActivity().getColorApp());
            getBaseActivity().customEditColor(etReserveNote, getBaseActivity().getColorApp());
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadCustomerInfo();

        return view;
    }

    /**
     * Prefills last name, first name and email from userInfoService; each getter must return
     * non-null, since isEmpty is called on it. Saved notes are restored only in update mode.
     */
    private void loadCustomerInfo() {
        tilLname.getEditText().setText(userInfoService.getLname().isEmpty() ? "" : userInfoService.getLname());
        tilFname.getEditText().setText(userInfoService.getFname().isEmpty() ? "" : userInfoService.getFname());
        tilEmail.getEditText().setText(userInfoService.getEmail().isEmpty() ? "" : userInfoService.getEmail());
        if (mode.equals("Update Reservation")) {
            etReserveNote.setText(notes);
        }

        // The stored mobile is formatted before display: the region-aware formatNumber with "US"
        // is used from Lollipop on, and the single-argument form on older releases.
        String mobile = "";
        if (userInfoService.getMobile().isEmpty()) mobile = "";
        else mobile = userInfoService.getMobile();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tilContactNumber.getEditText().setText(PhoneNumberUtils.formatNumber(mobile, "US"));
        else
            tilContactNumber.getEditText().setText(PhoneNumberUtils.formatNumber(mobile));
    }


    /**
     * Handles both buttons: reserve builds and shows the confirmation dialog, and back leaves the
     * screen.
     */
    @OnClick({R.id.btn_reserve, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reserve:
                // These values are read once per click and captured by the dialog and confirm
                // lambdas; edits made after pressing reserve are only picked up when reserve is
                // pressed again, which reinstalls the listener.
                String fname, lname, mobile, email, note;
                fname = etFname.getText().toString().isEmpty() ? "" : etFname.getText().toString();
                lname = etLname.getText().toString().isEmpty() ? "" : etLname.getText().toString();
                // Comes from the disabled contact field, so it is the formatted stored number; it
                // is sent both as phone and as Mobile.
                mobile = tilContactNumber.getEditText().getText().toString().isEmpty() ? "" : tilContactNumber.getEditText().getText().toString();
                email = etEmail.getText().toString().isEmpty() ? "" : etEmail.getText().toString();
                note = etReserveNote.getText().toString().isEmpty() ? "" : etReserveNote.getText().toString();

                // This uncommitted transaction is handed to the dialog's show call, which adds the
                // dialog under the tag "Reserve Details" and commits it.
                FragmentManager fm = getBaseActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();


                try {
                    // Refreshed on every click so that both dialogs use the current app color.
                    colorTheme = getBaseActivity().getColorApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is replaced on every click before show. Any exception while setting
                // it up or showing the dialog is printed, and no dialog appears.
                try {
                    // The dialog hands its own views to this listener, which fills them with the
                    // booking summary and wires its buttons; the two branches below differ only in
                    // the confirm text and the request they send.
                    appointmentDetailsDialog.setSetDoneListener((etDate, etTime, etStaff, etService, etNote, llNote, llDate, llTime,
                                                                 tvTitle, llVisible, llParent, btnReserveAppoint,
                                                                 btnCancel, rlNote, tvNote) -> {

                        LogHelper.log("bool", "resched >>. " + reSched);
                        // Joins the current date and time with a space, for example D + " " + T
                        // gives "D T". It is parsed with getSDFDates and reformatted by
                        // getDateToTime into strDate, which is shown only when time is null.
                        String timeISO = (getBaseActivity().getCurrentDate() + " " + this.time);

                        if (mode.equals("Update Reservation")) {
                            // The note row is shown only when the typed note is non-empty, and it
                            // is hidden otherwise.
                            if (!note.isEmpty()) {
                                rlNote.setVisibility(View.VISIBLE);
                                etNote.setVisibility(View.VISIBLE);
                                etNote.setText(note);
                            } else {
                                rlNote.setVisibility(View.GONE);
                                etNote.setVisibility(View.GONE);
                            }

                            // Tapping the note label closes the dialog without sending anything.
                            tvNote.setOnClickListener(v -> {
                                appointmentDetailsDialog.dismiss();
                            });

                            etStaff.setText(salesPersonName);
                            tvTitle.setTextColor(getBaseActivity().getColorApp());
                            tvTitle.setText(confirmDetails);
                            // Hides the parent layout and shows the summary layout, switching the
                            // dialog into its confirmation view.
                            llParent.setVisibility(View.GONE);
                            llVisible.setVisibility(View.VISIBLE);

                            btnCancel.setTextColor(getBaseActivity().getColorApp());
                            btnReserveAppoint.setTextColor(getBaseActivity().getColorApp());

                            Date dates = null;

                            String strDate = null;
                            try {
                                dates = getBaseActivity().getSDFDates().parse(timeISO);
                                strDate = getBaseActivity().getDateToTime().format(dates);
                                LogHelper.log("zxcv", "time >>> " + strDate);

                            } catch (ParseException e) {
                                // A parse failure leaves strDate null and is only logged, so the
                                // code below still runs.
                                LogHelper.log("err", "error parsing time " + e.toString());
                                e.printStackTrace();
                            }
                            try {
                                // When time is set, the prepared range string timeRanged is
                                // displayed rather than the parsed time.
                                if (time != null) {
                                    LogHelper.log("bool", "time <<< " + time);
                                    LogHelper.log("bool", "time 2 <<< " + timeRanged);
                                    etTime.setText(timeRanged);
                                } else {
                                    etTime.setText(strDate);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            etService.setText(productName);
                            // With reSched, date is already in the short getSDFDate form, so it is
                            // parsed and formatted with that same format. Otherwise it is parsed
                            // as getSDFDateFull and reformatted into the short form. A parse
                            // failure leaves etDate unchanged.
                            if (reSched) {
                                try {
                                    Date dated = getBaseActivity().getSDFDate().parse(date);
                                    String strDates = getBaseActivity().getSDFDate().format(dated);

                                    etDate.setText(strDates);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                LogHelper.log("bool", "date >>. " + date);
                                try {
                                    Date dated = getBaseActivity().getSDFDateFull().parse(date);
                                    String strDates = getBaseActivity().getSDFDate().format(dated);

                                    etDate.setText(strDates);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Cancel only closes the dialog; no request is sent.
                            btnCancel.setOnClickListener(v -> {
                                appointmentDetailsDialog.dismiss();
                            });

                            btnReserveAppoint.setOnClickListener(v -> {
                                // Uses updateConfirmText as the message, with confirmReservation
                                // passed as both of the first two arguments; the request is sent
                                // only from onConfirmed, and onCancelled does nothing.
                                getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, updateConfirmText, hintOk, cancel, new OnConfirmDialogListener() {
                                    @Override
                                    public void onConfirmed(String str) {
                                        LogHelper.log("mobile", "action onClick >> " + str);
                                        // When the stored mobile equals this fixed value, the
                                        // guestRestriction toast is shown and no request is sent.
                                        if (userInfoService.getMobile().equals("15555550100")) {
                                            getBaseActivity().showToast(guestRestriction);

                                        } else {
                                            // Without a network, no request is made and the
                                            // no-connection dialog is shown, tinted with
                                            // colorTheme.
                                            if (getBaseActivity().isNetworkAvailable()) {
                                                if (reSched) {
                                                    // The base URL is changed before the request and is
                                                    // switched back only in the success callback after a
                                                    // successful reply.
                                                    retrofitSingleton.changeBaseUrlDistance("https://booking.example/admin/");
                                                    try {
                                                        LogHelper.log("abcd", "date >> " + date);

                                                        // Converts the short date to the full form the
                                                        // request expects: parse with getSDFDate, format
                                                        // with getSDFDateFull, then round-trip once more
                                                        // through getSDFDateFull. If parsing fails, only a
                                                        // stack trace is printed and no request goes out.
                                                        Date dates = getBaseActivity().getSDFDate().parse(date);
                                                        String nDate = getBaseActivity().getSDFDateFull().format(dates);

                                                        nDate = getBaseActivity().getSDFDateFull().format(getBaseActivity().getSDFDateFull().parse(nDate));

                                                        LogHelper.log("abcd", "N date >> " + nDate);
                                                        LogHelper.log("abcd", "time >> " + time);
                                                        LogHelper.log("abcd", "fname >> " + fname);
                                                        LogHelper.log("abcd", "lname >> " + lname);
                                                        LogHelper.log("abcd", "productId >> " + productId);
                                                        LogHelper.log("abcd", "salesPersonId >> " + salesPersonId);
                                                        LogHelper.log("abcd", "rhId >> " + rhId);
                                                        // The request name "update_reservation3" is the key
                                                        // that onApiRequestStart and onApiRequestSuccess
                                                        // match on, so it must stay identical in all three
                                                        // places; rhId identifies the reservation being
                                                        // updated.
                                                        apiServiceHelper.updateReservation("update_reservation3",
                                                                nDate,//date
                                                                "11",//time zone
                                                                bizStart,//biz start
                                                                bizEnd,//biz end
                                                                productId,//mService
                                                                "11",//skipPrepAfterTime
                                                                "0",//checkSupplies
                                                                time,//starttime
                                                                fname,//Fname
                                                                lname,//lname
                                                                mobile,//phone
                                                                mobile,//Mobile
                                                                email,//email
                                                                note,//notes
                                                                "rewards",//program_id
                                                                salesPersonId,//sales person id
                                                                rhId//rh id
                                                        );
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    retrofitSingleton.changeBaseUrlDistance("https://booking.example/admin/");
                                                    // Without reSched, date is sent as received, in the
                                                    // same full form the display branch parses with
                                                    // getSDFDateFull.
                                                    apiServiceHelper.updateReservation("update_reservation3",
                                                            date,//date
                                                            "11",//time zone
                                                            bizStart,//biz start
                                                            bizEnd,//biz end
                                                            productId,//mService
                                                            "11",//skipPrepAfterTime
                                                            "0",//checkSupplies
                                                            time,//starttime
                                                            fname,//Fname
                                                            lname,//lname
                                                            mobile,//phone
                                                            mobile,//Mobile
                                                            email,//email
                                                            note,//notes
                                                            "rewards",//program_id
                                                            salesPersonId,//sales person id
                                                            rhId//rh id
                                                    );
                                                }
                                            } else {
                                                getBaseActivity().noConnectionDialog("", colorTheme);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancelled(String str) {
                                    }
                                }, colorTheme);
                            });

                        } else {
                            // The create branch fills the dialog views the same way as the update
                            // branch.
                            if (!note.isEmpty()) {
                                rlNote.setVisibility(View.VISIBLE);
                                etNote.setVisibility(View.VISIBLE);
                                etNote.setText(note);
                            } else {
                                rlNote.setVisibility(View.GONE);
                                etNote.setVisibility(View.GONE);
                            }

                            tvNote.setOnClickListener(v -> {
                                appointmentDetailsDialog.dismiss();
                            });

                            etStaff.setText(salesPersonName);
                            tvTitle.setTextColor(getBaseActivity().getColorApp());
                            tvTitle.setText(confirmDetails);
                            llParent.setVisibility(View.GONE);
                            llVisible.setVisibility(View.VISIBLE);

                            btnCancel.setTextColor(getBaseActivity().getColorApp());
                            btnReserveAppoint.setTextColor(getBaseActivity().getColorApp());

                            Date dates = null;

                            String strDate = null;
                            try {
                                dates = getBaseActivity().getSDFDates().parse(timeISO);
                                strDate = getBaseActivity().getDateToTime().format(dates);
                                LogHelper.log("zxcv", "time >>> " + strDate);

                            } catch (ParseException e) {
                                LogHelper.log("err", "error parsing time " + e.toString());
                                e.printStackTrace();
                            }
                            if (time != null) {
                                etTime.setText(timeRanged);
                            } else {
                                etTime.setText(strDate);
                            }


                            etService.setText(productName);

                            Date dated = null;
                            try {
                                // The create branch always parses date with getSDFDateFull,
                                // without the reSched check the update branch makes.
                                dated = getBaseActivity().getSDFDateFull().parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String strDates = getBaseActivity().getSDFDate().format(dated);

                            etDate.setText(strDates);


                            // colorTheme is refreshed again here, just before the confirm dialog
                            // is built.
                            try {
                                colorTheme = getBaseActivity().getColorApp();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            btnCancel.setTextColor(getBaseActivity().getColorApp());
                            btnReserveAppoint.setTextColor(getBaseActivity().getColorApp());

                            btnCancel.setOnClickListener(v -> appointmentDetailsDialog.dismiss());

                            btnReserveAppoint.setOnClickListener(v -> {
                                // Same confirm flow as the update branch, but with confirmText as
                                // the message.
                                getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, confirmText, hintOk, cancel, new OnConfirmDialogListener() {
                                    @Override
                                    public void onConfirmed(String str) {
                                        LogHelper.log("mobile", "action onClick >> " + str);
                                        if (userInfoService.getMobile().equals("15555550100")) {
                                            getBaseActivity().showToast(guestRestriction);
                                        } else {
                                            if (getBaseActivity().isNetworkAvailable()) {
                                                retrofitSingleton.changeBaseUrlDistance("https://booking.example/admin/");
                                                // "create_reservation" is the name matched by the
                                                // callbacks below; unlike the update request, this
                                                // one sends no rhId.
                                                apiServiceHelper.createReservation("create_reservation",
                                                        date,//date
                                                        "11",//time zone
                                                        bizStart,//biz start
                                                        bizEnd,//biz end
                                                        productId,//mService
                                                        "11",//skipPrepAfterTime
                                                        "0",//checkSupplies
                                                        time,//starttime
                                                        fname,//Fname
                                                        lname,//lname
                                                        mobile,//phone
                                                        mobile,//Mobile
                                                        email,//email
                                                        note,//notes
                                                        "rewards",//program_id
                                                        salesPersonId//sales person id
                                                );
                                            } else {
                                                getBaseActivity().noConnectionDialog("", colorTheme);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancelled(String str) {
                                    }
                                }, colorTheme);
                            });
                        }
                    });

                    appointmentDetailsDialog.show(transaction, "Reserve Details");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btn_back:
                // Pops the back stack down to and including the entry named "Customer Info",
                // discarding this screen and anything above it.
                getBaseActivity().getSupportFragmentManager().popBackStack("Customer Info", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
        }
    }

    /**
     * Shows a progress dialog whose text depends on the request name; any other name is ignored.
     */
    @Override
    public void onApiRequestStart(String requestName) {
        if (requestName.equals("create_reservation")) {
            getBaseActivity().showProgressDialog(createReservationDialog, createReservationProcess);
        } else if (requestName.equals("update_reservation3")) {
            getBaseActivity().showProgressDialog(updateReservationDialog, updateReservationProcess);
        }
    }

    @Override
    public void onApiRequestFailed(String requestName, Throwable t) {
        getBaseActivity().dismissProgressDialog();
        LogHelper.log("err", "error >>>> " + t.toString());

    }

    @Override
    public void onApiRequestSuccess(String requestName, Object result) {
        if (requestName.equals("create_reservation")) {
            LogHelper.log("zxc", "success reserve result " + result);
            RespResMessage respResMessage = (RespResMessage) result;
            LogHelper.log("zxc", "respResMessage.getSuccess() " + respResMessage.getSuccess());
            LogHelper.log("zxc", "success reserve result2 " + result);
            LogHelper.log("zxc", "success reserve " + respResMessage.getMessage());
            LogHelper.log("zxc", "success reserve reply " + respResMessage.getReply());

            // getMessage is serialized to JSON and parsed again as a Message, turning the generic
            // value into a typed object with a response code and message; the update branch
            // instead casts the same field to String.
            Gson gson = new Gson();
            String json = gson.toJson(respResMessage.getMessage());
            Message message = gson.fromJson(json, Message.class);

            LogHelper.log("zxc", "success reserve reply code " + message.getResponseCode());
            appointmentDetailsDialog.dismiss();

            // getSuccess is compared with true through equals, so only a true value counts as
            // success.
            if (respResMessage.getSuccess().equals(true)) {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(respResMessage.getReply());

                // Raises the shared REFRESH_RESERVATION flag so reservation screens can know to
                // reload.
                AppConstant.REFRESH_RESERVATION = true;
                // A successful create pops back to and including the "MAKE AN APPOINTMENT" entry.
                // A successful update pops "reservation" instead, or "Edit Appointment" when the edit
                // was opened from a push.
                getBaseActivity().getSupportFragmentManager().popBackStackImmediate("MAKE AN APPOINTMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Switches the base URL back after a successful create; on failure it is left at
                // the booking address.
                retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
            } else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(message.getResponseMessage());
                // An exact match on this server message also puts the error on the email field, so
                // any change in wording on the server side disables the inline error.
                if (message.getResponseMessage().equals("The entered email address is already registered.")) {
                    getBaseActivity().setError(etEmail, message.getResponseMessage());
                }
            }
        } else if (requestName.equals("update_reservation3")) {
            LogHelper.log("zxc", "success reserve result " + result);
            RespResMessage respResMessage = (RespResMessage) result;
            LogHelper.log("zxc", "respResMessage.getSuccess() " + respResMessage.getSuccess());
            LogHelper.log("zxc", "success reserve result2 " + result);
            LogHelper.log("zxc", "success reserve " + respResMessage.getMessage());
            LogHelper.log("zxc", "success reserve reply " + respResMessage.getReply());
            appointmentDetailsDialog.dismiss();

            // The update reply's message is expected to be a String, and it is shown as the toast
            // on failure.
            String message = ((String) respResMessage.getMessage());
            if (respResMessage.getSuccess()) {
                getBaseActivity().dismissProgressDialog();
                AppConstant.REFRESH_RESERVATION = true;
                getBaseActivity().showToast(respResMessage.getReply());
                // popBackStackImmediate returns false when no back-stack entry has the given name,
                // and that false result is what triggers the second pop.
                if (!getBaseActivity().getSupportFragmentManager().popBackStackImmediate("reservation", FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                    getBaseActivity().getSupportFragmentManager().popBackStackImmediate("Edit Appointment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
            } else {
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(message);
            }
        }
    }
}
