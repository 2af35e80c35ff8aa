/*
 * Passes a group label print request from the web page to the first print task registered under
 * group_print_loader. The outcome goes back to the page as a JSON object with asg_code and
 * asg_message. Success gives code 0, and a task error passes its own code and text through. A
 * missing task or an exception thrown while starting the print gives -500. Task errors and
 * exceptions are also logged and reported to Sniffer.
 */
package com.sankuai.wme.knb.handler;

import com.google.gson.JsonObject;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wme.knb.listener.IGroupPrintTask;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public class WaimaiBizPrintGroupLabelHandler extends TakeoutBaseJsHandler {

    /**
     * Instance field, so the anonymous listener below reads it through the enclosing handler.
     */
    public String TAG = WaimaiBizPrintGroupLabelHandler.class.getSimpleName();

    /**
     * Callback handed to the print task; the page gets its reply only when the task calls one of
     * these methods.
     */
    public interface PrintResultListener {
        void onSuccess();

        void onError(int error, String result);
    }

    @Override
    public void exec() {
        try {
            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.printGroupLabel");
            // When several tasks are registered, only the first one is used.
            List<IGroupPrintTask> printTasks = ServiceLoader.getServices(IGroupPrintTask.class, "group_print_loader");
            if (!CollectionUtil.isEmpty(printTasks)) {
                IGroupPrintTask groupPrintTask = printTasks.get(0);
                // The raw args string is handed to the task as is, without parsing here.
                groupPrintTask.printGroupLabel(jsBean().args, new PrintResultListener() {
                    @Override
                    public final void onSuccess() {
                        sendResult(0, "success ");
                    }

                    @Override
                    public final void onError(int error, String result) {
                        sendResult(error, result);
                        AppLogger.logInfo(TAG, "onError：" + error + result);
                        Sniffer.normal("business_basic_function2", "wme_group_print_new", "type_gp_knb_data_exception", result);
                    }
                });
            } else {
                sendResult(-500, "WaimaiBizPrintGroupLabelHandler.exec no print task");
            }
        } catch (Exception e) {
            // Only exceptions thrown during exec end up here; errors the task reports through the
            // listener go through onError instead.
            sendResult(-500, "WaimaiBizPrintGroupLabelHandler.exec error");
            AppLogger.logExceptionTagged(TAG, e);
            Sniffer.normal("business_basic_function2", "wme_group_print_new", "type_gp_knb_handler_exception", e.getMessage());
        }

    }

    /**
     * Wraps a code and message into the reply, e.g. code 0 with "success " gives
     * {"asg_code":0,"asg_message":"success "}.
     */
    private void sendResult(int code, String result) {
        // When PatchProxy reports a replacement, accessDispatch runs it and no reply is built
        // here.
        if (PatchProxy.isSupport(new Object[]{new Integer(code), result}, this, changeQuickRedirect, false, "47de65e77c543775d41c7f99b2ed9317", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), result}, this, changeQuickRedirect, false, "47de65e77c543775d41c7f99b2ed9317");
            return;
        }
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("asg_code", code);
        resultJson.addProperty("asg_message", result);
        callBack(resultJson);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8006094609502053955L);
    }
}
