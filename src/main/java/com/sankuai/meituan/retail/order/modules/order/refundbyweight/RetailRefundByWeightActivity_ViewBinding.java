/*
 * Binds the activity's views by looking them up in the given root view. The list view goes into
 * mListView, and the refund button gets a click listener that calls onRefundClick; unbind undoes
 * both.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRefundByWeightActivity_ViewBinding implements Unbinder {
  static {
    Paladin.record(8409419270601095574L);
  }

  public RetailRefundByWeightActivity target;

  public View refundButton;

  @UiThread
  private RetailRefundByWeightActivity_ViewBinding(RetailRefundByWeightActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailRefundByWeightActivity_ViewBinding(final RetailRefundByWeightActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.retail_list, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.retail_btn_refund, "method 'onRefundClick'");
    refundButton = view;
    // DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRefundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailRefundByWeightActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Removing the listener stops clicks from reaching the released activity.
    refundButton.setOnClickListener(null);
    refundButton = null;
  }
}
