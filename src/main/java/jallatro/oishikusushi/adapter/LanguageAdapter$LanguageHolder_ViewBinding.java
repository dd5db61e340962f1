/*
 * Binds the card and the checked text view of a LanguageAdapter.LanguageHolder from its item view,
 * and clears both on unbind. A lookup throws if its view is missing or has another type.
 */
package jallatro.oishikusushi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class LanguageAdapter$LanguageHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.LanguageHolder target;

  @UiThread
  public LanguageAdapter$LanguageHolder_ViewBinding(LanguageAdapter.LanguageHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvLagunage = Utils.findRequiredViewAsType(source, R.id.checked_textview, "field 'tvLagunage'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.LanguageHolder target = this.target;
    // A repeated unbind finds no holder and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvLagunage = null;
  }
}
