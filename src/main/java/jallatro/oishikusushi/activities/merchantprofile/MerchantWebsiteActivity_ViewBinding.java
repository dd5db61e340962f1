/*
 * Binds MerchantWebsiteActivity's web view, progress bar and URL field by id. It also wires the
 * back arrow to the activity's onClick through a debouncing listener. The activity has no field
 * for the arrow, so its view is kept here only so unbind can remove the listener. unbind nulls the
 * three view fields and throws if called twice.
 */
package jallatro.oishikusushi.activities.merchantprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class MerchantWebsiteActivity_ViewBinding implements Unbinder {
  private MerchantWebsiteActivity target;

  private View backArrowView;

  @UiThread
  public MerchantWebsiteActivity_ViewBinding(MerchantWebsiteActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantWebsiteActivity_ViewBinding(final MerchantWebsiteActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web_view, "field 'progressBar'", ProgressBar.class);
    target.tvTextUrl = Utils.findRequiredViewAsType(source, R.id.et_text_url, "field 'tvTextUrl'", EditText.class);
    // The error message names only the method, because no activity field receives this view.
    View view = Utils.findRequiredView(source, R.id.iv_arrow_back, "method 'onClick'");
    backArrowView = view;
    // The debouncing listener turns a quick double tap into a single onClick, and so a single back
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantWebsiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.tvTextUrl = null;

    // Removing the listener drops the arrow's reference to the activity held by the anonymous
    // class.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
