/*
 * Wires the RGBaseVH view fields to their views by resource id and clears them again on unbind.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class RGBaseVH_ViewBinding implements Unbinder {
  public RGBaseVH target;

  @UiThread
  public RGBaseVH_ViewBinding(RGBaseVH target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the quoted field name
    // goes into the error raised when it does not.
    target.mTopPoint = Utils.findRequiredViewAsType(source, R.id.retail_order_iv_top_point, "field 'mTopPoint'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.retail_order_tv_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.retail_order_tv_time, "field 'mTime'", TextView.class);
    target.mMarkerLineLayout = Utils.findRequiredViewAsType(source, R.id.retail_order_mlll, "field 'mMarkerLineLayout'", MarkerLineLayout.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.retail_order_count_down, "field 'mCountDownView'", CustomCountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RGBaseVH target = this.target;
    // unbind may run once per binding; a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so this binding no longer holds the view holder.
    this.target = null;

    target.mTopPoint = null;
    target.mTitle = null;
    target.mTime = null;
    target.mMarkerLineLayout = null;
    target.mCountDownView = null;
  }
}
