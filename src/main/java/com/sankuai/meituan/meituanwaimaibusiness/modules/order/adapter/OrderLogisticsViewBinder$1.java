/*
 * Click listener that asks the user to confirm switching an order to self-delivery. It reads the
 * current store's info to choose between two message texts and builds a BaseDialog. The dialog's
 * OK button is bound to OrderLogisticsViewBinder$1$1 and its Cancel button has no listener. After
 * showing the dialog it recolors the Cancel button. The context and order kept here are read later
 * by the OK listener and by its response callback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ClipboardUtils;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Context context;
  public final OrderLogisticsViewBinder this$0;
  /**
   * Order whose view_id the OK listener sends in the self-delivery request.
   */
  public final Order order;

  public OrderLogisticsViewBinder$1(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order) {
    this.this$0 = orderLogisticsViewBinder;
    this.context = context;
    this.order = order;
  }

  public final void onClick(View view) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d4f4732ccaff0d5c69155dfae340c870", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d4f4732ccaff0d5c69155dfae340c870", new Class[]{View.class}, Void.TYPE);
    } else {
      PoiInfo poiInfo = AccountPermissions.getPoiInfo();
      // A store that hides phone or address gets the dialog_logistic_self_content text; every
      // other case, including a null PoiInfo, gets the _non_hide text.
      String message = (poiInfo != null && (poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) ? this.context.getString(R.string.dialog_logistic_self_content) : this.context.getString(R.string.dialog_logistic_self_content_non_hide);
      BaseDialog dialog = new BaseDialog.Builder(this.context).setTitle(R.string.dialog_logistic_self_title).setMessage(message).setPositiveButton(R.string.dialog_ok, new OrderLogisticsViewBinder$1$1(this)).setNegativeButton(R.string.cancel, null).create();
      dialog.show();
      // -2 is DialogInterface.BUTTON_NEGATIVE, the Cancel button. The lookup runs after show(),
      // and the null check skips recoloring when no button is returned.
      Button button = dialog.getButton(-2);
      if (button != null) {
        // The color is resolved from the clicked view's context rather than the stored one.
        button.setTextColor(ClipboardUtils.getColor(view.getContext(), R.color.order_dialog_negative_text_color));
      }
    }
  }
}
