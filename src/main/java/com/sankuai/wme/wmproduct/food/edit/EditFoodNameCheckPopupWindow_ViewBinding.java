/*
 * Connects an EditFoodNameCheckPopupWindow to its content view: the constructor looks up the tip
 * text into tv_tip and gives the confirm and cancel views click listeners that call onConfirm and
 * onCancel. unbind, allowed once, nulls tv_tip and removes both listeners.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodNameCheckPopupWindow_ViewBinding<T extends EditFoodNameCheckPopupWindow> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
  /**
   * Null after unbind; a second unbind uses this to throw.
   */
  protected T target;

  /**
   * The confirm and cancel views have no field on the popup, so they are kept here solely so
   * unbind can clear their listeners.
   */
  private View confirmView;

  private View cancelView;

  static {
      PaladinResolver.register("6120e09002928baf010c6483fc31274b");
  }

  @UiThread
  public EditFoodNameCheckPopupWindow_ViewBinding(final T host, View source) {
      Object[] objArr = {host, source};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "daee856e6f7c4e2b858f8d26b2c7f465", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "daee856e6f7c4e2b858f8d26b2c7f465");
          return;
      }
    this.target = host;

    // Throws IllegalStateException if the tip id is missing from source or the view is not a
    // TextView.
    host.tv_tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tv_tip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    // Debouncing ignores rapid repeat clicks, so a double tap on confirm reaches onConfirm and its
    // callback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a6eb4decdb49ffe4b49acfb09ff84468", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a6eb4decdb49ffe4b49acfb09ff84468");
              return;
          }
        host.onConfirm();
      }
    });
    // The same local is reused for the cancel view after confirm's listener is set.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c83d46bc4111d49140939c6b96c474d", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c83d46bc4111d49140939c6b96c474d");
              return;
          }
        host.onCancel();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50f246df846eb42f78adb2e1fe9601bd", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50f246df846eb42f78adb2e1fe9601bd");
          return;
      }
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tip = null;

    // Listeners are detached because their closures hold the popup, which would otherwise stay
    // reachable through these views.
    confirmView.setOnClickListener(null);
    confirmView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
