/*
 * Handles a click on btnAcceptPrint. Each click logs the accept and reports a chain-monitoring
 * start event, then decides whether to show a dialog first. When a counter stored through SpHelper
 * has reached 3, or when no PoiInfo is available, it accepts the order at once through
 * OrderActionViewBinder.acceptOrder. Otherwise it increments the counter, formats
 * PoiInfo.prepareMealTime as minutes and shows a dialog. The dialog's positive button, handled by
 * OrderActionViewBinder$13$1, performs the same accept. Retail accounts get text from string
 * resources; other accounts get fixed literal text.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.util.MealPrepareDialogs;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpHelper;

import java.text.DecimalFormat;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$13 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewBinderController.OrderActionCallback val$callback;
    public final Context val$context;
    public final OrderActionViewBinder.ViewHolder val$holder;
    public final Order val$order;
    /**
     * This class never reads the source; it is passed unchanged to acceptOrder on every path.
     */
    public final String val$source;
    public final OrderActionViewBinder this$0;

    public OrderActionViewBinder$13(OrderActionViewBinder orderActionViewBinder, Order order, Context context, String str, OrderActionViewBinder.ViewHolder viewHolder, ViewBinderController.OrderActionCallback orderActionCallback) {
        this.this$0 = orderActionViewBinder;
        this.val$order = order;
        this.val$context = context;
        this.val$source = str;
        this.val$holder = viewHolder;
        this.val$callback = orderActionCallback;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7ef3380776289d0f52173b7a6a7df1b1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7ef3380776289d0f52173b7a6a7df1b1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Logging and the chain report happen on every click, before the dialog decision. A click
        // that only shows the dialog is therefore still logged and reported.
        OrderActionViewBinder.logOrderAccepted(this.this$0, this.val$order.view_id);
        ChainReporter.report(new ChainStartReportInfo("business_order", "module_order_print", "click_start", "btnAcceptPrint#onClick ", this.val$order.view_id + ""));
        // The count defaults to 0 when nothing is stored under the key from getMealReminderCount.
        // Stored values 0, 1 and 2 allow the dialog, so it appears on at most three clicks while
        // that stored value lasts. For example, the first click reads 0, shows the dialog and
        // stores 1; the click after storing 3 accepts directly.
        int shownCount = SpHelper.getInstance().getInt(OrderActionViewBinder.getMealReminderCount(), 0);
        // This value is computed before the threshold check but written only when the dialog path
        // is taken. A click without PoiInfo therefore does not use up one of the three showings.
        int mealReminderCount = shownCount + 1;
        if (shownCount >= 3) {
            OrderActionViewBinder.acceptOrder(this.this$0, this.val$source, this.val$context, this.val$holder, this.val$order, this.val$callback);
            return;
        }
        // A null PoiInfo skips the counter and the dialog and falls through to the direct accept
        // at the end of the method.
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            SpHelper.getInstance().putInt(OrderActionViewBinder.getMealReminderCount(), mealReminderCount);
            Context context = this.val$context;
            int prepareMealTime = poiInfo.prepareMealTime;
            OrderActionViewBinder$13$1 listener = new OrderActionViewBinder$13$1(this);
            // If MealPrepareDialogs has a patch for this step, the patch receives the context,
            // time and listener. This method then returns without building a dialog, and the
            // counter has already been raised by that point.
            if (PatchProxy.isSupport(new Object[]{context, new Integer(prepareMealTime), listener}, null, MealPrepareDialogs.changeQuickRedirect, true, "3a851f716cd568a79fb38e310d5821d4", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, DialogInterface.OnClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Integer(prepareMealTime), listener}, null, MealPrepareDialogs.changeQuickRedirect, true, "3a851f716cd568a79fb38e310d5821d4", new Class[]{Context.class, Integer.TYPE, DialogInterface.OnClickListener.class}, Void.TYPE);
                return;
            }
            // Minutes, with one decimal place unless it is a whole number
            String minutes = String.valueOf(prepareMealTime / 60);
            // Integer division covers whole minutes, and a remainder switches to DecimalFormat.
            // For example, 120 gives "2"; 90 gives 1.5, formatted "1.5"; 119 gives 1.98333,
            // formatted "2.0" and trimmed to "2". A time of 0 gives "0" from the integer branch.
            if (prepareMealTime % 60 != 0) {
                minutes = new DecimalFormat("0.0").format(prepareMealTime / 60.0F);
                if (minutes.endsWith(".0")) {
                    minutes = minutes.substring(0, minutes.length() - 2);
                }
            }
            // Retail accounts pass through a second MealPrepareDialogs patch check. When
            // unpatched, both branches put the same minutes string into both placeholders of their
            // message.
            if (AccountPermissions.isRetail()) {
                if (PatchProxy.isSupport(new Object[]{context, minutes, listener}, null, MealPrepareDialogs.changeQuickRedirect, true, "53af96bb8974ad09fe5941826999ed2d", 4611686018427387904L, new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, minutes, listener}, null, MealPrepareDialogs.changeQuickRedirect, true, "53af96bb8974ad09fe5941826999ed2d", new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE);
                } else {
                    // The title and message come from string resources, and the minutes fill both
                    // placeholders. Only the positive button is given the accept listener.
                    new BaseDialog.Builder(context).setTitle(context.getString(R.string.adapter_order_accetp_title_retail)).setCancelable(true).setMessage(String.format(context.getString(R.string.adapter_order_accetp_msg_retail), minutes, minutes)).setPositiveButton("\u6211\u77e5\u9053\u4e86", listener).create().show();
                }
            } else {
                // Non-retail accounts get literal title, message and button text instead of
                // resources, with the same minutes value used twice and the same positive-button
                // listener.
                new BaseDialog.Builder(context).setTitle("\u5907\u9910\u63d0\u9192").setCancelable(true).setMessage(String.format("\u7528\u6237\u6709\u6743\u5728\u63a5\u5355%s\u5206\u949f\u540e\u6781\u901f\u9000\u6b3e\uff0c\u8bf7\u63a5\u5355%s\u5206\u949f\u540e\u5f00\u59cb\u5907\u9910\uff0c\u4ee5\u514d\u9020\u6210\u9910\u635f\uff01", minutes, minutes)).setPositiveButton("\u6211\u77e5\u9053\u4e86", listener).create().show();
            }
            // Returning here leaves acceptance to the dialog's button or to a patch. The accept
            // below runs only when PoiInfo is null.
            return;
        }
        OrderActionViewBinder.acceptOrder(this.this$0, this.val$source, this.val$context, this.val$holder, this.val$order, this.val$callback);
    }
}
