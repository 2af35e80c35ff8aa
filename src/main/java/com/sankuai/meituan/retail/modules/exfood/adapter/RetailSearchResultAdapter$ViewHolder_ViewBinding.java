/*
 * Connects a RetailSearchResultAdapter.ViewHolder to its row view. The constructor looks up the
 * ten child views by id and stores them in the holder's fields, and unbind releases them. The
 * holder is kept as target between the two calls, so each binding can be unbound only once.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RetailSearchResultAdapter.ViewHolder target;

  /**
   * Each lookup must find a view of the stated type under source. The quoted field text goes into
   * the error raised when a view is missing or has another type, so a layout lacking any of these
   * ids fails here rather than at first use.
   */
  @UiThread
  public RetailSearchResultAdapter$ViewHolder_ViewBinding(RetailSearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvRetailFood = Utils.findRequiredViewAsType(source, R.id.iv_retail_food, "field 'mIvRetailFood'", ImageView.class);
    target.mTvRetailFoodName = Utils.findRequiredViewAsType(source, R.id.tv_retail_food_name, "field 'mTvRetailFoodName'", TextView.class);
    target.mTvRetailFoodCategory = Utils.findRequiredViewAsType(source, R.id.tv_retail_food_category, "field 'mTvRetailFoodCategory'", TextView.class);
    target.mRetailFoodSpec = Utils.findRequiredViewAsType(source, R.id.tv_retail_food_spec, "field 'mRetailFoodSpec'", TextView.class);
    target.mRetailFoodWeight = Utils.findRequiredViewAsType(source, R.id.tv_retail_food_weight, "field 'mRetailFoodWeight'", TextView.class);
    target.mRetailFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_retail_food_unit, "field 'mRetailFoodUnit'", TextView.class);
    target.mTvRetailBrand = Utils.findRequiredViewAsType(source, R.id.tv_retail_brand, "field 'mTvRetailBrand'", TextView.class);
    target.mTvRetailSupport = Utils.findRequiredViewAsType(source, R.id.tv_retail_support, "field 'mTvRetailSupport'", TextView.class);
    target.mLlNotSp = Utils.findRequiredViewAsType(source, R.id.ll_not_sp, "field 'mLlNotSp'", LinearLayout.class);
    target.mLlSp = Utils.findRequiredViewAsType(source, R.id.ll_sp, "field 'mLlSp'", LinearLayout.class);
  }

  /**
   * Calling unbind a second time throws, because target is cleared before the fields are nulled.
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetailSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRetailFood = null;
    target.mTvRetailFoodName = null;
    target.mTvRetailFoodCategory = null;
    target.mRetailFoodSpec = null;
    target.mRetailFoodWeight = null;
    target.mRetailFoodUnit = null;
    target.mTvRetailBrand = null;
    target.mTvRetailSupport = null;
    target.mLlNotSp = null;
    target.mLlSp = null;
  }
}
