/*
 * Supplies the background-exception monitor with its switch, sample rate, limits and two JSON
 * sub-configs, read from the Horn cache under HORN_KEY. isEnabled drives all of it: each call
 * re-reads the cached string, registers with Horn again (passing the device level), overwrites the
 * public fields from the parsed JSON, and only then applies the main-process check. The getters
 * just return whatever the last parse left.
 */
package com.meituan.metrics.callback;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.BackgroundExceptionMonitor.MonitorConfig2;
import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: BackgroundExceptionMonitor 配置
 */

public final class BackgroundExceptionConfig implements MonitorConfig2 {

    public static final String HORN_KEY = "metrics_bg_exception";

    /**
     * Until a non-empty cache string has been parsed these stay at Java defaults (0, false, null),
     * and an empty cache leaves earlier values untouched.
     */
    public int sample;
    public int threshold;
    public int pageListSaveNum;
    public boolean enabled;
    public JSONObject bgExceptionActivityMap = null;
    public JSONObject loadConfig = null;

    private static boolean isEnabledFor(BackgroundExceptionConfig config) {
        return config.enabled;
    }

    @Override
    public final boolean isEnabled() {
        // Runs before the process check, so a non-main process still reads and registers with Horn
        // even though it always gets false.
        initFromHorn();
        if (!ProcessUtils.isMainProcess(ContextProvider.getInstance().getContext())) {
            XLog.d("Metrics.BgExp", "not main process, return");
            return false;
        }
        return enabled;
    }

    @Override
    public final int getSampleRate() {
        return sample;
    }

    @Override
    public final int getMaxCount() {
        return threshold;
    }

    @Override
    public final int getMaxDelay() {
        // Returns the page_list_save_num value, which is 5 when that key is absent.
        return pageListSaveNum;
    }

    @Override
    public final JSONObject getActivityMap() {
        return bgExceptionActivityMap;
    }

    @Override
    public final JSONObject getExtras() {
        return loadConfig;
    }

    /**
     * 从horn中读取配置，解析异常时关闭开关
     */
    private void initFromHorn() {
        try {
            Map<String, Object> joInfo = new HashMap<>();
            DeviceUtil.LEVEL level = DeviceUtil.getDeviceLevel(ContextProvider.getInstance().getContext());
            // A null device level is sent as 0.
            joInfo.put("deviceLevel", level == null ? 0 : level.getValue());


            String hornConfig = Horn.accessCache(HORN_KEY);
            Horn.register(HORN_KEY, new HornCallback() {
                @Override
                public void onChanged(boolean success, String config) {
                    // Only logs; the fields change solely from the cached string parsed below, and
                    // enabled here is the field's value when the callback fires.
                    XLog.df("Metrics.BgExp", "enable: %b config: %s", enabled, config);
                }
            }, joInfo);

            if (!TextUtils.isEmpty(hornConfig)) {
                JSONObject jsonObject = new JSONObject(hornConfig);
                enabled = jsonObject.optBoolean("enable", false);
                sample = jsonObject.optInt("sample", 0);
                threshold = jsonObject.optInt("threshold", 0);
                pageListSaveNum = jsonObject.optInt("page_list_save_num", 5);
                bgExceptionActivityMap = jsonObject.optJSONObject("bg_exception_activity_map");
                loadConfig = jsonObject.optJSONObject("load_config");
                XLog.df("Metrics.BgExp", "init horn: %s", hornConfig);
            }
        } catch (Throwable ex) {
            // Any failure, such as malformed JSON, turns the monitor off, while fields assigned
            // before the failing step keep their new values.
            enabled = false;
        }
    }

}
