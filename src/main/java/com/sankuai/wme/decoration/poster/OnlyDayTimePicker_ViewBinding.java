/*
 * Binds the picker's eight view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor does the lookups once. unbind nulls the stored target
 * first, so a second call throws, then sets every field back to null.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OnlyDayTimePicker_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public OnlyDayTimePicker target;

  static {
    Paladin.record(4468099672202205826L);
  }

  @UiThread
  public OnlyDayTimePicker_ViewBinding(OnlyDayTimePicker target, View source) {
    Object[] objArr = new Object[] {target, source};
    ChangeQuickRedirect changeQuickRedirect = OnlyDayTimePicker_ViewBinding.changeQuickRedirect;
    // A supported patch takes over the whole constructor, leaving target and every field unset.
    if (PatchProxy.isSupport(
        objArr, this, changeQuickRedirect, false, "a629e633b9f478ec59cf69a7f76342a5", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a629e633b9f478ec59cf69a7f76342a5");
      return;
    }
    this.target = target;

    // Each lookup is required and typed, so the layout must contain every id with a view of the
    // given class. The quoted field name labels the failure for a missing view.
    target.startHour = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_start_hour, "field 'startHour'", WheelListView.class);
    target.startMinute = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_start_minute, "field 'startMinute'", WheelListView.class);
    target.endHour = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_end_hour, "field 'endHour'", WheelListView.class);
    target.endMinute = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_end_minute, "field 'endMinute'", WheelListView.class);
    target.mRGSelectTime = Utils.findRequiredViewAsType(source, R.id.rg_select_time, "field 'mRGSelectTime'", RadioGroup.class);
    target.mRBAllTime = Utils.findRequiredViewAsType(source, R.id.rb_all_time, "field 'mRBAllTime'", RadioButton.class);
    target.mRBCustomTime = Utils.findRequiredViewAsType(source, R.id.rb_custom_time, "field 'mRBCustomTime'", RadioButton.class);
    target.mModal = Utils.findRequiredView(source, R.id.v_modal, "field 'mModal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyDayTimePicker target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these lets the views be released while the picker object lives on.
    target.startHour = null;
    target.startMinute = null;
    target.endHour = null;
    target.endMinute = null;
    target.mRGSelectTime = null;
    target.mRBAllTime = null;
    target.mRBCustomTime = null;
    target.mModal = null;
  }
}
