/*
 * Wires an add-gift-card fragment to its layout. The constructor finds each required view in the
 * inflated source view and stores it in the fragment's fields. It gives the process button a
 * debounced click listener that calls the fragment's onClick, then copies four strings from the
 * source context's resources into the fragment. unbind undoes the view and listener wiring and may
 * run only once per binding.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class AddGiftCardFragment_ViewBinding implements Unbinder {
    private AddGiftCardFragment target;

    /**
     * Kept so unbind can detach the click listener it set on the process button.
     */
    private View view2131296338;

    @UiThread
    public AddGiftCardFragment_ViewBinding(final AddGiftCardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.toolBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_gift_card, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_process_add_gift, "method 'onClick'");
        view2131296338 = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });

        Resources res = source.getContext().getResources();
        target.requiredField = res.getString(R.string.warn_field_required);
        target.processing = res.getString(R.string.processing_data);
        target.addGiftCard = res.getString(R.string.add_gift_card);
        target.successAddGiftCard = res.getString(R.string.success_add_gift_card);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGiftCardFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCardNumber = null;
        target.etCode = null;
        target.toolBarLayout = null;
        target.imageView = null;

        // Removing the listener stops the button's anonymous listener from keeping a reference to
        // the fragment.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
