package jallatro.oishikusushi.models.reservation;

/**
 * Reply of create_reservation and update_reservation3. reply is the text shown on success;
 * message is a Message object on create and a String on update.
 */
public class RespResMessage {
    private Boolean success;
    private Object message;
    private String reply;

    public Boolean getSuccess() {
        return success;
    }

    public Object getMessage() {
        return message;
    }

    public String getReply() {
        return reply;
    }
}
