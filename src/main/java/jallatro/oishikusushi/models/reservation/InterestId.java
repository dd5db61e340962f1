/*
 * Stores one checked service as a Realm object keyed by serviceIds, together with where it sits in
 * the expandable list and whether it is selected.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A service checked in the sub-services dialog, with its place in the list (group and child
 * position).
 */
public class InterestId extends RealmObject {
    private int parentPosition;
    private int childPosition;
    private String groupName;
    private String serviceName;
    @PrimaryKey
    private String serviceIds;
    private boolean isSelected;

    /**
     * Realm needs this public no-argument constructor to build the instances it reads back.
     */
    public InterestId() {
    }

    /**
     * Argument order differs from field order: name, ids, group, selected flag, then group
     * position and child position; the positions are stored without any range check.
     */
    public InterestId(String serviceName, String serviceIds, String groupName, boolean isSelected, int parentPosition, int childPosition) {
        this.serviceName = serviceName;
        this.serviceIds = serviceIds;
        this.groupName = groupName;
        this.isSelected = isSelected;
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
