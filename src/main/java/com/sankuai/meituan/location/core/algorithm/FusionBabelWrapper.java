/*
 * Sends a caller's key-value map to the real-time reporting channel under the given tag, but only
 * for known tags whose config switch is on. The three single-fusion tags are gated by
 * SingleFusionConfig and the quick-position tag by FastLocationConfig. Any other tag is dropped
 * without a report. Callers reach the one shared instance through getInstance.
 */
package com.sankuai.meituan.location.core.algorithm;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.location.core.config.FastLocationConfig;
import com.sankuai.meituan.location.core.config.SingleFusionConfig;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.report.MTLocationReport;
import com.sankuai.meituan.location.core.utils.GsonUtil;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class FusionBabelWrapper {

    static {
        Paladin.record(-758882838337231226L);
    }

    /**
     * Volatile so the double-checked locking in getInstance never gives another thread a partly
     * constructed instance.
     */
    public volatile static FusionBabelWrapper mSingleFusionWrapper;

    public static final String SINGLE_FUSION_DELAY_TAG = "SINGLE-DELAY";

    public static final String SINGLE_FUSION_RANK_TAG = "SINGLE-FUSION";

    public static final String SINGLE_FUSION_LOADER_TAG = "SINGLE-LOADER";

    public static final String QUICK_POS_TAG = "QUICK-POSITION";

    public static FusionBabelWrapper getInstance() {
        if (mSingleFusionWrapper == null) {
            synchronized (FusionBabelWrapper.class) {
                if (mSingleFusionWrapper == null) {
                    mSingleFusionWrapper = new FusionBabelWrapper();
                }
            }
        }
        return mSingleFusionWrapper;
    }

    public void report(ConcurrentHashMap<String, String> babelMap, String tag) {

        // For example, tag QUICK-POSITION skips the single-fusion check and returns unless
        // FastLocationConfig has babel open. A tag such as "OTHER" returns at once and nothing is
        // reported.
        if (!Arrays.asList(SINGLE_FUSION_DELAY_TAG, SINGLE_FUSION_LOADER_TAG, SINGLE_FUSION_RANK_TAG).contains(tag)) {
            if (QUICK_POS_TAG.equals(tag)) {
                if (!FastLocationConfig.getInstance().isOpenBabel()) {
                    return;
                }
            } else {
                return;
            }
        } else {
            if (!SingleFusionConfig.getInstance().isOpenBabel()) {
                return;
            }
        }


        // Writes into the caller's map, so the tag stays in it after the call, and any existing
        // babel_key entry is overwritten.
        babelMap.put("babel_key", tag);
        LocateLog.d("SingleFusionWrapper:" + GsonUtil.getGson().toJson(babelMap));
        MTLocationReport.reportToBabelRT("maplocatesdksnapshot", "maplocatesdksnapshot", babelMap);
    }

}
