/*
 * Handles the server's reply to one automatic accept request for an order. A successful reply
 * splits three ways on the response code and the preStatus field: one branch only logs and
 * reports, one refreshes the order from the reply, prints it and plays sounds, and one logs that
 * the order was handled elsewhere. A failed reply hands the order to
 * AutoAcceptPrinter.reloadAndAccept, which reloads it and may queue it again. The one exception is
 * response code 2011, which only writes a log line.
 */
package com.sankuai.wme.printer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.AcceptOrderCallback;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.common.accept.AutoAcceptMusicUtil;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class AutoAcceptCallback extends AcceptOrderCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoAcceptPrinter printer;
    private final Order order;

    /**
     * The superclass receives order2 while this class keeps order3. AutoAcceptPrinter.process
     * passes the same Order for both, so the update made here and the fail count raised later land
     * on the object the queue is tracking.
     */
    public AutoAcceptCallback(AutoAcceptPrinter printer2, Context context, Order order2, Order order3) {
        super(context, order2);
        this.printer = printer2;
        this.order = order3;
    }

    @Override
    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
        // The superclass handler runs first on every success, before any branch below.
        super.onSuccess(baseResponse);
        // Code 2001 ends here: the order is not updated, printed or announced with a sound.
        if (baseResponse.code == 2001) {
            PrintOrderLogger.logOrderAlreadyCancelled(this.order);
            ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("native\u4fa7\u8ba2\u5355\u903b\u8f91", "wme_auto_accept_order", "type_auto_accept_cancel", null));
            SeedManager.getInstance().pmLogger.savePmLog("71000005", "auto_accept_order_cancel_action", "submit");
            return;
        }
        // A missing preStatus field counts as 2, so such a reply goes down the print branch. For
        // example, preStatus 4 falls through to the handled-elsewhere logging at the end.
        int preStatus = baseResponse == null ? 2 : baseResponse.data.optInt("preStatus", 2);
        if (2 == preStatus) {
            // The order is refreshed from wmOrderVo before printing, so the print below uses the
            // server's copy of its fields.
            Order.updateOrderWithJSON(this.order, baseResponse.data.optJSONObject("wmOrderVo"));
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_auto_accept", false);
            ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("native\u4fa7\u8ba2\u5355\u903b\u8f91", "wme_auto_accept_order", "type_auto_accept", null));
            SeedManager.getInstance().pmLogger.savePmLog("30000257", "auto_accept_order_success", "submit", String.valueOf(this.order.view_id));
            PrintOrderLogger.logAcceptSuccess(this.order);
            // Printing uses the application context rather than the context given to this
            // callback, and it runs before either sound plays.
            PrintTaskUtils.printOrder(AppEnv.getAppContext(), this.order, true);
            PrintOrderLogger.playAutoAcceptSound(this.order);
            AutoAcceptMusicUtil.playNewOrderSound(this.order);
            return;
        }
        // Any preStatus other than 2 reaches here, and the order is neither updated nor printed.
        PrintOrderLogger.logOrderAlreadyAccepted(this.order);
        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("native\u4fa7\u8ba2\u5355\u903b\u8f91", "wme_auto_accept_order", "type_auto_accept_by_other", null));
        SeedManager.getInstance().pmLogger.savePmLog("71000003", "auto_accept_order_accept_other_device_action", "submit");
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> rVar) {
        super.handleError(rVar);
        // Every failure is logged first, including the 2011 case that stops below.
        PrintOrderLogger.logAcceptFailure(this.order);
        // A null wrapper, a null response or any code other than 2011 starts a reload. Its
        // ReloadCallback then decides whether to count a failure and queue the order again.
        if (rVar == null || rVar.response == null || rVar.response.code != 2011) {
            AutoAcceptPrinter.reloadAndAccept(this.printer, null, this.order);
            return;
        }
        Order order2 = this.order;
        // Logs 0 in place of the view id when the order field is null.
        AppLogger.logInfo("virtual order return when auto accept failed.order id:" + (order2 != null ? order2.view_id : 0L));
    }
}
