/*
 * Builds the appointment card as an untitled Dialog from dialog_appointment_details and hands all
 * fifteen bound views to the listener before the dialog is made. It leaves text, visibility and
 * clicks to that listener. The fragment lifecycle calls onCreateDialog before onCreateView, so
 * onCreateView only adjusts the window that onCreateDialog already created.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;

/**
 * Card with the details of one appointment: date, time, specialist, services and notes. The
 * dialog only lays the views out; every time it is shown the caller fills them in onLoad, picks
 * which of the two button rows is visible and wires the buttons (close, edit, cancel, confirm,
 * or reserve for a booking that is not sent yet).
 */
public class AppointmentDetailsDialog extends DialogFragment {

    /**
     * Called once each time the dialog is created, with freshly bound views. The argument order
     * matches the field order below, so adding a view means changing both this signature and the
     * call in onCreateDialog.
     */
    public interface SetDoneListener {
        void onLoad(TextView tvDate, TextView tvTime, TextView tvSpecialist, TextView tvServices, TextView tvNotes,
                    TextView tvEdit, TextView tvCancel, TextView tvConfirm, TextView tvTitle,
                    LinearLayout llCancelReservation, LinearLayout llReservationAction,
                    Button btnMain, Button btnCancelReservation, RelativeLayout rlNote, ImageView ivClose);
    }

    private Dialog mDialog;

    @BindView(R.id.tv_appointment_date) TextView tvDate;
    @BindView(R.id.tv_appointment_time) TextView tvTime;
    @BindView(R.id.tv_appointment_specialist) TextView tvSpecialist;
    @BindView(R.id.tv_appointment_services) TextView tvServices;
    @BindView(R.id.tv_appointment_notes) TextView tvNotes;
    @BindView(R.id.tv_edit_reservation) TextView tvEdit;
    @BindView(R.id.tv_cancel_reservation) TextView tvCancel;
    @BindView(R.id.tv_confirm_reservation) TextView tvConfirm;
    @BindView(R.id.tv_reserve_details_label) TextView tvTitle;
    @BindView(R.id.ll_cancel_reservation) LinearLayout llCancelReservation;
    @BindView(R.id.ll_reservation_action) LinearLayout llReservationAction;
    @BindView(R.id.btn_reservation_main) Button btnMain;
    @BindView(R.id.btn_cancel_reservation) Button btnCancelReservation;
    @BindView(R.id.rl_appointment_note) RelativeLayout rlNote;
    @BindView(R.id.iv_close_reserve) ImageView ivClose;

    private SetDoneListener setDoneListener;

    /**
     * The empty public constructor lets the framework recreate the fragment. newInstance passes no
     * arguments, so a recreated instance has no listener until setSetDoneListener is called again.
     */
    public AppointmentDetailsDialog() {
    }

    public static AppointmentDetailsDialog newInstance() {
        AppointmentDetailsDialog dialog = new AppointmentDetailsDialog();
        return dialog;
    }

    /**
     * Must be called before the dialog is shown, since onLoad runs only while the dialog is being
     * created; with no listener the views stay as inflated.
     */
    public void setSetDoneListener(SetDoneListener setDoneListener) {
        this.setDoneListener = setDoneListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getDialog() is already set here because the dialog is built before the view step. The
     * superclass returns null, so the content view set in onCreateDialog is kept.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Writing windowAnimations into the live attributes object applies the style's enter and
        // exit animations to this window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().getWindow().setGravity(Gravity.CENTER);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_appointment_details, null);
        // Binding before onLoad means every view handed to the listener is already found and
        // non-null.
        ButterKnife.bind(this, view);

        if (setDoneListener != null) {
            setDoneListener.onLoad(tvDate, tvTime, tvSpecialist, tvServices, tvNotes, tvEdit, tvCancel, tvConfirm, tvTitle,
                    llCancelReservation, llReservationAction, btnMain, btnCancelReservation, rlNote, ivClose);
        }

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        // A transparent window background shows only what the layout draws, without the default
        // dialog background.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the card cancels and closes it.
        mDialog.setCanceledOnTouchOutside(true);
        // The card spans the screen width and is as tall as its content.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return mDialog;
    }
}
