/*
 * Callbacks reporting an API request's start, success with response, or failure.
 */
package jallatro.oishikusushi.interfaces;

public interface OnApiRequestListener {

    void onApiRequestStart(String apiReference);

    void onApiRequestSuccess(String apiReference, Object response);

    void onApiRequestFailed(String apiReference, Throwable throwable);
}
