/*
 * Runs the appointment step of a reservation flow. The user picks a date, one or more services, a
 * specialist and a time slot, and the fragment then asks the booking API to accept the choice
 * before moving to ReservationCustomerInformation. newInstance chooses one of three modes ("new",
 * "edit", "push_notif"), which decide where the date, products and time come from. Local *Service
 * stores provide cached merchant, specialist and availability rows. Network calls go through
 * ApiServiceHelper, and every reply comes back to onApiRequestSuccess keyed by the method-name
 * string that started it. Next starts a fixed chain: time-per-day, then create or update, then
 * navigation, all linked through fields such as date, productId, timeClick, salesPersonId and
 * timeRanged.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.dialogs.reservation.SubServicesMultipleFragment;
import jallatro.oishikusushi.dialogs.reservation.TimeSelectDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.reservation.MerchantDetailService;
import jallatro.oishikusushi.models.realm.reservation.ResvPerMerchantCategoryService;
import jallatro.oishikusushi.models.realm.reservation.SelectSubCategoryService;
import jallatro.oishikusushi.models.realm.reservation.SelectTimeService;
import jallatro.oishikusushi.models.realm.reservation.SpecialistAvailabilityService;
import jallatro.oishikusushi.models.reservation.FilterSubServices;
import jallatro.oishikusushi.models.reservation.ResMessage;
import jallatro.oishikusushi.models.reservation.RespReservationPerId;
import jallatro.oishikusushi.models.reservation.RespResvDetail;
import jallatro.oishikusushi.models.reservation.RespResvSpecialist;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.RespService;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;
import jallatro.oishikusushi.models.reservation.Specialist;
import jallatro.oishikusushi.models.reservation.TimePerDay;
import jallatro.oishikusushi.models.reservation.TimeSelected;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves as the listener for ApiServiceHelper replies and for the date picker, so every
 * asynchronous result in this screen returns into this class and is told apart by method name.
 */
