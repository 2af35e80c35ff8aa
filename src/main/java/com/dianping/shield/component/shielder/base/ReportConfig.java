/*
 * Holds the shielder reporting settings as one lazily built shared object. The settings are parsed
 * from the JSON string that DefaultConfigPropertyProviderSingleton returns for "shielder_config".
 * The constructor runs refresh, and later refresh calls re-parse only when that string has
 * changed, writing the results into public fields that the getters and lookup methods read back.
 * Per-page lookups first turn a page into a bundle name with BundleUtils, then check that name
 * against the sampleConfig map or against the jank and text-ellipsize bundle lists. Random draws
 * made during refresh decide, once per parsed string, the report level of each sample_config entry
 * and whether each of the two bundle lists is kept.
 */
package com.dianping.shield.component.shielder.base;

import android.text.TextUtils;

import com.dianping.shield.component.shielder.utils.BundleUtils;
import com.dianping.shield.config.DefaultConfigPropertyProviderSingleton;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportConfig {

    /**
     * Report levels returned by getReportStrategy, numbered 1 to 4 in the order
     * SampleConfig.getSampleResult tests them, with REPORT_ALL as its fall-through result.
     */
    public static final int REPORT_NONE = 1;
    public static final int REPORT_BASE = 2;
    public static final int REPORT_VT_CELL = 3;
    public static final int REPORT_ALL = 4;
    /**
     * Fallbacks used when a key is missing from the parsed JSON; the fields below also start from
     * them before any config is read.
     */
    public static final int CONFIG_DEFAULT_MAX_DUMPS_PER_PAGE = 10;
    public static final long CONFIG_DEFAULT_DUMPS_INTERVAL = 1000;
    public static final int CONFIG_DEFAULT_MIN_CNR_COUNT_TO_REPORT = 3;
    public static final long CONFIG_DEFAULT_FALSE_TOUCH_CHECK_THRESHOLD = 300;

    public static final int CONFIG_DEFAULT_JANK_JS_MIN_COUNT_PER_FRAME = 50;
    public static final int CONFIG_DEFAULT_JANK_UI_MIN_COUNT_PER_FRAME = 50;
    public static final long CONFIG_DEFAULT_JANK_TIME_PAGE = 5000;
    public static final long CONFIG_DEFAULT_JANK_TIME_INTERACTION = 5000;
    public static final long CONFIG_DEFAULT_JANK_START_MONITOR_DELAY_PAGE = 1000L;
    public static final long CONFIG_DEFAULT_JANK_START_MONITOR_DELAY_INTERACTION = 0L;

    public static final long CONFIG_DEFAULT_TEXT_ELLIPSIZE_TIME = 5000;
    public static final int CONFIG_DEFAULT_TEXT_ELLIPSIZE_SHOW_PERCENT = 100;

    public static final int CONFIG_DEFAULT_MODULE_KEY_MAX_LENGTH = -1;

    static {
        Paladin.record(-7208965027419705786L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ReportConfig instance;

    /**
     * Field initializers have already set every default when refresh runs here, so keys missing
     * from the first config keep those defaults.
     */
    public ReportConfig() {
        refresh();
    }

    public static ReportConfig getInstance() {
        // When PatchProxy.isSupport returns true, the result comes from PatchProxy.accessDispatch
        // and the body is skipped; the same guard opens the other patched methods in these files.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "4000a4b7e09c563f87e790a5f2c3e3fe", 4611686018427387904L)) {
            return (ReportConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4000a4b7e09c563f87e790a5f2c3e3fe");
        }
        // The outer null check skips the lock once the instance exists, and the inner one stops
        // two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ReportConfig.class) {
                if (instance == null) {
                    instance = new ReportConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Last string taken by refresh, compared with the next one so that an unchanged value is not
     * parsed again.
     */
    public String config;
    public boolean enabled = false;
    public int maxDumpsPerPage = CONFIG_DEFAULT_MAX_DUMPS_PER_PAGE;
    public long dumpsInterval = CONFIG_DEFAULT_DUMPS_INTERVAL;
    public int minCnrCountToReport = CONFIG_DEFAULT_MIN_CNR_COUNT_TO_REPORT;
    public long falseTouchCheckThreshold = CONFIG_DEFAULT_FALSE_TOUCH_CHECK_THRESHOLD;
    /**
     * Shared by the jank and text-ellipsize draws in refresh; SampleConfig draws from its own
     * Random.
     */
    public final Random random = new Random();

    /*卡顿收集配置*/
    public int jankJSMinCountPerFrame = CONFIG_DEFAULT_JANK_JS_MIN_COUNT_PER_FRAME;
    public int jankUIMinCountPerFrame = CONFIG_DEFAULT_JANK_UI_MIN_COUNT_PER_FRAME;
    /*单个业务方进入业务方监控时间*/
    public long jankTimePage = CONFIG_DEFAULT_JANK_TIME_PAGE;
    public long jankTimeInteraction = CONFIG_DEFAULT_JANK_TIME_INTERACTION;
    /*业务方进入后卡顿监控的延迟时间，page和interaction分开配置*/
    public long jankStartMonitorDelayPage = CONFIG_DEFAULT_JANK_START_MONITOR_DELAY_PAGE;
    public long jankStartMonitorDelayInteraction = CONFIG_DEFAULT_JANK_START_MONITOR_DELAY_INTERACTION;
    /**
     * Null until a jank_config with the flag kept and a non-empty bundle_list is parsed, and null
     * again once a later config drops it; read by isJankEnable.
     */
    public List<String> jankBundleList = null;

    /*文字截断收集配置*/
    public List<String> textEllipsizeBundleList = null;
    public long textEllipsizeTime = CONFIG_DEFAULT_TEXT_ELLIPSIZE_TIME;
    public int textShowPercent = CONFIG_DEFAULT_TEXT_ELLIPSIZE_SHOW_PERCENT;

    /*moduleKey的最大长度*/
    public int moduleKeyMaxLength = CONFIG_DEFAULT_MODULE_KEY_MAX_LENGTH;

    /**
     * Maps each sample_config key to the report level drawn for it; getReportStrategy matches
     * these keys against bundle names, not page names.
     */
    public Map<String, Integer> sampleConfig = new HashMap<>();

    public void refresh() {
        String configStr = DefaultConfigPropertyProviderSingleton.INSTANCE.getConfigProperty("shielder_config");
        // An empty or unchanged string returns early, so every field keeps its current value.
        if (TextUtils.isEmpty(configStr) || TextUtils.equals(configStr, config))
            return;

        try {
            // config is set before parsing, so a malformed string throws from the JSONObject
            // constructor after config changes but before any other field does, and that same
            // string is then skipped on later calls.
            config = configStr;
            JSONObject configJson = new JSONObject(configStr);

            // These top-level fields reset to their defaults whenever their key is absent from a
            // newly parsed string.
            enabled = configJson.optBoolean("enabled", false);
            maxDumpsPerPage = configJson.optInt("max_dumps_per_page", CONFIG_DEFAULT_MAX_DUMPS_PER_PAGE);
            dumpsInterval = configJson.optLong("dumps_interval", CONFIG_DEFAULT_DUMPS_INTERVAL);
            minCnrCountToReport = configJson.optInt("min_cnr_count_report", CONFIG_DEFAULT_MIN_CNR_COUNT_TO_REPORT);
            falseTouchCheckThreshold = configJson.optLong("false_touch_check_threshold", CONFIG_DEFAULT_FALSE_TOUCH_CHECK_THRESHOLD);

            // Entries are only added or overwritten, so a key dropped from a newer config keeps
            // the level drawn earlier.
            JSONObject sampleConfigJSON = configJson.optJSONObject("sample_config");
            if (sampleConfigJSON != null) {
                Iterator<String> iterator = sampleConfigJSON.keys();
                while (iterator.hasNext()) {
                    String pageName = iterator.next();
                    JSONObject sampleConfJsonObj = sampleConfigJSON.optJSONObject(pageName);
                    if (sampleConfJsonObj != null) {
                        // The level is drawn once, when the entry is parsed, and stays fixed until
                        // a changed config string is parsed.
                        SampleConfig sampleConfig = new SampleConfig(sampleConfJsonObj);
                        this.sampleConfig.put(pageName, sampleConfig.getSampleResult());
                    } else {
                        // A key whose value is not a JSON object maps to REPORT_NONE without any
                        // draw.
                        this.sampleConfig.put(pageName, REPORT_NONE);
                    }
                }
            }
            moduleKeyMaxLength = configJson.optInt("module_key_max_length", CONFIG_DEFAULT_MODULE_KEY_MAX_LENGTH);


            // When jank_config is absent, every jank field and the jank list keep their earlier
            // values; when it is present, its missing keys reset to the defaults.
            JSONObject jankConfigJSON = configJson.optJSONObject("jank_config");
            if (jankConfigJSON != null) {
                // The flag defaults to true, and the draw below can only turn it off; the default
                // percent of 1000 always keeps it, since every draw is below 1000.
                boolean isJankEnable = jankConfigJSON.optBoolean("jank_enable", true);
                int jankSamplePercent = jankConfigJSON.optInt("jank_sample_percent", 1000);
                // nextInt(1000) yields 0..999, and draws below jankSamplePercent keep the flag.
                // For example, 100 keeps it for 100 of 1000 draws, and 0 turns it off.
                isJankEnable = random.nextInt(1000) >= jankSamplePercent ? false : isJankEnable;
                jankJSMinCountPerFrame = jankConfigJSON.optInt("jank_min_count_per_frame", CONFIG_DEFAULT_JANK_JS_MIN_COUNT_PER_FRAME);
                jankUIMinCountPerFrame = jankConfigJSON.optInt("jank_ui_min_count_per_frame", CONFIG_DEFAULT_JANK_UI_MIN_COUNT_PER_FRAME);
                jankTimePage = jankConfigJSON.optLong("jank_time_page", CONFIG_DEFAULT_JANK_TIME_PAGE);
                jankTimeInteraction = jankConfigJSON.optLong("jank_time_interaction", CONFIG_DEFAULT_JANK_TIME_INTERACTION);
                jankStartMonitorDelayPage = jankConfigJSON.optLong("jank_start_monitor_delay_page", CONFIG_DEFAULT_JANK_START_MONITOR_DELAY_PAGE);
                jankStartMonitorDelayInteraction = jankConfigJSON.optLong("jank_start_monitor_delay_interaction", CONFIG_DEFAULT_JANK_START_MONITOR_DELAY_INTERACTION);
                // The flag is not stored; it only decides whether the bundle list is refilled or
                // dropped.
                jankBundleList = updateBundleList(isJankEnable, jankConfigJSON, jankBundleList);
            }

            JSONObject textEllipsizeJSON = configJson.optJSONObject("text_ellipsize_config");
            if (textEllipsizeJSON != null) {
                boolean isTextEllipsizeEnable = textEllipsizeJSON.optBoolean("text_ellipsize_enable", true);
                int textEllipsizeSamplePercent = textEllipsizeJSON.optInt("text_ellipsize_sample_percent", 1000);
                // Same draw as for jank: a text_ellipsize_sample_percent of 500 keeps the flag for
                // draws 0 to 499, about half of all refreshes.
                isTextEllipsizeEnable = random.nextInt(1000) >= textEllipsizeSamplePercent ? false : isTextEllipsizeEnable;
                textEllipsizeTime = textEllipsizeJSON.optLong("text_ellipsize_time", CONFIG_DEFAULT_TEXT_ELLIPSIZE_TIME);
                textShowPercent = textEllipsizeJSON.optInt("text_ellipsize_show_percent", CONFIG_DEFAULT_TEXT_ELLIPSIZE_SHOW_PERCENT);
                textEllipsizeBundleList = updateBundleList(isTextEllipsizeEnable, textEllipsizeJSON, textEllipsizeBundleList);
            }

        } catch (JSONException jsonException) {

        }
    }

    public int getReportStrategy(String page) {
        if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "cf8540373f85cbcb068e320e425641bc", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "cf8540373f85cbcb068e320e425641bc");
        }
        // Pages are never matched directly; BundleUtils turns the page into a bundle name, and
        // that name is the key looked up.
        String bundleName = BundleUtils.getBundleNameByPage(page);
        if (sampleConfig.containsKey(bundleName)) {
            return sampleConfig.get(bundleName);
        }

        // A bundle with no sample_config entry gets no report, and so does every page before a
        // valid config has been parsed, since the map starts empty.
        return REPORT_NONE;
    }

    public int getMaxDumpsPerPage() {
        return maxDumpsPerPage;
    }

    public long getDumpsInterval() {
        return dumpsInterval;
    }

    public int getMinCnrCountToReport() {
        return minCnrCountToReport;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getFalseTouchCheckThreshold() {
        return falseTouchCheckThreshold;
    }

    /**
     * 页面所在bundle是否开启卡顿监控
     */
    public boolean isJankEnable(String page) {
        if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "7f63ef9cd9fa11c7f4eed1b712dabab4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "7f63ef9cd9fa11c7f4eed1b712dabab4");
        }
        return isPageInBundleList(page, jankBundleList);
    }

    public int getJankMinCountPerFrame() {
        return jankJSMinCountPerFrame;
    }

    public int getJankUIMinCountPerFrame() {
        return jankUIMinCountPerFrame;
    }

    public long getJankTimePage() {
        return jankTimePage;
    }

    public long getJankTimeInteraction() {
        return jankTimeInteraction;
    }

    public long getJankStartMonitorDelayPage() {
        return jankStartMonitorDelayPage;
    }

    public long getJankStartMonitorDelayInteraction() {
        return jankStartMonitorDelayInteraction;
    }

    public boolean isTextEllipsizeEnable(String page) {
        if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "92f981914de4a3910327b03ca7896c8f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "92f981914de4a3910327b03ca7896c8f");
        }
        // Same lookup as isJankEnable, against the text-ellipsize list.
        return isPageInBundleList(page, textEllipsizeBundleList);
    }

    public long getTextEllipsizeTime() {
        return textEllipsizeTime;
    }

    public long getTextEllipsizeShowPercent() {
        // The int field is widened to long.
        return textShowPercent;
    }

    public int getModuleKeyMaxLength() {
        return moduleKeyMaxLength;
    }

    /**
     * Returns false for a null or empty list, an empty page, or a page with no bundle name;
     * otherwise it returns true only when the list holds that bundle name exactly.
     */
    private boolean isPageInBundleList(String page, List<String> bundleList) {
        if (PatchProxy.isSupport(new Object[]{page, bundleList}, this, changeQuickRedirect, false, "8a8cfd033e4e3dfdb2476b35ed65ce3c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{page, bundleList}, this, changeQuickRedirect, false, "8a8cfd033e4e3dfdb2476b35ed65ce3c");
        }
        if (bundleList == null || bundleList.isEmpty()) {
            return false;
        }

        if (TextUtils.isEmpty(page)) {
            return false;
        }

        String bundleName = BundleUtils.getBundleNameByPage(page);
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }

        if (bundleList.contains(bundleName)) {
            return true;
        }

        return false;
    }

    /**
     * Returns null when the feature is off or bundle_list is absent or empty. In that case the old
     * list is cleared in place, so anyone still holding it sees it empty. Otherwise the existing
     * list is reused, cleared and refilled with the new names.
     */
    private List<String> updateBundleList(boolean isEnable, JSONObject configJson, List<String> bundleList) {
        // The boolean travels in the PatchProxy argument array as a Byte, 1 for true and 0 for
        // false.
        Object[] args = new Object[]{Byte.valueOf(isEnable ? (byte) 1 : (byte) 0), configJson, bundleList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1fe1e7ace956acc00284f84575120cc", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c1fe1e7ace956acc00284f84575120cc");
        }
        // refresh checks its section object for null before calling, so this branch only matters
        // for other callers and returns the list untouched.
        if (configJson == null) {
            return bundleList;
        }
        try {
            JSONArray bundleListJson = configJson.optJSONArray("bundle_list");
            if (!isEnable || bundleListJson == null || bundleListJson.length() <= 0) {
                if (bundleList != null) {
                    bundleList.clear();
                    bundleList = null;
                }
            } else {
                if (bundleList == null) {
                    bundleList = new ArrayList<>();
                } else {
                    bundleList.clear();
                }

                // If reading an element throws, the catch below keeps the names added so far, and
                // that partial list is returned.
                for (int i = 0; i < bundleListJson.length(); i++) {
                    String bundleName = bundleListJson.getString(i);
                    // Empty names are skipped, so a bundle_list holding only empty strings yields
                    // an empty, non-null list, which isPageInBundleList treats as matching
                    // nothing.
                    if (!TextUtils.isEmpty(bundleName)) {
                        bundleList.add(bundleName);
                    }
                }
            }
        } catch (Throwable throwable) {

        }
        return bundleList;
    }
}
