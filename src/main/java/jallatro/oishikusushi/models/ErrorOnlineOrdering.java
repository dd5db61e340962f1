package jallatro.oishikusushi.models;

/**
 * Message carried by an online ordering createuser reply: the error of a failed one.
 */
public class ErrorOnlineOrdering {
    private String message;

    public String getMessage() {
        return message;
    }
}
