/*
 * Binds a SplashActivity to its layout. It finds the logo image view by id and copies five string
 * resources into the activity's fields, reading them through the root view's context. unbind
 * clears only the image field and the stored target.
 */
package jallatro.oishikusushi.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is used as the root for the lookups, so the activity must have its content
    // view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and names
    // the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivSplashLogo, "field 'imageView'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.processing = res.getString(R.string.processing_data);
    target.titleUpdate = res.getString(R.string.appupdater_update_available);
    target.btnUpdate = res.getString(R.string.appupdater_btn_update);
    target.titleNoUpdate = res.getString(R.string.appupdater_update_not_available);
    target.hintOk = res.getString(R.string.hint_ok);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
