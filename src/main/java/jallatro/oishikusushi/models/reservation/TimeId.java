package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A time slot picked from a grouped time list, with its place in the list.
 */
public class TimeId extends RealmObject {
    private int parentPosition;
    private int childPosition;
    @PrimaryKey
    private int id;
    private String groupName;
    private String startTime;
    private String endTime;
    private boolean isSelected;

    public int getId() {
        return id;
    }
}
