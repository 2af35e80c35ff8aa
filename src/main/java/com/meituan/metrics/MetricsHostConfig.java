/*
 * Host-side settings for the metrics code: public methods return default strings, resource ids,
 * flags and maps that a subclass can override, and two helpers are created lazily. stageInstance
 * and implLayerInstance each build their object on first call with double-checked locking on a
 * volatile field, each under its own lock object so the two creations do not wait on each other.
 * pkgName() caches the package name once one is found.
 */
package com.meituan.metrics;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class MetricsHostConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Cache for pkgName(); stays null or empty until an application context is available.
     */
    public String pkgName;
    /**
     * Volatile so the unlocked null check in stageInstance sees a fully built object.
     */
    public volatile MetricsController stage;
    /**
     * Guards only the creation of stage; lockImpl guards implLayer.
     */
    public final Object lock = new Object();
    public final Object lockImpl = new Object();
    public volatile LaunchState implLayer;

    public MetricsHostConfig(Context context) {
        this.context = context;
    }

    public String url() {
        return "https://report.metrics.example";
    }

    public String perfUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "385c9f127f6fb2ca1cdc0020a1890b63", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "385c9f127f6fb2ca1cdc0020a1890b63");
        }
        return "http://perf.metrics.example/perf/crash/";
    }

    public String channel() {
        return "";
    }

    public String mainActivity() {
        return "";
    }

    public String token() {
        return "";
    }

    /**
     * Returns the cached name; when it is null or empty, reads the package name from
     * LaunchMonitor's application and caches it. If that application is null the field stays
     * unset, so the lookup repeats on the next call and this may return null.
     */
    public String pkgName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "678d2cc69b872f67e1a8800e1e4aa18e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "678d2cc69b872f67e1a8800e1e4aa18e");
        }
        if (TextUtils.isEmpty(pkgName)) {
            Context context = LaunchMonitor.getInstance().application;
            if (context != null) {
                pkgName = context.getPackageName();
            }
        }
        return pkgName;
    }

    public String appVersion() {
        return "";
    }

    public String project() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d737ff5db610d6be5f433b6580d5b1d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d737ff5db610d6be5f433b6580d5b1d");
        }
        return "";
    }

    public int layout() {
        return Paladin.trace(R.layout.activity_secure_mode);
    }

    public int string() {
        return Paladin.trace(R.xml.strings);
    }

    public int versionCode() {
        return 0;
    }

    /**
     * The outer null check skips locking once stage exists; the inner one, under lock, stops two
     * racing threads from each building a LaunchDefend, which gets this config's context and the
     * config itself.
     */
    public MetricsController stageInstance() {
        if (stage == null) {
            synchronized (lock) {
                if (stage == null) {
                    stage = new LaunchDefend(context, this);
                }
            }
        }
        return stage;
    }

    /**
     * Same pattern as stageInstance, using lockImpl; the DelegatingLaunchDefender is built with a
     * null argument.
     */
    public LaunchState implLayerInstance() {
        if (implLayer == null) {
            synchronized (lockImpl) {
                if (implLayer == null) {
                    implLayer = new DelegatingLaunchDefender(null);
                }
            }
        }
        return implLayer;
    }

    public void doInitBeforeLaunch() {
    }

    public String[] notCleanFiles() {
        return null;
    }

    public int cleanThreshold() {
        return 3;
    }

    public boolean debug() {
        return false;
    }

    public String appName() {
        return "group";
    }

    /**
     * Builds a new HashMap on each call, so a caller can change the result without affecting later
     * calls. Every value is a string, including the numeric limits 10 and 1024 and the false
     * flags.
     */
    public Map<String, String> extraConfigMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caecd21ce1ff7d934ae5fb4465ee1d65", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caecd21ce1ff7d934ae5fb4465ee1d65");
        }
        Map<String, String> map = new HashMap<>();
        map.put("babel_report_type", "meituan_platform");
        map.put("custom_report_count_limit", "10");// 发送时自定义日志的数量限制
        map.put("custom_report_size_limit", "1024");//自定义日志发送时的大小限制
        map.put("custom_enable_report_fork", "false");//是否开启fork进程用于发送数据
        map.put("custom_enable_report_exit", "false");//监听进程退出时，发送一次实时储存的日志
        return map;
    }

    public Map<String, String> extraReportMap() {
        return null;
    }

    public MetricsConfig defaultConfig() {
        return new MetricsConfig();
    }
}
