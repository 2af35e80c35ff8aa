/*
 * ButterKnife binding that finds the picker's three wheel views in the inflated layout by id and
 * stores them in the picker's fields, then clears those fields on unbind so the picker no longer
 * holds the views.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPosterEffectiveDatePicker_ViewBinding implements Unbinder {

  public RetailPosterEffectiveDatePicker target;

  @UiThread
  public RetailPosterEffectiveDatePicker_ViewBinding(RetailPosterEffectiveDatePicker target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a WheelListView, so a
    // layout without these wheels fails at bind time.
    target.yearListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_year, "field 'yearListView'", WheelListView.class);
    target.monthListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_month, "field 'monthListView'", WheelListView.class);
    target.dayListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_day, "field 'dayListView'", WheelListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailPosterEffectiveDatePicker target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearListView = null;
    target.monthListView = null;
    target.dayListView = null;
  }
}
