package jallatro.oishikusushi.customviews;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Keeps web links inside the WebView and shows the progress bar when a page starts loading; the
 * screen hides it again from the progress it gets through CustomWebChromeClient. Links with
 * another scheme (tel:, mailto:, ...) are handed to the app that handles them.
 */
public class CustomWebViewClient extends WebViewClient {

    private ProgressBar progressBar;
    private Context context;

    public CustomWebViewClient(ProgressBar progressBar, Context context) {
        this.progressBar = progressBar;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
        } else {
            // The context may be the application context, so the activity gets its own task.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this scheme; the link is ignored.
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }
}
