package jallatro.oishikusushi.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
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
import jallatro.oishikusushi.helper.LogHelper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Asks for a fingerprint while it is shown. The caller styles the dialog in onLoad, sees the key
 * made for the session in onGenerateKey, and gets the outcome in onShowToast: true when the
 * fingerprint is recognised, false with the reason otherwise. Both buttons close the dialog.
 */
public class TouchIdDialog extends DialogFragment {

    private static final String KEY_NAME = "touch_id_key";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    public interface OnLoadListener {
        void onLoad(Button btnCancel, Button btnUsePassword, TextView tvFingerPrintAuth);

        void onGenerateKey(SecretKey key);

        void onShowToast(String value, boolean ifValid);
    }

    @BindView(R.id.btn_cancel_touch_id)
    Button btnCancel;
    @BindView(R.id.btn_use_password)
    Button btnUsePassword;
    @BindView(R.id.tv_fingerprint_auth)
    TextView tvFingerPrintAuth;
    @BindView(R.id.tv_fingerprint_status)
    TextView tvFingerPrintStatus;

    private Dialog mDialog;
    private OnLoadListener onLoadListener;
    private CancellationSignal cancellationSignal;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_touch_id, null);
        ButterKnife.bind(this, view);

        onLoadListener.onLoad(btnCancel, btnUsePassword, tvFingerPrintAuth);

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(createCryptoObject(), cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Closing the dialog cancels the request, which reports an error too; that one is
                // not the user's concern.
                if (!cancellationSignal.isCanceled()) {
                    onLoadListener.onShowToast(errString.toString(), false);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                tvFingerPrintStatus.setText(helpString);
            }

            @Override
            public void onAuthenticationFailed() {
                onLoadListener.onShowToast(getString(R.string.h1_fingerprint_failed), false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                onLoadListener.onShowToast(getString(R.string.h1_fingerprint_success), true);
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancellationSignal.cancel();
    }

    /**
     * Makes a new key in the Android key store that only a recognised fingerprint unlocks, and a
     * cipher on it for the authentication. Without the key store the fingerprint is asked for
     * without a cipher (null).
     */
    private FingerprintManager.CryptoObject createCryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            SecretKey key = keyGenerator.generateKey();
            onLoadListener.onGenerateKey(key);

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new FingerprintManager.CryptoObject(cipher);
        } catch (GeneralSecurityException | IOException e) {
            LogHelper.log("keyTouch", "no key store key >> " + e.toString());
            return null;
        }
    }

    @OnClick({R.id.btn_cancel_touch_id, R.id.btn_use_password})
    public void onClick(View view) {
        // Use password returns to the number entry of the login screen, so both buttons just close.
        mDialog.dismiss();
    }
}
