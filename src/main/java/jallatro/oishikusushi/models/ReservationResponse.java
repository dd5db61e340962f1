package jallatro.oishikusushi.models;

import jallatro.oishikusushi.customviews.expandableRecyclerView.model.Parent;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * A service category of the merchant with its services: a header row of the service list whose
 * children are the services.
 */
public class ReservationResponse extends RealmObject implements Parent<ReservationServices> {
    @PrimaryKey
    private String id;
    private String merchantId;
    private String name;
    private String description;
    private String status;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private RealmList<ReservationServices> services;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public List<ReservationServices> getChildList() {
        return services;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
