package jallatro.oishikusushi.models;

/**
 * Reply of the online ordering createuser call. responseCode is "0000" on success and "0001" on
 * error; respMessage carries the message of either.
 */
public class RegisterOnlineOrder {
    private String responseCode;
    private ErrorOnlineOrdering respMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public ErrorOnlineOrdering getRespMessage() {
        return respMessage;
    }
}
