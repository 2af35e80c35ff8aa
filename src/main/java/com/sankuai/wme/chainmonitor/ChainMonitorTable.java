/*
 * Holds one chain-monitor node as a flat record, copied field by field from an AbsReportInfo, plus
 * a timeout in seconds. Both constructors copy the same fields, and the three-argument one also
 * sets ignoreLastProcess. Only a ChainCompleteReportInfo supplies tag. isTimeOut compares the
 * whole seconds elapsed since cTime with timeOut. toReportJsonObject renders time, node name and
 * log for reporting. The constructors and isTimeOut first offer the call to a loaded Robust patch
 * through PatchProxy, and return its result if one takes it.
 */
package com.sankuai.wme.chainmonitor;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.info.AbsReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ChainMonitorTable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String chainKey;
    public String taskId;
    public String tag;
    /**
     * Creation time in epoch milliseconds, since isTimeOut subtracts it from currentTimeMillis and
     * toReportJsonObject formats it as a date.
     */
    public long cTime;

    /**
     * Limit in seconds; isTimeOut converts the elapsed milliseconds to seconds before comparing.
     */
    public long timeOut;
    public String business;
    public String nodeName;
    public String log;
    /**
     * Stays 0 unless the three-argument constructor sets it.
     */
    public int ignoreLastProcess = 0;
    public int lastProcess = 0;

    static {
        Paladin.record(4677119995613429059L);
    }

    public ChainMonitorTable() {
    }

    public ChainMonitorTable(AbsReportInfo reportInfo, long timeOut) {
        // Robust hotfix dispatch: a loaded patch replaces this body
        Object[] os = {reportInfo, Long.valueOf(timeOut)};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7adbc02ecc8914e13cf3ea575771a3c3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7adbc02ecc8914e13cf3ea575771a3c3");
            return;
        }
        cTime = reportInfo.cTime;
        this.timeOut = timeOut;
        business = reportInfo.business;
        chainKey = reportInfo.chainKey;
        nodeName = reportInfo.nodeName;
        taskId = reportInfo.taskId;
        log = reportInfo.log;
        // Only completion reports carry a tag; for any other report type it stays null.
        if (reportInfo instanceof ChainCompleteReportInfo) {
            tag = ((ChainCompleteReportInfo) reportInfo).tag;
        }
    }
    public ChainMonitorTable(AbsReportInfo reportInfo, long timeOut, int process) {
        Object[] os = {reportInfo, Long.valueOf(timeOut), Integer.valueOf(process)};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1b4cb6344cf81aaf3e092ad27c9334c5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1b4cb6344cf81aaf3e092ad27c9334c5");
            return;
        }
        cTime = reportInfo.cTime;
        this.timeOut = timeOut;
        business = reportInfo.business;
        chainKey = reportInfo.chainKey;
        nodeName = reportInfo.nodeName;
        taskId = reportInfo.taskId;
        log = reportInfo.log;
        // The process argument is stored in ignoreLastProcess, while lastProcess keeps its
        // default.
        this.ignoreLastProcess = process;
        if (reportInfo instanceof ChainCompleteReportInfo) {
            tag = ((ChainCompleteReportInfo) reportInfo).tag;
        }
    }

    public boolean isTimeOut() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ebb4a479a9c4e53bcb78cd8ddef24a8c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ebb4a479a9c4e53bcb78cd8ddef24a8c");
        }
        // Integer division truncates, and the comparison is strict. With timeOut 5, 5999 ms
        // elapsed gives 5, which has not timed out; 6000 ms gives 6, which has.
        return (System.currentTimeMillis() - cTime) / 1000 > timeOut;
    }

    public JSONObject toReportJsonObject() {
        JSONObject object = new JSONObject();
        try {
            // A new formatter is built on each call and uses the device default time zone.
            object.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(cTime));
            object.put("nodeName", nodeName);
            object.put("log", log);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
