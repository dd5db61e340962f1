package jallatro.oishikusushi.models.reservation;

/**
 * The message object of a create_reservation reply.
 */
public class Message {
    private String responseCode;
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
