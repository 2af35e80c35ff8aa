/*
 * Binds and releases the one image view of an OrderPromoteImagedapter.ViewHolder: the constructor
 * finds R.id.setting_image in the item view and stores it in mSettingImage, and unbind sets that
 * field back to null.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderPromoteImagedapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holder currently bound; it becomes null once unbind has run, which is how a second unbind is
   * detected and rejected.
   */
  public OrderPromoteImagedapter.ViewHolder viewHolder;

  @UiThread
  public OrderPromoteImagedapter$ViewHolder_ViewBinding(OrderPromoteImagedapter.ViewHolder target,
      View source) {
      Object[] objArr = {target, source};
      ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter$ViewHolder_ViewBinding.changeQuickRedirect;
      // When PatchProxy reports a redirect for this constructor, the redirected code runs instead
      // and no view is bound here.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca61600bd72a7632122cd06c94d626da", 6917529027641081856L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca61600bd72a7632122cd06c94d626da");
          return;
      }
    this.viewHolder = target;
    // Throws if the item layout has no setting_image view or that view is not an ImageView.
    target.mSettingImage = Utils.findRequiredViewAsType(source, R.id.setting_image, "field 'mSettingImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPromoteImagedapter.ViewHolder target = viewHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewHolder = null;

    target.mSettingImage = null;
  }
}
