/*
 * Holds Patron settings (switches, shrink threshold and step, check period, lower limit) loaded
 * from the Horn cache under HORN_KEY, with the device manufacturer sent along at registration.
 * init must run first: it parses the cached JSON into the public fields and mirrors them into
 * status. After that, isEnabled gates on architecture, process and the enable flag. getKeyFilter
 * loads named resources through DynLoader, requesting a download for any that are not yet
 * available.
 */
package com.meituan.metrics.callback;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynLoader;
import com.meituan.metrics.KeyFilter;
import com.meituan.metrics.MetricsContext;
import com.meituan.metrics.MetricsItem;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.miscmonitor.callback.Callback2;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: Patron配置相关类
 */

public final class PatronConfig extends Callback2 {

    public static final String HORN_KEY = "metrics_patron";

    // 总开关
    public boolean enabled;

    // 自动模式开关
    public boolean autoMode;
    // 主进程开关
    public boolean mainProcessOnly;

    // 动态资源萎缩阈值
    public float shrinkThreshold;

    // 萎缩幅度
    public int shrinkStep;

    // 检查周期
    public int checkPeriod;

    // 最小值配置
    public int lowerLimit;

    public static final String TAG = "Metrics.Patron";

    /**
     * Filled only by a parse in initHorn; a parse failure can leave it partly filled, and an empty
     * cache leaves it empty.
     */
    public JSONObject status = new JSONObject();

    private void initHorn() {
        String hornCache = Horn.accessCache(HORN_KEY);

        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("manufacture", android.os.Build.MANUFACTURER);
        XLog.d(TAG, "manufacture: " + android.os.Build.MANUFACTURER);

        Horn.register(HORN_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean success, String result) {
                XLog.d(TAG, "Config Changed: " + (result == null ? "" : result));
            }
        }, jsonObject);

        // A cache holding the literal text "null" is treated like an empty one, so the fields keep
        // their current values.
        if ("null".equals(hornCache) || TextUtils.isEmpty(hornCache)) {
            XLog.i(TAG, "Empty Config, Return!");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(hornCache);
            enabled = jsonObj.optBoolean("enable", false);
            autoMode = jsonObj.optBoolean("auto", false);
            // Missing keys fall back to disabled, main process only, threshold 1.0, step 0, lower
            // limit 0 and a check period of Integer.MAX_VALUE.
            mainProcessOnly = jsonObj.optBoolean("main_process", true);
            shrinkThreshold = (float) jsonObj.optDouble("shrink_threshold", 1.0D);
            shrinkStep = jsonObj.optInt("shrink_step", 0);
            checkPeriod = jsonObj.optInt("check_period", Integer.MAX_VALUE);
            lowerLimit = jsonObj.optInt("lower_limit", 0);

            MetricsContext metricsRuntime = MetricsRuntime.getInstance().metricsContext;
            // debuggable is true only when a runtime metrics context exists and is active.
            status.put("debuggable",
                    (metricsRuntime != null) && metricsRuntime.isActive());
            status.put("main_process", mainProcessOnly);
            status.put("auto", autoMode);
            // The shrink threshold is published under the key period_of_shrink.
            status.put("period_of_shrink", shrinkThreshold);
            status.put("shrink_step", shrinkStep);
            status.put("period_of_check", checkPeriod);
            status.put("lower_limit", lowerLimit);
        } catch (Throwable e) {
            XLog.e(TAG, "initHorn", e);
        }
    }

    @Override
    public boolean isEnabled() {
        // 64位默认不萎缩
        if (ProcessUtils.is64Bit()) {
            XLog.i(TAG, "64 bit, return!");
            return false;
        }

        // 主进程限制
        if (mainProcessOnly && !ProcessUtils.isMainProcess(ContextProvider.getInstance().getContext())) {
            XLog.i(TAG, "not main process, return!");
            return false;
        }
        return this.enabled;
    }

    @Override
    public JSONObject getStatus() {
        return status;
    }

    @Override
    public MetricsItem init() {
        initHorn();
        // Returns this object itself as the item, now loaded from the cache.
        return this;
    }

    @Override
    public KeyFilter getKeyFilter() {
        return new KeyFilter() {
            @Override
            public boolean accept(String key) {
                boolean res = false;
                // accept is true only when the resource is already available and DynLoader.load
                // succeeds. Otherwise the call starts a download of that single resource and
                // returns false.
                if (DynLoader.available(ContextProvider.getInstance().getContext(), key, 1)) {
                    res = DynLoader.load(key);
                    XLog.d(TAG, "load res " + res);
                } else {
                    // 资源不可用时发起下载
                    List<String> groupList = new ArrayList<>();
                    groupList.add(key);
                    DynLoader.toggleDownload(
                            null,
                            new DownloadRequestBuilder.DownloadRequestOptions().setResourceNames(groupList).request,
                            false
                    );
                }
                return res;
            }
        };
    }
}
