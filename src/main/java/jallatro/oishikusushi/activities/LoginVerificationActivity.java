/*
 * Shows the login verification screen, where the user chooses how to get a verification code for
 * the stored phone number: by text, by voice call, or by going back to change the number. onCreate
 * binds the views, loads the merchant logo, applies the app colour, and reads the three display
 * lines, the account state ("chosen"), the session and the merchant id from the launching intent.
 * Each send button starts one of four requests through ApiServiceHelper, picking the
 * existing-account or new-number variant from chosen and storing the button's label in click. The
 * OnApiRequestListener methods handle the replies, and a success opens
 * LoginInputVerificationActivity with those values. Load progress from the web view drives its own
 * progress bar.
 */
package jallatro.oishikusushi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.singletons.PicassoSingleton;

public class LoginVerificationActivity extends BaseActivity implements OnApiRequestListener,
    CustomWebChromeClient.ProgressListener {

  // INTEGER

  private int color;

  // STRING

  private String number, chosen, merchant_id, click, session_new;

  // BIND STRING

  @BindString(R.string.text_code_non_exist) String textCodeNonExist;
  /**
   * Labels stored in click and passed to the next screen, one for each pairing of channel (text or
   * call) and account state (exist or non-exist).
   */
  @BindString(R.string.text_code_exist) String textCodeExist;
  @BindString(R.string.call_code_non_exist) String callCodeNonExist;
  @BindString(R.string.call_code_exist) String callCodeExist;
  /**
   * Message shown in the progress dialog while any request is running.
   */
  @BindString(R.string.processing_auth) String processing;

  // BIND VIEW

  @BindView(R.id.tv_default) TextView tvDefault;
  @BindView(R.id.tv_num_one) TextView tvNumOne;
  @BindView(R.id.tv_num_two) TextView tvNumTwo;
  @BindView(R.id.tv_num_three) TextView tvNumThree;
  @BindView(R.id.tv_label_agreement) TextView tvAgreement;
  @BindView(R.id.btn_text_code) Button btnCode;
  @BindView(R.id.btn_call_me) Button btnCall;
  @BindView(R.id.btn_change_number) Button btnChange;
  @BindView(R.id.web_view_agreement) WebView webView;
  @BindView(R.id.iv_logo_login_verify) ImageView imageView;
  /**
   * Updated by onUpdateProgress as the web view loads; progressBar below instead covers the logo
   * download.
   */
  @BindView(R.id.progressBar_web_view) ProgressBar progressBarWebView;
  @BindView(R.id.progressBar_verify) ProgressBar progressBar;

  //EXTRAS

  private PicassoSingleton picassoSingleton;
  private ApiServiceHelper apiServiceHelper;
  /**
   * Supplies the logo file name that is appended to the header image URL.
   */
  private MerchantInfoService merchantInfoService;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before setContentView and ButterKnife.bind, so any locale it applies is in place before
    // the layout and bound strings are read.
    loadLocale();
    merchantInfoService = new MerchantInfoService();
    setContentView(R.layout.activity_login_verify);
    // Must come after setContentView, because the views are looked up in the window's decor view.
    ButterKnife.bind(this);
    // The helper is built with this activity, and the OnApiRequestListener methods below handle
    // the replies to the requests it sends.
    apiServiceHelper = new ApiServiceHelper(this);

    picassoSingleton = PicassoSingleton.getInstance();
    String urlImage = "https://perks.example/public/pictures/905/" + merchantInfoService.getMerchantLogo(AppConstant.MERCHANT_ID);
    // The URL is invalidated and then loaded with NO_CACHE memory and network policies, so each
    // visit downloads the logo again instead of reusing a cached copy.
    picassoSingleton.getPicasso().invalidate(urlImage);
    // The image is scaled to fit inside 300 by 300 pixels; both callbacks hide progressBar, so the
    // spinner stops whether or not the image arrives.
    picassoSingleton.getPicasso().load(urlImage).resize(300, 300).centerInside().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).noFade().into(imageView, new com.squareup.picasso.Callback() {
      @Override public void onSuccess() {
        progressBar.setVisibility(View.GONE);
      }

      // On failure the bundled app logo is shown instead, sized to a fixed 300 by 300 and
      // stretched with FIT_XY; the cast expects the image's parent to be a RelativeLayout.
      @Override public void onError(Exception e) {
        e.printStackTrace();
        progressBar.setVisibility(View.GONE);
        imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.app_logo));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = 300;
        params.width = 300;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

      }
    });

    LogHelper.log("color", "color after >> " + color);

    // Styling is wrapped so that an exception from getColorApp or any custom* helper is only
    // logged, and the screen still opens with whatever styling was applied before it.
    try {
      color = getColorApp();
      customProgressDialogColor(progressBar, color);
      customProgressDialogColor(progressBarWebView, color);
      customTextColor(tvDefault, color);
      customTextColor(tvNumOne, color);
      customTextColor(tvNumTwo, color);
      customTextColor(tvNumThree, color);
      customButtonColor(btnCall, color);
      customButtonColor(btnChange, color);
      customButtonColor(btnCode, color);
    } catch (Exception e) {
      e.printStackTrace();
      LogHelper.log("err", "error color veri " + e.toString());
    }

    // The number to verify comes from preferences, not from the intent; num_one to num_three are
    // only displayed.
    number = PrefsHelper.getString(this, "my_number");
    tvNumOne.setText(getIntent().getStringExtra("num_one"));
    tvNumTwo.setText(getIntent().getStringExtra("num_two"));
    tvNumThree.setText(getIntent().getStringExtra("num_three"));
    // "exist" selects the existing-account requests in onClicks, and any other value selects the
    // new-number ones.
    chosen = getIntent().getStringExtra("chosen");
    session_new = getIntent().getStringExtra("session_new");
    merchant_id = getIntent().getStringExtra("merchant_id_new");
    // Runs after the colour is read so the agreement text can use it; if getColorApp threw, color
    // keeps the int default of 0.
    customTextView(tvAgreement, webView, progressBarWebView, this, color);
  }

  @OnClick({ R.id.btn_text_code, R.id.btn_call_me, R.id.btn_change_number })
  public void onClicks(View view) {
    // Each send button stores its label in click before sending, so the success handler can pass
    // it to the next screen.
    switch (view.getId()) {
      case R.id.btn_text_code:
        // The request type string sent here is the same one onApiRequestSuccess switches on, so
        // the two must stay in step.
        if (chosen.equals("exist")) {
          LogHelper.log("err", "number>> " + number);
          click = textCodeExist;
          apiServiceHelper.sendVerification("send_verification_code", number, AppConstant.MERCHANT_ID);
        } else {
          click = textCodeNonExist;
          apiServiceHelper.sendVerificationNonExist(
              "send_activation_code_login_mobile_number", number, AppConstant.MERCHANT_ID);
        }
        break;

      case R.id.btn_call_me:

        if (chosen.equals("exist")) {
          click = callCodeExist;
          // Voice-call requests carry only the number, with no merchant id.
          apiServiceHelper.callMeVerification("voice_call_verification_code",
              number);
        } else {
          click = callCodeNonExist;
          apiServiceHelper.callMeVerificationNonExist(
              "voice_call_verification_code_temp",
              number);
        }
        break;

      case R.id.btn_change_number:
        // Returns to number entry and finishes this screen, so Back does not land on the old
        // number.
        moveToOtherActivity(LoginNumberActivity.class);
        finish();
        break;
    }
  }

  /**
   * The same dialog is used for every request type; the failure path and each handled success case
   * dismiss it.
   */
  @Override public void onApiRequestStart(String requestType) {
    showProgressDialog(null, processing);
  }

  @Override public void onApiRequestFailed(String requestType, Throwable throwable) {
    dismissProgressDialog();
    LogHelper.log("err", "error >> " + throwable.toString());
    // The no-connection dialog appears only when the exception text matches an unresolved host;
    // other failures just close the dialog and are logged.
    if (throwable.toString().contains(
        "java.net.UnknownHostException: Unable to resolve host \"perks.example\": No address associated with hostname")) {
      noConnectionDialog("", color);
    }
  }

  @Override public void onApiRequestSuccess(String requestType, Object response) {
    // Each text request is paired with its voice counterpart, since both lead to the same next
    // screen with the same extras.
    switch (requestType) {
      case "send_verification_code":
      case "voice_call_verification_code":
        dismissProgressDialog();
        UniversalModel model = (UniversalModel) response;
        String msg = (String) model.getRespmsg();
        // Moves on only when the response code equals API_SUCCESS; otherwise the server message is
        // shown and the user stays here to retry.
        if (model.getRespcode().equals(AppConstant.API_SUCCESS)) {
          showToast("Verification Sent!");
          Intent intent = new Intent(this, LoginInputVerificationActivity.class);
          // The existing-account path forwards session and merchant id. The new-number path below
          // has no session yet.
          intent.putExtra("chosen", "exist");
          intent.putExtra("session_new", session_new);
          intent.putExtra("merchant_id_new", merchant_id);
          intent.putExtra("click", click);
          startActivity(intent);
          finish();
        } else {
          LogHelper.log("err", "error >> " + msg + " code >> " + model.getRespcode());
          showToast(msg);
        }
        break;
      case "send_activation_code_login_mobile_number":
      case "voice_call_verification_code_temp":
        dismissProgressDialog();
        UniversalModel model1 = (UniversalModel) response;
        String msg1 = (String) model1.getRespmsg();
        if (model1.getRespcode().equals(AppConstant.API_SUCCESS)) {
          // Unlike the existing-account case, this toast appends the server message.
          showToast("Verification Sent! " + msg1);
          Intent intent1 = new Intent(this, LoginInputVerificationActivity.class);
          intent1.putExtra("chosen", "non_exist");
          intent1.putExtra("merchant_id_new", merchant_id);
          intent1.putExtra("click", click);
          startActivity(intent1);
          finish();
        } else {
          showToast(msg1);
          LogHelper.log("err", "error >> " + msg1 + " code >> " + model1.getRespcode());
        }
        break;
    }
  }

  /**
   * At exactly 100 the bar is set INVISIBLE rather than GONE, so it keeps its layout space and
   * nothing around it shifts.
   */
  @Override public void onUpdateProgress(int progressValue) {
    progressBarWebView.setProgress(progressValue);
    if (progressValue == 100) progressBarWebView.setVisibility(View.INVISIBLE);
  }
}
