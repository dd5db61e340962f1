/*
 * Drives the app's reservation screens end to end under Robolectric and checks each outcome
 * against the server through PosCalls and against the app's local store. Each test seeds server
 * data first where it needs it, signs in through AppDriver, and opens the calendar tab. It then
 * steers the UI only through clicks, synthetic touches and forced layouts, and waits on fragments
 * by tag, dialogs, toasts and refresh spinners with AppDriver.waitUntil. The private helpers at
 * the end share one pattern: they lay views out at fixed pixel sizes so that RecyclerView rows and
 * the calendar grid exist and can be found or hit before they are read or tapped. Static app flags
 * are reset before each test because every test runs in the same process.
 */
package jallatro.oishikusushi.salon;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.Spinner;
import android.widget.TextView;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.SplashActivity;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.customviews.compactCalenderView.domain.CompactCalendarView;
import jallatro.oishikusushi.fragments.ReservationAppointmentFragment;
import jallatro.oishikusushi.fragments.ReservationFragment;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.models.realm.reservation.ReservationAllService;
import jallatro.oishikusushi.models.realm.reservation.SpecialistAvailabilityService;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The salon kind's reservation jobs, from the Home tab's Reservation page: the calendar, booking,
 * a day's list with cancel and confirm, editing, and a reservation opened from a push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReservationJobsTest.DeviceSpinner.class)
public class ReservationJobsTest {

    /**
     * A spinner as on a device: setSelection tells the listener on the next layout, and only of a
     * change (Robolectric's own shadow tells it at once, every time).
     */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAdapterView {
    }

    /**
     * Every "today", every date and every month on the calendar is computed in this zone, so that
     * the day the test taps matches the merchant's calendar even when the machine runs in another
     * zone.
     */
    private static final ZoneId MERCHANT_ZONE = ZoneId.of("Asia/Manila");

    /** The app's statics start as in a new process; the tests share one. */
    @Before
    public void newProcess() {
        // Without these resets, a reservation tab click, reservation id, specialist or service
        // change left behind by an earlier test would carry into the next one.
        AppConstant.IS_CLICK_RESERVATION_TAB = false;
        AppConstant.RESERVATION_ID = "";
        AppConstant.SPECIALIST = "";
        AppConstant.ONCHANGE_SERVICE = false;
    }

