/*
 * Stores one day's hours as a Realm object with no primary key, keeping all times and the closed
 * flag as text, with no accessors.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;

/**
 * The reservation merchant's hours on one day.
 */
public class BusinessHour extends RealmObject {
    private String id;
    private String merchantId;
    private String day;
    private String startTime;
    private String endTime;
    private String isClose;
    private String resStartTime;
    private String resEndTime;
}
