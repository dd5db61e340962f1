/*
 * Stores one service category as a Realm object keyed by id, linking the Service records in it;
 * only id, name and the service list have getters.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A service category of the reservation merchant with its services.
 */
public class RespService extends RealmObject {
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
    private RealmList<Service> services;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Live Realm list on a stored object, so change it only inside a write transaction.
     */
    public RealmList<Service> getServices() {
        return services;
    }
}
