/*
 * Fills LegalFragment's webView and progressBar from the inflated layout and clears them again on
 * unbind. The constructor fails if either id is missing from source or has the wrong type. unbind
 * sets its own target to null first, so a second call throws IllegalStateException instead of
 * clearing twice.
 */
package jallatro.oishikusushi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class LegalFragment_ViewBinding implements Unbinder {
  private LegalFragment target;

  @UiThread
  public LegalFragment_ViewBinding(LegalFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web_view, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
