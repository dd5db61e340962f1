/*
 * Builds the day menu as an untitled Dialog from dialog_appointment_setting and hands its three
 * buttons to the listener while the dialog is being created. onCreateView then sets the window's
 * keyboard mode, animation and gravity. closeDialog dismisses the menu through the fragment.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;

/**
 * Menu for a calendar day that already has reservations: make an appointment on that day, view
 * the day's reservations, or close. The caller wires the three buttons in onLoad and closes the
 * menu with closeDialog.
 */
public class AppointmentSettingDialog extends DialogFragment {

    public interface SetDoneListener {
        /**
         * The argument order is the field order below; btnRefresh is the button bound to
         * btn_view_reservations.
         */
        void onLoad(Button btnAppointment, Button btnClose, Button btnRefresh);
    }

    private Dialog mDialog;

    @BindView(R.id.btn_make_appointment) Button btnAppointment;
    @BindView(R.id.btn_close_setting) Button btnClose;
    @BindView(R.id.btn_view_reservations) Button btnRefresh;

    private SetDoneListener setDoneListener;

    public AppointmentSettingDialog() {
    }

    public static AppointmentSettingDialog newInstance() {
        AppointmentSettingDialog dialog = new AppointmentSettingDialog();
        return dialog;
    }

    /**
     * Set this before showing: onLoad is called only during onCreateDialog, and this class gives
     * the buttons no click handlers of its own.
     */
    public void setSetDoneListener(SetDoneListener setDoneListener) {
        this.setDoneListener = setDoneListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null here because onCreateDialog runs earlier. The super call returns
        // null, so the dialog keeps the content it was given.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().getWindow().setGravity(Gravity.CENTER);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_appointment_setting, null);
        ButterKnife.bind(this, view);

        // Skipped when no listener is set, which leaves the three buttons unwired.
        if (setDoneListener != null) {
            setDoneListener.onLoad(btnAppointment, btnClose, btnRefresh);
        }

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside closes the menu as well as btnClose, whose handler comes from the
        // caller.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return mDialog;
    }

    /**
     * Dismissing through the fragment rather than mDialog also removes the fragment from its
     * manager.
     */
    public void closeDialog() {
        dismiss();
    }
}
