/*
 * Finds the dialog's title, list and submit button in the inflated view and assigns them to the
 * fragment's fields, sending the button's clicks to submitSubCategories. unbind clears those
 * fields and the click listener again.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SubServicesMultipleFragment_ViewBinding implements Unbinder {
  private SubServicesMultipleFragment target;

  /**
   * Keeps the submit button so unbind can detach its click listener.
   */
  private View view2131296348;

  @UiThread
  public SubServicesMultipleFragment_ViewBinding(final SubServicesMultipleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that message.
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sub_services_listing, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub_categories, "field 'btnSubmitSubCategories' and method 'submitSubCategories'");
    target.btnSubmitSubCategories = Utils.castView(view, R.id.btn_sub_categories, "field 'btnSubmitSubCategories'", Button.class);
    view2131296348 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the requests
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSubCategories();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubServicesMultipleFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHeader = null;
    target.recyclerView = null;
    target.btnSubmitSubCategories = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
