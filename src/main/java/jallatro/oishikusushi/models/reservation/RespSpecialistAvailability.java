/*
 * Stores one time slot as a Realm object keyed by an Integer id, with its availability and past
 * flags as text and a boolean pick flag that code can set.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A time slot of the chosen specialists; checked marks the slot that is picked.
 */
public class RespSpecialistAvailability extends RealmObject {
    @PrimaryKey
    private Integer id;
    private String startTime;
    private String time;
    private String endTime;
    private String isAvailable;
    private String origReturn;
    private String timePast;
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public String getTimePast() {
        return timePast;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * On a managed slot this must run in a Realm write transaction; it sets only this slot and
     * does not uncheck any other.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
