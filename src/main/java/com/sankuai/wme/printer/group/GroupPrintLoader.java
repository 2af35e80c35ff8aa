/*
 * Handles a group label print request that arrives as a JSON string. It builds PrintTemplateData
 * from the string and tries to print a batch with the app context. The outcome goes back to the
 * listener as onSuccess or onError.
 */
package com.sankuai.wme.printer.group;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.handler.WaimaiBizPrintGroupLabelHandler;
import com.sankuai.wme.knb.listener.IGroupPrintTask;
import com.sankuai.wme.printer.api.data.PrintTemplateData;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public class GroupPrintLoader implements IGroupPrintTask {
    public static final String TAG = "GroupPrintLoader";

    @Override
    public final void printGroupLabel(String data, WaimaiBizPrintGroupLabelHandler.PrintResultListener listener) {
        try {
            JSONObject groupDetailData = new JSONObject(data);
            PrintTemplateData printTemplateData = new PrintTemplateData(groupDetailData);
            // A false result means no batch was printed, and is reported with code -500.
            boolean success = GroupPrintTask.printBatchIfAvailable(AppEnv.getAppContext(), printTemplateData);
            if (success) {
                listener.onSuccess();
            } else {
                listener.onError(-500, "Data is null or print not connect!");
            }
        } catch (Exception e) {
            ToastUtils2.showToastById(AppEnv.getAppContext(), R.string.print_data_decode_err);
            AppLogger.logInfo(TAG, "Group Print err : " + e.getMessage());
            listener.onError(-500, e.getMessage());
        }
    }
}
