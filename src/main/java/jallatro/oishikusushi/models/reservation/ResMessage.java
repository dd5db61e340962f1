package jallatro.oishikusushi.models.reservation;

/**
 * Reply of store_is_closed and check_if_appointment_exist[_two]. message is a String, or for an
 * open store the store's times as an object.
 */
public class ResMessage {
    private boolean success;
    private Object message;

    public boolean getSuccess() {
        return success;
    }

    public Object getMessage() {
        return message;
    }
}
