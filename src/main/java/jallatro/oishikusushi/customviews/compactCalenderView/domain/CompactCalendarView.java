package jallatro.oishikusushi.customviews.compactCalenderView.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Month calendar drawn on a canvas: a row of weekday names, then the days of the shown month in
 * up to six weeks. Today and the selected day get a filled circle, and each event puts a dot in
 * its colour under its day (at most three dots per day). Tapping a day selects it and reports it
 * through onDayClick; a horizontal swipe (right to left for the next month) or
 * showNextMonth/showPreviousMonth changes the month and reports it through onMonthScroll. Days
 * are counted in the calendar's time zone, and every Date it hands out is midnight there.
 */
public class CompactCalendarView extends View {

    private static final int DAYS_IN_WEEK = 7;
    private static final int ROWS = 7;
    private static final int MAX_INDICATORS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Event> events = new ArrayList<>();
    private final float defaultRowHeight;
    private final float indicatorRadius;
    private final int touchSlop;

    private CompactCalendarViewListener listener;
    private Locale locale = Locale.getDefault();
    private TimeZone timeZone = TimeZone.getDefault();
    /**
     * Midnight of the first day of the shown month.
     */
    private Calendar monthCalendar;
    /**
     * Midnight of the selected day.
     */
    private Calendar selectedCalendar;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean useThreeLetterAbbreviation;
    private boolean backgroundForSelectedDayDisabled;
    private boolean drawIndicatorsBelowSelectedDays;

    private int currentDayTextColor = Color.BLACK;
    private int currentDayBackgroundColor = Color.LTGRAY;
    private int currentSelectedDayTextColor = Color.WHITE;
    private int currentSelectedDayBackgroundColor = Color.DKGRAY;

    private float downX;
    private float downY;

    public CompactCalendarView(Context context) {
        this(context, null);
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultRowHeight = dp(40);
        indicatorRadius = dp(2.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));

