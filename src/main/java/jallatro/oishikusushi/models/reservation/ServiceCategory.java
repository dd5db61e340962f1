/*
 * Stores one service category as a Realm object with no primary key; all nine fields are text and
 * the class has no accessors.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;

/**
 * A service category in the reservation merchant's details.
 */
public class ServiceCategory extends RealmObject {
    private String id;
    private String merchantId;
    private String name;
    private String description;
    private String status;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
}
