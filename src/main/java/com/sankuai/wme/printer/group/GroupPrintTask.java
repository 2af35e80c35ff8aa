/*
 * Turns group meal order labels, or template strings that are already filled, into GBK-encoded
 * print commands and adds them to the GroupPrintQueue singleton. Most public entry points first
 * require that queue to be empty, show a toast and stop otherwise, then move the work to a
 * background thread through ThreadManager. printModel fills the label template through
 * GroupPrintUtil, and sendTemplate records the order id and enqueues a PrintOrderCommand. The
 * private print methods are static synchronized, so they share the class lock and each call's
 * commands are enqueued without mixing with another call through this class.
 */
package com.sankuai.wme.printer.group;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.GroupMealOrderLabelModel;
import com.sankuai.wme.printer.api.GroupOrderPrintLabelApi;
import com.sankuai.wme.printer.api.data.GroupPrintLabelResponse;
import com.sankuai.wme.printer.api.data.PrintTemplateData;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;

// 小票打印任务
public final class GroupPrintTask {

    public static final String TAG = "GroupPrintTask";

    /**
     * Runs on the caller's thread and does not check the queue first, unlike the background entry
     * points.
     */
    public static void printOrderLabel(Context context, final GroupMealOrderLabelModel labelData, String orderId,
        boolean showToast) {
        printModel(context, labelData, orderId, showToast);
    }

    /**
     * Runs on the caller's thread; a null response or an empty label list only shows the
     * data-error toast.
     */
    public static void printResponse(Context context, GroupPrintLabelResponse labelResponse, String orderViewId) {
        printEachLabel(context, labelResponse, orderViewId);
    }

    public static void printBatch(Context context, final PrintTemplateData printData) {
        printBatchItems(context, printData);
    }

    /**
     * Prints a sample label from createSampleLabelModel with an empty order id, so no id is
     * recorded; it is refused while the queue still holds commands.
     */
    public static void printTestLabel(Context context) {
        if (!GroupPrintQueue.getInstance().isEmpty()) {
            showToast(R.string.print_not_connect);
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                printOrderLabel(context, GroupPrintUtil.createSampleLabelModel(), "", false);
            }
        });
    }

    /**
     * Prints nothing locally; it hands the order view id, an identity of the context and the
     * callback to GroupOrderPrintLabelApi.
     */
    public static void printWithCallback(Context context, String orderViewId, GroupPrintCallback callback) {
        if (!GroupPrintQueue.getInstance().isEmpty()) {
            showToast(R.string.print_not_connect);
            return;
        }
        GroupOrderPrintLabelApi.printGroupOrderLabel(context, orderViewId, ObjectIdentity.identityOf(context), callback);
    }

    public static void printResponseInBackground(Context context, final GroupPrintLabelResponse labelResponse,
        final String orderViewId) {
        // This check runs on the caller's thread, and printEachLabel repeats it on the background
        // thread.
        if (!GroupPrintQueue.getInstance().isEmpty()) {
            showToast(R.string.print_not_connect);
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                printResponse(context, labelResponse, orderViewId);
            }
        });
    }

    /**
     * Returns true only when a background print was scheduled. For example, a non-null printData
     * with an empty templateDataList returns false, and shows the data-error toast only when
     * printData.showToast is set.
     */
    public static boolean printBatchIfAvailable(Context context, final PrintTemplateData printData) {
        if (printData == null || printData.templateDataList == null || printData.templateDataList.size() <= 0) {
            if (printData != null && printData.showToast) {
                showToast(R.string.print_data_request_err);
            }
            return false;
        }
        if (!GroupPrintQueue.getInstance().isEmpty()) {
            if (printData.showToast) {
                showToast(R.string.print_not_connect);
            }
            return false;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                printBatch(context, printData);
            }
        });
        return true;
    }

    /**
     * Holds the class lock for the whole list, so every label of one response is enqueued in order
     * before another synchronized print can run.
     */
    private static synchronized void printEachLabel(Context context, GroupPrintLabelResponse labelResponse,
        String orderId) {
        if (labelResponse != null && labelResponse.groupMealOrderLabelList != null
            && labelResponse.groupMealOrderLabelList.size() > 0) {
            if (!GroupPrintQueue.getInstance().isEmpty()) {
                showToast(R.string.print_not_connect);
                return;
            }
            for (int i = 0; i < labelResponse.groupMealOrderLabelList.size(); i++) {
                // Only the first label checks the queue, because it fills as soon as the first label
                // is added.
                if (i > 0 || GroupPrintQueue.getInstance().isEmpty()) {
                    printModel(context, labelResponse.groupMealOrderLabelList.get(i), orderId, false);
                }
            }
        } else {
            showToast(R.string.print_data_request_err);
        }
    }

    /**
     * An empty template or a null label model makes fillLabelTemplate return "", and sendTemplate
     * then only logs.
     */
    private static synchronized void printModel(Context context, GroupMealOrderLabelModel labelModel, String orderId,
        boolean showToast) {
        String printTemplate =
            GroupPrintUtil.fillLabelTemplate(labelModel, GroupPrintUtil.getLabelTemplateConfig(context));
        sendTemplate(printTemplate, orderId, showToast);
    }

    /**
     * Expects templateDataList to be non-null; printBatchIfAvailable checks this, but the public
     * printBatch does not. If the queue already holds commands, only the first template is
     * skipped.
     */
    private static synchronized void printBatchItems(Context context, final PrintTemplateData printData) {
        for (int i = 0; i < printData.templateDataList.size(); i++) {
            if (i > 0 || GroupPrintQueue.getInstance().isEmpty()) {
                sendTemplate(printData.templateDataList.get(i), printData.orderViewId, false);
            }
        }
    }

    /**
     * The order id is recorded before encoding, so it stays recorded even when the template is
     * empty or encoding fails.
     */
    private static synchronized void sendTemplate(String printTemplate, String orderId, boolean showToast) {
        if (!TextHighlightUtils.isEmptyOrNullText(orderId)) {
            GroupPrintUtil.addOrderId(orderId);
        }
        try {
            if (!TextUtils.isEmpty(printTemplate)) {
                List<byte[]> printList = new ArrayList<>();
                // The whole template becomes a single GBK byte array, which is the one entry of
                // the command list.
                printList.add(printTemplate.getBytes("gbk"));
                PrintOrderCommand printOrderCommand = new PrintOrderCommand(printList, showToast);
                GroupPrintQueue.getInstance().add(printOrderCommand);
            } else {
                AppLogger.logInfo(TAG, "printWmOrder printTemplate is null ... ");
            }
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "printWmOrder err : " + AppLogger.describeThrowable(e));
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread and uses the application context, so it can be called from background
     * threads.
     */
    private static void showToast(int resId) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                ToastUtils2.showToastById(AppEnv.getAppContext(), resId);
            }
        });
    }

}
