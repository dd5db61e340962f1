/*
 * Inflates the dialog layout, shows the member's code in it, lets an optional listener restyle the
 * views, and wraps them in an untitled dialog as wide as the screen. The binding made in
 * onCreateDialog routes both buttons to onClick, and copying needs the host activity to be a
 * BaseActivity for its toast.
 */
package jallatro.oishikusushi.dialogs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.models.realm.UserInfoService;

/**
 * Shows the member's own referral code. The code can be selected (the caller supplies the copy
 * menu), copied whole with the first button, or shared to another app with the second. The caller
 * styles the title, code and buttons in onLoad.
 */
public class MyReferralCodeDialog extends DialogFragment {

    /**
     * Called after the code text is set, once per created dialog, so the listener sees the filled
     * views.
     */
    public interface OnReferralListener {
        void onLoad(TextView tvTitle, TextView tvReferralCode, Button btnCopy, Button btnShare);
    }

    @BindView(R.id.tv_my_referral_code_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_referral_code_text)
    TextView tvReferralCode;
    @BindView(R.id.btn_copy_referral_code)
    Button btnCopy;
    @BindView(R.id.btn_share_referral_code)
    Button btnShare;

    /**
     * Optional, and read only while onCreateDialog runs, so it has to be set before the dialog is
     * shown.
     */
    private OnReferralListener onReferralListener;
    /**
     * Kept so that copy and share use the same value that was displayed.
     */
    private String referralCode;

    public static MyReferralCodeDialog newInstance() {
        MyReferralCodeDialog dialog = new MyReferralCodeDialog();
        return dialog;
    }

    public void setOnReferralListener(OnReferralListener onReferralListener) {
        this.onReferralListener = onReferralListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_my_referral_code, null);
        ButterKnife.bind(this, view);

        referralCode = new UserInfoService().getMyReferralCode();
        tvReferralCode.setText(referralCode);

        if (onReferralListener != null) {
            onReferralListener.onLoad(tvTitle, tvReferralCode, btnCopy, btnShare);
        }

        // requestWindowFeature has to come before setContentView. setLayout then widens the window
        // to the screen and fits its height to the content.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @OnClick({R.id.btn_copy_referral_code, R.id.btn_share_referral_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_referral_code:
                // The clip holds only the code; its label is not what gets pasted. The cast below
                // throws ClassCastException if the host is not a BaseActivity.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("rewards text view", referralCode));
                ((BaseActivity) getActivity()).showToast(getString(R.string.h1_referral_copied));
                break;

            case R.id.btn_share_referral_code:
                // The chooser asks for a target app each time, and the share string takes the code
                // as its format argument.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.h1_referral_share_text, referralCode));
                startActivity(Intent.createChooser(intent, getString(R.string.h1_share)));
                break;
        }
    }
}
