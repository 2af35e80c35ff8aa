package com.sankuai.meituan.sla.mealtime.viewstub;

import android.content.DialogInterface;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Confirms closing the temporary meal time: hides the time row and turns the switch off.
 */
public final class TemporaryMealTimeViewStub$2
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TemporaryMealTimeViewStub tm$Stub;
  
  public TemporaryMealTimeViewStub$2(TemporaryMealTimeViewStub stub)
  {
    this.tm$Stub = stub;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // 8 is View.GONE. The time row is hidden and the switch turned off, the same pair of states
    // used when the plan is off.
    this.tm$Stub.layout.setVisibility(View.GONE);
    this.tm$Stub.mtSwitch.setChecked(false);
  }
}
