/*
 * Handles the waimai.clearHistory bridge call by recording the call for performance reporting and
 * then asking the hosting activity to clear its history, but only when that activity implements
 * ClearHistoryCallback.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

/**
 * 提供清除历史记录的接口
 */
public class ClearHistoryHandler extends TakeoutBaseJsHandler {
    static {
        Paladin.record(-743336805831897542L);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimai.clearHistory");
        Activity activity = jsHost().getActivity();
        // A null activity fails the instanceof check, so a missing host is silently ignored
        // instead of throwing.
        if (activity instanceof ClearHistoryCallback) {
            ((ClearHistoryCallback) activity).clearHistory();
        }
    }


    public interface ClearHistoryCallback{
        void clearHistory();
    }

}
