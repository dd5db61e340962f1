package jallatro.oishikusushi.models;

/**
 * Reply of the online ordering createuser call. responseCode is "0000" on success and "0001" on
 * error, when respMessage carries the error.
 */
public class RegisterOnlineOrder {
    private String responseCode;
    private Object respMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public Object getRespMessage() {
        return respMessage;
    }
}
