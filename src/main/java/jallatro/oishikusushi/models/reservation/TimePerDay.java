package jallatro.oishikusushi.models.reservation;

/**
 * Business hours of one day, from get_time_per_day_no_sess.
 */
public class TimePerDay {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
