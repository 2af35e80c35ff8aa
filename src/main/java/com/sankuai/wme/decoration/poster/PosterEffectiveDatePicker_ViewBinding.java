/*
 * Binds the date picker's year, month and day wheels to views found by id, and clears them on
 * unbind. unbind nulls the target first, so a repeated call throws.
 */
package com.sankuai.wme.decoration.poster;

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

public class PosterEffectiveDatePicker_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public PosterEffectiveDatePicker target;

  static {
    Paladin.record(-3753877046525054327L);
  }

  @UiThread
  public PosterEffectiveDatePicker_ViewBinding(PosterEffectiveDatePicker target, View source) {
    Object[] objArr = new Object[] {target, source};
    ChangeQuickRedirect changeQuickRedirect = PosterEffectiveDatePicker_ViewBinding.changeQuickRedirect;
    // A supported patch replaces the constructor and leaves every field unbound.
    if (PatchProxy.isSupport(
        objArr, this, changeQuickRedirect, false, "25d3e60d620d7f8c5d6f8d78a8340375", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "25d3e60d620d7f8c5d6f8d78a8340375");
      return;
    }
    this.target = target;

    // Required typed lookups: the layout must hold all three ids as wheel views.
    target.yearListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_year, "field 'yearListView'", WheelListView.class);
    target.monthListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_month, "field 'monthListView'", WheelListView.class);
    target.dayListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_day, "field 'dayListView'", WheelListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterEffectiveDatePicker target = this.target;
    // Reached on a second unbind, after the first has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping these references lets the layout be released independently of the picker.
    target.yearListView = null;
    target.monthListView = null;
    target.dayListView = null;
  }
}
