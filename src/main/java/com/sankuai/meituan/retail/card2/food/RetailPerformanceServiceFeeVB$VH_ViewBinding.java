/*
 * Connects the three view fields of RetailPerformanceServiceFeeVB.VH to the views with matching
 * ids inside a row, and clears them again on unbind. The constructor throws an exception naming
 * the field if a view is missing or has another type. unbind works once; a second call throws
 * because target is already null.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPerformanceServiceFeeVB$VH_ViewBinding implements Unbinder {
  public RetailPerformanceServiceFeeVB.VH target;

  @UiThread
  public RetailPerformanceServiceFeeVB$VH_ViewBinding(RetailPerformanceServiceFeeVB.VH target, View source) {
    this.target = target;

    target.serviceName = Utils.findRequiredViewAsType(source, R.id.retail_performance_service_fee_name, "field 'serviceName'", TextView.class);
    target.serviceAmount = Utils.findRequiredViewAsType(source, R.id.retail_performance_service_fee_amount, "field 'serviceAmount'", TextView.class);
    target.serviceRules = Utils.findRequiredViewAsType(source, R.id.retail_performance_service_fee_rules, "field 'serviceRules'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RetailPerformanceServiceFeeVB.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.serviceName = null;
    target.serviceAmount = null;
    target.serviceRules = null;
  }
}