public class ReservationAppointmentFragment extends BaseFragment<MainActivity> implements OnApiRequestListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Set by ButterKnife.bind in onCreateView. Nothing may touch these views before that call.
     */
    @BindView(R.id.tv_appointment_date)     TextView appointmentDate;
    @BindView(R.id.spinner_specialist)      Spinner spinnerSpecialist;
    @BindView(R.id.swipe_appointment)       SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_select_services)      TextView tvSelectServices;
    @BindView(R.id.tv_services_list)        TextView tvServicesListed;
    @BindView(R.id.tv_approx_time)          TextView tvApproxTime;
    @BindView(R.id.tv_select_time)          TextView tvSelectTime;
    @BindView(R.id.tv_services_time)        TextView tvServicesTime;
    @BindView(R.id.btn_next)                Button   btnNext;

    private String  mode;
    private RespReservationPerId reservationPerId;
    /**
     * When true, the date label shows an arrow icon. Later date reads then take the date from the
     * label text instead of the date field, and the customer screen receives true plus the label
     * text unchanged.
     */
    private boolean reSched;

    /**
     * Reservation being edited in "edit" mode. Its presence also decides whether the time and
     * services dialogs receive an existing reservation.
     */
    private RespResvThisMonth respResvThisMonth;

    /**
     * Merchant detail rows reloaded from the local store on each onCreateView. They are cleared
     * first so repeated view creation does not add duplicates.
     */
    private ArrayList<RespResvDetail> arrayList = new ArrayList<>();
    private ArrayList<RespService> arrayListServices = new ArrayList<>();
    /**
     * Time slots handed to TimeSelectDialog. The list is refilled in place with clear and addAll
     * before each show and before onNotify, rather than replaced.
     */
    private ArrayList<RespSpecialistAvailability> arrTime = new ArrayList<>();

    /**
     * Service ids from the services dialog's builder. Every reader drops its last character with
     * substring(0, length - 1), so the value is expected to end with one separator. It stays null
     * until onSelectedCategory runs, and the edit and push paths then fall back to the
     * reservation's own ids.
     */
    private StringBuilder productId;

    private ArrayAdapter<String> specialistAdapter;

    private MerchantDetailService merchantDetailService;
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private ResvPerMerchantCategoryService resvPerMerchantCategoryService;
    private SpecialistAvailabilityService specialistAvailabilityService;
    private SelectSubCategoryService selectSubCategoryService;
    private SelectTimeService        selectTimeService;

    private ApiServiceHelper      apiServiceHelper;
    private RetrofitSingleton     retrofitSingleton;
    private SwipeRefreshLayout    swipeRefreshLayoutTime;
    private TimeSelectDialog      timeSelectDialog;
    private DatePickerDialog      datePickerDialog;
    private ReservationCustomerInformation reservationCustomerInformation;

    /**
     * Captured once when the fragment object is built. The store-status check compares the picked
     * date against this instant.
     */
    private Calendar calendar    = Calendar.getInstance();

    private String DATEPICKER_TAG = "date_picker_appointment";
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Patterns that tryParse tries in this order. The first one that parses wins.
     */
    private String[] dateFormated = new String[] {"yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy"};

    /**
     * Empty string means "Any Specialist" (spinner position 0). Otherwise it holds the id looked
     * up by display name in merchantDetailService.
     */
    private String salesPersonId;

    /**
     * Date built in onDateSet. The label and date take it only after a successful store_is_closed
     * reply.
     */
    private Date   nDate;
    private Date   dateReserve;
    /**
     * Full-format date string, first from the dateOnClick argument and later replaced after an
     * accepted date pick. When it is null, the edit and push paths fall back to the reservation's
     * own date.
     */
    private String date;
    private String dateReserved;
    private String dateFormat;
    private String timeFormat;
    private String startTime;
    /**
     * Start and end of the business day from the time-per-day reply. They are forwarded to the
     * customer-information screen.
     */
    private String endTime;
    private String rhId;
    /**
     * Start time chosen in TimeSelectDialog, parsed later with getDateToTime. When null, the edit
     * and push paths use the reservation's stored time.
     */
    private String timeClick;
    private String products;
    private String productName;
    private String timeRanged;
    /**
     * timeRanged holds the "start - end" text shown in tvServicesTime and passed on to the next
     * screen.
     */
    private String timeRange;
    private String salesPersonName;

    /**
     * Duration in minutes read from the reservation in edit and push modes. An empty duration
     * gives 0.
     */
    private int    approxTime;

    /**
     * Unit text appended after the duration that onSpecialist reports.
     */
    @BindString(R.string.minutes)   String minutes;

    private SimpleDateFormat getSDFDate    = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    private SimpleDateFormat getSDFByDay   = new SimpleDateFormat("EEEE", Locale.getDefault());
    /**
     * Only onDateSet uses this field formatter. The time zone set there stays on it for later
     * calls.
     */
    private SimpleDateFormat getDateToTimeWithSeconds = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * mode, the reservation objects and reSched live in fields set here, not in the arguments
     * bundle, and are kept in the saved state. modeFlag is "new", "edit" or "push_notif". "edit"
     * reads resvThisMonth and "push_notif" reads reservationPerId. status marks a reschedule.
     */
    public static ReservationAppointmentFragment newInstance(String modeFlag,
                                                             RespResvThisMonth resvThisMonth,
                                                             RespReservationPerId reservationPerId1,
                                                             boolean status) {
        // The caller may still attach an arguments bundle; onCreateView reads the optional
        // dateOnClick key from it.
        ReservationAppointmentFragment reservationAppointmentFragment = new ReservationAppointmentFragment();
        reservationAppointmentFragment.mode = modeFlag;
        reservationAppointmentFragment.respResvThisMonth  = resvThisMonth;
        reservationAppointmentFragment.reservationPerId   = reservationPerId1;
        reservationAppointmentFragment.reSched     = status;
        return reservationAppointmentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation savedInstanceState is null, and the fields keep what newInstance set.
        // After recreation they come back under the same keys written in onSaveInstanceState,
        // before onCreateView branches on mode.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getString("mode");
            respResvThisMonth = savedInstanceState.getParcelable("resvThisMonth");
            reservationPerId = (RespReservationPerId) savedInstanceState.getSerializable("reservationPerId");
            reSched = savedInstanceState.getBoolean("reSched");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mode", mode);
        // respResvThisMonth goes in as a Parcelable and reservationPerId as a Serializable, so
        // both types must support those forms. A null value is stored as null and read back as
        // null.
        outState.putParcelable("resvThisMonth", respResvThisMonth);
        outState.putSerializable("reservationPerId", reservationPerId);
        outState.putBoolean("reSched", reSched);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // New store helpers are made on every view creation, so they are not kept across view
        // recreation.
        merchantDetailService = new MerchantDetailService();
        merchantInfoService   = new MerchantInfoService();
        userInfoService     = new UserInfoService();
        resvPerMerchantCategoryService = new ResvPerMerchantCategoryService();
        specialistAvailabilityService  = new SpecialistAvailabilityService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        selectSubCategoryService = new SelectSubCategoryService();
        selectTimeService        = new SelectTimeService();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_appointment, null, false);

        // Binds the views and the @OnClick handler. Every view access below depends on this call
        // running first.
        ButterKnife.bind(this, view);
        // Passing this fragment makes every ApiServiceHelper call report to onApiRequestStart,
        // onApiRequestFailed and onApiRequestSuccess.
        apiServiceHelper = new ApiServiceHelper(this);
        Date date1 = null;

        //get date on view reservation
        try {
            // With no arguments bundle, getArguments() is null and the exception is caught. date
            // then stays null, which later code checks to choose the reservation's own date
            // instead.
            date = getArguments().getString("dateOnClick");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(reSched) {
            appointmentDate.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_keyboard_arrow_right, 0);
            // setCompoundDrawableTintList exists only from API 23. Older devices show the arrow
            // untinted.
            if(Build.VERSION.SDK_INT >= 23) {
                appointmentDate.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getBaseActivity(), R.color.black)));
            }
        } else {
            appointmentDate.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        // Starts empty and never changes, so each refresh rebuilds the spinner with only the "Any
        // Specialist" entry.
        final List<String> specialists = new ArrayList<>();

        // Pull-to-refresh resets the specialist spinner and hides and clears the services,
        // duration and time labels. Next then stays blocked until services and a time are chosen
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getServices();
            getSpecialistV2(getSpecialists(specialists));
            tvServicesTime.setText("");
            tvServicesTime.setVisibility(View.GONE);
            tvServicesListed.setVisibility(View.GONE);
            tvServicesListed.setText("");
            swipeRefreshLayout.setRefreshing(false);
            tvApproxTime.setText("");
            tvApproxTime.setVisibility(View.GONE);
        });

        arrayList.clear();
        // Loads the cached rows for the merchant id passed here. The same literal id is used in
        // every request in this screen.
        arrayList.addAll(merchantDetailService.findAllByMerchantId("11"));

        arrayListServices.clear();
        arrayListServices.addAll(resvPerMerchantCategoryService.findAllByMerchantId("11"));

        LogHelper.log("mobile", "listing services " + arrayListServices.size());
        getServices();

        try {
            // A null mode shows an error toast and leaves the screen unfilled. A mode that matches
            // none of the three strings does nothing here.
            if(mode != null) {
                if (mode.equals("new")) {
                    try {
                        // A missing or unparseable date leaves date1 null or throws. Either way
                        // the outer catch ends this branch before the Next button is styled.
                        date1 = getBaseActivity().getSDFDateFull().parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        // specialists is still empty here, so the spinner starts with just "Any
                        // Specialist" until onSpecialist supplies names.
                        getSpecialistV2(getSpecialists(specialists));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    appointmentDate.setText(getBaseActivity().getSDFDate().format(date1));

                    btnNext.setBackgroundColor(getBaseActivity().getColorApp());
                    tvApproxTime.setVisibility(View.GONE);

                } else if (mode.equals("edit")) {

                    try {
                        date1 = getBaseActivity().getSDFDateFull().parse(respResvThisMonth.getReservationDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    appointmentDate.setText(getBaseActivity().getSDFDate().format(date1));

                    tvServicesListed.setVisibility(View.VISIBLE);

                    try {
                        LogHelper.log("debug", "pumasok sa edit >>>>");
                        LogHelper.log("bool", "respResvThisMonth.getProductId() >>> " + respResvThisMonth.getProductId() + "qq");
                        String product;
                        // Removes a trailing ", " from the stored product ids, so "12, 15, "
                        // becomes "12, 15" before it is sent.
                        if (respResvThisMonth.getProductId().endsWith(", ")) {
                            product = respResvThisMonth.getProductId().substring(0, respResvThisMonth.getProductId().length() - 2);
                        } else {
                            product = respResvThisMonth.getProductId();
                        }

                        LogHelper.log("bool", "product >>> " + product);

                        //get specialists perService on edit
                        retrofitSingleton.changeBaseUrlDistance("https://booking-api.example/admin/");
                        // The reply arrives as "get_specialist_per_service_" in
                        // onApiRequestSuccess, which rebuilds the spinner and preselects the
                        // reservation's salesperson.
                        apiServiceHelper.getSpecialistPerServiceReservation("get_specialist_per_service_", "11",
                                product, getBaseActivity().getCurrentDate());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The regex removes only a comma and space at the very end, so "Cut, Color, "
                    // is shown as "Cut, Color".
                    tvServicesListed.setText(respResvThisMonth.getProducts().replaceAll(", $", ""));
                    tvApproxTime.setVisibility(View.VISIBLE);
                    // An empty duration becomes 0. A non-numeric one throws NumberFormatException,
                    // which the outer catch takes, skipping the rest of this branch's setup.
                    approxTime = respResvThisMonth.getDuration().isEmpty() ? 0 : Integer.valueOf(respResvThisMonth.getDuration());
                    // The text must start with the number followed by a space, because the
                    // select-time click keeps only the part before the first space.
                    String time = String.valueOf(approxTime) +" minutes";
                    LogHelper.log("we", "approxTime >>> " + approxTime);
                    tvApproxTime.setText(time);
                    int minutes = approxTime;
                    try {
                        Date sdf = getBaseActivity().getDateToTimeWithSeconds().parse(getBaseActivity().formatHoursAndMinutes(minutes));
                        LogHelper.log("we", "date >>> " + sdf);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // time range of the existing reservation
                    String str_time = getBaseActivity().getCurrentDate() +" "+ respResvThisMonth.getNormalTime();
                    // Today's date joined with the stored start time is handed to
                    // getMinutesDifference with the duration. Its result becomes the end of the
                    // range.
                    String getTime = getBaseActivity().getMinutesDifference(str_time, minutes);

                    // Showing the stored range makes tvServicesTime visible. Next can therefore
                    // proceed in edit mode without reopening the time dialog.
                    timeRanged = respResvThisMonth.getNormalTime() +" - "+ getTime;
                    tvServicesTime.setText(timeRanged);
                    tvServicesTime.setVisibility(View.VISIBLE);

                    btnNext.setVisibility(View.VISIBLE);
                    LogHelper.log("zxc", "colorTheme >>> " +getBaseActivity().getColorApp());
                    btnNext.setBackgroundColor(getBaseActivity().getColorApp());

                } else if(mode.equals("push_notif")) {
                    // Uses the reservation from the push payload. Unlike edit mode, this branch
                    // neither fills the specialist spinner nor sets a time range.
                    try {
                        date1 = getBaseActivity().getSDFDateFull().parse(reservationPerId.getReservationDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    appointmentDate.setText(getBaseActivity().getSDFDate().format(date1));
                    tvServicesListed.setVisibility(View.VISIBLE);
                    tvServicesListed.setText(reservationPerId.getServices());
                    tvApproxTime.setVisibility(View.VISIBLE);
                    // Same empty-as-zero rule as edit mode. A non-numeric duration again lands in
                    // the outer catch.
                    approxTime = reservationPerId.getDuration().isEmpty() ? 0 : Integer.valueOf(reservationPerId.getDuration());
                    String time = String.valueOf(approxTime) +" minutes";
                    tvApproxTime.setText(time);

                    btnNext.setVisibility(View.VISIBLE);
                    LogHelper.log("zxc", "colorTheme >>> " +getBaseActivity().getColorApp());
                    btnNext.setBackgroundColor(getBaseActivity().getColorApp());
                }
            } else {
                getBaseActivity().showToast("Error, Please try again.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private ArrayList<String> stringArray() {

        final ArrayList<String> newArray = new ArrayList<>();

        if(mode.equals("edit")) {
            if(respResvThisMonth.getSalePersonIds().isEmpty()) {
                for(RespResvDetail v : arrayList) {
                    try {
                        for (Specialist specialist : v.getSpecialist()) {

                            String lastName = specialist.getLastName();
                            String fullName = specialist.getFirstName() + " " + lastName;
                            if (fullName.trim().length() > 0 && !newArray.contains(fullName)) {
                                newArray.add(fullName);
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.log("ere", "dd"+e.toString());
                        e.printStackTrace();
                    }

                }
            } else {
                List<String> ids = Arrays.asList(respResvThisMonth.getSalePersonIds().split("\\s*,\\s*"));
                LogHelper.log("zxcv", "ids >>>> "+ids.size());
                for(RespResvDetail v : arrayList) {
                    try {
                        for (int i = 0; i < ids.size(); i++) {
                            LogHelper.log("zxcv", "ids >>>> "+ids.get(i));
                            for (Specialist specialist1 : v.getSpecialist()) {
                                LogHelper.log("debug_specialist", "free if >>>> "+specialist1.getFree());
                                LogHelper.log("zxcv", "specialist1.getId() >>>> "+specialist1.getId());
                                if (ids.get(i).contains(specialist1.getId())) {
                                    String lastName = specialist1.getLastName();
                                    String fullName = specialist1.getFirstName() + " " + lastName;
                                    if (fullName.trim().length() > 0 && !newArray.contains(fullName)) {
                                        newArray.add(fullName);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.log("ere", "dd"+e.toString());
                        e.printStackTrace();
                    }

                }
            }
        } else {
            for(RespResvDetail v : arrayList) {
                try {
                    for (Specialist specialist : v.getSpecialist()) {
                        LogHelper.log("debug_specialist", "free else >>>> "+specialist.getFree());
                        String lastName = specialist.getLastName();
                        String fullName = specialist.getFirstName() + " " + lastName;
                        if (fullName.trim().length() > 0 && !newArray.contains(fullName)) {
                            newArray.add(fullName);
                        }
                    }
                } catch (Exception e) {
                    LogHelper.log("ere", "dd"+e.toString());
                    e.printStackTrace();
                }
            }
        }

        return newArray;
    }

    @OnClick({R.id.btn_next, R.id.tv_appointment_date, R.id.tv_select_services, R.id.tv_select_time})
    public void onClick(View view) {

        // A new transaction is started on every click. Only the two dialog cases hand it to show,
        // and each uses it once.
        FragmentManager fm = getBaseActivity().getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        switch(view.getId()) {
            case R.id.tv_appointment_date:
                LogHelper.log("aaa", "appointment status >>> " + reSched);
                clickDate();
                break;
            case R.id.tv_select_time:
                arrTime.clear();
                // Reloads the slots from the availability rows last saved by the
                // "get_specialist_availability_" reply.
                arrTime.addAll(specialistAvailabilityService.findAllIsAvailable("0"));
                // With no time shown yet, earlier stored slot selections are removed, so the
                // dialog does not start from a previous pick.
                if(tvServicesTime.getText().equals("") || tvServicesTime.getVisibility() == View.GONE) {
                    selectTimeService.deleteAll();
                }

                // Approximate time is shown only after onSpecialist reports a duration, or from
                // the reservation in edit and push modes. Without it no time dialog opens.
                if(tvApproxTime.getText().toString().isEmpty() || tvApproxTime.getVisibility() == View.GONE) {
                    getBaseActivity().showToast("Please select services first, before you can book a time.");
                } else {
                    // Takes the number before the space in the approximate-time text, so "105
                    // minutes" gives "105". The dialog receives this string, not the int field
                    // approxTime.
                    final String approxTime = tvApproxTime.getText().toString().split(" ")[0];

                    // The existing reservation is passed only when one exists and its time range
                    // is still shown. Otherwise the dialog gets null.
                    if(respResvThisMonth != null) {

                        if(tvServicesTime.getVisibility() == View.GONE) {
                            timeSelectDialog = TimeSelectDialog.newInstance(arrTime, approxTime, null);
                        } else {
                            timeSelectDialog = TimeSelectDialog.newInstance(arrTime, approxTime, respResvThisMonth);
                        }

                    } else {
                        timeSelectDialog = TimeSelectDialog.newInstance(arrTime, approxTime, null);
                    }

                    timeSelectDialog.setTimeListener(new TimeSelectDialog.OnTimeListener() {
                        @Override
                        public void onClick(String timeToClick, String time, ArrayList<TimeSelected> arrayList) {
                            tvServicesTime.setVisibility(View.VISIBLE);

                            timeRanged = time +" - "+ timeToClick;
                            tvServicesTime.setText(timeRanged);

                            timeClick = time;

                            selectTimeService.deleteAll();
                            selectTimeService.saveList(arrayList);
                            timeSelectDialog.dismiss();
                        }

                        @Override
                        public void onRefresh(SwipeRefreshLayout refreshLayout) {
                            // Keeping the dialog's refresh layout lets the availability reply
                            // refill and notify the dialog, and lets a failed request stop its
                            // spinner.
                            swipeRefreshLayoutTime = refreshLayout;

                            String getDate = "";
                            if(reSched) {
                                try {
                                    // Reads the label with getSDFDate and formats it again before
                                    // parsing with getSDFDateFull. If any step throws, getDate
                                    // stays empty and the request below is still sent with it.
                                    Date dateTime = getBaseActivity().getSDFDateFull().parse(
                                            getBaseActivity().getSDFDate().format(getBaseActivity().getSDFDate().parse(
                                                    appointmentDate.getText().toString())));
                                    getDate = getBaseActivity().getDateFormatter(dateTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    LogHelper.log("date", "date onload"+date);
                                    if(date != null) {
                                        try {
                                            Date dateTime = getBaseActivity().getSDFDateFull().parse(date);
                                            getDate = getBaseActivity().getDateFormatter(dateTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Without a date, the reservation's own date is chosen by
                                        // mode and an error toast is shown. If that reservation
                                        // object is absent, the outer catch leaves getDate empty.
                                        Date dateTime = getBaseActivity().getSDFDateFull().parse(mode.equals("push_notif")
                                                ? reservationPerId.getReservationDate() : respResvThisMonth.getReservationDate());
                                        getDate = getBaseActivity().getDateFormatter(dateTime);
                                        getBaseActivity().showToast("Error on date Parsing.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            retrofitSingleton.changeBaseUrlDistance("https://booking-api.example/admin/");
                            // Requests availability for the current salesPersonId, using the one
                            // date as both range bounds. The reply is handled under
                            // "get_specialist_availability_".
                            apiServiceHelper.getSpecialistAvailabityReservation("get_specialist_availability_", "11",salesPersonId, "3",
                                    salesPersonId, getDate, getDate);
                        }
                    });

                    timeSelectDialog.show(ft, "Select Time Schedule");

                }

                break;
            case R.id.tv_select_services:

                // With no services shown, earlier stored service selections are removed before the
                // dialog opens.
                if(tvServicesListed.getText().equals("") || tvServicesListed.getVisibility() == View.GONE) {
                    selectSubCategoryService.deleteAll();
                }

                SubServicesMultipleFragment fragment;
                if(respResvThisMonth != null) {
                    // The dialog receives the date label text, plus the reservation being edited
                    // when there is one.
                    fragment = SubServicesMultipleFragment.newInstance(appointmentDate.getText().toString(), respResvThisMonth);
                } else {
                    fragment = SubServicesMultipleFragment.newInstance(appointmentDate.getText().toString(), null);
                }
                fragment.show(ft, "Select Services");

                final SubServicesMultipleFragment dialog = fragment;
                dialog.setOnSelectCategoryListener(new SubServicesMultipleFragment.OnSelectCategoryListener() {
                    @Override
                    public void onSelectedCategory(String s, FilterSubServices filterSubServices, StringBuilder builder) {

                        StringBuilder servName = new StringBuilder();
                        StringBuilder servId = new StringBuilder();

                        for(int i = 0; i < filterSubServices.getInterests().size(); i++) {
                            servName.append(filterSubServices.getInterests().get(i).getServiceName());

                            servId.append(filterSubServices.getInterests().get(i).getServiceIds());
                            if(i!= filterSubServices.getInterests().size() - 1) {
                                servName.append(",");
                                servId.append(",");
                            }

                            LogHelper.log("zxc", "filterSubServices.getInterests().get(i).getId() >>> "+filterSubServices.getInterests().get(i).getServiceIds());

                        }
                        productId = builder;
                        LogHelper.log("zxc", "prod id >>> "+productId.toString());

                        selectSubCategoryService.deleteAll();
                        selectSubCategoryService.saveList(filterSubServices.getInterests());
                        tvServicesListed.setVisibility(View.VISIBLE);
                        tvServicesListed.setText(s);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSpecialist(boolean s, int aa) {
                        LogHelper.log("debug_specialist", "onSpecialist >>> " + s);
                        if(s) {
                            String time = String.valueOf(aa) +" "+minutes;
                            LogHelper.log("zxc", "product id " + String.valueOf(productId));
                            tvApproxTime.setVisibility(View.VISIBLE);
                            tvApproxTime.setText(time);

                            if(!AppConstant.SPECIALIST.isEmpty()) {
                                LogHelper.log("debug_specialist", "onSpecialist list >>> "+AppConstant.SPECIALIST);
                                // AppConstant.SPECIALIST is a shared static string. Its last
                                // character is dropped and it is split on commas with any
                                // surrounding spaces, so "Ann, Ben," gives ["Ann", "Ben"]. An
                                // empty value leaves the spinner as it was.
                                List<String> specialist = Arrays.asList(AppConstant.SPECIALIST.substring(0, AppConstant.SPECIALIST.length() - 1).split("\\s*,\\s*"));
                                LogHelper.log("debug_specialist", "onSpecialist list items >>> "+specialist.size());
                                LogHelper.log("debug_specialist", "get >> "+getSpecialists(specialist));
                                getSpecialistV2(getSpecialists(specialist));
                            }
                        }
                    }

                    @Override
                    public void onScheduledTime(boolean b, int minutes) {
                        LogHelper.log("zxc", "onScheduledTime >>> "+b);
                        LogHelper.log("as", "onScheduledTime time >>> "+minutes);
                    }
                });

                break;

            case R.id.btn_next:
                // Offline devices get a no-connection dialog, and no request is sent.
                if(getBaseActivity().isNetworkAvailable()) {
                    // Both labels are visible only after services and a time are chosen, or after
                    // edit-mode setup has shown the reservation's values.
                    if (tvServicesListed.getVisibility() == View.VISIBLE && tvServicesTime.getVisibility() == View.VISIBLE) {

                        retrofitSingleton.changeBaseUrlDistance("https://booking-api.example/admin/");
                        // Starts the submit chain. The "get_time_per_day_no_sess" reply sends a
                        // create or update request, and that reply navigates to the customer
                        // screen.
                        apiServiceHelper.getTimePerDayReservation("get_time_per_day_no_sess","11",
                                getBaseActivity().getCurrentDayByTimeZone());

                    } else {
                        getBaseActivity().showToast("You cannot proceed until you select a services and time schedule.");
                    }
                } else {
                    getBaseActivity().noConnectionDialog("", getBaseActivity().getColorApp());
                }
                break;
        }
    }



    private void getServices(){
        final ArrayList<String> newArray = new ArrayList<>();

        for(RespService r: arrayListServices) {

            try {
                String name = r.getName();

                if (name.trim().length() > 0 && !newArray.contains(name)) {
                    newArray.add(name);
                }

            } catch (Exception e) {
                LogHelper.log("ere", "dd"+e.toString());
                e.printStackTrace();
            }

        }
    }

    private void onLoadInfo() {
        // Copies the services label for the next screen. An empty label gives an empty string.
        productName = tvServicesListed.getText().toString().isEmpty() ? "" : tvServicesListed.getText().toString();
    }

    /**
     * Returns a new mutable list with "Any Specialist" at index 0. getSpecialistV2 depends on that
     * position for both sorting and the empty-id choice.
     */
    private ArrayList<String> getSpecialists(List<String> values) {

        ArrayList<String> arrayList = new ArrayList<>();

        arrayList.add("Any Specialist");
        arrayList.addAll(values);

        LogHelper.log("debug_specialist", "arr size s " + arrayList.size());

        return arrayList;
    }

    private void getSpecialistV2(List<String> specialists) {
        LogHelper.log("debug_specialist", "array list specialist "+specialists.size());

        // Sorts the names after "Any Specialist" in place, ignoring case. The adapter shows this
        // order.
        Collections.sort(specialists.subList(1, specialists.size()), (s1, s2) -> s1.compareToIgnoreCase(s2));

        // The adapter is backed by the given list itself, so the sorted order above is what the
        // spinner shows. A new adapter replaces the old one on every call.
        specialistAdapter = new ArrayAdapter<>(getBaseActivity(),
                R.layout.spinner_ui, specialists);
        specialistAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        specialistAdapter.notifyDataSetChanged();

        spinnerSpecialist.setAdapter(specialistAdapter);

        // Only edit mode, the one with respResvThisMonth, preselects the reservation's salesperson
        // name; ArrayAdapter.getPosition gives -1 when that name is absent. Other modes preselect
        // nothing.
        if(!mode.equals("edit")) {
            spinnerSpecialist.setSelection(-1);
        } else {
            LogHelper.log("sales", "respResvThisMonth.getSalesPerson() >>> "+respResvThisMonth.getSalesPerson());
            // Every pass computes the same compareValue, so the final selection is that name's
            // position. An empty or absent salesperson name gives -1.
            for(int i = 0; i < specialists.size(); i++) {

                String compareValue = "";
                if(!respResvThisMonth.getSalesPerson().isEmpty()) {
                    compareValue = respResvThisMonth.getSalesPerson();
                }

                LogHelper.log("sales", "arrayList.get(i) >>> "+specialists.get(i));
                LogHelper.log("sales", "compareValue >>> "+compareValue);

                int i1 = specialistAdapter.getPosition(compareValue);
                spinnerSpecialist.setSelection(i1);
            }

        }

        // A fresh listener is attached on each rebuild and replaces the previous one on the
        // spinner.
        spinnerSpecialist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int pos, long idl) {
                int mPos = pos;

                LogHelper.log("cc", "itemSelected");
                // A specialist cannot be chosen before services. The spinner is forced back to
                // "Any Specialist" and the id is cleared.
                if(tvServicesListed.getText().equals("") || tvServicesListed.getVisibility() == View.GONE) {
                    LogHelper.log("cc", "itemSelected 0");
                    spinnerSpecialist.setSelection(0);
                    mPos = 0;
                    salesPersonId = "";
                }

                if(parent.getItemAtPosition(mPos) != null) {
                    LogHelper.log("cc", "id selected position >>> "+mPos);

                    // Position 0 sends no availability request. The customer screen then gets an
                    // empty id and the name "Any Specialist".
                    if(mPos == 0) {
                        salesPersonId = "";
                        salesPersonName = "Any Specialist";
                    } else {
                        //get specialist id from service
                        salesPersonId = merchantDetailService.getSpecialistId("11",
                                parent.getItemAtPosition(mPos).toString());
                        salesPersonName = merchantDetailService.getSpecialistName("11",
                                parent.getItemAtPosition(mPos).toString());
                        
                        // Date rules match the time dialog's refresh. The label is used when
                        // rescheduling; otherwise date is used, or the reservation's date when
                        // date is null.
                        if(reSched) {
                            try {
                                dateReserve = getBaseActivity().getSDFDateFull().parse(
                                        getBaseActivity().getSDFDate().format(getBaseActivity().getSDFDate().parse(
                                                appointmentDate.getText().toString())));
                                dateReserved = getBaseActivity().getDateFormatter(dateReserve);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                LogHelper.log("date", "date on load 1 "+date);
                                LogHelper.log("date", "date on load 2 "+dateReserve);
                                if(date != null) {
                                    try {
                                        dateReserve = getBaseActivity().getSDFDateFull().parse(date);
                                        dateReserved = getBaseActivity().getDateFormatter(dateReserve);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    dateReserve = getBaseActivity().getSDFDateFull().parse(mode.equals("push_notif")
                                            ? reservationPerId.getReservationDate() : respResvThisMonth.getReservationDate());

                                    try {
                                        // Without a dateOnClick value in the edit and push paths,
                                        // the reservation's date is written in the Date.toString
                                        // pattern using the default locale. If that throws,
                                        // yyyy-MM-dd is used instead.
                                        SimpleDateFormat readDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
                                        dateReserved = readDate.format(dateReserve);
                                    } catch (Exception e) {
                                        LogHelper.log("err", "pa >>> "+e.toString());
                                        getBaseActivity().showToast("Error on date Parsing.");
                                        SimpleDateFormat readDate = new SimpleDateFormat("yyyy-MM-dd");
                                        dateReserved = readDate.format(dateReserve);
                                        e.printStackTrace();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //get specialist availability for the selected date
                        retrofitSingleton.changeBaseUrlDistance("https://booking-api.example/admin/");
                        // The reply saves the specialist's slots, which the time dialog reads the
                        // next time it opens.
                        apiServiceHelper.getSpecialistAvailabityReservation("get_specialist_availability_", "11",salesPersonId, "3",
                                salesPersonId, dateReserved, dateReserved);

                    }
                } else {
                    // A null item at the chosen position clears the id, so no specialist stays
                    // set.
                    salesPersonId = "";
                }
                LogHelper.log("al", "itemSelected prev specialist "+parent.getItemAtPosition(mPos));
                LogHelper.log("al", "itemSelected prev specialist id "+salesPersonId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                LogHelper.log("cc", "nothingSelected");
            }
        });

        specialistAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onApiRequestStart(String methodName) {
        // Any request shows the main refresh indicator. Success handlers that stop it do so
        // themselves.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onApiRequestFailed(String methodName, Throwable t) {
        t.printStackTrace();
        LogHelper.log("err", "error >>> " + methodName + " >> " + t.toString());
        // Stops both the screen indicator and, if one was kept, the time dialog's indicator, so
        // neither spins after a failure.
        swipeRefreshLayout.setRefreshing(false);
        if(swipeRefreshLayoutTime != null) {
            swipeRefreshLayoutTime.setRefreshing(false);
        }
        getBaseActivity().showToast("Error, Please try again.");
    }

    @Override
    public void onApiRequestSuccess(String methodName, Object response) {


        // Each branch matches a method name passed when the request was made. A reply with any
        // other name is ignored.
        if(methodName.equals("get_specialist_per_service_")) {
             UniversalModel universalModel = (UniversalModel) response;
            if(universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                RespResvSpecialist respResvSpecialist = getBaseActivity().arrGetSpecialistPerService(universalModel);

                LogHelper.log("debug", "respResvSpecialist.getSpecialist() >>> "+respResvSpecialist.getSpecialist());

                // The specialist names come as one comma-separated string with a trailing
                // character, so "Ann, Ben," gives ["Ann", "Ben"]. An empty string gives an empty
                // list, leaving only "Any Specialist".
                List<String> specialist = respResvSpecialist.getSpecialist().isEmpty() ? new ArrayList<String>()
                        : Arrays.asList(respResvSpecialist.getSpecialist().substring(0,
                        respResvSpecialist.getSpecialist().length() - 1).split("\\s*,\\s*"));
                LogHelper.log("debug_specialist", "onSpecialist list items >>> "+specialist.size());
                LogHelper.log("debug_specialist", "get >> "+getSpecialists(specialist));
                getSpecialistV2(getSpecialists(specialist));
                
            } else if(universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                LogHelper.log("err", "error");
            }
        } else if(methodName.equals("get_time_per_day_no_sess")) {
            UniversalModel universalModel = (UniversalModel) response;

            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                // Converts the raw reply into a TimePerDay. Its day start and end are stored in
                // fields for the customer-information screen.
                TimePerDay timePerDayReservation = getBaseActivity().timePerDay(universalModel);

                final String sTime = timePerDayReservation.getStartTime();
                final String eTime = timePerDayReservation.getEndTime();

                LogHelper.log("zxc", "time per day start >>> "+sTime);
                LogHelper.log("zxc", "time per day end >>> "+eTime);

                startTime = sTime;
                endTime   = eTime;

                // New bookings need date and timeClick from earlier steps. If parsing fails,
                // dateFormat and timeFormat keep their previous values, and the request is still
                // sent.
                if(mode.equals("new")) {
                    try {
                        Date dateTime = getBaseActivity().getSDFDateFull().parse(date);
                        Date time     = getBaseActivity().getDateToTime().parse(timeClick);

                        LogHelper.log("time", "time parse  >>> "+time);

                        dateFormat = getBaseActivity().getDateFormatter(dateTime);
                        timeFormat = getBaseActivity().getDateToTimeWithSeconds().format(time);

                        LogHelper.log("zxc", "timeFormat >>> "+timeFormat);
                        // Drops productId's trailing separator, so "12,15," becomes "12,15".
                        products = productId.substring(0, productId.length() - 1);


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    apiServiceHelper.createAppointmentReservation("check_if_appointment_exist", "11", products, dateFormat,
                            timeFormat, "0", sTime, eTime, "");

                } else if(mode.equals("edit")) {
                    String notes;
                    try {
                         // rhId identifies the reservation being updated and is later passed to
                         // the customer-information screen.
                         rhId = respResvThisMonth.getRhId();

                        if(productId != null) {
                           products = productId.toString().substring(0, productId.toString().length() - 1);
                        } else {
                            // When the stored ids end with a space, all spaces are removed and the
                            // last character is dropped, so "12, 15, " becomes "12,15,", then
                            // "12,15".
                            if(respResvThisMonth.getProductId().endsWith(" ")) {
                                products = respResvThisMonth.getProductId().replace(" ", "").trim();
                                products = products.substring(0, products.length() - 1);
                            } else {
                                products = respResvThisMonth.getProductId();
                            }
                        }

                        // Each value falls back to the reservation's own data: the date when date
                        // is null, and the stored time when no slot was picked in this session.
                        Date dateTime = getBaseActivity().getSDFDateFull().parse(date != null ? date : respResvThisMonth.getReservationDate());
                        Date time = null;
                        if(timeClick != null) {
                            time = getBaseActivity().getDateToTime().parse(timeClick);
                        } else {
                            time = getBaseActivity().getDateToTime().parse(respResvThisMonth.getNormalTime());
                        }

                        LogHelper.log("time", "time parse  >>> "+time);

                        dateFormat = getBaseActivity().getDateFormatter(dateTime);
                        timeFormat = getBaseActivity().getDateToTimeWithSeconds().format(time);
                        LogHelper.log("zxc", "timeFormat >>> "+timeFormat);
                        notes = "";

                    } catch (ParseException e) {
                        e.printStackTrace();
                        // notes is "" when parsing worked and null when it failed. The update
                        // request is sent either way with that value.
                        notes = null;
                    }

                    apiServiceHelper.updateAppointmentReservation("check_if_appointment_exist_two", "11", products,
                            dateFormat, timeFormat, notes, rhId, "0", sTime, eTime);

                } else if(mode.equals("push_notif")) {
                    rhId = reservationPerId.getId();
                    String notes;
                    if(productId != null) {
                       products = productId.toString().substring(0, productId.toString().length() - 1);
                    } else {
                       // Without a new selection, the push reservation's services text is sent as
                       // the product list.
                       products = reservationPerId.getServices();
                    }

                    try {
                        Date dateTime = getBaseActivity().getSDFDateFull().parse(date != null ? date : reservationPerId.getReservationDate());
                        Date time = null;
                        if(timeClick != null) {
                            time = getBaseActivity().getDateToTime().parse(timeClick);
                        } else {
                            // The stored push time includes seconds, so it is parsed with the
                            // seconds pattern, unlike a picked slot.
                            time = getBaseActivity().getDateToTimeWithSeconds().parse(reservationPerId.getReservationTime());
                        }

                        LogHelper.log("time", "time parse  >>> "+time);
                        dateFormat = getBaseActivity().getDateFormatter(dateTime);
                        timeFormat = getBaseActivity().getDateToTimeWithSeconds().format(time);
                        LogHelper.log("zxc", "timeFormat >>> "+timeFormat);
                        notes = "";

                    } catch (ParseException e) {
                        e.printStackTrace();
                        notes = null;
                    }


                    apiServiceHelper.updateAppointmentReservation("check_if_appointment_exist_two", "11", products, dateFormat,
                            timeFormat, notes, rhId, "0", sTime, eTime);
                }
            }
            // END TIME PER DAY

        } else if(methodName.equals("check_if_appointment_exist")) {
            ResMessage universalModel = (ResMessage) response;
             String message = (String) universalModel.getMessage();

            // A false success shows the server's message and stays on this screen.
            if(universalModel.getSuccess()) {

                onLoadInfo();

                if(reSched) {
                    LogHelper.log("ab", "productId.toString()"+productId.toString());

                    // When rescheduling, the label date is passed as shown with the reschedule
                    // flag set. The new-booking path below converts it to the full format first.
                    reservationCustomerInformation = ReservationCustomerInformation.newInstance(appointmentDate.getText().toString(), timeFormat,
                            products, startTime, endTime, salesPersonId, "Create Reservation", null, null,productName, true, timeRanged, salesPersonName);

                    getBaseActivity().navigateToFragment(reservationCustomerInformation, "Customer Info", R.id.fl_reservation, "Customer Info");

                } else {

                    String date1 = appointmentDate.getText().toString();
                    String dateToAPI = "";
                    try {
                        Date date = getBaseActivity().getSDFDate().parse(date1);
                        dateToAPI = getBaseActivity().getSDFDateFull().format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // productId must be set here. In "new" mode the services label becomes visible
                    // only through onSelectedCategory, which also sets productId.
                    reservationCustomerInformation = ReservationCustomerInformation.newInstance(dateToAPI, timeFormat,
                            productId.toString().substring(0, productId.toString().length() - 1), startTime, endTime, salesPersonId,
                            "Create Reservation", null, null, productName, false, timeRanged, salesPersonName);

                    getBaseActivity().navigateToFragment(reservationCustomerInformation, "Customer Info", R.id.fl_reservation, "Customer Info");
                }
            } else {
                getBaseActivity().showToast(message);
            }

        } else if(methodName.equals("check_if_appointment_exist_two")) {
            ResMessage universalModel = (ResMessage) response;
            String message = (String) universalModel.getMessage();

            if(universalModel.getSuccess()) {
                String productId1 = "";
                String notes = "";

                // Product ids are rebuilt with the same rules used for the update request. The
                // notes now come from the reservation instead of the "" or null sent earlier.
                if(mode.equals("edit")) {
                    if(productId != null) {
                        productId1 = productId.toString().substring(0, productId.toString().length() - 1);
                    } else {
                        if(respResvThisMonth.getProductId().endsWith(" ")) {
                            productId1 = respResvThisMonth.getProductId().replace(" ", "").trim();
                            productId1 = productId1.substring(0, productId1.length() - 1);
                        } else {
                        productId1 = respResvThisMonth.getProductId();
                        }
                    }
                          notes = respResvThisMonth.getNotes();
                } else if(mode.equals("push_notif")) {
                    productId1 = productId != null ? productId.toString().substring(0, productId.toString().length() - 1) : reservationPerId.getServices();
                    notes = reservationPerId.getNotes();
                }


                onLoadInfo();

                if(reSched) {
                    LogHelper.log("ab", "productId.toString() "+productId1);

                    // Sends "Update Reservation" with rhId and the reservation's notes, so the
                    // next screen updates the reservation instead of creating one.
                    reservationCustomerInformation = ReservationCustomerInformation.newInstance(appointmentDate.getText().toString(), timeFormat,
                            productId1, startTime, endTime, salesPersonId, "Update Reservation", rhId, notes,productName, true, timeRanged, salesPersonName);

                    getBaseActivity().navigateToFragment(reservationCustomerInformation, "Customer Info", R.id.fl_reservation, "Customer Info");

                } else {
                    String date1 = appointmentDate.getText().toString();
                    String dateToAPI = "";
                    try {
                        Date date = getBaseActivity().getSDFDate().parse(date1);
                        dateToAPI = getBaseActivity().getSDFDateFull().format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    reservationCustomerInformation = ReservationCustomerInformation.newInstance(dateToAPI, timeFormat,
                            productId1, startTime, endTime, salesPersonId,
                            "Update Reservation", rhId, notes, productName, false, timeRanged, salesPersonName);

                    getBaseActivity().navigateToFragment(reservationCustomerInformation, "Customer Info", R.id.fl_reservation, "Customer Info");
                }
            } else {
                getBaseActivity().showToast(message);
            }
        } else if(methodName.equals("get_specialist_availability_")) {
            UniversalModel universalModel = (UniversalModel) response;


            if(universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {

                ArrayList<RespSpecialistAvailability> arrayList = new ArrayList<>();

                arrayList.clear();
                arrayList.addAll(getBaseActivity().arrGetSpecialistAvailibilty(universalModel));
                swipeRefreshLayout.setRefreshing(false);

                LogHelper.log("bool", "ken >>> "+reSched);

                // A new booking, or one without services, has its shown time range cleared, since
                // availability may have changed.
                if(mode.equals("new") || tvServicesListed.getText().toString().isEmpty()) {
                    tvServicesTime.setText("");
                    tvServicesTime.setVisibility(View.GONE);
                }

                SpecialistAvailabilityService specialistAvailabilityService = new SpecialistAvailabilityService();
                specialistAvailabilityService.deleteAll();
                // Replaces all stored availability rows with this reply. The time dialog reads
                // from these rows.
                specialistAvailabilityService.saveAll(getBaseActivity().arrGetSpecialistAvailibilty(universalModel));

                if(swipeRefreshLayoutTime != null) {

                    try {
                        // Only a refresh started from the time dialog reaches this block. Its
                        // spinner is stopped and its slot list is refilled from the new rows.
                        if (swipeRefreshLayoutTime.isRefreshing()) {
                            swipeRefreshLayoutTime.setRefreshing(false);

                            arrTime.clear();
                            arrTime.addAll(specialistAvailabilityService.findAllIsAvailable("0"));

                            LogHelper.log("arr", "arrtime size >>" +arrTime.size());

                            // When no dialog is attached, one is built the same way as in the
                            // select-time click, so onNotify always has an instance to call.
                            if(timeSelectDialog == null || !timeSelectDialog.isAdded()) {

                            final String approxTime = tvApproxTime.getText().toString().split(" ")[0];

                            if(respResvThisMonth != null) {

                                if(tvServicesTime.getVisibility() == View.GONE) {
                                    timeSelectDialog = TimeSelectDialog.newInstance(arrTime, approxTime, null);
                                } else {
                                    timeSelectDialog = TimeSelectDialog.newInstance(arrTime, approxTime, respResvThisMonth);
                                }

                            } else {
                                timeSelectDialog = TimeSelectDialog.newInstance(arrTime, approxTime, null);
                            }
                            }

                            timeSelectDialog.onNotify();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Switches the shared Retrofit base URL away from the booking endpoint once the
                // availability reply is handled.
                retrofitSingleton.changeBaseUrlDistance("https://rewards-api.example/");
            } else if(universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                String message = (String) universalModel.getRespmsg();
                getBaseActivity().showToast(message);
            }
        } else if(methodName.equals("store_is_closed")) {
            ResMessage universalModel = (ResMessage) response;

            // In both outcomes the base URL is switched back and the indicator stopped. Only a
            // successful reply can change the date.
            if(universalModel.getSuccess()) {
                retrofitSingleton.changeBaseUrlDistance("https://rewards-api.example/");

                swipeRefreshLayout.setRefreshing(false);
                Date currentDate = null;
                try {
                    // Formatting with df and parsing it back drops milliseconds from the stored
                    // instant.
                    currentDate = df.parse(df.format(calendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // nDate keeps the time of day at which the pick was made, so an earlier day is
                // rejected while the same or a later day is accepted.
                if(nDate.compareTo(currentDate) > 0 || nDate.compareTo(currentDate) == 0) {
                        appointmentDate.setText(getSDFDate.format(nDate));
                        // date keeps the dateOnClick form, which later parses read with
                        // getSDFDateFull.
                        date = getBaseActivity().getSDFDateFull().format(nDate);
                } else {
                    getBaseActivity().showToast("You cannot reserve on the previous date.");
                }
            } else {
                String message = (String) universalModel.getMessage();
                retrofitSingleton.changeBaseUrlDistance("https://rewards-api.example/");
                swipeRefreshLayout.setRefreshing(false);
                getBaseActivity().showToast(message);
            }
        }

    }

    /**
     * Opens the picker on the date shown in the label. If the label does not parse with
     * getSDFDate, the calendar stays on the current date.
     */
    public void clickDate() {

        try {
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = getSDFDate.parse(appointmentDate.getText().toString());
                LogHelper.log("aaa", "nDate >>> " + date);
                calendar.setTime(date); // sets calendar time/date
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            // Calendar.MONTH is zero-based, which matches the month index DatePickerDialog takes
            // and later returns in onDateSet.
            setDatePickerValue(year, month, day);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDatePickerValue(int year, int monthOfYear, int dayOfMonth) {
        datePickerDialog = DatePickerDialog.newInstance(this, year, monthOfYear, dayOfMonth);

        // A single tap on a day closes the picker and calls onDateSet.
        datePickerDialog.setCloseOnSingleTapDay(true);

        datePickerDialog.show(getBaseActivity().getSupportFragmentManager(), DATEPICKER_TAG);
    }

    private void setDatePicker(int fromYear, int toYear, int monthOfYear, int dayOfMonth) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,  calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setYearRange(fromYear, toYear);
        datePickerDialog.setCloseOnSingleTapDay(true);
        datePickerDialog.getSelectedDay();
        datePickerDialog.show(getBaseActivity().getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog1, int year, int monthOfYear, int dayOfMonth) {

        // The picked day is joined with the current time of day, taken in the Asia/Manila zone
        // through the field formatter.
        Date d = Calendar.getInstance().getTime();

        TimeZone timeZone = TimeZone.getTimeZone("Asia/Manila");
        getDateToTimeWithSeconds.setTimeZone(timeZone);

        String toTime = getDateToTimeWithSeconds.format(d);

        // monthOfYear is zero-based, so 0 becomes 1. Single digits are not padded, which the
        // lenient yyyy-MM-dd parse in tryParse still accepts.
        String toDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + toTime;

        LogHelper.log("aaa", "fullDate click >>> "+toDate);

        // nDate is null if no pattern parses. The store status reply then works from that value.
        nDate = tryParse(toDate);
        LogHelper.log("aaa", "Day click >>> "+getSDFByDay.format(nDate));

        LogHelper.log("date", "date -- "+getSDFDate.format(nDate));
        retrofitSingleton.changeBaseUrlDistance("https://booking-api.example/admin/");
        // The reply arrives as "store_is_closed", where the label and date are updated or the pick
        // is rejected.
        apiServiceHelper.getStoreStatus("store_is_closed", "11", toDate);
    }

    private Date tryParse(String dateString)
    {
        // Returns the first pattern's result that parses. Each failure is logged and the next
        // pattern is tried, and null is returned when every pattern fails.
        for(String formatString : dateFormated)
        {
            try
            {
                return new SimpleDateFormat(formatString).parse(dateString);
            }
            catch(ParseException e) {
                LogHelper.log("err", "error parse >> "+e.toString());
                e.printStackTrace();
            }
        }

        return null;
    }
}
