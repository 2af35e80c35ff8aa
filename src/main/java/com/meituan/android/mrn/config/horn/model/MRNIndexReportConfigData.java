/*
 * Plain data holder for index-report switches, with a DEFAULT instance that turns all three
 * reporting flags on and allows initial_props reporting for four bundle names. The two static
 * blocks and the DEFAULT field initializer run in source order. As a result, DEFAULT is created
 * before the second block fills it in. @Keep keeps its field names for reflection-based parsing.
 */
package com.meituan.android.mrn.config.horn.model;

import android.support.annotation.Keep;

import java.util.Arrays;
import java.util.List;

@Keep
public class MRNIndexReportConfigData {
    public Boolean mrnLXReportEnable; //是否开启 lx
    public Boolean mrnReportPageStartTimeEnable; //是否开启 pageStartTime 统计
    public Boolean mrnReportBundleLoadTimeEnable; //是否开启 bundle load 关键点统计
    public List<String> reportInitialPropsBundleWhiteList; //白名单包含的 bundleName 统计 initial_props 数据
    static {
        com.meituan.android.paladin.Paladin.record(2788999548833593776L);
    }

    public static MRNIndexReportConfigData DEFAULT = new MRNIndexReportConfigData();

    static {
        DEFAULT.mrnLXReportEnable = true;
        DEFAULT.mrnReportPageStartTimeEnable = true;
        DEFAULT.mrnReportBundleLoadTimeEnable = true;

        // Arrays.asList returns a fixed-size list, so adding to or removing from DEFAULT's
        // whitelist throws UnsupportedOperationException.
        DEFAULT.reportInitialPropsBundleWhiteList = Arrays.asList(
                "rn_group_mrn-gamevideo",
                "rn_group_mrn-gamevideo-series",
                "rn_group_mrn-gamevideo-tag",
                "rn_group_mrn-gamevideo-author"
        );
    }
}
