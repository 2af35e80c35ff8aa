package com.sankuai.meituan.sla.mealtime.viewstub;

import android.content.DialogInterface;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Cancels closing the temporary meal time: keeps the switch on and the time row visible.
 */
public final class TemporaryMealTimeViewStub$3
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TemporaryMealTimeViewStub tm$Stub;
  
  public TemporaryMealTimeViewStub$3(TemporaryMealTimeViewStub stub)
  {
    this.tm$Stub = stub;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The 0 below is View.VISIBLE. The dialog is closed explicitly, then the switch and the time
    // row are put back to on.
    dialog.dismiss();
    this.tm$Stub.mtSwitch.setChecked(true);
    this.tm$Stub.layout.setVisibility(View.VISIBLE);
  }
}
