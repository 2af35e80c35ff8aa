/*
 * Binds and releases the three views of OrderPromoteSettingActivity: the two RecyclerViews and the
 * next TextView are found by id in a source view and written into the activity's fields, and
 * unbind sets them back to null. The private constructor uses the activity's window decor view as
 * that source, so the content view must be set before it runs.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderPromoteSettingActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Activity currently bound; it becomes null after unbind, which makes a second unbind throw.
   */
  public OrderPromoteSettingActivity activity;
    static {
        Paladin.record(2822667845267338285L);
    }
  @UiThread
  private OrderPromoteSettingActivity_ViewBinding(OrderPromoteSettingActivity activity) {
    // Delegates to the two-argument constructor first, so the views are already bound before the
    // redirect check below runs.
    this(activity, activity.getWindow().getDecorView());

      Object[] objArr = {activity};
      ChangeQuickRedirect changeQuickRedirect = OrderPromoteSettingActivity_ViewBinding.changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd2124d6c85c3aa05f541b790664c17f", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd2124d6c85c3aa05f541b790664c17f");
          return;
      }
  }

  @UiThread
  public OrderPromoteSettingActivity_ViewBinding(OrderPromoteSettingActivity target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect = OrderPromoteSettingActivity_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5fd15441b7aa9db09776e78dc2ed2367", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5fd15441b7aa9db09776e78dc2ed2367");
      return;
    }
    this.activity = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all three views.
    target.mPerSetting = Utils.findRequiredViewAsType(source, R.id.per_setting, "field 'mPerSetting'", RecyclerView.class);
    target.mImageSetting = Utils.findRequiredViewAsType(source, R.id.image_setting, "field 'mImageSetting'", RecyclerView.class);
    target.mTVNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mTVNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPromoteSettingActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mPerSetting = null;
    target.mImageSetting = null;
    target.mTVNext = null;
  }
}
