/*
 * Callbacks for a confirm dialog's two outcomes, each passing a string.
 */
package jallatro.oishikusushi.interfaces;

public interface OnConfirmDialogListener {

    void onConfirmed(String params);

    void onCancelled(String params);
}
