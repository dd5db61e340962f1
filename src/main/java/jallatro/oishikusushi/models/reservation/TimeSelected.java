package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A time picked in the time dialog: the time clicked and the time range shown.
 */
public class TimeSelected extends RealmObject {
    private String timeClicked;
    private String timeLength;
    @PrimaryKey
    private String id;

    public TimeSelected() {
    }

    public TimeSelected(String timeClicked, String id, String timeLength) {
        this.timeClicked = timeClicked;
        this.id = id;
        this.timeLength = timeLength;
    }

    public String getId() {
        return id;
    }
}
