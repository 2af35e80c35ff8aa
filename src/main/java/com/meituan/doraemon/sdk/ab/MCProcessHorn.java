/*
 * Decides whether multi-process mode is on, using two values persisted in MCCacheManager.
 * "mulprocess" is written by the Horn callback from remote config matched against the app name.
 * "force_mulprocess" is written by forceProcessMode and takes priority when set.
 * getProcessStrategy reads these once per instance and keeps the result in processState, so values
 * stored afterwards do not change this singleton's answer. isMulProcess returns true in a
 * sub-process, and otherwise only when the strategy equals 2.
 */
package com.meituan.doraemon.sdk.ab;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.util.Iterator;
import java.util.List;

public class MCProcessHorn {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DEFAULT_PROCESS_STATE = 1;
    public static final String FORCE_MULPROCESS = "force_mulprocess";
    private static volatile MCProcessHorn instance;
    private static final String MULPROCESS = "mulprocess";
    private static final String TAG = "MCProcessHorn";
    private MCCacheManager cacheManager;
    /**
     * A value of -1 means not yet read. Once resolved, 1 means off and 2 means on, matching what
     * the Horn callback stores.
     */
    private int processState;

    public MCProcessHorn() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e75a2dc5f37b5917e10f8c5ef37e045e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e75a2dc5f37b5917e10f8c5ef37e045e");
        } else {
            this.processState = -1;
            // The default cache instance is shared with the Horn callback and forceProcessMode,
            // which write the keys this class reads.
            this.cacheManager = MCCacheManager.getDefaultInstance();
        }
    }

    public static MCProcessHorn getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "8ba824a872ad5775d1658239bd3b224e", 4611686018427387904L)) {
            return (MCProcessHorn)PatchProxy.accessDispatch(args, (Object)null, redirect, true, "8ba824a872ad5775d1658239bd3b224e");
        }
        if (instance == null) {
            synchronized (MCProcessHorn.class) {
                if (instance == null) {
                    instance = new MCProcessHorn();
                }
            }
        }
        return instance;
    }

    private int getProcessStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e365e6af31d4d99213fbf5883f7194a3", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(args, this, redirect, false, "e365e6af31d4d99213fbf5883f7194a3");
        } else {
            // Storage is read only while processState is still -1, so after the first call the
            // cached value is returned unchanged.
            if (this.processState == -1) {
                try {
                    // a forced mode takes precedence over the horn-configured one
                    int forceSaved = this.cacheManager.getStorage("force_mulprocess", -1);
                    // Any forced value other than -1 wins. For example, a forced 2 makes
                    // isMulProcess true even if Horn stored 1, and a forced 0 makes it false.
                    if (forceSaved != -1) {
                        this.processState = forceSaved;
                    } else {
                        this.processState = this.cacheManager.getStorage("mulprocess", 1);
                    }
                } catch (Exception ex) {
                    MCMetricsData.obtain().addValue("MCProcessHorn", 1).addTag("errorInfo", "mulproccess abtest ClassCastException").send();
                    this.processState = 1;
                }
            }

            return this.processState;
        }
    }

    public boolean isMulProcess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16ebaa2fced154280ebe5c89735f012d", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(args, this, redirect, false, "16ebaa2fced154280ebe5c89735f012d");
        } else if (ProcessManager.isSubProcess(MCEnviroment.getAppContext())) {
            return true;
        } else {
            int processState = this.getProcessStrategy();
            // Example: with no forced value stored (-1) and "mulprocess" stored as 2, this returns
            // true. With neither key stored, the default of 1 gives false.
            return processState == 2;
        }
    }

    public void register() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8123db739764bb9e3fee23e97a7d3621", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8123db739764bb9e3fee23e97a7d3621");
        } else {
            // The callback only writes storage and never resets processState, so an instance that
            // has already resolved its strategy ignores the new value.
            MCHorn.register("doraemon_mulprocess", new HornCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onChanged(boolean isSuccess, String result) {
                    Object[] callbackArgs = new Object[]{isSuccess ? (byte)1 : 0, result};
                    ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false, "93ce16e07f02aa863aeb1dccb484a260", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false, "93ce16e07f02aa863aeb1dccb484a260");
                    } else {
                        MCLog.i("doraemon_mulprocess horn:enable=" + isSuccess + ";result=" + result);
                        // Items are matched against the app name, so with no app name the result
                        // is dropped entirely.
                        if (!TextUtils.isEmpty(MCEnviroment.getAppName())) {
                            if (isSuccess && !TextUtils.isEmpty(result)) {
                                try {
                                    ConfigInfo configInfo = (new Gson()).fromJson(result, ConfigInfo.class);
                                    // A null parse result or a missing or empty datas list leaves
                                    // the stored value unchanged.
                                    if (configInfo == null || configInfo.datas == null || configInfo.datas.isEmpty()) {
                                        return;
                                    }

                                    Iterator iterator = configInfo.datas.iterator();

                                    while(iterator.hasNext()) {
                                        ConfigItem widget = (ConfigItem)iterator.next();
                                        // Every item whose name equals the app name writes
                                        // storage, so if several items match, the last one
                                        // decides. TextUtils.equals is null-safe, so an item with
                                        // no name never matches.
                                        if (TextUtils.equals(widget.name, MCEnviroment.getAppName())) {
                                            if (widget.mulprocess) {
                                                MCProcessHorn.this.cacheManager.setStorage("mulprocess", 2);
                                            } else {
                                                MCProcessHorn.this.cacheManager.setStorage("mulprocess", 1);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    MCMetricsData.obtain().addValue("MCProcessHorn", 1).addTag("errorInfo", "mulproccess abtest json error").send();
                                }

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The value is read by getProcessStrategy only while processState is -1. Storing -1 removes
     * the override, because -1 is treated as not set.
     */
    public void forceProcessMode(int force) {
        Object[] args = new Object[]{force};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "402abbf17000e9c6a8c8faf5dc66fb10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "402abbf17000e9c6a8c8faf5dc66fb10");
        } else {
            this.cacheManager.setStorage("force_mulprocess", force);
        }
    }

    static {
        b.a("97a2a0cad22e29657f2c8c4dbcbe999d");
    }

    @Keep
    public class ConfigItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean mulprocess;
        public String name;

        public ConfigItem() {
        }
    }

    @Keep
    public class ConfigInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ConfigItem> datas;

        public ConfigInfo() {
        }
    }
}
