/*
 * Shows a fixed web page inside MainActivity. onCreateView applies the saved locale, inflates a
 * WebView with a progress bar, enables JavaScript and zoom controls and starts loading.
 * CustomWebChromeClient reports loading progress to onUpdateProgress, which moves the bar.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.customviews.CustomWebChromeClient;
import jallatro.oishikusushi.customviews.CustomWebViewClient;

public class AboutFragment extends BaseFragment<MainActivity> implements CustomWebChromeClient.ProgressListener {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.progressBar_web_view)
    ProgressBar progressBar;

    private WebSettings webSettings;

    public static AboutFragment newInstance() {
        return new AboutFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.content_web_view, container, false);

        ButterKnife.bind(this, view);

        // Both clients are attached before loadUrl, so the first progress and page events of the
        // load reach them.
        webView.setWebViewClient(new CustomWebViewClient(progressBar, getContext()));
        webView.setWebChromeClient(new CustomWebChromeClient(this));

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webView.loadUrl("https://rewards-portal.example/public/pages/about.html");

        return view;
    }

    @Override
    public void onUpdateProgress(int progressValue) {
        progressBar.setProgress(progressValue);
        // Values below 100 only move the bar; reaching exactly 100 hides it.
        if (progressValue == 100) {
            progressBar.setVisibility(View.INVISIBLE); // Hide the progressBar in case of progress finished 100%

        }
    }
}
