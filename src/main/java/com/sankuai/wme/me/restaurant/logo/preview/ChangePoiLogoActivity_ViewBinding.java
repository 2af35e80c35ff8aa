/*
 * Connects the activity's two @BindView fields to views inside the given root view, and clears
 * them again when unbind is called. The constructor fails fast when a required view is absent or
 * of the wrong type. unbind may run once per instance, because the stored target is cleared.
 */
package com.sankuai.wme.me.restaurant.logo.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ChangePoiLogoActivity_ViewBinding<T extends ChangePoiLogoActivity> implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  static {
    PaladinResolver.a("fc36f4ada5b41161bc86f7c5ecd8e22a");
  }

  /**
   * Holds the bound activity until unbind; a null value means the bindings have already been
   * released.
   */
  protected T target;

  @UiThread
  public ChangePoiLogoActivity_ViewBinding(T target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source},this, changeQuickRedirect, false, "747400f721409b400fe6ed4a2be7ee4b", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target, source},this, changeQuickRedirect, false, "747400f721409b400fe6ed4a2be7ee4b");
      return;
    }
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class, and the quoted field name appears in that error message.
    target.ivPoiLogo = Utils.findRequiredViewAsType(source, R.id.iv_poi_logo, "field 'ivPoiLogo'", ImageView.class);
    target.flChangePoiLogoLayout = Utils.findRequiredViewAsType(source, R.id.fl_change_poi_logo_layout, "field 'flChangePoiLogoLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, "f0bf99d859352d73da4f161ee6beba67", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, "f0bf99d859352d73da4f161ee6beba67");
      return;
    }
    T target = this.target;
    // A second unbind call finds target null and throws instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPoiLogo = null;
    target.flChangePoiLogoLayout = null;

    // Dropping the reference stops this binding from keeping the activity alive after unbind.
    this.target = null;
  }
}
