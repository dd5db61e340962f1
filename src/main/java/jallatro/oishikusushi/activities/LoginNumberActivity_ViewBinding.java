/*
 * Connects LoginNumberActivity to its layout by looking up each annotated view by id and assigning
 * it to the matching field. It also puts click listeners on the guest and touch-id buttons that
 * forward to the activity's onClick, and reads the five bound strings from resources. unbind
 * reverses this by nulling the fields and removing both listeners; calling it twice throws.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class LoginNumberActivity_ViewBinding implements Unbinder {
    private LoginNumberActivity target;

    /**
     * These keep the two clickable views so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View view2131296329;
    private View view2131296353;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    @UiThread
    public LoginNumberActivity_ViewBinding(LoginNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginNumberActivity_ViewBinding(final LoginNumberActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field if the id is missing or the view
        // has another type. A layout change therefore breaks the activity at bind time rather than
        // later.
        target.etDefault = Utils.findRequiredViewAsType(source, R.id.et_default, "field 'etDefault'", EditText.class);
        target.etNumOne = Utils.findRequiredViewAsType(source, R.id.et_num_one, "field 'etNumOne'", EditText.class);
        target.etNumTwo = Utils.findRequiredViewAsType(source, R.id.et_num_two, "field 'etNumTwo'", EditText.class);
        target.etNumThree = Utils.findRequiredViewAsType(source, R.id.et_num_three, "field 'etNumThree'", EditText.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_agreement, "field 'tvLabel'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_agreement, "field 'webView'", WebView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_logo_login_num, "field 'imageView'", ImageView.class);
        target.tvLoginContact = Utils.findRequiredViewAsType(source, R.id.login_contact, "field 'tvLoginContact'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_as_guest, "field 'btnLoginAsGuest' and method 'onClick'");
        target.btnLoginAsGuest = Utils.castView(view, R.id.btn_login_as_guest, "field 'btnLoginAsGuest'", Button.class);
        view2131296329 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressBarWebView = Utils.findRequiredViewAsType(source, R.id.progressBar_web_view, "field 'progressBarWebView'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_login_num, "field 'progressBar'", ProgressBar.class);
        target.llFingerPrint = Utils.findRequiredViewAsType(source, R.id.ll_fingerprint, "field 'llFingerPrint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_touch_id, "field 'btnTouchId' and method 'onClick'");
        target.btnTouchId = Utils.castView(view, R.id.btn_touch_id, "field 'btnTouchId'", Button.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTapToLogin = Utils.findRequiredViewAsType(source, R.id.tv_tap_to_login, "field 'tvTapToLogin'", TextView.class);

        // Strings come from the root view's context, so they follow that context's current
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.loginText = res.getString(R.string.login_text);
        target.contact = res.getString(R.string.contact);
        target.theMerchants = res.getString(R.string.the_merchant);
        target.processingAuth = res.getString(R.string.processing_auth);
        target.fingerprintAuth = res.getString(R.string.fingerprint_auth);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNumberActivity target = this.target;
        // target is cleared first, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDefault = null;
        target.etNumOne = null;
        target.etNumTwo = null;
        target.etNumThree = null;
        target.tvLabel = null;
        target.webView = null;
        target.imageView = null;
        target.tvLoginContact = null;
        target.btnLoginAsGuest = null;
        target.progressBarWebView = null;
        target.progressBar = null;
        target.llFingerPrint = null;
        target.btnTouchId = null;
        target.tvTapToLogin = null;

        // Removing the listeners stops the views from holding on to the finished activity through
        // the forwarding closures.
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
