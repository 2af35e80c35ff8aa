/*
 * Receives diagnose events forwarded over IPC and, for each recognised action, reads the event's
 * parameters and tells DiagnoseMonitor that diagnose data changed. The keys it reads ("url",
 * "jsonObject", "type", "fail") match those that DiagnoseNetworkCallback puts in its bundles. Only
 * the FMP branch writes shared state, into DiagnoseData.
 */
package com.meituan.doraemon.api.diagnose;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.hotel.android.hplus.diagnoseTool.DiagnoseData;
import com.meituan.hotel.android.hplus.diagnoseTool.DiagnoseMonitor;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.ipc.IPCNotifier;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

import org.json.JSONObject;

public class DiagnoseEventHandler implements IPCProcessor {

    static {
        Paladin.record("15f78f856a86efc7dcafa3e5c79786e1");
    }

    @Override
    public IPCResult process(IPCBaseService.WorkerInfo workerInfo, IPCNotifier notifier) {
        // A null worker yields null, which is the same result every other path returns.
        if (workerInfo == null) {
            return null;
        }
        // The checks are separate ifs, but because the action constants all differ, at most one
        // branch runs. Every branch except FCP requires a message before reading its params.
        if (TextUtils.equals(workerInfo.getAction(), DiagnoseEventAction.DIAGNOSE_START) && workerInfo.getMsg() != null) {
            final String url = workerInfo.getMsg().getParams().getString("url");
            DiagnoseMonitor.notifyChanged();
        }
        if (TextUtils.equals(workerInfo.getAction(), DiagnoseEventAction.DIAGNOSE_NETWORK_START) && workerInfo.getMsg() != null) {
            final String jsonObjectString = workerInfo.getMsg().getParams().getString("jsonObject");
            final String type = workerInfo.getMsg().getParams().getString("type");
            // If jsonObject does not parse, the exception is swallowed and no change is notified
            // for this event.
            try {
                JSONObject jsonObject = new JSONObject(jsonObjectString);
                DiagnoseMonitor.notifyChanged();
            } catch (Exception e) {
            }


        }
        if (TextUtils.equals(workerInfo.getAction(), DiagnoseEventAction.DIAGNOSE_NETWORK_END) && workerInfo.getMsg() != null) {
            final String url = workerInfo.getMsg().getParams().getString("url");
            final boolean fail = workerInfo.getMsg().getParams().getBoolean("fail");
            DiagnoseMonitor.notifyChanged();
        }
        if (TextUtils.equals(workerInfo.getAction(), DiagnoseEventAction.DIAGNOSE_FCP)) {
            DiagnoseMonitor.notifyChanged();
        }
        if (TextUtils.equals(workerInfo.getAction(), DiagnoseEventAction.DIAGNOSE_FMP) && workerInfo.getMsg() != null) {
            final long fmpTreeNode = workerInfo.getMsg().getParams().getLong("fmpTreeNode");
            final double fmpTime = workerInfo.getMsg().getParams().getDouble("fmpTime");
            // fmpTime is stored before notifying, so code reacting to the change can read the new
            // value.
            DiagnoseData.fmpTime = fmpTime;
            DiagnoseMonitor.notifyChanged();
        }

        return null;
    }
}
