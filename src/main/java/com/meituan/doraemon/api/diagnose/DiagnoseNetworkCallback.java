/*
 * Reports the start and end of network requests to the diagnose tool, but only when the API
 * environment is in debug mode. In a sub-process, each event is packed into a bundle and sent over
 * IPC with the given biz and appId, to be read by the diagnose event handler. In the main process,
 * it only notifies DiagnoseMonitor directly.
 */
package com.meituan.doraemon.api.diagnose;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.hotel.android.hplus.diagnoseTool.DiagnoseMonitor;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import org.json.JSONObject;

public class DiagnoseNetworkCallback {

    static {
        Paladin.record("a95ecba25298c9eeee7d6cbe7c165d9f");
    }

    /**
     * Always returns an empty string. requestMap must be non-null on the sub-process path, since
     * it is serialised with toString().
     */
    public static String networkStart(JSONObject requestMap, String biz, String appId, String type) {
        APIEnviroment instance = APIEnviroment.getInstance();
        if (instance.isDebug()) {
            if(ProcessManager.isSubProcess(instance.getAppContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonObject", requestMap.toString());
                bundle.putString("type", type);
                ProcessManager.getInstance().getIpcClient().send(DiagnoseEventAction.DIAGNOSE_NETWORK_START, biz, appId, bundle);
                DiagnoseMonitor.notifyChanged();
            } else {
                DiagnoseMonitor.notifyChanged();
            }
        }
        return "";
    }

    public static void networkEnd(String url, String biz, String appId, boolean fail) {
        APIEnviroment instance = APIEnviroment.getInstance();
        if (instance.isDebug()) {
            // Unlike networkStart, the sub-process path here sends the event without also
            // notifying DiagnoseMonitor locally.
            if(ProcessManager.isSubProcess(instance.getAppContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("fail", fail);
                ProcessManager.getInstance().getIpcClient().send(DiagnoseEventAction.DIAGNOSE_NETWORK_END, biz, appId, bundle);
            } else {
                DiagnoseMonitor.notifyChanged();
            }
        }
    }
}
