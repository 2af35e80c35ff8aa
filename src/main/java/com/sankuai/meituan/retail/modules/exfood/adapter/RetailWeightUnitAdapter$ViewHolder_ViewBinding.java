/*
 * Looks up the single text view of a RetailWeightUnitAdapter.ViewHolder by id when constructed,
 * failing with the quoted field name if the row lacks that view. unbind nulls the field. A second
 * unbind throws because target is cleared first, so each binding is released only once.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailWeightUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RetailWeightUnitAdapter.ViewHolder target;

  @UiThread
  public RetailWeightUnitAdapter$ViewHolder_ViewBinding(RetailWeightUnitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvWeightUnitItem = Utils.findRequiredViewAsType(source, R.id.tv_ratail_popup_weight_unit_item, "field 'mTvWeightUnitItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailWeightUnitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeightUnitItem = null;
  }
}