    /**
     * A free day tapped on the calendar leads through the booking screens to a stored
     * reservation with a named specialist and two services over 100 minutes, marked on the calendar.
     */
    @Test
    public void bookFromCalendar() {
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        // Three days ahead, or four if that lands on a Sunday, so the day is in the future and
        // open.
        LocalDate day = openDayFrom(LocalDate.now(MERCHANT_ZONE).plusDays(3));
        // This is the server's count before booking, so the final check shows exactly one new
        // reservation rather than relying on the day being empty.
        int before = mine(day);
        tapDay(main, calendar, day);

        Fragment booking = waitFragment(main, "MAKE AN APPOINTMENT");
        View screen = booking.getView();
        assertEquals(day.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())),
                text(screen, R.id.tv_appointment_date));
        // Pressing next with no services and no time picked must stop the form with a toast
        // instead of moving on.
        screen.findViewById(R.id.btn_next).performClick();
        AppDriver.idle();
        assertEquals("You cannot proceed until you select a services and time schedule.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_select_services).performClick();
        Dialog services = waitDialog(main, "Select Services");
        RecyclerView list = services.findViewById(R.id.rv_sub_services_listing);
        clickRowWithText(list, "Pedicure");
        clickRowWithText(list, "Foot Spa");
        services.findViewById(R.id.btn_sub_categories).performClick();
        // The wait reads the total time as a prefix of the label: with both services the screen
        // shows 105 minutes.
        AppDriver.waitUntil("the services' minutes", () -> text(screen, R.id.tv_approx_time).startsWith("105"));
        // The time picker reads the day's slots from the local store, so the test waits until at
        // least one available slot is stored before it opens the picker.
        AppDriver.waitUntil("the day's slots", () -> !new SpecialistAvailabilityService().findAllIsAvailable("0").isEmpty());
        assertEquals("Pedicure,Foot Spa", text(screen, R.id.tv_services_list));

        // The spinner lists the catch-all entry first and then the staff offered for these
        // services.
        assertEquals(java.util.Arrays.asList("Any Specialist", "Anna Cruz"), offered(screen.findViewById(R.id.spinner_specialist)));
        pickSpecialist(screen, "Anna Cruz");

        screen.findViewById(R.id.tv_select_time).performClick();
        Dialog times = waitDialog(main, "Select Time Schedule");
        // Confirming with no slot picked must leave the dialog open.
        times.findViewById(R.id.btn_time).performClick();
        AppDriver.idle();
        assertTrue("the dialog closed with no slot picked", times.isShowing());
        clickRowWithText(times.findViewById(R.id.rv_time_listing), "11:30 AM");
        times.findViewById(R.id.btn_time).performClick();
        AppDriver.idle();
        // The range runs from the slot start plus the services' 105 minutes: 11:30 plus 105
        // minutes is 13:15, shown as 01:15 PM.
        assertEquals("11:30 AM - 01:15 PM", text(screen, R.id.tv_services_time));

        screen.findViewById(R.id.btn_next).performClick();
        Fragment info = waitFragment(main, "Customer Info");
        info.getView().findViewById(R.id.btn_reserve).performClick();
        Dialog details = waitDialog(main, "Reserve Details");
        assertEquals("Pedicure,Foot Spa", text(details.getWindow().getDecorView(), R.id.tv_appointment_services));
        details.findViewById(R.id.btn_reservation_main).performClick();
        // Pressing the card's main button raises a confirm dialog, and the booking is sent only
        // once its positive button is pressed.
        confirm();
        AppDriver.waitUntil("the booking's reply", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your appointment is booked"));

        assertEquals(before + 1, mine(day));
        // PosCalls.at finds the server record by day and time; its products string lists each
        // service followed by ", ", trailing separator included.
        JsonObject booked = PosCalls.at(day, "11:30:00");
        assertEquals("Anna Cruz", booked.get("salesPerson").getAsString());
        assertEquals("Pedicure, Foot Spa, ", booked.get("products").getAsString());
        // The calendar marks the day only after the month's reservations reload, so this waits
        // instead of asserting at once.
        AppDriver.waitUntil("the calendar's marker", () -> !calendarView(calendar).getEvents(date(day)).isEmpty());
        // The app must also keep the new reservation in its local store, matched by ISO date and
        // display time.
        assertTrue(stored(day, "11:30 AM"));
    }

    /** A day with reservations opens the menu, then the day's list; one is cancelled, another confirmed. */
    @Test
    public void cancelAndConfirmFromDayList() {
        LocalDate day = openDayFrom(LocalDate.now(MERCHANT_ZONE).plusDays(4));
        // Both reservations are made on the server before sign-in, so the calendar's first month
        // load already contains them.
        String cancelled = PosCalls.book(day, "11:00:00", "4");
        String confirmed = PosCalls.book(day, "15:00:00", "7");
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        showMonth(calendar, day);
        AppDriver.waitUntil("the day's marker", () -> !calendarView(calendar).getEvents(date(day)).isEmpty());
        tapDay(main, calendar, day);
        // A day with reservations opens a menu dialog tagged "setting" instead of going straight
        // to booking.
        Dialog menu = waitDialog(main, "setting");
        // The day is open and in the future, so the menu still offers a new booking next to the
        // list.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_make_appointment).getVisibility());
        menu.findViewById(R.id.btn_view_reservations).performClick();

        Fragment listing = waitFragment(main, "reservation");
        RecyclerView rows = listing.getView().findViewById(R.id.rv_res_listing);
        clickRowWithText(rows, "11:00 AM");
        Dialog details = waitDialog(main, "Reserve Details");
        assertEquals("Manicure", text(details.getWindow().getDecorView(), R.id.tv_appointment_services));
        // A 30-minute Manicure from 11:00 ends at 11:30.
        assertEquals("11:00 AM - 11:30 AM", text(details.getWindow().getDecorView(), R.id.tv_appointment_time));
        details.findViewById(R.id.tv_cancel_reservation).performClick();
        // The first confirm dialog approves the cancel; the server status is polled until it reads
        // CANCELLED.
        confirm();
        AppDriver.waitUntil("the cancel's reply", () -> "CANCELLED".equals(PosCalls.status(day, cancelled)));
        // A second confirm dialog shows after the reply, and the list only shows the new status
        // once its positive button is pressed.
        confirm();
        AppDriver.waitUntil("the list's refresh", () -> rowTexts(rows).contains("CANCELLED"));

        clickRowWithText(rows, "03:00 PM");
        details = waitDialog(main, "Reserve Details");
        details.findViewById(R.id.tv_confirm_reservation).performClick();
        confirm();
        AppDriver.waitUntil("the confirm's reply", () -> "CONFIRMED".equals(PosCalls.status(day, confirmed)));
        confirm();
        AppDriver.waitUntil("the list's refresh", () -> rowTexts(rows).contains("CONFIRMED"));
        // The rows must still show both bookings' services next to the two changed statuses.
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(java.util.Arrays.asList("Manicure", "Pedicure", "CANCELLED", "CONFIRMED")));
    }

    /** A reservation edited from the day's list gets a service added to the booked one and another time on the server. */
    @Test
    public void editFromDayList() {
        LocalDate day = openDayFrom(LocalDate.now(MERCHANT_ZONE).plusDays(5));
        String id = PosCalls.book(day, "09:00:00", "4");
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        showMonth(calendar, day);
        AppDriver.waitUntil("the day's marker", () -> !calendarView(calendar).getEvents(date(day)).isEmpty());
        tapDay(main, calendar, day);
        waitDialog(main, "setting").findViewById(R.id.btn_view_reservations).performClick();
        RecyclerView rows = waitFragment(main, "reservation").getView().findViewById(R.id.rv_res_listing);
        clickRowWithText(rows, "09:00 AM");
        waitDialog(main, "Reserve Details").findViewById(R.id.tv_edit_reservation).performClick();

        View screen = waitFragment(main, "Edit Appointment").getView();
        assertEquals("Manicure", text(screen, R.id.tv_services_list));
        // The edit screen starts from the booked reservation's one service and its 30 minutes.
        assertEquals("30 minutes", text(screen, R.id.tv_approx_time));
        // The screen as the system restores it still edits this reservation.
        FragmentManager manager = main.getSupportFragmentManager();
        // A new fragment fed the old one's saved state stands in for the system recreating the
        // screen; reusing the tag lets the later waitFragment calls find it.
        Fragment restored = new ReservationAppointmentFragment();
        restored.setInitialSavedState(manager.saveFragmentInstanceState(manager.findFragmentByTag("Edit Appointment")));
        // commitNow runs the transaction synchronously, so the restored view exists on the next
        // line.
        manager.beginTransaction().replace(R.id.fl_reservation, restored, "Edit Appointment").commitNow();
        screen = restored.getView();
        assertEquals("Manicure", text(screen, R.id.tv_services_list));
        // Adding Pedicure to the booked Manicure totals 75 minutes (30 plus 45); the null keeps
        // the specialist unchanged.
        rebook(main, screen, "Pedicure", "75", null, "01:00 PM");
        AppDriver.waitUntil("the update's reply", () -> ("Your appointment is moved to " + day + " at 01:00 PM.").equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the new time in 24-hour form: 01:00 PM is 13:00:00.
        assertEquals("13:00:00", PosCalls.reservation(id).get("reservationTime").getAsString());
        assertEquals("Manicure, Pedicure", PosCalls.reservation(id).get("services").getAsString());
    }

    /**
     * A reservation's push opens its details over the calendar; it is moved from there, with a
     * specialist picked, back to the calendar.
     */
    @Test
    public void editFromPush() {
        LocalDate day = openDayFrom(LocalDate.now(MERCHANT_ZONE).plusDays(6));
        String id = PosCalls.book(day, "16:00:00", "4");
        AppDriver.signIn();
        // Launcher action and category with the page and reservation_id extras make the splash
        // screen route straight to that reservation's details.
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("page", "Reservation").putExtra("reservation_id", id);
        // AppDriver.startedBy takes the splash activity and returns the activity it goes on to
        // open, which is the one that holds the calendar and the details dialog.
        FragmentActivity main = AppDriver.startedBy(Robolectric.buildActivity(SplashActivity.class, push).setup().get());
        View details = waitDialog(main, "Reserve Details").getWindow().getDecorView();
        assertEquals("Manicure", text(details, R.id.tv_appointment_services));
        assertEquals("04:00 PM", text(details, R.id.tv_appointment_time));
        assertEquals(day.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())), text(details, R.id.tv_appointment_date));
        details.findViewById(R.id.tv_edit_reservation).performClick();

        View screen = waitFragment(main, "Edit Appointment").getView();
        // From here the service list becomes Pedicure alone at 45 minutes, and a specialist is
        // picked, so the card must show that name.
        rebook(main, screen, "Pedicure", "45", "Ben Lim", "03:00 PM");
        AppDriver.waitUntil("the update's reply", () -> ("Your appointment is moved to " + day + " at 03:00 PM.").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("15:00:00", PosCalls.reservation(id).get("reservationTime").getAsString());
        assertEquals("Pedicure", PosCalls.reservation(id).get("services").getAsString());
        assertEquals("Ben Lim", PosCalls.reservation(id).get("specialistName").getAsString());
        // An empty reservation container means the flow has returned to the calendar instead of
        // leaving the edit screen on top.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_reservation));
    }

    /**
     * Picks the service, the specialist (unless null) and the slot on the appointment screen, then
     * confirms the change; the confirm card shows the specialist.
     */
    private static void rebook(FragmentActivity main, View screen, String service, String minutes, String specialist, String slot) {
        // The steps follow the booking screen's required order: services first, then the stored
        // slots, the optional specialist, the time, customer info and the final confirm.
        screen.findViewById(R.id.tv_select_services).performClick();
        Dialog services = waitDialog(main, "Select Services");
        clickRowWithText(services.findViewById(R.id.rv_sub_services_listing), service);
        services.findViewById(R.id.btn_sub_categories).performClick();
        // The minutes argument is matched as a prefix of the total-time label, so "45" matches "45
        // minutes".
        AppDriver.waitUntil("the services' minutes", () -> text(screen, R.id.tv_approx_time).startsWith(minutes));
        AppDriver.waitUntil("the day's slots", () -> !new SpecialistAvailabilityService().findAllIsAvailable("0").isEmpty());
        if (specialist != null) {
            pickSpecialist(screen, specialist);
        }
        screen.findViewById(R.id.tv_select_time).performClick();
        Dialog times = waitDialog(main, "Select Time Schedule");
        clickRowWithText(times.findViewById(R.id.rv_time_listing), slot);
        times.findViewById(R.id.btn_time).performClick();
        AppDriver.idle();
        // This runs after AppDriver.idle so the picked slot is on the screen before next is
        // pressed; otherwise the missing-time toast would stop the form.
        screen.findViewById(R.id.btn_next).performClick();
        waitFragment(main, "Customer Info").getView().findViewById(R.id.btn_reserve).performClick();
        Dialog card = waitDialog(main, "Reserve Details");
        if (specialist != null) {
            assertEquals(specialist, text(card.getWindow().getDecorView(), R.id.tv_appointment_specialist));
        }
        card.findViewById(R.id.btn_reservation_main).performClick();
        confirm();
    }

    /** Selects the named specialist, lays the spinner out so that its listener hears it, and waits for that specialist's slots. */
    private static void pickSpecialist(View screen, String name) {
        Spinner staff = screen.findViewById(R.id.spinner_specialist);
        // An unknown name gives -1 and fails here with a clear message instead of selecting the
        // wrong row.
        int position = offered(staff).indexOf(name);
        assertTrue(name + " is not offered", position >= 0);
        staff.setSelection(position);
        // With DeviceSpinner the selection is only reported on layout, so the spinner is given a
        // fixed size and laid out.
        staff.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        staff.layout(0, 0, 700, 100);
        AppDriver.idle();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_appointment);
        // A change of specialist reloads slots behind the swipe spinner; waiting for it to stop
        // keeps the time picker from showing the previous specialist's slots.
        AppDriver.waitUntil("the specialist's slots", () -> !swipe.isRefreshing());
    }

    /** The names the specialist spinner offers, in its order. */
    private static java.util.List<String> offered(Spinner staff) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < staff.getCount(); i++) {
            // String.valueOf turns each adapter item into its displayed name and also copes with a
            // null item.
            names.add(String.valueOf(staff.getItemAtPosition(i)));
        }
        return names;
    }

    /** A full slot is shown disabled; an email registered to another member is refused on the email field, and nothing is booked. */
    @Test
    public void bookingRefusals() {
        LocalDate day = openDayFrom(LocalDate.now(MERCHANT_ZONE).plusDays(8));
        // Three bookings at 10:00 fill that slot, so the picker must show it disabled while 10:30
        // stays selectable.
        for (int i = 0; i < 3; i++) {
            PosCalls.book(day, "10:00:00", "4");
        }
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        showMonth(calendar, day);
        AppDriver.waitUntil("the day's marker", () -> !calendarView(calendar).getEvents(date(day)).isEmpty());
        tapDay(main, calendar, day);
        // Because the day already has reservations, booking starts from the menu's
        // make-appointment button instead of opening directly.
        waitDialog(main, "setting").findViewById(R.id.btn_make_appointment).performClick();
        View screen = waitFragment(main, "MAKE AN APPOINTMENT").getView();
        screen.findViewById(R.id.tv_select_services).performClick();
        Dialog services = waitDialog(main, "Select Services");
        clickRowWithText(services.findViewById(R.id.rv_sub_services_listing), "Manicure");
        services.findViewById(R.id.btn_sub_categories).performClick();
        AppDriver.waitUntil("the services' minutes", () -> text(screen, R.id.tv_approx_time).startsWith("30"));
        AppDriver.waitUntil("the day's slots", () -> !new SpecialistAvailabilityService().findAllIsAvailable("0").isEmpty());
        screen.findViewById(R.id.tv_select_time).performClick();
        Dialog times = waitDialog(main, "Select Time Schedule");
        RecyclerView slots = times.findViewById(R.id.rv_time_listing);
        assertFalse(slot(slots, "10:00 AM").isEnabled());
        assertTrue(slot(slots, "10:30 AM").isEnabled());
        slot(slots, "10:30 AM").performClick();
        times.findViewById(R.id.btn_time).performClick();
        AppDriver.idle();
        screen.findViewById(R.id.btn_next).performClick();

        View info = waitFragment(main, "Customer Info").getView();
        TextView email = info.findViewById(R.id.et_email);
        // The address entered here must belong to another member, so the server refuses it and the
        // refusal shows as the field's error.
        email.setText("dana@mail.example");
        info.findViewById(R.id.btn_reserve).performClick();
        waitDialog(main, "Reserve Details").findViewById(R.id.btn_reservation_main).performClick();
        confirm();
        AppDriver.waitUntil("the refusal", () -> email.getError() != null);
        assertEquals("The entered email address is already registered.", email.getError().toString());
        // The count stays at the three seeded bookings: the refusal created nothing.
        assertEquals(3, mine(day));
    }

    /** Past and closed days, and the rules the calendar rests on: months and times on the merchant's clock. */
    @Test
    public void calendarDayRules() {
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        LocalDate today = LocalDate.now(MERCHANT_ZONE);
        // ISO weekday values run Monday 1 to Sunday 7, and % 7 turns Sunday into 0: on a Monday
        // this adds 6, on a Sunday it adds 7, so the result is always the next Sunday after today.
        LocalDate sunday = today.plusDays(7 - today.getDayOfWeek().getValue() % 7);
        tapDay(main, calendar, sunday);
        AppDriver.waitUntil("the closed day's reply", () -> "Sorry, store is closed.".equals(ShadowToast.getTextOfLatestToast()));

        // The first of last month is always in the past; a Sunday is moved to Monday so the
        // past-date refusal, not the closed-day one, is what shows.
        LocalDate past = today.minusMonths(1).withDayOfMonth(1);
        past = past.getDayOfWeek() == DayOfWeek.SUNDAY ? past.plusDays(1) : past;
        tapDay(main, calendar, past);
        AppDriver.waitUntil("the past day's refusal", () -> "You cannot reserve on the previous date.".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping a day in an earlier month leaves the header on that month, in English month
        // names.
        assertEquals(past.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)), text(calendar.getView(), R.id.tv_date_header));

        BaseActivity base = (BaseActivity) main;
        // getDateFormatByMonth must give the year and month, the first seven characters of the ISO
        // date, for example 2024-03.
        assertEquals(today.withDayOfMonth(1).toString().substring(0, 7), base.getDateFormatByMonth(date(today.withDayOfMonth(1))));
        // checktimings is true only when the first time is strictly later than the second; equal
        // times and a value that is not HH:mm:ss both give false.
        assertTrue(base.checktimings("17:00:00", "16:59:59"));
        assertFalse(base.checktimings("17:00:00", "17:00:00"));
        assertFalse(base.checktimings("17:00:00", "5 PM"));
    }

    /** Booking once today's reservation hours have ended (on the server): a free later day opens the booking form, today does not. */
    @Test
    public void bookingAfterTodaysEndTime() {
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        LocalDate today = LocalDate.now(MERCHANT_ZONE);
        // setHours returns the value it replaced; both old values are kept so that the finally
        // block restores today's hours for later tests.
        String closed = PosCalls.setHours(today.getDayOfWeek(), "isClose", "0");
        // Opening today but ending reservations at midnight means today's reservation hours are
        // already over at any time of day.
        String end = PosCalls.setHours(today.getDayOfWeek(), "resEndTime", "00:00:00");
        try {
            tapDay(main, calendar, today);
            SwipeRefreshLayout swipe = calendar.getView().findViewById(R.id.swipe_reservation);
            // The refusal for today arrives after a server round trip, so the check waits for the
            // refresh to stop before asserting that no booking form opened.
            AppDriver.waitUntil("today's reply", () -> !swipe.isRefreshing());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("MAKE AN APPOINTMENT"));
            // Fourteen days ahead is the same weekday, which is open because of the setting above,
            // and its hours are not over, so the form must open.
            tapDay(main, calendar, today.plusDays(14));
            waitFragment(main, "MAKE AN APPOINTMENT");
        } finally {
            PosCalls.setHours(today.getDayOfWeek(), "isClose", closed);
            PosCalls.setHours(today.getDayOfWeek(), "resEndTime", end);
        }
    }

    /** Booking with the date changed on the booking screen: the new day is checked and booked. */
    @Test
    public void bookOnChangedDate() {
        FragmentActivity main = (FragmentActivity) AppDriver.signIn();
        ReservationFragment calendar = openCalendar(main);
        LocalDate first = openDayFrom(LocalDate.now(MERCHANT_ZONE).plusDays(10));
        // The day after the first open day, moved off Sunday, so the changed date is also open and
        // different from the first.
        LocalDate day = openDayFrom(first.plusDays(1));
        tapDay(main, calendar, first);
        ReservationAppointmentFragment booking = (ReservationAppointmentFragment) waitFragment(main, "MAKE AN APPOINTMENT");
        View screen = booking.getView();
        screen.findViewById(R.id.tv_appointment_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) waitFragment(main, "date_picker_appointment");
        // onDateSet is called directly with a zero-based month, as the picker reports it: March is
        // passed as 2.
        booking.onDateSet(picker, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        String shown = day.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault()));
        AppDriver.waitUntil("the new date", () -> text(screen, R.id.tv_appointment_date).equals(shown));
        int before = mine(day);
        // Pedicure alone totals 45 minutes; the booking must land on the changed day, which the
        // toast and the server count confirm.
        rebook(main, screen, "Pedicure", "45", null, "02:00 PM");
        AppDriver.waitUntil("the booking's reply", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your appointment is booked on " + day));
        assertEquals(before + 1, mine(day));
    }

    // ---------------------------------------------------------------------------------------------

    private static ReservationFragment openCalendar(FragmentActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout_home);
        // Tab index 1 of the home tabs holds the reservation calendar.
        tabs.getTabAt(1).select();
        AppDriver.idle();
        ReservationFragment calendar = null;
        // The last ReservationFragment the manager lists is kept; if none exists, the next lines
        // fail with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReservationFragment) {
                calendar = (ReservationFragment) f;
            }
        }
        ReservationFragment found = calendar;
        SwipeRefreshLayout swipe = found.getView().findViewById(R.id.swipe_reservation);
        // The calendar loads the month's reservations behind the swipe spinner, and later taps
        // depend on that data, so the method returns only once the spinner stops.
        AppDriver.waitUntil("the month's reservations", () -> !swipe.isRefreshing());
        return calendar;
    }

    private static CompactCalendarView calendarView(ReservationFragment calendar) {
        return calendar.getView().findViewById(R.id.compactcalendar_view);
    }

    /** The first day from the given one on which the salon is open (it closes on Sundays). */
    private static LocalDate openDayFrom(LocalDate day) {
        // Only Sunday is skipped, and one day forward is enough because Monday is open.
        return day.getDayOfWeek() == DayOfWeek.SUNDAY ? day.plusDays(1) : day;
    }

    private static java.util.Date date(LocalDate day) {
        // The Date is midnight of the day in the merchant zone, the key the calendar's events are
        // looked up by.
        return java.util.Date.from(day.atStartOfDay(MERCHANT_ZONE).toInstant());
    }

    /**
     * Turns the calendar to the day's month with its arrows, as a finger would: each click lands
     * before the next (they debounce), and each month's reservations arrive before the next step.
     */
    private static void showMonth(ReservationFragment calendar, LocalDate day) {
        // The visible month is read once in the merchant zone and then tracked locally as the
        // arrows are clicked.
        LocalDate shown = calendarView(calendar).getFirstDayOfCurrentMonth().toInstant().atZone(MERCHANT_ZONE).toLocalDate();
        SwipeRefreshLayout swipe = calendar.getView().findViewById(R.id.swipe_reservation);
        // The loop compares both month and year, so a target in the same month of another year
        // still moves the calendar.
        while (shown.getMonthValue() != day.getMonthValue() || shown.getYear() != day.getYear()) {
            boolean ahead = shown.isBefore(day);
            calendar.getView().findViewById(ahead ? R.id.iv_arrow_next : R.id.iv_arrow_prev).performClick();
            // Each arrow click reloads a month; waiting here keeps the next click from landing
            // during a refresh or being swallowed by the debounce.
            AppDriver.waitUntil("the month's reservations", () -> !swipe.isRefreshing());
            shown = shown.plusMonths(ahead ? 1 : -1);
        }
    }

    /** Shows the day's month and taps its cell, as a finger would. */
    private static void tapDay(FragmentActivity main, ReservationFragment calendar, LocalDate day) {
        CompactCalendarView view = calendarView(calendar);
        showMonth(calendar, day);
        // An unmeasured view has no size for the cell arithmetic below, so it is given a 700 by
        // 700 box once.
        if (view.getWidth() == 0) {
            view.layout(0, 0, 700, 700);
        }
        // The cell index counts from Sunday in column 0: a month starting on Wednesday (3) puts
        // day 10 at cell 3 + 9 = 12, which is column 5, week row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // x is the middle of the column; for cell 12 in a 700-pixel view, (5 + 0.5) * 100 = 550.
        float x = (cell % 7 + 0.5f) * view.getWidth() / 7f;
        // Rows are a seventh of the height each, and the extra row skips the band above the first
        // week; week row 1 is hit at 2.5 sevenths of the height.
        float y = (cell / 7 + 1.5f) * view.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, read as a tap and not a drag or long
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    private static Fragment waitFragment(FragmentActivity main, String tag) {
        AppDriver.waitUntil(tag, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            // Only a resumed fragment is waited for, since an added but not resumed one may have
            // no view yet.
            return f != null && f.isResumed();
        });
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Dialog waitDialog(FragmentActivity main, String tag) {
        Fragment f = waitFragment(main, tag);
        Dialog dialog = ((DialogFragment) f).getDialog();
        View decor = dialog.getWindow().getDecorView();
        // A dialog's decor view is not laid out under Robolectric; a 700-pixel width and height up
        // to 1400 give its RecyclerViews children to find and click.
        decor.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 700, decor.getMeasuredHeight());
        AppDriver.idle();
        return dialog;
    }

    private static void clickRowWithText(RecyclerView list, String text) {
        // A 5000-pixel height lets the RecyclerView bind every row at once, so rows below an
        // ordinary screen height can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 700, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Reservation rows carry their click listener on an inner layout; other lists are
            // clicked on the row itself.
            if (row.findViewById(R.id.ll_reserve_listing) != null) {
                row = row.findViewById(R.id.ll_reserve_listing);
            }
            for (String t : AppDriver.texts(row)) {
                // Matching is by prefix, so "11:00 AM" also hits a row text that begins with that
                // time; the first match wins.
                if (t.startsWith(text)) {
                    row.performClick();
                    AppDriver.idle();
                    return;
                }
            }
        }
        // The failure message lists every text in the list, so a wrong label shows what was there.
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    /** Presses the positive button of the confirm dialog on top, once it shows. */
    private static void confirm() {
        AppDriver.waitUntil("a confirm dialog", () -> shownAlert() != null);
        AlertDialog dialog = shownAlert();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** The last shown confirm dialog still on screen. */
    private static AlertDialog shownAlert() {
        AlertDialog shown = null;
        // Dialogs come in the order they were shown, and the last one still showing is kept, so a
        // dialog stacked on top beats one below it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                shown = (AlertDialog) d;
            }
        }
        return shown;
    }

    /**
     * There is no layout here; the time picker's rows were laid out when waitDialog opened it, and
     * matching is by whole text instead of prefix.
     */
    private static View slot(RecyclerView list, String time) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(time)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no slot " + time + " in " + rowTexts(list));
    }

    private static java.util.List<String> rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 700, 5000);
        // The list is laid out before it is read, so statuses changed by a refresh are already
        // bound into the rows.
        return AppDriver.texts(list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The member's reservations the server holds on the day. */
    private static int mine(LocalDate day) {
        // The count comes from the server through PosCalls, not from the app's screen or store.
        return PosCalls.reservations(day).size();
    }

    private static boolean stored(LocalDate day, String time) {
        // The match uses the stored reservation's ISO date and its 12-hour display time, such as
        // 11:30 AM.
        for (RespResvThisMonth r : new ReservationAllService().findAll()) {
            if (r.getReservationDate().equals(day.toString()) && r.getNormalTime().equals(time)) {
                return true;
            }
        }
        return false;
    }
}
