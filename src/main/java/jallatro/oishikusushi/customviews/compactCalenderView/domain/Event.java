package jallatro.oishikusushi.customviews.compactCalenderView.domain;

/**
 * A marker of the calendar: drawn as a dot in its colour under the day that holds timeInMillis,
 * and carrying whatever data the screen attaches to it.
 */
public class Event {

    private int color;
    private long timeInMillis;
    private Object data;

    public Event() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
