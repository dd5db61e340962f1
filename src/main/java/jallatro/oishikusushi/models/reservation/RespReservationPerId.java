/*
 * Holds one reservation as a plain Serializable object rather than a Realm one, so Java
 * serialization can copy it whole.
 */
package jallatro.oishikusushi.models.reservation;

import java.io.Serializable;

/**
 * One reservation from get_reservation_per_id. reservationDate is "yyyy-MM-dd",
 * reservationTime "HH:mm:ss" and duration the length in minutes.
 */
public class RespReservationPerId implements Serializable {
    private String id;
    /**
     * Typed Object, so it can hold a value of any type; callers must check with instanceof before
     * casting, and serializing throws NotSerializableException if the held value is not
     * Serializable.
     */
    private Object specialistName;
    private String services;
    private String notes;
    private String reservationDate;
    private String reservationTime;
    private String duration;

    public String getId() {
        return id;
    }

    public Object getSpecialistName() {
        return specialistName;
    }

    public String getServices() {
        return services;
    }

    public String getNotes() {
        return notes;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getDuration() {
        return duration;
    }
}
