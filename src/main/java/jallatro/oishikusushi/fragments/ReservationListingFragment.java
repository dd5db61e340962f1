/*
 * Shows one day's reservations in a pull-to-refresh list, and opens a details dialog when a row is
 * tapped. The dialog offers cancel, confirm, edit or reschedule actions depending on the
 * reservation's status and date. The list and the clicked date come in through the fragment
 * arguments. Every network action goes through apiServiceHelper, which reports back to this
 * fragment's OnApiRequestListener callbacks using a caller string. Those callbacks drive the
 * progress dialog, the refresh spinner, and the in-place replacement of arrayList that the adapter
 * displays.
 */
package jallatro.oishikusushi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.reservation.ReserveListingAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.reservation.AppointmentDetailsDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.reservation.MerchantDetailService;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReservationListingFragment extends BaseFragment<MainActivity>
        implements OnApiRequestListener {

    public static final int CHANGE_PRODUCT_REQUEST = 11;

    @BindView(R.id.tv_title_date) TextView tvTitleDate;

    @BindView(R.id.rv_res_listing) RecyclerView rvResListing;
    @BindView(R.id.rl_empty_view_res_listing)		RelativeLayout rlEmptyView;
    @BindView(R.id.tv_empty_res_listing)		    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_res_listing) 	TextView tvEmptySubtitle;
    @BindView(R.id.swipe_refresh_layout_res_listing) SwipeRefreshLayout swipe_refresh_layout_res_listing;

    private ReserveListingAdapter reserveListingAdapter;

    ApiServiceHelper apiServiceHelper;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Backing list for the adapter; refreshes clear and refill this same object rather than
     * assigning a new list, so the instance given to ReserveListingAdapter keeps showing current
     * data.
     */
    private ArrayList<RespResvThisMonth> arrayList = new ArrayList<>();

    private String emptyReviewsTitle;
    private String emptyReviewsSub;
    private String cancelReservation;
    private String cancelText;
    private String confirmReservation;
    private String confirmText;
    private String hintOk;
    private String cancel;
    private ReservationAppointmentFragment reservationAppointmentFragment;

    private String date;
    private Date currentDate;
    /**
     * Date-only parser in the device's default zone, used to turn the merchant's formatted "today"
     * back into a Date that compares with reservation dates parsed from the same pattern.
     */
    private SimpleDateFormat getSDFDateFull = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Kept so the post-cancel and post-confirm dialogs can trigger onRefreshed programmatically;
     * it is only assigned in refresh(), so refresh() must run before any cancel or confirm result
     * arrives.
     */
    SwipeRefreshLayout.OnRefreshListener swipRefreshListener;
    private String mobile;
    private String processing;
    /**
     * App accent colour read from the activity, applied to the dialog's action texts and passed to
     * every dialog shown from here.
     */
    int color;

    private MerchantInfoService merchantInfoService;
    private MerchantDetailService merchantDetailService;

    RetrofitSingleton retrofitSingleton;

    AppointmentDetailsDialog appointmentDetailsDialog;
    private UserInfoService userInfoService;

    public static ReservationListingFragment newInstance() {
        return new ReservationListingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getBaseActivity().loadLocale();
        final View rootView = inflater.inflate(R.layout.fragment_reserve_listing, container, false);
        // Binding must happen before any @BindView field is touched below; until then those fields
        // are null.
        ButterKnife.bind(this, rootView);

        merchantInfoService = new MerchantInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        merchantDetailService = new MerchantDetailService();
        userInfoService = new UserInfoService();

        apiServiceHelper = new ApiServiceHelper(this);

        appointmentDetailsDialog = AppointmentDetailsDialog.newInstance();

        emptyReviewsTitle = getBaseActivity().getBaseContext().getResources().getString(R.string.empty_title_content_res_listing);
        emptyReviewsSub = getBaseActivity().getBaseContext().getResources().getString(R.string.empty_subtitle_content_res_listing);
        processing = getBaseActivity().getBaseContext().getResources().getString(R.string.processing_data);
        cancelReservation  = getBaseActivity().getBaseContext().getResources().getString(R.string.cancel_reservation);
        cancelText  = getBaseActivity().getBaseContext().getResources().getString(R.string.cancel_text);
        confirmReservation  = getBaseActivity().getBaseContext().getResources().getString(R.string.confirm_reservation);
        confirmText  = getBaseActivity().getBaseContext().getResources().getString(R.string.confirm_text);
        hintOk  = getBaseActivity().getBaseContext().getResources().getString(R.string.hint_ok);
        cancel  = getBaseActivity().getBaseContext().getResources().getString(R.string.cancel);

        // If the fragment has no arguments, the resulting NullPointerException is only printed:
        // arrayList stays the empty list it was initialised with and date stays unset.
        try {
            color = getBaseActivity().getColorApp();
            Bundle bundle = this.getArguments();
            arrayList = bundle.getParcelableArrayList("reserve");
            date = bundle.getString("dateClick");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Date dateTitle = null;
        try {
            dateTitle = getBaseActivity().getSDFDateFull().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The title shows the clicked day re-formatted from the "dateClick" argument's full-date
        // pattern into the activity's display pattern.
        tvTitleDate.setText(getBaseActivity().getSDFDate().format(dateTitle));
        LogHelper.log("res", "size reservation listing >> "+arrayList.size());

        reserveListingAdapter = new ReserveListingAdapter(getContext(), arrayList);

        rvResListing.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvResListing.setLayoutManager(mLinearLayoutManager);
        rvResListing.setAdapter(reserveListingAdapter);
        LogHelper.log("ke", "size review adapter count >> " + rvResListing.getAdapter().getItemCount());

        // On each row tap, a fresh fill-in listener is installed on the one shared dialog instance
        // and then the dialog is shown, so the dialog always reflects the last tapped reservation.
        reserveListingAdapter.setOnClickistener((month) -> {

            LogHelper.log("mobile", "onClick >> " + month.getReservationDate());
            FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();

            // The dialog hands back its own views; every view update and every click handler for
            // that reservation is set here, and any exception thrown inside is caught and printed,
            // leaving the dialog partly filled.
            appointmentDetailsDialog.setSetDoneListener((tvDate, tvTime, tvSpecialistName, tvProducts, tvNotes, tvEditButton,
                    tvCancel, tvConfirm, tvReserveDetailsLabel, llCancelReser, llReservationAction, btnRescheduleOrEditReservation,
                    btnCancelReservation, llFooter, btnCloseReserve) -> {

                try {
                    String productName = month.getProducts();

                    // Drop the trailing separator from the product list
                    if (productName.endsWith(" ")) {
                        productName = productName.substring(0, productName.length()-2);
                    }

                    // An empty sales-person value is shown as "Any Specialist".
                    tvSpecialistName.setText(month.getSalesPerson().isEmpty() ? "Any Specialist" : month.getSalesPerson());
                    String timeStart = getBaseActivity().getCurrentDate() + " " + month.getNormalTime();

                    LogHelper.log("log", "date time " + timeStart);
                    // The end of the slot is computed from today's date joined with the start
                    // time, plus the duration parsed as an int. A non-numeric duration throws
                    // NumberFormatException, which stops the fill-in at this point.
                    String reservationTime = getBaseActivity().getMinutesDifference(timeStart, Integer.parseInt(month.getDuration()));
                    LogHelper.log("log", "new time " + reservationTime);
                    tvTime.setText(month.getNormalTime() + " - " + reservationTime);
                    tvProducts.setText(productName);
                    tvNotes.setText(month.getNotes());

                    Date monthSched = null;
                    try {
                        monthSched = getBaseActivity().getSDFDateFull().parse(month.getReservationDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    tvDate.setText(getBaseActivity().getSDFDate().format(monthSched));
                    tvCancel.setTextColor(color);
                    tvConfirm.setTextColor(color);
                    tvEditButton.setTextColor(color);
                    btnCancelReservation.setTextColor(color);
                    btnRescheduleOrEditReservation.setTextColor(color);
                    tvReserveDetailsLabel.setTextColor(color);

                    llFooter.setVisibility(View.VISIBLE);
                    btnCloseReserve.setOnClickListener(v -> appointmentDetailsDialog.dismiss());

                    // The merchant's zone decides what "today" is. Formatting now in that zone and
                    // parsing it back with the default-zone formatter gives midnight of the
                    // merchant's calendar day. For example, if the merchant is already past
                    // midnight while the device is not, currentDate is the merchant's next day.
                    TimeZone timeZone = TimeZone.getTimeZone(merchantDetailService.getTimezone("11"));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(timeZone);

                    SimpleDateFormat merchantDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    merchantDateFormat.setTimeZone(timeZone);

                    try {
                        currentDate = getSDFDateFull.parse(merchantDateFormat.format(calendar.getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The status checks run in order and the first match wins: DONE and CANCELLED
                    // hide the action rows, CONFIRMED offers cancel and edit, and only a
                    // reservation with none of these statuses is tested against the date.
                    if (month.getStatus().equals("DONE")) {
                        llReservationAction.setVisibility(View.GONE);
                        llCancelReser.setVisibility(View.GONE);
                    } else if (month.getStatus().equals("CANCELLED")) {
                        llReservationAction.setVisibility(View.GONE);
                        llCancelReser.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvConfirm.setVisibility(View.GONE);
                        tvEditButton.setVisibility(View.GONE);
                    } else if (month.getStatus().equals("CONFIRMED")) {
                        llReservationAction.setVisibility(View.GONE);
                        llCancelReser.setVisibility(View.VISIBLE);
                        btnCancelReservation.setVisibility(View.VISIBLE);
                        btnCancelReservation.setText("CANCEL RESERVATION");
                        btnRescheduleOrEditReservation.setText("EDIT");
                    } else if (monthSched.compareTo(currentDate) <= 0 && monthSched.compareTo(currentDate) != 0) {
                        btnRescheduleOrEditReservation.setText("Reschedule");
                        llCancelReser.setVisibility(View.VISIBLE);
                        llReservationAction.setVisibility(View.GONE);
                    } else {
                        tvCancel.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                        tvEditButton.setVisibility(View.VISIBLE);
                    }

                    // The action depends on the button's current text: "EDIT" opens the
                    // appointment editor with the last flag false, "Reschedule" opens it with
                    // true, and any other text does nothing.
                    btnRescheduleOrEditReservation.setOnClickListener(v -> {
                        String button = btnRescheduleOrEditReservation.getText().toString();

                        if (button.equals("EDIT")) {
                            reservationAppointmentFragment = ReservationAppointmentFragment.newInstance("edit", month, null, false);
                            appointmentDetailsDialog.dismiss();
                            getBaseActivity().navigateToFragment(reservationAppointmentFragment, "Edit Appointment cancelled", R.id.fl_reservation, "Edit Appointment cancelled");

                        } else if (button.equals("Reschedule")) {
                            reservationAppointmentFragment = ReservationAppointmentFragment.newInstance("edit", month, null, true);
                            appointmentDetailsDialog.dismiss();
                            getBaseActivity().navigateToFragment(reservationAppointmentFragment, "Edit Appointment cancelled", R.id.fl_reservation, "Edit Appointment cancelled");
                        }
                    });

                    // This button cancels straight away with no confirmation step, unlike tvCancel
                    // below, but it sends the same request.
                    btnCancelReservation.setOnClickListener(v -> {

                        if (getBaseActivity().isNetworkAvailable()) {
                            Calendar calendarCurrentTime = Calendar.getInstance();
                            Date date = calendarCurrentTime.getTime();
                            retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                            // The request carries the reservation id, the target status, and the
                            // device clock formatted two ways; the caller string returns in the
                            // listener callbacks to select the result handling.
                            apiServiceHelper.cancelledReservation("cancel_reservation_mobile", month.getId(), "CANCELLED", getBaseActivity().getDateFormatterByTime(date), getBaseActivity().getDateFormatter(date));
                        } else {
                            getBaseActivity().noConnectionDialog("", color);
                        }

                    });

                    // Asks for confirmation first; only onConfirmed sends the cancel request, and
                    // declining does nothing.
                    tvCancel.setOnClickListener(v -> getBaseActivity().showConfirmDialog(cancelReservation, cancelReservation, cancelText, hintOk, cancel, new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String message) {
                            LogHelper.log("mobile", "action onClick >> " + message);

                            if (getBaseActivity().isNetworkAvailable()) {
                                Calendar calendarCurrentTime = Calendar.getInstance();
                                Date date = calendarCurrentTime.getTime();
                                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                                apiServiceHelper.cancelledReservation("cancel_reservation_mobile", month.getId(), "CANCELLED", getBaseActivity().getDateFormatterByTime(date), getBaseActivity().getDateFormatter(date));
                            } else {
                                getBaseActivity().noConnectionDialog("", color);
                            }
                        }

                        @Override
                        public void onCancelled(String message) {

                        }

                    }, color));

                    // Same flow as cancel, but sends the CONFIRMED status under the
                    // "confirm_reservation_mobile" caller string.
                    tvConfirm.setOnClickListener(v -> getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, confirmText, hintOk, cancel, new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String message) {
                            LogHelper.log("mobile", "action onClick >> " + message);

                            if (getBaseActivity().isNetworkAvailable()) {
                                Calendar calendarCurrentTime = Calendar.getInstance();
                                Date date = calendarCurrentTime.getTime();
                                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                                apiServiceHelper.confirmReservation("confirm_reservation_mobile", month.getId(), "CONFIRMED", getBaseActivity().getDateFormatterByTime(date), getBaseActivity().getDateFormatter(date));
                            } else {
                                getBaseActivity().noConnectionDialog("", color);
                            }
                        }

                        @Override
                        public void onCancelled(String message) {

                        }

                    }, color));


                    // Dismisses before navigating so the dialog does not stay over the editor.
                    tvEditButton.setOnClickListener(view -> {

                        appointmentDetailsDialog.dismiss();
                        reservationAppointmentFragment = ReservationAppointmentFragment.newInstance("edit", month, null, false);
                        getBaseActivity().navigateToFragment(reservationAppointmentFragment, "Edit Appointment", R.id.fl_reservation, "Edit Appointment");
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }


            });
            appointmentDetailsDialog.show(ft, "Reserve Details");
        });

        // Must precede initEmptyViews and any API result, since it assigns swipRefreshListener and
        // the swipe listener.
        refresh();

        rvResListing.getAdapter().notifyDataSetChanged();
        initEmptyViews();

        return rootView;
    }


    /**
     * Sets the empty-state texts, then decides between the list and the empty view.
     */
    private void initEmptyViews() {

        tvEmptyTitle.setText(emptyReviewsTitle);
        tvEmptySubtitle.setText(emptyReviewsSub);
        checkReservationListing();

    }

    /**
     * An empty list shows the empty view over the list; a non-empty one hides it and refreshes the
     * adapter.
     */
    private void checkReservationListing() {

        if( arrayList.size() > 0 ) {
            rlEmptyView.setVisibility(View.GONE);
            rvResListing.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the stored listener and the one on the layout point to onRefreshed, so a manual swipe
     * and a programmatic refresh take the same path.
     */
    private void refresh() {

        swipRefreshListener = this::onRefreshed;

        swipe_refresh_layout_res_listing.setOnRefreshListener(this::onRefreshed);
    }

    /**
     * Reloads reservations for this fragment's date. Without a network, it shows the no-connection
     * dialog and stops the spinner the swipe gesture started.
     */
    public void onRefreshed() {
        if (getBaseActivity().isNetworkAvailable()) {

            // Drops the first character of the stored mobile number before sending it.
            mobile = userInfoService.getMobile().substring(1);
            Date SchedDate = null;
            try {
                SchedDate = getBaseActivity().getSDFDateFull().parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The clicked date is parsed from the full-date pattern and re-formatted with
            // getDateFormatter for the request.
            String filteredDate = getBaseActivity().getDateFormatter(SchedDate);

            retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
            apiServiceHelper.getReservationByDate("get_refresh_events_app", filteredDate, mobile, "11");

        } else {
            getBaseActivity().noConnectionDialog("", color);
            swipe_refresh_layout_res_listing.setRefreshing(false);
        }

    }

    @Override
    public void onApiRequestStart(String callerString) {
        // Only the cancel request gets a progress dialog; every other caller, including confirm
        // and refresh, shows the swipe spinner instead.
        if (callerString.equals("cancel_reservation_mobile")) {
            getBaseActivity().showProgressDialog(cancelReservation, processing);
        } else {
            swipe_refresh_layout_res_listing.setRefreshing(true);
        }
    }

    @Override
    public void onApiRequestFailed(String callerString, Throwable error) {

        error.printStackTrace();

        // Only a failed cancel dismisses the progress dialog and shows a toast; the spinner is
        // stopped for every caller.
        if (callerString.equals("cancel_reservation_mobile")) {
            getBaseActivity().dismissProgressDialog();
            getBaseActivity().showToast("Error on "+cancelReservation+" . Please try again.");
        }
        swipe_refresh_layout_res_listing.setRefreshing(false);

        LogHelper.log("err", "error in reservation cancel >> "+error.toString());
    }

    @Override
    public void onApiRequestSuccess(String callerString, Object response) {
        // Cancel and confirm share handling. On a success code, the server message is shown in a
        // one-button dialog, and pressing OK closes the details dialog and reloads the day. Any
        // other code shows the message as a toast.
        if (callerString.equals("cancel_reservation_mobile") || callerString.equals("confirm_reservation_mobile")) {
            UniversalModel universalModel = (UniversalModel) response;
            String msg = (String) universalModel.getRespmsg();
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                getBaseActivity().dismissProgressDialog();

                if (callerString.equals("cancel_reservation_mobile")) {
                    getBaseActivity().showConfirmDialog(cancelReservation, cancelReservation, msg, hintOk, "", new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String message) {
                            appointmentDetailsDialog.dismiss();
                            // Posted to the layout so the spinner is turned on and the refresh
                            // starts from the layout's message queue after the dialog callback
                            // returns.
                            swipe_refresh_layout_res_listing.post(() -> {
                                swipe_refresh_layout_res_listing.setRefreshing(true);
                                swipRefreshListener.onRefresh();
                            });
                        }

                        @Override
                        public void onCancelled(String message) {

                        }

                    }, color);

                } else if (callerString.equals("confirm_reservation_mobile")) {
                    getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, msg, hintOk, "", new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String message) {
                            appointmentDetailsDialog.dismiss();
                            swipe_refresh_layout_res_listing.post(() -> {
                                swipe_refresh_layout_res_listing.setRefreshing(true);
                                swipRefreshListener.onRefresh();
                            });
                        }

                        @Override
                        public void onCancelled(String message) {

                        }

                    }, color);
                }

            } else {
                // A non-success code also stops the spinner, because confirm requests started it
                // in onApiRequestStart.
                getBaseActivity().dismissProgressDialog();
                swipe_refresh_layout_res_listing.setRefreshing(false);
                getBaseActivity().showToast(msg);

            }

        } else if (callerString.equals("get_refresh_events_app")) {

            UniversalModel metaUniversalModel = (UniversalModel) response;
            // The spinner stops whatever code comes back; a non-success code leaves the current
            // list unchanged.
            swipe_refresh_layout_res_listing.setRefreshing(false);
            if ( metaUniversalModel.getRespcode().equals(AppConstant.API_SUCCESS) ) {

                ArrayList<RespResvThisMonth> respResvThisMonths = new ArrayList<>();
                // Rows are extracted by the activity's arrResvByDate into a temporary list before
                // arrayList is touched.
                respResvThisMonths.addAll( getBaseActivity().arrResvByDate(metaUniversalModel) );

                // Clearing and refilling in place keeps the adapter's list reference valid;
                // notifyDataSetChanged and initEmptyViews then update the rows and the empty
                // state.
                arrayList.clear();
                arrayList.addAll(respResvThisMonths);

                rvResListing.getAdapter().notifyDataSetChanged();
                initEmptyViews();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
