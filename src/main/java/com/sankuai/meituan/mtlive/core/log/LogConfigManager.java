/*
 * Keeps the live module's log-report settings in one lazily created shared instance: report and
 * push flags plus output and report levels for a TX and a KS source, a module list and a black
 * list. applyConfig writes all of them. It first resets the push flags and both lists, then parses
 * a JSON string section by section, each under its own try so that one bad section does not block
 * the rest. A Horn cache read of MTLive_Log_Config feeds applyConfig and then signals
 * ConfigCallback. Log lines are filtered through matchesTxModuleList and isAllowedByBlackList.
 */
package com.sankuai.meituan.mtlive.core.log;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc: 管理直播日志上报配置
 */
public class LogConfigManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4827898560131127502L);
    }

    public static final String ksLogConfigKey = "KS_Log_Config";
    public static final String txLogConfigKey = "TX_Log_Config";
    public static final String enableReportLoganKey = "enableReportLogan";
    public static final String outputLogLevelKey = "outputLogLevel";
    public static final String reportLogLevelKey = "reportLogLevel";
    public static final String logTag = "LogHornManager";

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile LogConfigManager instance;

    public static LogConfigManager getInstance() {
        // When PatchProxy.isSupport reports a redirect, the call returns what accessDispatch gives
        // and the body below never runs. The other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9b9b3ee49a6c7512d47b5f51722960f", 4611686018427387904L)) {
            return (LogConfigManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9b9b3ee49a6c7512d47b5f51722960f");
        }
        if (instance == null) {
            synchronized (LogConfigManager.class) {
                if (instance == null) {
                    instance = new LogConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean txReportLogan;
    public boolean ksReportLogan;

    public boolean txLogPush;
    public boolean ksLogPush;
    /**
     * Output levels start at 0 and report levels at 2 and 1. Once a source's JSON object is
     * parsed, a missing level key sets its field to 0, because optInt defaults to 0.
     */
    public int txOutputLogLevel = 0;
    public int ksOutputLogLevel = 0;

    public int txReportLogLevel = 2;
    public int ksReportLogLevel = 1;
    /**
     * Copy-on-write lists let the filter methods iterate without a ConcurrentModificationException
     * while applyConfig clears and refills them.
     */
    public List<String> blackList = new CopyOnWriteArrayList<>();
    public List<String> txModuleList = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so that two config deliveries cannot interleave their resets and refills. With
     * enabled false, or JSON that does not parse, the push flags and both lists end up false and
     * empty.
     */
    public final synchronized void applyConfig(boolean enabled, String config) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), config}, this, changeQuickRedirect, false, "ac40ee74526dfab419b0fc55a1c19f21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), config}, this, changeQuickRedirect, false, "ac40ee74526dfab419b0fc55a1c19f21");
            return;
        }
        ksLogPush = false;
        txLogPush = false;
        txModuleList.clear();
        blackList.clear();
        if (enabled) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(config);
                // optJSONObject returns null for a missing section, so the next call throws and
                // control lands in the catch. Example: with TX_Log_Config {enableReportLogan:true,
                // outputLogLevel:3} and no KS_Log_Config, the TX fields are set (report level 0).
                // The KS lookup then throws, and the catch sets both report flags false while the
                // TX levels keep their new values.
                JSONObject liveOutSys = jsonObject.optJSONObject(txLogConfigKey);
                txReportLogan = liveOutSys.optBoolean(enableReportLoganKey);
                txOutputLogLevel = liveOutSys.optInt(outputLogLevelKey);
                txReportLogLevel = liveOutSys.optInt(reportLogLevelKey);

                JSONObject qos = jsonObject.optJSONObject(ksLogConfigKey);
                ksReportLogan = qos.optBoolean(enableReportLoganKey);
                ksOutputLogLevel = qos.optInt(outputLogLevelKey);
                ksReportLogLevel = qos.optInt(reportLogLevelKey);
            } catch (Exception e) {
                Log.e(logTag, "ERROR = ", e);
                txReportLogan = false;
                ksReportLogan = false;
            }

            // Each later section has its own try. A missing TX_Log_Push_Config only leaves
            // txLogPush at the false set at the start, and parsing moves on.
            if (jsonObject != null) {
                try {
                    JSONObject liveRtmp = jsonObject.optJSONObject("TX_Log_Push_Config");
                    txLogPush = liveRtmp.optBoolean(enableReportLoganKey, false);
                } catch (Exception e) {
                    Log.e(logTag, "ERROR = ", e);
                }
            }

            if (jsonObject != null) {
                try {
                    JSONObject mtPush = jsonObject.optJSONObject("KS_Log_Push_Config");
                    ksLogPush = mtPush.optBoolean(enableReportLoganKey, false);
                } catch (Exception e) {
                    Log.e(logTag, "ERROR = ", e);
                }
            }

            if (jsonObject != null) {
                try {
                    // A missing array is skipped. If reading an element throws, the entries added
                    // before it stay in the list.
                    JSONArray list = jsonObject.optJSONArray("Black_List_String_Log_Push_Config");
                    if (list != null) {
                        for (int i = 0; i < list.length(); i++) {
                            String module = list.getString(i);
                            blackList.add(module);
                        }
                    }
                } catch (Exception e) {
                    Log.e(logTag, "ERROR = ", e);
                }
            }

            if (jsonObject != null) {
                try {
                    JSONArray list = jsonObject.optJSONArray("Tx_Module_Log_Push_Config");
                    if (list != null) {
                        for (int i = 0; i < list.length(); i++) {
                            String value = list.getString(i);
                            txModuleList.add(value);
                        }
                    }
                } catch (Exception e) {
                    Log.e(logTag, "ERROR = ", e);
                }

            }


        } else {
            // Only the two report flags change here; the push flags and lists were reset above,
            // and the levels keep whatever an earlier call set.
            txReportLogan = false;
            ksReportLogan = false;
        }
    }

    private void fetchConfig(final ConfigCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "b619874b8258b39de7bcc78b5385032c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "b619874b8258b39de7bcc78b5385032c");
            return;
        }
        Horn.accessCache("MTLive_Log_Config", new HornCallback() {

            /**
             * 获取远程配置的回调接口
             *
             * @param isChanged 配置是否是最新
             * @param config    最新的配置信息
             */
            @Override
            public final void onChanged(boolean isChanged, String config) {
                // The callback's first argument becomes the enabled flag, so a false value clears
                // the lists and report flags instead of parsing the config. onFinished runs after
                // applyConfig returns.
                applyConfig(isChanged, config);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    private boolean getTxReportLogan() {
        return txReportLogan;
    }

    private boolean getKsReportLogan() {
        return ksReportLogan;
    }

    private boolean getTxLogPush() {
        return txLogPush;
    }

    private boolean getKsLogPush() {
        return ksLogPush;
    }

    private int getTxOutputLogLevel() {
        return txOutputLogLevel;
    }

    private int getKsOutputLogLevel() {
        return ksOutputLogLevel;
    }


    private int getTxReportLogLevel() {
        return txReportLogLevel;
    }


    private int getKsReportLogLevel() {
        return ksReportLogLevel;
    }

    /**
     * An empty or null module list matches every log. Otherwise a log matches when it contains any
     * entry as a substring. Example: with ["TXLive"], "TXLivePlayer start" matches and "decoder
     * ok" does not. A null log with a non-empty list throws inside the try and yields false.
     */
    public final boolean matchesTxModuleList(String log) {
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "5e4d22833fff5ac056f6baf00673d4c8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "5e4d22833fff5ac056f6baf00673d4c8");
        }
        try {
            if (txModuleList == null || txModuleList.size() == 0) {
                return true;
            }
            for (String value : txModuleList) {
                if (value != null && log.contains(value)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Rejects an empty or null log outright, then rejects any log that contains a black-list
     * entry; an empty black list lets every non-empty log through. Example: with ["heartbeat"],
     * "send heartbeat" gives false and "play start" gives true.
     */
    public final boolean isAllowedByBlackList(String log) {
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "92ab598bf0f94c7d88da780bf5e5ace6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "92ab598bf0f94c7d88da780bf5e5ace6");
        }
        if (TextUtils.isEmpty(log)) {
            return false;
        }
        try {
            if (blackList != null && blackList.size() > 0) {
                for (String value : blackList) {
                    if (value != null && log.contains(value)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Notified once per config delivery, after applyConfig has finished.
     */
    public interface ConfigCallback {
        void onFinished();
    }
}
