package jallatro.oishikusushi.models.reservation;

/**
 * The store's times from a store_is_closed reply. reservationEndTime is "HH:mm:ss".
 */
public class StoreTime {
    private String reservationEndTime;

    public String getReservationEndTime() {
        return reservationEndTime;
    }
}
