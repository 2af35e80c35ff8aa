/*
 * Binds the four wheel fields of a RetailOnlyDayTimePicker to views in its inflated layout, and
 * nulls them on unbind. RetailOnlyDayTimePicker.j reaches it through ButterKnife.bind. The
 * constructor first checks PatchProxy: if a redirect is registered, the arguments go there and
 * nothing is bound. Otherwise it stores the target and looks up each wheel by id.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOnlyDayTimePicker_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public RetailOnlyDayTimePicker target;

  static {
    Paladin.record(-5384437574062576985L);
  }

  @UiThread
  public RetailOnlyDayTimePicker_ViewBinding(RetailOnlyDayTimePicker target, View source) {
    Object[] objects = {target, source};
    ChangeQuickRedirect redirect = RetailOnlyDayTimePicker_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, false, "6ac87289aa545105758a8b4fd4491dad", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objects, this, redirect, false, "6ac87289aa545105758a8b4fd4491dad");
      return;
    }
    this.target = target;
    // Throws if the id is missing or the view is not a WheelListView. The quoted field name
    // appears only in that error.
    target.startHour = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_start_hour, "field 'startHour'", WheelListView.class);
    target.startMinute = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_start_minute, "field 'startMinute'", WheelListView.class);
    target.endHour = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_end_hour, "field 'endHour'", WheelListView.class);
    target.endMinute = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_end_minute, "field 'endMinute'", WheelListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RetailOnlyDayTimePicker target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a second unbind fail the null check rather than silently
    // succeed.
    this.target = null;
    target.startHour = null;
    target.startMinute = null;
    target.endHour = null;
    target.endMinute = null;
  }
}
