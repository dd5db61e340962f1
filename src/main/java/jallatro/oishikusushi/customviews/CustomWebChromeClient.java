package jallatro.oishikusushi.customviews;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page load progress (0 to 100) of a WebView to the screen that shows it.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private ProgressListener progressListener;

    public CustomWebChromeClient(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressListener.onUpdateProgress(newProgress);
    }

    /**
     * Told of every progress change of the page being loaded.
     */
    public interface ProgressListener {
        void onUpdateProgress(int progress);
    }
}
