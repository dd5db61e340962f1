/*
 * Shows one legal page in a WebView, with a progress bar that fills while the page loads.
 * onCreateView binds the views, gives CustomWebViewClient the progress bar and
 * CustomWebChromeClient this fragment as its progress listener, turns on JavaScript and zoom
 * controls, then starts the load. Progress then comes back through onUpdateProgress, which hides
 * the bar at 100.
 */
package jallatro.oishikusushi.fragments;

import android.annotation.SuppressLint;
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
import jallatro.oishikusushi.helper.LogHelper;

public class LegalFragment extends BaseFragment<MainActivity> implements CustomWebChromeClient.ProgressListener {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar_web_view)
    ProgressBar progressBar;
    private WebSettings webSettings;

    public static LegalFragment newInstance() {
        return new LegalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_web_view, container, false);
        // Binding has to happen before the next lines, because webView and progressBar stay null
        // until ButterKnife fills them from this view.
        ButterKnife.bind(this, view);

        webView.setWebViewClient(new CustomWebViewClient(progressBar, getContext()));
        webView.setWebChromeClient(new CustomWebChromeClient(this));

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);

        // The logged URL and the loaded URL are separate literals, so changing one does not change
        // the other.
        LogHelper.log("urlken","url legal >>> https://legal.example/public/pages/legal.html");
        webView.loadUrl("https://legal.example/public/pages/legal.html");
        return view;

    }

    @Override
    public void onUpdateProgress(int progressValue) {
        progressBar.setProgress(progressValue);
        // Only the exact value 100 hides the bar. INVISIBLE keeps its layout space, and nothing in
        // this class makes it visible again.
        if (progressValue == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
