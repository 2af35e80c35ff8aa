/*
 * Wires a TemporaryMealTimeViewStub's fields to views found by id under a source view, and routes
 * clicks on the time text to onClickTemporaryMealTime. unbind reverses this by clearing the three
 * fields and the click listener, and it may be called only once.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.view.SLASwitch;

public class TemporaryMealTimeViewStub_ViewBinding
  implements Unbinder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stub being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  public TemporaryMealTimeViewStub target;
  /**
   * Kept so that unbind can remove the click listener added here.
   */
  public View timeView;
  
  static
  {
    Paladin.record(1817029361877931650L);
  }
  
  @UiThread
  public TemporaryMealTimeViewStub_ViewBinding(final TemporaryMealTimeViewStub target, View source)
  {
    Object[] args = { target, source };
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "eacb19025b215562fae866ea335137ff", 6917529027641081856L))
    {
      PatchProxy.accessDispatch(args, this, redirect, false, "eacb19025b215562fae866ea335137ff");
      return;
    }
    this.target = target;
    // The findRequired lookups throw an exception naming the field when the id is missing from
    // source, so the layout must contain all three views.
    target.mtSwitch = Utils.findRequiredViewAsType(source, R.id.id_meal_time_edit_temporary_switch, "field 'mtSwitch'", SLASwitch.class);
    // One view serves as both the timeText field and the click target, so any lookup error names
    // both.
    View view = Utils.findRequiredView(source, R.id.id_meal_time_edit_temporary_time, "field 'timeText' and method 'onClickTemporaryMealTime'");
    target.timeText = Utils.castView(view, R.id.id_meal_time_edit_temporary_time, "field 'timeText'", TextView.class);
    this.timeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void doClick(View v)
      {
        target.onClickTemporaryMealTime();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.id_meal_time_edit_temporary_layout, "field 'layout'", ConstraintLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    TemporaryMealTimeViewStub target = this.target;
    if (target == null) {
      // A second call throws because the first call already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mtSwitch = null;
    target.timeText = null;
    target.layout = null;
    this.timeView.setOnClickListener(null);
    this.timeView = null;
  }
}
