/*
 * Shows the user's reservations on a month calendar, with one marker per reservation. It sends a
 * day tap either to a day-options dialog or to the booking screen, depending on whether the day
 * already has markers and whether the store's reply allows booking. onCreateView sets up services,
 * colours and the reused view, then posts a month request through refresh() and fills the calendar
 * from the local store in loadCalendar. Every request made through ApiServiceHelper reports back
 * to the OnApiRequestListener methods, and onApiRequestSuccess branches on the tag string. Before
 * each reservation request the Retrofit base URL is switched to the reservation host, and it is
 * switched back on failure and in most success branches. The date fields set in onDayClick are
 * read later when the store-status reply arrives.
 */
package jallatro.oishikusushi.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.RoundedImageView;
import jallatro.oishikusushi.customviews.compactCalenderView.domain.CompactCalendarView;
import jallatro.oishikusushi.customviews.compactCalenderView.domain.Event;
import jallatro.oishikusushi.dialogs.reservation.AppointmentDetailsDialog;
import jallatro.oishikusushi.dialogs.reservation.AppointmentSettingDialog;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.interfaces.OnConfirmDialogListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.models.realm.reservation.MerchantDetailService;
import jallatro.oishikusushi.models.realm.reservation.ReservationAllService;
import jallatro.oishikusushi.models.reservation.ResMessage;
import jallatro.oishikusushi.models.reservation.RespReservationPerId;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.StoreTime;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the listener for its own ApiServiceHelper, so each request started here returns to
 * onApiRequestStart, onApiRequestFailed or onApiRequestSuccess with the same tag string it was
 * sent with.
 */
@SuppressWarnings("unchecked")
public class ReservationFragment extends BaseFragment<MainActivity> implements OnApiRequestListener {
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    /**
     * Shared calendar that loadCalendar moves into the merchant time zone and loadEvents
     * overwrites once per reservation. onDayClick declares a local variable with the same name, so
     * that method does not touch this field.
     */
    Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    /**
     * Uses the 12-hour "hh" pattern. loadEvents formats a date with it and parses the result back.
     * loadCalendar gives all of these formatters the merchant time zone.
     */
    private SimpleDateFormat dateFormatForDisplaying = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * Builds the "yyyy-MM" month key sent with the month request when the calendar is scrolled.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * Together with the next formatter, splits a reservation date into its month and year numbers
     * in loadEvents.
     */
    private SimpleDateFormat getSDFByMonth = new SimpleDateFormat("MM", Locale.getDefault());
    private SimpleDateFormat getSDFByYear = new SimpleDateFormat("yyyy", Locale.getDefault());
    /**
     * Day-only format. Formatting and then parsing with it strips the time of day. It also builds
     * the date strings sent to the server and placed in bundles.
     */
    private SimpleDateFormat getSDFDateFull = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * 24-hour time of day. Parsing with it alone gives a Date on the epoch day, so only the clock
     * part is meaningful.
     */
    private SimpleDateFormat getDateToTimeWithSeconds = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Reservations for the month on screen. loadCalendar fills it from the local store, the month
     * reply refills it, and loadEvents replaces its contents with whatever list it receives.
     */
    private ArrayList<RespResvThisMonth> arrayList = new ArrayList<>();
    @BindView(R.id.tv_date_header)
    TextView tvDateHeader;
    /**
     * Calendar markers built by loadEvents. It is cleared before every month change and back stack
     * change so that markers from one month never sit on top of another.
     */
    private List<Event> events = new ArrayList<>();
    /**
     * date holds the last tapped day as "yyyy-MM-dd". mobile holds the stored number without its
     * first character. The rest are resource strings read in onCreateView for the confirm dialogs.
     */
    private String date, serviceNotAvailable, mobile, errStringDate, cancelReservation, cancelText, confirmReservation, confirmText, hintOk, cancel;
    /**
     * Inflated only once and reused each time the view is created again, for example after a back
     * stack pop. Because of that, the old widgets are bound again rather than new ones.
     */
    private View view;
    private MerchantDetailService merchantDetailService;

    RetrofitSingleton retrofitSingleton;

    private UserInfoService userInfoService;
    /**
     * Rebuilt in every onCreateView with this fragment as its listener.
     */
    ApiServiceHelper apiServiceHelper;
    private MerchantInfoService merchantInfoService;
    private ReservationAllService reservationAllService;
    @BindView(R.id.riv_reservation_background)
    RoundedImageView roundedImageView;
    @BindView(R.id.rl_empty_reservation)
    RelativeLayout rlEmptyReservation;
    @BindView(R.id.iv_arrow_next)
    ImageView imageViewArrowNext;
    @BindView(R.id.iv_arrow_prev)
    ImageView imageViewArrowPrev;
    @BindView(R.id.rl_calendar)
    RelativeLayout rlCalendar;


