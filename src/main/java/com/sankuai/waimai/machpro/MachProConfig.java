/*
 * Holds the process-wide Mach Pro settings as one lazily created shared object. init copies
 * feature switches persisted through MachStorage under the module name into public fields, using
 * defaults when nothing is stored. updateConfig turns a remote key/value map into typed values and
 * hands each one to a setter, and most setters write the value back to storage for a later init.
 * The Builder fills host details and then runs init on the shared instance.
 */
package com.sankuai.waimai.machpro;

import android.app.Application;
import android.text.TextUtils;

import com.sankuai.waimai.mach.MachStorage;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MachProConfig {
    public static final String MODULE_NAME = "mach_pro";

    // LFLS 懒加载白名单开关
    public static final String LFLS_LAZY_DOWNLOAD_SWITCH_KEY = "lfls_lazy_download_switch";


    // LFLS 懒加载白名单
    public static final String LFLS_LAZY_DOWNLOAD_WHITELIST_KEY = "lfls_lazy_download_whitelist";

    /**
     * The whole map last given to updateConfig, kept as it was passed.
     */
    public Map<String, Object> hornConfig;
    /**
     * Parsed from the text form of the "gundamLRUFactors" entry; stays null until a parse succeeds
     * and is not written to storage.
     */
    public Map<String, Object> gundamLRUFactors;
    public boolean lruCleanSwitch;
    public boolean oneClickCleanSwitch;
    public boolean useSwiperV2;
    public boolean machProListAsyncReload;
    public boolean machLaunchOpt;
    public boolean msiNewFeature;
    /**
     * The setter turns any value of zero or below into this same 5.
     */
    public int lruDelayTime = 5;
    public boolean lazyDownloadSwitch;
    /**
     * init replaces this empty list with whatever list is stored under the whitelist key.
     */
    public ArrayList<String> lazyDownloadWhitelist = new ArrayList<>();
    public boolean machImageOpt = true;
    public boolean reservedFlag;

    /**
     * Filled only from the comma-separated remote value and not stored, so after a restart it is
     * empty until updateConfig runs again.
     */
    public List<String> metaWhiteList = new LinkedList<>();
    public Application application;

    public boolean disableJsThread = false;

    public boolean debugEnabled;
    public String appName;
    public String uuid;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built object.
     */
    public static volatile MachProConfig instance;

    public static MachProConfig getInstance() {

        // The second null check inside the lock stops two racing threads from each creating an
        // instance.
        if (instance == null) {
            synchronized (MachProConfig.class) {
                if (instance == null) {
                    instance = new MachProConfig();
                }
            }
        }

        return instance;
    }

    /**
     * Only the first call with a non-null Application loads values; later calls return here and
     * keep the first Application. A call with null leaves the field null, so the next call runs
     * the loads again.
     */
    public final void init(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        this.useSwiperV2 = MachStorage.getBoolean(this.application, MODULE_NAME, "useSwiperV2", false);
        this.lruCleanSwitch = MachStorage.getBoolean(this.application, MODULE_NAME, "lru_clean_switch", false);
        this.lazyDownloadSwitch = MachStorage.getBoolean(this.application, MODULE_NAME, LFLS_LAZY_DOWNLOAD_SWITCH_KEY, false);
        this.lazyDownloadWhitelist = MachStorage.getStringList(this.application, MODULE_NAME, LFLS_LAZY_DOWNLOAD_WHITELIST_KEY);
        this.oneClickCleanSwitch = MachStorage.getBoolean(this.application, MODULE_NAME, "oneclick_clean_switch", false);
        this.machProListAsyncReload = MachStorage.getBoolean(this.application, MODULE_NAME, "mach_pro_list_async_reload", false);
        this.machLaunchOpt = MachStorage.getBoolean(this.application, MODULE_NAME, "mach_launch_opt", false);
        this.msiNewFeature = MachStorage.getBoolean(this.application, MODULE_NAME, "msi_new_feature", false);
        this.machImageOpt = MachStorage.getBoolean(this.application, MODULE_NAME, "mach_image_opt", false);
        this.lruDelayTime = MachStorage.getInt(this.application, MODULE_NAME, "mach_lru_delay_time", 5);
        this.disableJsThread = MachStorage.getBoolean(this.application, MODULE_NAME, "mach_disable_js_thread", false);
    }

    /**
     * Setters write through this.application, so init must have run first for the values to be
     * stored. A null map changes nothing.
     */
    private void updateConfig(Map<String, Object> hornMap) {
        if (hornMap == null) {
            return;
        }
        this.hornConfig = hornMap;


        setUseSwiperV2(CssValueParser.toBoolean(hornMap.get("mach_pro_use_swiper_v2")));
        setLruCleanSwitch(CssValueParser.toBoolean(hornMap.get("lru_clean_switch")));
        setOneClickCleanSwitch(CssValueParser.toBoolean(hornMap.get("oneclick_clean_switch")));
        setMachProListAsyncReload(CssValueParser.toBoolean(hornMap.get("mach_pro_list_async_reload")));
        // A missing key becomes the text "null", which is not empty, so it reaches the JSON parser
        // instead of being skipped.
        setGundamLRUFactors(String.valueOf(hornMap.get("gundamLRUFactors")));
        setMachLaunchOpt(CssValueParser.toBoolean(hornMap.get("mach_launch_opt")));
        setMsiNewFeature(CssValueParser.toBoolean(hornMap.get("msi_new_feature")));
        // The text is trimmed before conversion, and the setter then clamps the result: "8" gives
        // 8, while "0" gives 5.
        setLruDelayTime(CssValueParser.toInt(CssValueParser.toString(hornMap.get("mach_lru_delay_time"), "5").trim()));
        setLazyDownloadSwitch(CssValueParser.toBoolean(hornMap.get(LFLS_LAZY_DOWNLOAD_SWITCH_KEY)));
        setLazyDownloadWhitelist(hornMap.get(LFLS_LAZY_DOWNLOAD_WHITELIST_KEY));
        setImageOpt(CssValueParser.toBoolean(hornMap.get("mach_image_opt")));
        setMetaWhiteList(CssValueParser.toString(hornMap.get("mach_meta_white_list"), ""));
        setDisableJsThread(CssValueParser.toBoolean(hornMap.get("mach_disable_js_thread")));


        MachProLogger.log("Mach Pro Horn Config | " + hornMap.toString());

    }


    private void setDisableJsThread(boolean b) {
        disableJsThread = b;
        MachStorage.putBoolean(this.application, MODULE_NAME, "mach_disable_js_thread", b);
    }

    private void setImageOpt(boolean imageOpt) {
        MachStorage.putBoolean(this.application, MODULE_NAME, "mach_image_opt", imageOpt);
    }

    /**
     * An empty or null value keeps the current list instead of clearing it.
     */
    private void setMetaWhiteList(String whiteList) {
        if (TextUtils.isEmpty(whiteList)) {
            return;
        }
        // For example, "a, b,,c" splits into "a", " b", "" and "c". The empty piece is skipped and
        // " b" is trimmed to "b".
        String[] nameArr = whiteList.split(",");

        metaWhiteList.clear();
        for (String name : nameArr) {
            if (! TextUtils.isEmpty(name)) {
                metaWhiteList.add(name.trim());
            }
        }
    }

    private void setLruDelayTime(int lruDelay) {
        // For example, -3 or 0 is stored as 5, and 12 stays 12.
        this.lruDelayTime = lruDelay <= 0 ? 5 : lruDelay;
        MachStorage.putInt(this.application, MODULE_NAME, "mach_lru_delay_time", lruDelayTime);
    }

    private void setLazyDownloadWhitelist(Object object) {
        // A value that is not a list leaves both the field and the stored list as they were.
        if (CssValueParser.isList(object)) {
            ArrayList<String> whiteList = (ArrayList<String>) object;
            // The field now holds the same list object that came from the map.
            this.lazyDownloadWhitelist = whiteList;
            MachStorage.putStringList(this.application, MODULE_NAME, LFLS_LAZY_DOWNLOAD_WHITELIST_KEY, lazyDownloadWhitelist);
        }
    }

    private void setLazyDownloadSwitch(boolean lazyDownloadSwitch) {
        this.lazyDownloadSwitch = lazyDownloadSwitch;
        MachStorage.putBoolean(this.application, MODULE_NAME, LFLS_LAZY_DOWNLOAD_SWITCH_KEY, lazyDownloadSwitch);
    }

    private void setMsiNewFeature(boolean msiNewFeature) {
        MachStorage.putBoolean(this.application, MODULE_NAME, "msi_new_feature", msiNewFeature);
    }

    private void setGundamLRUFactors(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                // On failure the previous map stays in place, and the raw text is logged.
                gundamLRUFactors = JsonUtil2.parseJsonToMap(s);
            } catch (Exception e) {
                MachProLogger.log("Mach Pro GundamLRU config | " + s);
            }
        }

    }

    private void setMachLaunchOpt(boolean machLaunchOpt) {
        MachStorage.putBoolean(this.application, MODULE_NAME, "mach_launch_opt", machLaunchOpt);
    }

    private void setMachProListAsyncReload(boolean machProListAsyncReload) {
        this.machProListAsyncReload = machProListAsyncReload;
        MachStorage.putBoolean(this.application, MODULE_NAME, "mach_pro_list_async_reload", machProListAsyncReload);
    }

    private void setUseSwiperV2(boolean useSwiperV2) {
        MachStorage.putBoolean(this.application, MODULE_NAME, "useSwiperV2", useSwiperV2);
    }

    private void setLruCleanSwitch(boolean lruCleanSwitch) {
        this.lruCleanSwitch = lruCleanSwitch;
        MachStorage.putBoolean(this.application, MODULE_NAME, "lru_clean_switch", lruCleanSwitch);
    }

    private void setOneClickCleanSwitch(boolean oneClickCleanSwitch) {
        this.oneClickCleanSwitch = oneClickCleanSwitch;
        MachStorage.putBoolean(this.application, MODULE_NAME, "oneclick_clean_switch", oneClickCleanSwitch);
    }



    /**
     * Fills the shared instance: the host's debug switch, app name and uuid, then the stored
     * values for that Application (see init).
     */
    public static class Builder {
        public boolean debugEnabled;
        public String appName;
        public Application application;
        public String uuid;

        /**
         * Each build overwrites debugEnabled, appName and uuid on the shared object. Because init
         * returns early once an Application is set, a later builder's application is ignored.
         */
        public MachProConfig build() {
            MachProConfig config = getInstance();
            config.debugEnabled = debugEnabled;
            config.appName = appName;
            config.uuid = uuid;
            config.init(application);
            return config;
        }
    }
}
