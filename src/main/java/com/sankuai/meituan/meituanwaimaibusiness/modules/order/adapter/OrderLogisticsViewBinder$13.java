/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whatever the button.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$13 implements android.content.DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$13(final OrderLogisticsViewBinder orderLogisticsViewBinder) {
    this.this$0 = orderLogisticsViewBinder;
  }

  public final void onClick(final DialogInterface dialog, final int n) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(n)}, this, changeQuickRedirect, false, "614e538d1cfffac367f03d2ccce6b653", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{dialog, new Integer(n)}, this, changeQuickRedirect, false, "614e538d1cfffac367f03d2ccce6b653", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Closing goes through the DialogInterface passed in, so the same listener can serve any
    // dialog.
    dialog.dismiss();
  }
}
