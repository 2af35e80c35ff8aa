/*
 * Connects the dialog's view fields to the views in its layout and clears them again. The public
 * constructor looks up each of the three views by id in source and casts it to the field's type.
 * The private constructor uses the dialog's window decor view as source. unbind may be called
 * once: it drops the target and nulls its fields, and a second call throws IllegalStateException.
 */
package com.sankuai.wme.order.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderDeliveryDialog_ViewBinding implements Unbinder {
  static {
    Paladin.record(4206407116793459171L);
  }

  public OrderDeliveryDialog target;
  @UiThread
  private OrderDeliveryDialog_ViewBinding(OrderDeliveryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeliveryDialog_ViewBinding(OrderDeliveryDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in its message.
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mRlOrderDeliveryBg = Utils.findRequiredViewAsType(source, R.id.rl_order_delivery_bg, "field 'mRlOrderDeliveryBg'", RelativeLayout.class);
    target.mLlOrderDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_delivery_detail, "field 'mLlOrderDeliveryDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeliveryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTvOrderNum = null;
    target.mRlOrderDeliveryBg = null;
    target.mLlOrderDeliveryDetail = null;
  }
}
