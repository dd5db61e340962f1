/*
 * Shows a fixed merchant website in an in-app WebView with JavaScript enabled, and writes the same
 * URL into the text field above it. CustomWebChromeClient reports page progress back to
 * onUpdateProgress, which moves the progress bar and hides it at 100. The web view client is also
 * given the bar. The back arrow and the system back key both end in the default back behaviour.
 */
package jallatro.oishikusushi.activities.merchantprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.customviews.CustomWebViewClient;
import jallatro.oishikusushi.helper.AppConstant;

public class MerchantWebsiteActivity extends BaseActivity implements CustomWebChromeClient.ProgressListener {

    @BindView(R.id.progressBar_web_view)
    ProgressBar progressBar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.et_text_url)
    EditText tvTextUrl;

    private WebSettings webSettings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.content_website_webview);
        ButterKnife.bind(this);
        // The soft keyboard stays hidden when the window opens, even though the URL field is
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tvTextUrl.setText(AppConstant.BRANCH_WEBSITE_URL);
        webView.setWebViewClient(new CustomWebViewClient(progressBar, getApplicationContext()));
        // Passing this lets the chrome client send progress to onUpdateProgress through the
        // ProgressListener interface.
        webView.setWebChromeClient(new CustomWebChromeClient(this));

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);

        // Both clients are set before loadUrl, so the first load already reports progress to the
        // bar.
        webView.loadUrl(AppConstant.BRANCH_WEBSITE_URL);
    }

    @Override
    public void onUpdateProgress(int progress) {
        progressBar.setProgress(progress);
        // The bar is hidden only at exactly 100. Lower values just move it: 40 sets it to 40 and
        // leaves it visible.
        if (progress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.iv_arrow_back)
    public void onClick(){
        // The back arrow takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
