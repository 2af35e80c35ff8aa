/*
 * Holds the index-reporting switches read from the inherited config data: three boolean reporting
 * flags and a bundle whitelist for initial-props reporting. Each getter reads a field of the
 * inherited config object. If that read throws, for example because config is null, the getter
 * returns the matching value from MRNIndexReportConfigData.DEFAULT instead.
 */
package com.meituan.android.mrn.config.horn;

import android.text.TextUtils;

import com.meituan.android.mrn.config.horn.model.MRNIndexReportConfigData;
import com.meituan.android.paladin.Paladin;

import java.util.List;

/***
 * MRN 指标上报相关的 Horn 配置：lx 上报开关、页面启动与 bundle 加载时间上报开关、初始化参数上报的 bundle 白名单.
 * 接入机制 baseHornConfig
 */

public final class MRNIndexReportConfigHorn extends BaseHornConfig<MRNIndexReportConfigData> {

    public static final String CONFIG_NAME = "mrn_index_report_config_android";
    /**
     * Created once in the static block, and getConfig returns this same object on every call.
     */
    public static final MRNIndexReportConfigHorn INSTANCE;

    static {
        Paladin.record(-192121398963537658L);
        // 实例对象
        INSTANCE = new MRNIndexReportConfigHorn();
    }

    public MRNIndexReportConfigHorn() {
        // Binds the config name and the data class that the base class uses to hold its loaded
        // config.
        super(CONFIG_NAME, MRNIndexReportConfigData.class);
    }

    public static MRNIndexReportConfigHorn getConfig() {
        return INSTANCE;
    }

    /**
     * 是否在白名单中
     *
     * @param bundleName 包名
     * @return 是否在白名单
     */
    public boolean parseConfigData(String bundleName) {
        // A null or empty name is never whitelisted, so the list is not consulted at all.
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }

        try {
            List<String> whiteList = config.reportInitialPropsBundleWhiteList;
            // If the loaded config has a null whitelist, the default list is used rather than
            // failing.
            return (whiteList != null ?
                    whiteList :
                    MRNIndexReportConfigData.DEFAULT.reportInitialPropsBundleWhiteList).contains(bundleName);
        } catch (Exception e) {
            return MRNIndexReportConfigData.DEFAULT.reportInitialPropsBundleWhiteList.contains(bundleName);
        }
    }

    /**
     * MRN lx上报开关
     */
    public boolean isMrnLXReportEnable() {
        try {
            // Same fallback as the other switches: any exception while reading config yields the
            // default flag.
            return config.mrnLXReportEnable;
        } catch (Exception e) {
            return MRNIndexReportConfigData.DEFAULT.mrnLXReportEnable;
        }
    }

    /**
     * MRN lx上报页面启动时间
     */
    public boolean isMrnReportPageStartTimeEnable() {
        try {
            return config.mrnReportPageStartTimeEnable;
        } catch (Exception e) {
            return MRNIndexReportConfigData.DEFAULT.mrnReportPageStartTimeEnable;
        }
    }

    /**
     * MRN lx上报 bundle 加载完成时间
     */
    public boolean isMrnReportBundleLoadTimeEnable() {
        try {
            return config.mrnReportBundleLoadTimeEnable;
        } catch (Exception e) {
            return MRNIndexReportConfigData.DEFAULT.mrnReportBundleLoadTimeEnable;
        }
    }
}
