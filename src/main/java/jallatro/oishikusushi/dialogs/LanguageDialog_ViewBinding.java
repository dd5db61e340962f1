/*
 * Connects LanguageDialog's view fields to an inflated layout and routes both button clicks to its
 * buttonClick method. The two button views are kept in the view2131296311 and view2131296314
 * fields so unbind can detach their listeners. unbind clears every view field and listener and
 * throws if it is called twice.
 */
package jallatro.oishikusushi.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class LanguageDialog_ViewBinding implements Unbinder {
    private LanguageDialog target;

    /**
     * These hold the Apply and Cancel views only so unbind can remove their click listeners.
     */
    private View view2131296311;
    private View view2131296314;

    @UiThread
    public LanguageDialog_ViewBinding(final LanguageDialog target, View source) {
        this.target = target;

        target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
        target.rlEmptyLanguage = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_language, "field 'rlEmptyLanguage'", RelativeLayout.class);
        target.tvEmptyLang = Utils.findRequiredViewAsType(source, R.id.tv_empty_language, "field 'tvEmptyLang'", TextView.class);
        target.tvEmptySubLang = Utils.findRequiredViewAsType(source, R.id.tv_empty_subtitle_language, "field 'tvEmptySubLang'", TextView.class);

        // findRequiredView fails if the id is missing, and castView fails if the view is not a
        // Button. The message names both the field and the handler that depend on this view.
        View btnApply = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'buttonClick'");
        target.btnApply = Utils.castView(btnApply, R.id.btn_apply, "field 'btnApply'", Button.class);
        view2131296311 = btnApply;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled the previous debounced click, so a fast double tap calls buttonClick once.
        btnApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.buttonClick(clickView);
            }
        });

        View btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'buttonClick'");
        target.btnCancel = Utils.castView(btnCancel, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view2131296314 = btnCancel;
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.buttonClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageDialog target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLanguage = null;
        target.rlEmptyLanguage = null;
        target.tvEmptyLang = null;
        target.tvEmptySubLang = null;
        target.btnApply = null;
        target.btnCancel = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog, so the
        // views no longer keep it reachable.
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
    }
}