    @BindView(R.id.btn_request_reservation)
    Button btnRequestReservation;
    @BindView(R.id.swipe_reservation)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built by refresh() and called directly after a cancel or confirm succeeds and in
     * onActivityResult. It is non-null once onCreateView has called refresh().
     */
    SwipeRefreshLayout.OnRefreshListener swipRefreshListener;
    /**
     * The day of the last tap with its time of day stripped, in the merchant time zone. It is
     * compared with currentDate to decide whether booking is allowed.
     */
    private Date dateClick;
    /**
     * The raw date of the last tap. The store-status reply uses it to look up whether that day
     * already has markers.
     */
    private Date dateTick;
    int colorTheme;
    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.black)
    int black;
    /**
     * Current merchant-zone time of day and current merchant-zone day. Both are set in onDayClick
     * and read only after the store-status reply comes back.
     */
    private Date currentTime;
    private Date currentDate;
    /**
     * One listing instance per onCreateView. Its arguments are replaced before each navigation to
     * it.
     */
    private ReservationListingFragment reservationListingFragment;
    /**
     * The most recent details dialog. The cancel and confirm result dialogs dismiss whichever
     * dialog this field holds at that moment.
     */
    AppointmentDetailsDialog appointmentDetailsDialog;
    /**
     * Kept in a field so onDestroyView can remove the same instance that onCreateView added.
     */
    private FragmentManager.OnBackStackChangedListener backStackChangedListener;

    /**
     * Created in "new" mode in onCreateView and reassigned to a "push_notif" instance when Edit is
     * tapped. The booking paths navigate to whatever instance the field holds at that time.
     */
    private ReservationAppointmentFragment reservationAppointmentFragment;

    /**
     * Returns a plain instance with no arguments bundle.
     */
    public static ReservationFragment newInstance() {
        return new ReservationFragment();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        LogHelper.log("uiq", "onCreate >>");
        super.onCreate(savedInstanceState);
    }

    /**
     * Prepares services, strings and colours, binds the view, posts the first month request, fills
     * the calendar and registers a back stack listener that reloads the month. The same view
     * object is returned on every call after the first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogHelper.log("laa", "onCreate view after popbackstack >>");
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        userInfoService = new UserInfoService();
        merchantInfoService = new MerchantInfoService();
        reservationAllService = new ReservationAllService();
        retrofitSingleton = RetrofitSingleton.getInstance();
        // Runs before the strings below are read from resources.
        getBaseActivity().loadLocale();
        // Stores a new, separate ReservationFragment in the shared constant, not this instance.
        AppConstant.RESERVATION_PAGE = newInstance();

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_reservation, container, false);
        }

        // Must follow inflation. Every bound widget used below is null until this call.
        ButterKnife.bind(this, view);
        apiServiceHelper = new ApiServiceHelper(this);
        reservationListingFragment = ReservationListingFragment.newInstance();
        merchantDetailService = new MerchantDetailService();
        // The "new" mode instance gets its "dateOnClick" bundle later from the booking paths.
        reservationAppointmentFragment = ReservationAppointmentFragment.newInstance("new",null,null,false);
        serviceNotAvailable = getBaseActivity().getBaseContext().getResources().getString(R.string.service_not_available);
        errStringDate = getBaseActivity().getBaseContext().getResources().getString(R.string.err_empty_date);
        cancelReservation = getBaseActivity().getBaseContext().getResources().getString(R.string.cancel_reservation);
        cancelText = getBaseActivity().getBaseContext().getResources().getString(R.string.cancel_text);
        confirmReservation = getBaseActivity().getBaseContext().getResources().getString(R.string.confirm_reservation);
        confirmText = getBaseActivity().getBaseContext().getResources().getString(R.string.confirm_text);
        hintOk = getBaseActivity().getBaseContext().getResources().getString(R.string.hint_ok);
        cancel = getBaseActivity().getBaseContext().getResources().getString(R.string.close);

        // If getMobile returns null or an empty string, substring(1) throws. mobile then stays
        // null and the colour setup after it is skipped, because both sit in the same try.
        try {
            mobile = userInfoService.getMobile().substring(1);
            colorTheme = getBaseActivity().getColorApp();
            tvDateHeader.setTextColor(colorTheme);
            compactCalendarView.setCurrentDayTextColor(colorWhite);
            compactCalendarView.setCurrentDayBackgroundColor(black);
            // The selected-day background stays off until a day is tapped. onDayClick turns it on,
            // and every month change turns it off again.
            compactCalendarView.disableBackgroundForSelectedDay(true);
            compactCalendarView.setCurrentSelectedDayTextColor(colorWhite);
            compactCalendarView.setCurrentSelectedDayBackgroundColor(colorTheme);
            imageViewArrowNext.setColorFilter(colorTheme);
            imageViewArrowPrev.setColorFilter(colorTheme);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // refresh() only posts the request, so the request runs after this method returns. By then
        // loadCalendar has set the time zone and the listener.
        refresh();
        // The empty-state panel and request button are hidden and the calendar shown, whatever
        // data arrives later.
        rlEmptyReservation.setVisibility(View.GONE);
        btnRequestReservation.setVisibility(View.GONE);
        rlCalendar.setVisibility(View.VISIBLE);

        loadCalendar();

        // Swipe-to-refresh reloads the visible month. Clearing IS_CLICK_RESERVATION_TAB stops the
        // next loadCalendar from reopening the push reservation. With no network the spinner is
        // stopped at once, because no request callback will do it.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            if (getBaseActivity().isNetworkAvailable()) {
                AppConstant.IS_CLICK_RESERVATION_TAB = false;
                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                // The month argument comes from the activity formatting the first day of the month
                // currently shown.
                apiServiceHelper.getReservationByMonth("get_reservation_this_month_", getBaseActivity().getDateFormatByMonth(compactCalendarView.getFirstDayOfCurrentMonth()), mobile, "11");
            } else {
                getBaseActivity().noConnectionDialog("", colorTheme);
                swipeRefreshLayout.setRefreshing(false);
            }

        });
        // Clears a spinner left on by an earlier visit to the reused view. The request posted by
        // refresh() turns it on again afterwards.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Fires on every push and pop in the activity's fragment manager, including navigation
        // into the listing or booking screen. Each time it drops all markers and posts a fresh
        // month request.
        backStackChangedListener = () -> {

            //either add or remove method will do on Backstack changed
            compactCalendarView.removeAllEvents();
            events.clear();
            refresh();
        };
        // Registered on the activity's manager, so it outlives this view unless onDestroyView
        // removes it.
        getBaseActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);

        return view;
    }


    /**
     * Acts only when isPush is true and AppConstant.RESERVATION_ID is non-null and non-empty. It
     * requests that one reservation, and the "get_reservation_per_id" reply opens the details
     * dialog with cancel, confirm and edit actions.
     */
    public void loadPushNotif(boolean isPush) {
        if (isPush) {
            LogHelper.log("zxcv", "dumaan sa push");

            LogHelper.log("zxcv", "AppConstant.RESERVATION_ID load push >>> " + AppConstant.RESERVATION_ID);

            // Any exception while starting the request is logged and otherwise ignored.
            try {
                if(AppConstant.RESERVATION_ID != null && !AppConstant.RESERVATION_ID.isEmpty()) {
                    String id = AppConstant.RESERVATION_ID;
                    LogHelper.log("zxcv", "id   mmmm >>> " + id);
                    retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                    apiServiceHelper.getReservationPerId("get_reservation_per_id", id, "");
                }
            } catch (Exception e) {

                LogHelper.log("err", "error >>> " + e.toString());
                e.printStackTrace();
            }
        }
    }



    /**
     * Removes the back stack listener before the view goes away, so later stack changes do not
     * reach widgets of a destroyed view.
     */
    @Override
    public void onDestroyView() {
        getBaseActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        LogHelper.log("laa", "onDetach dumaan");
        super.onDetach();
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogHelper.log("laa", "onview created >>> ");
    }


    /**
     * Posts a month request each time state is saved, through refresh().
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        refresh();
    }


    /**
     * Stores the month-reload runnable in swipRefreshListener for later direct calls, and posts
     * the same work to run once on the UI thread. Both turn the spinner on before checking the
     * network, and turn it off again if there is none.
     */
    public void refresh() {
        swipRefreshListener = () -> {

            swipeRefreshLayout.setRefreshing(true);
            if (getBaseActivity().isNetworkAvailable()) {
                AppConstant.IS_CLICK_RESERVATION_TAB = false;
                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                apiServiceHelper.getReservationByMonth("get_reservation_this_month_", getBaseActivity().getDateFormatByMonth(compactCalendarView.getFirstDayOfCurrentMonth()), mobile, "11");

            } else {
                getBaseActivity().noConnectionDialog("", colorTheme);
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        swipeRefreshLayout.post(() -> {

            swipeRefreshLayout.setRefreshing(true);
            if (getBaseActivity().isNetworkAvailable()) {
                AppConstant.IS_CLICK_RESERVATION_TAB = false;
                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                apiServiceHelper.getReservationByMonth("get_reservation_this_month_", getBaseActivity().getDateFormatByMonth(compactCalendarView.getFirstDayOfCurrentMonth()), mobile, "11");

            } else {
                getBaseActivity().noConnectionDialog("", colorTheme);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Sets the header, locale and merchant time zone, draws markers from the local store, may open
     * a push reservation, and installs the listener for day taps and month scrolls.
     */
    private void loadCalendar() {

        //set initial title
        tvDateHeader.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        // Day names come from the US locale, while the header uses the device default locale.
        compactCalendarView.setLocale(Locale.US);

        // The zone ID comes from the local merchant record for the fixed "11" argument.
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
        TimeZone timeZone = TimeZone.getTimeZone(merchantDetailService.getTimezone("11"));

        // Every formatter and the shared calendar get the same zone, so format-then-parse round
        // trips in loadEvents and onDayClick land on the same calendar day.
        currentCalender.setTimeZone(timeZone);
        dateFormatForMonth.setTimeZone(timeZone);
        getSDFByMonth.setTimeZone(timeZone);
        getSDFByYear.setTimeZone(timeZone);
        getSDFDateFull.setTimeZone(timeZone);
        getDateToTimeWithSeconds.setTimeZone(timeZone);
        dateFormatForDisplaying.setTimeZone(timeZone);
        simpleDateFormat.setTimeZone(timeZone);
        LogHelper.log("tim", "timeZone >>> " + timeZone);

        compactCalendarView.setTimeZone(timeZone);
        compactCalendarView.setUseThreeLetterAbbreviation(false);
        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);

        // Draws from stored data first, so markers show before the network reply replaces them.
        arrayList.clear();
        arrayList.addAll(reservationAllService.findAll());

        LogHelper.log("zxcv", "id AppConstant.RESERVATION_ID  >>> " + AppConstant.RESERVATION_ID);
        loadPushNotif(AppConstant.IS_CLICK_RESERVATION_TAB);
        

        // Old markers are removed before loadEvents adds the new batch. invalidate() then redraws
        // the view.
        compactCalendarView.removeAllEvents();
        loadEvents(arrayList);
        compactCalendarView.invalidate();


        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateTemp) {
                // The raw tap is kept for the store-status reply. That reply comes back
                // asynchronously and reads this field, not the parameter.
                dateTick = dateTemp;
                compactCalendarView.disableBackgroundForSelectedDay(false);

                LogHelper.log("mobile", "date click >>> " + getBaseActivity().getDateFormatterByDay(dateTick));

                // Stops any spinner still showing from a month load, since onApiRequestStart turns
                // it back on for the store request.
                swipeRefreshLayout.setRefreshing(false);
                date = getSDFDateFull.format(dateTick);

                // A fresh calendar in the merchant zone gives "now" there, independent of the
                // shared field.
                Calendar currentCalender = Calendar.getInstance();
                currentCalender.setTimeZone(timeZone);
                LogHelper.log("cal", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>... currentCalender.getTime() >>>> " + currentCalender.getTime());
                LogHelper.log("cal", "date clicks >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + getSDFDateFull.format(dateTick) + " " + getDateToTimeWithSeconds.format(currentCalender.getTime()));
                // The tapped day joined with the current merchant time as "yyyy-MM-dd HH:mm:ss".
                // It is sent so the server can judge store hours for that moment.
                String finalDateTime = getSDFDateFull.format(dateTick) + " " + getDateToTimeWithSeconds.format(currentCalender.getTime());

                //dateClick is to check which date time user click
                //currentDate is current date based on timezone


                try {
                    // Format-then-parse drops the time, giving midnight of each day in the
                    // merchant zone, so day comparisons below ignore the clock. currentTime keeps
                    // only the time of day, on the epoch day.
                    dateClick = getSDFDateFull.parse(getSDFDateFull.format(dateTemp));
                    currentTime = getDateToTimeWithSeconds.parse(getDateToTimeWithSeconds.format(currentCalender.getTime()));
                    currentDate = getSDFDateFull.parse(getSDFDateFull.format(currentCalender.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                LogHelper.log("ab", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>...currentDate >>>> " + currentDate);
                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                // The reply comes back under "store_is_closed" and uses the date fields set just
                // above.
                apiServiceHelper.getStoreStatus("store_is_closed", "11", finalDateTime);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                compactCalendarView.disableBackgroundForSelectedDay(true);
                LogHelper.log("cal", "scrollMonth >> " + firstDayOfNewMonth);
                // The month request uses "yyyy-MM" of the new month's first day in the merchant zone.
                String fullDate = simpleDateFormat.format(firstDayOfNewMonth);
                LogHelper.log("cal", "scrollMonth full  >> " + fullDate);
                LogHelper.log("cal", "mobile >> " + mobile);


                tvDateHeader.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                compactCalendarView.removeAllEvents();

                events.clear();


                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                apiServiceHelper.getReservationByMonth("get_reservation_this_month_", fullDate, mobile, "11");


            }
        });

        // below line is added to display event indicator below the selected date
        compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
    }


    /**
     * The arrows clear the markers and page the calendar one month. The request button only shows
     * the "service not available" toast.
     */
    @OnClick({R.id.iv_arrow_next, R.id.iv_arrow_prev, R.id.btn_request_reservation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_next:
                compactCalendarView.removeAllEvents();
                events.clear();
                compactCalendarView.showNextMonth();
                compactCalendarView.disableBackgroundForSelectedDay(true);
                break;
            case R.id.iv_arrow_prev:
                compactCalendarView.removeAllEvents();
                events.clear();
                compactCalendarView.showPreviousMonth();
                compactCalendarView.disableBackgroundForSelectedDay(true);
                break;
            case R.id.btn_request_reservation:
                getBaseActivity().showToast(serviceNotAvailable);
                break;
            default:
                break;
        }
    }


    /**
     * Rebuilds the markers from a list of reservations and hands them to the calendar in one
     * batch. The argument is copied before this.arrayList is cleared, because loadCalendar passes
     * this.arrayList itself; without the copy, clearing would empty the list being read.
     */
    private void loadEvents(List<RespResvThisMonth> arrayList) {
        List<RespResvThisMonth> source = new ArrayList<>(arrayList);
        this.arrayList.clear();
        events.clear();
        compactCalendarView.disableBackgroundForSelectedDay(true);
        this.arrayList.addAll(source);

        for (int i = 0; i < this.arrayList.size(); i++) {

            LogHelper.log("mobile", "i >> " + i);
            Date dateCurrent = null;
            Date dateDateFull = null;


            try {
                // Reservation dates arrive as "yyyy-MM-dd" strings and parse to midnight of that
                // day in the merchant zone.
                dateDateFull = getSDFDateFull.parse(this.arrayList.get(i).getReservationDate());
                LogHelper.log("cal", "arrayList.get(i).getReservationDate() >>>>>>>>> >>. " + this.arrayList.get(i).getReservationDate());

            } catch (ParseException e) {
                e.printStackTrace();
            }


            currentCalender.setTime(dateDateFull);
            // Despite its name, this is the reservation's own day, not the first day of its month.
            Date firstDayOfMonth = currentCalender.getTime();

            LogHelper.log("cal", "date >>. " + firstDayOfMonth);

            try {

                // The value is formatted with the 12-hour pattern and parsed straight back.
                String dateStringFor = dateFormatForDisplaying.format(firstDayOfMonth);
                dateCurrent = dateFormatForDisplaying.parse(dateStringFor);

            } catch (Exception e) {
                e.printStackTrace();
            }
            LogHelper.log("cal", "dateCurrent " + dateCurrent);
            // Called once per reservation, so the last reservation in the list decides the date
            // the calendar is set to.
            compactCalendarView.setCurrentDate(dateCurrent);

            // SimpleDateFormat months start at 1 and Calendar.MONTH starts at 0, so for example
            // "07" becomes 6.
            int month = Integer.valueOf(getSDFByMonth.format(dateDateFull)) - 1;
            int year = Integer.valueOf(getSDFByYear.format(dateDateFull));

            LogHelper.log("mobile", "month >> " + month);
            LogHelper.log("mobile", "year >>> " + year);

            currentCalender.setTime(firstDayOfMonth);
            if (month > -1) {
                currentCalender.set(Calendar.MONTH, month);
            }
            if (year > -1) {
                currentCalender.set(Calendar.ERA, GregorianCalendar.AD);
                currentCalender.set(Calendar.YEAR, year);
            }
            currentCalender.add(Calendar.DATE, i);

            // The marker's time is taken from firstDayOfMonth, the reservation day at merchant
            // midnight.
            long timeInMillis = firstDayOfMonth.getTime();

            LogHelper.log("mobile", "timeInMillis >> " + new Date(timeInMillis));

            // One marker per reservation, so a day with two reservations gets two markers.
            getEvents(timeInMillis);
        }
        compactCalendarView.addEvents(events);
        LogHelper.log("mobile", "events size " + events);
    }

    /**
     * Appends one opaque marker at the given instant, with that instant's Date as its data. Every
     * marker shares the same fixed RGB colour 169, 68, 65.
     */
    private void getEvents(long timeInMillis) {
        Event ev1 = new Event();
        ev1.setTimeInMillis(timeInMillis);
        ev1.setData(new Date(timeInMillis));

        ev1.setColor(Color.argb(255, 169, 68, 65));

        events.add(ev1);
    }


    /**
     * Turns the spinner on for every request started here, including store status, cancel and
     * confirm.
     */
    @Override
    public void onApiRequestStart(String tag) {
        swipeRefreshLayout.setRefreshing(true);
    }


    /**
     * Every failure, whatever its tag, stops the spinner and switches the base URL back. Only a
     * log entry records the error; the user sees no message.
     */
    @Override
    public void onApiRequestFailed(String tag, Throwable t) {
        swipeRefreshLayout.setRefreshing(false);
        retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
        LogHelper.log("err", "Error, Getting by date " + t.toString());
    }


    /**
     * Branches on the tag given when each request was made and casts the response to the model
     * that request returns: UniversalModel, or ResMessage for store status. The log at the end
     * runs for every tag.
     */
    @Override
    public void onApiRequestSuccess(String tag, Object response) {
        if (tag.equals("get_reservation_this_month_")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<Object> temp = new ArrayList<>();
                temp.addAll(getBaseActivity().arrResvAll(universalModel));
                // The local store is wiped and refilled with this month's reservations, so the
                // next loadCalendar starts from the last month fetched.
                ReservationAllService reservationAllService = new ReservationAllService();
                reservationAllService.deleteAll();
                reservationAllService.saveAll(getBaseActivity().arrResvAll(universalModel));
                arrayList.clear();
                arrayList.addAll(reservationAllService.findAll());
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                swipeRefreshLayout.setRefreshing(false);
                compactCalendarView.removeAllEvents();
                // Reads the stored list again, so the markers match exactly what was saved.
                loadEvents(reservationAllService.findAll());
                compactCalendarView.invalidate();
            }
        } else if (tag.equals("get_refresh_events_app")) {
            UniversalModel universalModel = (UniversalModel) response;
            retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
            swipeRefreshLayout.setRefreshing(false);
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespResvThisMonth> arrayList = new ArrayList<>();
                arrayList.addAll(getBaseActivity().arrResvByDate(universalModel));
                Bundle bundles = new Bundle();
                bundles.putParcelableArrayList("reserve",arrayList);
                LogHelper.log("res", "date >>> "+date);
                bundles.putString("dateClick", date);
                reservationListingFragment.setArguments(bundles);

                // The listing is opened only if the day returned at least one reservation.
                if (arrayList.size()>0) {
                    getBaseActivity().navigateToFragment(reservationListingFragment, "reservation", R.id.fl_reservation,  "reservation");
                }
            }


        } else if (tag.equals("get_reservation_per_id")) {

            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                swipeRefreshLayout.setRefreshing(false);

                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                RespReservationPerId reservationPerId = getBaseActivity().getReservationPerId(universalModel);
                appointmentDetailsDialog = AppointmentDetailsDialog.newInstance();
                FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();

                // The dialog passes its own views to this callback, and all filling and click
                // wiring happens here. Any exception inside the outer try is logged, and the setup
                // steps after it are skipped.
                appointmentDetailsDialog.setSetDoneListener((tvAppointmentDate, tvAppointmentTime, tvAppointmentSpecialist, tvAppointmentServices, tvAppointmentNotes, btnEdit, btnCancel, btnConfirm, tvAppointmentStatus, llAppointmentDetails, llAppointmentEdit, btnMain, btnCancelReservation, rlNote, ivClose) -> {
                    colorTheme = getBaseActivity().getColorApp();

                    try {
                        // A null specialist name throws here, and the outer catch then skips
                        // everything below, including the button handlers.
                        tvAppointmentSpecialist.setText(reservationPerId.getSpecialistName().toString());
                        tvAppointmentServices.setText(reservationPerId.getServices());
                        tvAppointmentNotes.setText(reservationPerId.getNotes());

                        Date date = null, time = null;

                        // A failed parse leaves date null. The format call below then throws, and
                        // the outer catch logs it.
                        try {
                            date = getBaseActivity().getSDFDateFull().parse(reservationPerId.getReservationDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        tvAppointmentDate.setText(getBaseActivity().getSDFDate().format(date));
                        try {
                            time = getBaseActivity().getDateToTimeWithSeconds().parse(reservationPerId.getReservationTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        ivClose.setOnClickListener(view -> {
                            appointmentDetailsDialog.dismiss();
                        });

                        tvAppointmentTime.setText(getBaseActivity().getDateFormatterByTime12(time));
                        btnCancel.setTextColor(colorTheme);
                        btnConfirm.setTextColor(colorTheme);
                        btnEdit.setTextColor(colorTheme);
                        btnCancelReservation.setTextColor(colorTheme);
                        btnMain.setTextColor(colorTheme);
                        // Hides the details section and shows the edit section, which holds the
                        // cancel, confirm and edit buttons.
                        llAppointmentDetails.setVisibility(View.GONE);
                        llAppointmentEdit.setVisibility(View.VISIBLE);
                        tvAppointmentStatus.setTextColor(colorTheme);


                        rlNote.setVisibility(View.VISIBLE);

                        // Asks for confirmation, then sends status "CANCELLED" with the current
                        // device-zone time formatted by the activity. The reply comes back under
                        // "cancel_reservation_mobile".
                        btnCancel.setOnClickListener(view -> {
                            getBaseActivity().showConfirmDialog(cancelReservation, cancelReservation, cancelText, hintOk, cancel, new OnConfirmDialogListener() {
                                @Override
                                public void onConfirmed(String action) {

                                    LogHelper.log("mobile", "action onClick >> " + action);
                                    if (getBaseActivity().isNetworkAvailable()) {
                                        Date time = Calendar.getInstance().getTime();
                                        retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                                        apiServiceHelper.cancelledReservation("cancel_reservation_mobile", reservationPerId.getId(), "CANCELLED", getBaseActivity().getDateFormatterByTime(time), getBaseActivity().getDateFormatter(time));
                                    } else {
                                        getBaseActivity().noConnectionDialog("", colorTheme);
                                    }
                                }

                                @Override
                                public void onCancelled(String action) {

                                }
                            }, colorTheme);
                        });

                        // Same flow as cancel, but sends "CONFIRMED". The reply comes back under
                        // "confirm_reservation_mobile".
                        btnConfirm.setOnClickListener(view -> {

                            getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, confirmText, hintOk, cancel, new OnConfirmDialogListener() {
                                @Override
                                public void onConfirmed(String action) {

                                    LogHelper.log("mobile", "action onClick >> " + action);
                                    if (getBaseActivity().isNetworkAvailable()) {
                                        Date time = Calendar.getInstance().getTime();
                                        retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                                        apiServiceHelper.confirmReservation("confirm_reservation_mobile", reservationPerId.getId(), "CONFIRMED", getBaseActivity().getDateFormatterByTime(time), getBaseActivity().getDateFormatter(time));
                                    } else {
                                        getBaseActivity().noConnectionDialog("", colorTheme);
                                    }
                                }

                                @Override
                                public void onCancelled(String action) {

                                }
                            }, colorTheme);
                        });


                        // Closes the dialog and opens the appointment screen in "push_notif" mode
                        // for this reservation. That new instance replaces
                        // reservationAppointmentFragment.
                        btnEdit.setOnClickListener(view -> {
                            appointmentDetailsDialog.dismiss();
                            LogHelper.log("zxcv","id <<< >>> "+reservationPerId.getId());
                            try {
                                reservationAppointmentFragment = ReservationAppointmentFragment.newInstance("push_notif",null,reservationPerId,false);
                                getBaseActivity().navigateToFragment(reservationAppointmentFragment, "Edit Appointment", R.id.fl_reservation, "Edit Appointment");


                            }catch (Exception e) {
                                e.printStackTrace();
                                LogHelper.log("zxcv",">>>>error respResvThisMonth >>> " +e.getMessage());
                            }


                        });




                    } catch (Exception e) {

                        LogHelper.log("err", "catch error >>> " + e.toString());
                        e.printStackTrace();
                    }
                });

                appointmentDetailsDialog.show(ft, "Reserve Details");
            } else {
                // On a non-success code, the server's message is shown as a toast.
                String respmsg2 = (String) universalModel.getRespmsg();
                swipeRefreshLayout.setRefreshing(false);
                getBaseActivity().showToast(respmsg2);
            }
        } else if (tag.equals("cancel_reservation_mobile") || tag.equals("confirm_reservation_mobile")) {


            // On success, the base URL stays on the reservation host. The month reload started
            // from the result dialog then switches it back in the month reply.
            UniversalModel universalModel = (UniversalModel) response;
            colorTheme = getBaseActivity().getColorApp();

            String respmsg = (String) universalModel.getRespmsg();
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                getBaseActivity().dismissProgressDialog();
                if (tag.equals("cancel_reservation_mobile")) {

                    getBaseActivity().showConfirmDialog(cancelReservation, cancelReservation, respmsg, hintOk, "", new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String action) {
                            appointmentDetailsDialog.dismiss();
                            // After the user acknowledges, the details dialog closes and the month
                            // is reloaded through swipRefreshListener.
                            swipeRefreshLayout.post(() -> {
                                swipeRefreshLayout.setRefreshing(true);
                                swipRefreshListener.onRefresh();
                            });
                        }

                        @Override
                        public void onCancelled(String action) {

                        }
                    }, colorTheme);
                } else if (tag.equals("confirm_reservation_mobile")) {

                    getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, respmsg, hintOk, "", new OnConfirmDialogListener() {
                        @Override
                        public void onConfirmed(String action) {
                            appointmentDetailsDialog.dismiss();

                            swipeRefreshLayout.post(() -> {
                                swipeRefreshLayout.setRefreshing(true);
                                swipRefreshListener.onRefresh();
                            });
                        }

                        @Override
                        public void onCancelled(String action) {

                        }
                    }, colorTheme);
                }
            } else {
                // On failure, the base URL is switched back and the server's message is shown as a
                // toast.
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                swipeRefreshLayout.setRefreshing(false);
                getBaseActivity().showToast(respmsg);
            }

        } else if (tag.equals("store_is_closed")) {
            ResMessage resMessage = (ResMessage) response;
            if (resMessage.getSuccess()) {
                // getMessage returns a loosely typed value. Serialising it back to JSON and
                // parsing it as StoreTime turns it into a typed object.
                Gson gson = new Gson();
                String strObj = gson.toJson(resMessage.getMessage());
                StoreTime storeTime = gson.fromJson(strObj, StoreTime.class);

                LogHelper.log("ppp", "end time >>> " + storeTime.getReservationEndTime());


                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                swipeRefreshLayout.setRefreshing(false);
                // A day that already has markers opens the day-options dialog. Other days go
                // through the booking date rules below.
                if (compactCalendarView.getEvents(dateTick).size() > 0) {

                    getAppointmentDialog();
                } else {


                    // The current merchant time as "HH:mm:ss", compared by checktimings with the
                    // store's reservation end time.
                    String timeCurrent = getDateToTimeWithSeconds.format(currentTime);
                    LogHelper.log("ppp", "dateCLick >>> " + dateClick);
                    LogHelper.log("ppp", "currentDate >>> " + currentDate);
                    LogHelper.log("ppp", "currentDate >>> " + timeCurrent);
                    LogHelper.log("ppp", "compare >>> " + getBaseActivity().checktimings(storeTime.getReservationEndTime(), timeCurrent));

                    // The comparison is by day only, since both sides were stripped to merchant
                    // midnight in onDayClick.
                    if (dateClick.after(currentDate) || dateClick.equals(currentDate)) {
                        try {
                            // A later day opens booking; today only while checktimings accepts
                            // the current time against the store's reservation end time. If it
                            // throws, the user is told the store is closed.
                            if (dateClick.after(currentDate) || getBaseActivity().checktimings(storeTime.getReservationEndTime(), timeCurrent)) {
                                Bundle bundles = new Bundle();

                                LogHelper.log("cv", "dateOnClick make 1 >>> "+date);
                                bundles.putString("dateOnClick", date);
                                // The booking screen reads the tapped day from "dateOnClick".
                                reservationAppointmentFragment.setArguments(bundles);
                                getBaseActivity().navigateToFragment(reservationAppointmentFragment, "MAKE AN APPOINTMENT", R.id.fl_reservation, "MAKE AN APPOINTMENT");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getBaseActivity().showToast("Sorry, store is closed.");

                        }
                    } else {
                        // Reached when the tapped day is earlier than today in the merchant zone.
                        getBaseActivity().showToast("You cannot reserve on the previous date.");
                        LogHelper.log("mobile", "How to get here?");
                    }

                }


            } else {
                // On failure, the message field holds the text to show as a toast.
                String respCode = (String) resMessage.getMessage();
                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                swipeRefreshLayout.setRefreshing(false);
                getBaseActivity().showToast(respCode);
            }

        } else if (tag.equals("get_reservation_per_id")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                swipeRefreshLayout.setRefreshing(false);

                retrofitSingleton.changeBaseUrlDistance("https://perks.example/");
                RespReservationPerId reservationPerId = getBaseActivity().getReservationPerId(universalModel);
                appointmentDetailsDialog = AppointmentDetailsDialog.newInstance();
                FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();

                appointmentDetailsDialog.setSetDoneListener((tvAppointmentDate, tvAppointmentTime, tvAppointmentSpecialist, tvAppointmentServices, tvAppointmentNotes, btnEdit, btnCancel, btnConfirm, tvAppointmentStatus, llAppointmentDetails, llAppointmentEdit, btnMain, btnCancelReservation, rlNote, ivClose) -> {
                    colorTheme = getBaseActivity().getColorApp();

                    try {
                        tvAppointmentSpecialist.setText(reservationPerId.getSpecialistName().toString());
                        tvAppointmentServices.setText(reservationPerId.getServices());
                        tvAppointmentNotes.setText(reservationPerId.getNotes());

                        Date date = null, time = null;

                        try {
                            date = getSDFDateFull.parse(reservationPerId.getReservationDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        tvAppointmentDate.setText(getBaseActivity().getSDFDate().format(date));
                        try {
                            time = getDateToTimeWithSeconds.parse(reservationPerId.getReservationTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        tvAppointmentTime.setText(getBaseActivity().getDateFormatterByTime12(time));
                        btnCancel.setTextColor(colorTheme);
                        btnConfirm.setTextColor(colorTheme);
                        btnEdit.setTextColor(colorTheme);
                        btnCancelReservation.setTextColor(colorTheme);
                        btnMain.setTextColor(colorTheme);
                        tvAppointmentStatus.setTextColor(colorTheme);


                        rlNote.setVisibility(View.VISIBLE);


                        ivClose.setOnClickListener(view -> {

                            appointmentDetailsDialog.dismiss();
                        });
                        llAppointmentDetails.setVisibility(View.GONE);
                        llAppointmentEdit.setVisibility(View.VISIBLE);

                        btnCancel.setOnClickListener(view -> {
                            getBaseActivity().showConfirmDialog(cancelReservation, cancelReservation, cancelText, hintOk, cancel, new OnConfirmDialogListener() {
                                @Override
                                public void onConfirmed(String action) {

                                    LogHelper.log("mobile", "action onClick >> " + action);
                                    if (getBaseActivity().isNetworkAvailable()) {
                                        Date time = currentCalender.getTime();
                                        retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                                        apiServiceHelper.cancelledReservation("cancel_reservation_mobile", reservationPerId.getId(), "CANCELLED", getBaseActivity().getDateFormatterByTime(time), getBaseActivity().getDateFormatter(time));
                                    } else {
                                        getBaseActivity().noConnectionDialog("", colorTheme);
                                    }
                                }

                                @Override
                                public void onCancelled(String action) {

                                }
                            }, colorTheme);
                        });

                        btnConfirm.setOnClickListener(view -> {

                            getBaseActivity().showConfirmDialog(confirmReservation, confirmReservation, confirmText, hintOk, cancel, new OnConfirmDialogListener() {
                                @Override
                                public void onConfirmed(String action) {

                                    LogHelper.log("mobile", "action onClick >> " + action);
                                    if (getBaseActivity().isNetworkAvailable()) {
                                        Date time = Calendar.getInstance().getTime();
                                        retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                                        apiServiceHelper.confirmReservation("confirm_reservation_mobile", reservationPerId.getId(), "CONFIRMED", getBaseActivity().getDateFormatterByTime(time), getBaseActivity().getDateFormatter(time));
                                    } else {
                                        getBaseActivity().noConnectionDialog("", colorTheme);
                                    }
                                }

                                @Override
                                public void onCancelled(String action) {

                                }
                            }, colorTheme);
                        });


                        btnEdit.setOnClickListener(view -> {
                            appointmentDetailsDialog.dismiss();
                            LogHelper.log("zxcv","id <<< >>> "+reservationPerId.getId());
                            try {
                                reservationAppointmentFragment = ReservationAppointmentFragment.newInstance("push_notif",null,reservationPerId,false);
                                getBaseActivity().navigateToFragment(reservationAppointmentFragment, "Edit Appointment", R.id.fl_reservation, "Edit Appointment");


                            }catch (Exception e) {
                                e.printStackTrace();
                                LogHelper.log("zxcv",">>>>error respResvThisMonth >>> " +e.getMessage());
                            }


                        });


                    } catch (Exception e) {

                        LogHelper.log("err", "catch error >>> " + e.toString());
                        e.printStackTrace();
                    }
                });

                appointmentDetailsDialog.show(ft, "Reserve Details");
            } else {
                String respmsg2 = (String) universalModel.getRespmsg();
                swipeRefreshLayout.setRefreshing(false);
                getBaseActivity().showToast(respmsg2);
            }
        }
        LogHelper.log("mobile", "events size " + events);
    }


    /**
     * Opens the options dialog for a day that already has reservations. It wires book, refresh and
     * close actions. Book is shown for today and later days and hidden for earlier days, by
     * comparing the day-only dates from onDayClick.
     */
    private void getAppointmentDialog() {

        LogHelper.log("ab", "dateClick >>>>>>>>>>>>>>>.. " + dateClick);
        LogHelper.log("ab", "currentDate >>>>>>>>>>>>>>>.. " + currentDate);
        // One bundle per dialog, filled only when the book button is tapped.
        Bundle bundles = new Bundle();

        AppointmentSettingDialog dialogSetting = AppointmentSettingDialog.newInstance();
        dialogSetting.setSetDoneListener(((btnAppointment, btnClose, btnRefresh) -> {


            if (dateClick.compareTo(currentDate) > 0) {
                LogHelper.log("ab", "dateClick is after currentDate");
                btnAppointment.setVisibility(View.VISIBLE);
            } else if (dateClick.compareTo(currentDate) < 0) {
                LogHelper.log("ab", "dateClick is before currentDate");
                btnAppointment.setVisibility(View.GONE);
            } else if (dateClick.compareTo(currentDate) == 0) {
                LogHelper.log("ab", "dateClick is equal to currentDate");
                btnAppointment.setVisibility(View.VISIBLE);
            } else {
                getBaseActivity().showToast("You cannot reserve on the previous date.");
                LogHelper.log("ab", "How to get here?");
            }


            // Passes the tapped day under "dateOnClick", opens the booking screen, then closes
            // this dialog.
            btnAppointment.setOnClickListener(v -> {
                LogHelper.log("cv", "dateOnClick make 2 >>> "+date);
                bundles.putString("dateOnClick", date);
                reservationAppointmentFragment.setArguments(bundles);

                getBaseActivity().navigateToFragment(reservationAppointmentFragment, "MAKE AN APPOINTMENT", R.id.fl_reservation, "MAKE AN APPOINTMENT");
                dialogSetting.closeDialog();

            });

            // Requests that day's reservations. The "get_refresh_events_app" reply opens the
            // listing only if the day has at least one reservation.
            btnRefresh.setOnClickListener(v -> {
                retrofitSingleton.changeBaseUrlDistance("https://reservation.example/admin/");
                apiServiceHelper.getReservationByDate("get_refresh_events_app", date, mobile, "11");
                dialogSetting.closeDialog();
            });

            btnClose.setOnClickListener(v -> {
                dialogSetting.closeDialog();
            });
        }));
        // Shown on a new transaction from the activity's fragment manager.
        dialogSetting.show(getBaseActivity().getSupportFragmentManager().beginTransaction(), "setting");
    }


    /**
     * For request code 10001 with RESULT_OK, refresh() posts one month request and the direct
     * onRefresh() call starts another. Other results go straight to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.log("kens", "dumaan before on activity result");
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            LogHelper.log("kens", "dumaan on activity result");

            refresh();
            swipRefreshListener.onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