        selectedCalendar = dayOf(System.currentTimeMillis());
        monthCalendar = firstOfMonth(selectedCalendar);
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        moveToZoneAndLocale();
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        moveToZoneAndLocale();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        invalidate();
    }

    /**
     * True shows the weekday names as three letters ("Mon"), false as one letter ("M").
     */
    public void setUseThreeLetterAbbreviation(boolean useThreeLetterAbbreviation) {
        this.useThreeLetterAbbreviation = useThreeLetterAbbreviation;
        invalidate();
    }

    public void setCurrentDayTextColor(int color) {
        currentDayTextColor = color;
        invalidate();
    }

    public void setCurrentDayBackgroundColor(int color) {
        currentDayBackgroundColor = color;
        invalidate();
    }

    public void setCurrentSelectedDayTextColor(int color) {
        currentSelectedDayTextColor = color;
        invalidate();
    }

    public void setCurrentSelectedDayBackgroundColor(int color) {
        currentSelectedDayBackgroundColor = color;
        invalidate();
    }

    /**
     * True draws the selected day like any other day, without its circle.
     */
    public void disableBackgroundForSelectedDay(boolean disable) {
        backgroundForSelectedDayDisabled = disable;
        invalidate();
    }

    /**
     * False leaves out the event dots of a day drawn with a circle (today or the selected day).
     */
    public void shouldDrawIndicatorsBelowSelectedDays(boolean draw) {
        drawIndicatorsBelowSelectedDays = draw;
        invalidate();
    }

    public void addEvents(List<Event> events) {
        this.events.addAll(events);
        invalidate();
    }

    public void removeAllEvents() {
        events.clear();
        invalidate();
    }

    /**
     * The events that fall on the same day as the given date.
     */
    public List<Event> getEvents(Date date) {
        int key = dayKey(dayOf(date.getTime()));
        List<Event> dayEvents = new ArrayList<>();
        for (Event event : events) {
            if (dayKey(dayOf(event.getTimeInMillis())) == key) {
                dayEvents.add(event);
            }
        }
        return dayEvents;
    }

    /**
     * Shows the month of the date and selects its day. The listener is not told.
     */
    public void setCurrentDate(Date date) {
        selectedCalendar = dayOf(date.getTime());
        monthCalendar = firstOfMonth(selectedCalendar);
        invalidate();
    }

    public Date getFirstDayOfCurrentMonth() {
        return monthCalendar.getTime();
    }

    public void showNextMonth() {
        scrollMonth(1);
    }

    public void showPreviousMonth() {
        scrollMonth(-1);
    }

    /**
     * Moves by the given number of months, selects the first day of the new month and tells the
     * listener.
     */
    private void scrollMonth(int months) {
        monthCalendar.add(Calendar.MONTH, months);
        selectedCalendar = (Calendar) monthCalendar.clone();
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(getFirstDayOfCurrentMonth());
        }
    }

    /**
     * Keeps the shown month and the selected day (as year, month and day) after the time zone or
     * locale changed.
     */
    private void moveToZoneAndLocale() {
        selectedCalendar = sameDay(selectedCalendar);
        monthCalendar = sameDay(monthCalendar);
        invalidate();
    }

    private Calendar sameDay(Calendar from) {
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.clear();
        calendar.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private Calendar dayOf(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.setTimeInMillis(timeInMillis);
        return sameDay(calendar);
    }

    private Calendar firstOfMonth(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * yyyyMMdd as a number (month counted from 0), for comparing days.
     */
    private int dayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Cells left empty before day 1 in the first week row.
     */
    private int firstDayOffset() {
        return (monthCalendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (defaultRowHeight * ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
        float cellHeight = getHeight() / (float) ROWS;
        float circleRadius = Math.min(cellWidth, cellHeight) * 0.35f;
        float textOffset = (paint.descent() + paint.ascent()) / 2f;

        // Weekday names, starting with the first day of the week.
        String[] weekdays = DateFormatSymbols.getInstance(locale).getShortWeekdays();
        paint.setColor(Color.BLACK);
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            String name = weekdays[(firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1];
            if (!useThreeLetterAbbreviation) {
                name = name.substring(0, 1);
            }
            canvas.drawText(name, column * cellWidth + cellWidth / 2f, cellHeight / 2f - textOffset, paint);
        }

        int todayKey = dayKey(dayOf(System.currentTimeMillis()));
        int selectedKey = dayKey(selectedCalendar);
        int offset = firstDayOffset();
        Calendar day = (Calendar) monthCalendar.clone();
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int dayOfMonth = 1; dayOfMonth <= daysInMonth; dayOfMonth++) {
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            int key = dayKey(day);
            int cell = offset + dayOfMonth - 1;
            float centerX = (cell % DAYS_IN_WEEK) * cellWidth + cellWidth / 2f;
            float centerY = (cell / DAYS_IN_WEEK + 1) * cellHeight + cellHeight / 2f;

            boolean circled = true;
            if (key == selectedKey && !backgroundForSelectedDayDisabled) {
                paint.setColor(currentSelectedDayBackgroundColor);
                canvas.drawCircle(centerX, centerY, circleRadius, paint);
                paint.setColor(currentSelectedDayTextColor);
            } else if (key == todayKey) {
                paint.setColor(currentDayBackgroundColor);
                canvas.drawCircle(centerX, centerY, circleRadius, paint);
                paint.setColor(currentDayTextColor);
            } else {
                circled = false;
                paint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(dayOfMonth), centerX, centerY - textOffset, paint);

            if (!circled || drawIndicatorsBelowSelectedDays) {
                drawIndicators(canvas, key, centerX, centerY + circleRadius + indicatorRadius * 2f);
            }
        }
    }

    /**
     * Draws up to three dots of the day's events side by side, centred on centerX.
     */
    private void drawIndicators(Canvas canvas, int key, float centerX, float centerY) {
        List<Event> dayEvents = new ArrayList<>();
        for (Event event : events) {
            if (dayEvents.size() < MAX_INDICATORS && dayKey(dayOf(event.getTimeInMillis())) == key) {
                dayEvents.add(event);
            }
        }
        float spacing = indicatorRadius * 3f;
        float startX = centerX - spacing * (dayEvents.size() - 1) / 2f;
        for (int i = 0; i < dayEvents.size(); i++) {
            paint.setColor(dayEvents.get(i).getColor());
            canvas.drawCircle(startX + i * spacing, centerY, indicatorRadius, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        showNextMonth();
                    } else {
                        showPreviousMonth();
                    }
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    onTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Selects the day under the point and tells the listener. Taps on the weekday row or on an
     * empty cell are ignored.
     */
    private void onTap(float x, float y) {
        int column = (int) (x / (getWidth() / (float) DAYS_IN_WEEK));
        int row = (int) (y / (getHeight() / (float) ROWS));
        int dayOfMonth = (row - 1) * DAYS_IN_WEEK + column - firstDayOffset() + 1;
        if (row < 1 || column >= DAYS_IN_WEEK || dayOfMonth < 1
                || dayOfMonth > monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        selectedCalendar = (Calendar) monthCalendar.clone();
        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        invalidate();
        if (listener != null) {
            listener.onDayClick(selectedCalendar.getTime());
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Told of a tapped day and of each month change, with midnight of that day or of the new
     * month's first day.
     */
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }
}
