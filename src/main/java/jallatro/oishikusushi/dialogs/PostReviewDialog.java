/*
 * Builds the review form from its layout in onCreateDialog, hands its views to the listener, and
 * shows them in a transparent, untitled dialog that ignores touches outside. onCreateView runs
 * after the dialog exists and only adjusts its window: the keyboard is hidden at start, an
 * animation style is set, and the window is centred. Done forwards the message text, the rating
 * and both widgets to the listener, and Cancel dismisses the dialog it built.
 */
package jallatro.oishikusushi.dialogs;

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
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;

/**
 * Form for a review: a star rating and a message. The caller styles it in onLoad and receives the
 * message, the field to flag, and the rating in onClickDone; the caller posts the review and
 * closes the dialog. Cancel closes it without sending anything.
 */
public class PostReviewDialog extends DialogFragment {

    /**
     * onLoad runs once per created dialog. onClickDone runs on each Done tap, possibly several
     * times while the dialog stays open.
     */
    public interface SetDoneListener {
        void onClickDone(String review, TextView tvWarn, Float rating, RatingBar rates);

        void onLoad(TextView tvComment, EditText etComment, Button btnDone, Button btnCancel);
    }

    /**
     * The dialog built in onCreateDialog, kept so that Cancel can dismiss it.
     */
    private Dialog mDialog;

    @BindView(R.id.tv_comment) TextView tvComment;
    @BindView(R.id.rb_review) RatingBar ratingBar;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.btn_done_review) Button btnDone;
    @BindView(R.id.btn_cancel_review) Button btnCancel;

    /**
     * Required. onCreateDialog and the Done button call it without a null check, so it must be set
     * before the dialog is shown.
     */
    private SetDoneListener setDoneListener;

    public PostReviewDialog() {
    }

    public static PostReviewDialog newInstance() {
        PostReviewDialog dialog = new PostReviewDialog();
        return dialog;
    }

    public void setSetDoneListener(SetDoneListener setDoneListener) {
        this.setDoneListener = setDoneListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog already returns the dialog here, because DialogFragment creates the dialog
        // before it asks for the view.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().getWindow().setGravity(Gravity.CENTER);

        // The default returns no view, so the content stays the layout set in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_post_review, null);
        ButterKnife.bind(this, view);

        setDoneListener.onLoad(tvComment, etComment, btnDone, btnCancel);

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        // The transparent window background lets the layout's own background and shape show.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog closes through the Cancel button or back, not by a touch outside it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return mDialog;
    }

    @OnClick({R.id.btn_done_review, R.id.btn_cancel_review})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done_review:
                // The message field doubles as the place where the caller shows its warning.
                setDoneListener.onClickDone(etComment.getText().toString(), etComment, ratingBar.getRating(), ratingBar);
                break;
            case R.id.btn_cancel_review:
                mDialog.dismiss();
                break;
        }
    }
}
