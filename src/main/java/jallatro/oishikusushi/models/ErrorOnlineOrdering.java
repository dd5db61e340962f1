package jallatro.oishikusushi.models;

/**
 * Error carried by a failed online ordering createuser reply.
 */
public class ErrorOnlineOrdering {
    private String message;

    public String getMessage() {
        return message;
    }
}
