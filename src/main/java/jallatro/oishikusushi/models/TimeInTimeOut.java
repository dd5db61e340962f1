package jallatro.oishikusushi.models;

import io.realm.RealmObject;

/**
 * A branch's opening (in) and closing (out) time on one day; dayNow is 1 for today.
 */
public class TimeInTimeOut extends RealmObject {
    private int dayNow;
    private String in;
    private String out;

    public int getDayNow() {
        return dayNow;
    }

    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }
}
