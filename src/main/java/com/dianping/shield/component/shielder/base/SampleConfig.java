/*
 * Turns one sample_config entry into a report level through up to three random draws. The
 * constructor reads a bound and a rate for each stage, and each value defaults to 1000.
 * getSampleResult then tests the stages in order and returns REPORT_NONE, REPORT_BASE or
 * REPORT_VT_CELL at the first draw that passes, or REPORT_ALL if none does.
 */
package com.dianping.shield.component.shielder.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;

import org.json.JSONObject;

public class SampleConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6181036684449934643L);
    }

    public int nullSampleRate = 1000;
    public int nullSampleBound = 1000;
    public int baseInfoSampleRate = 1000;
    public int baseInfoSampleBound = 1000;
    public int cellInfoSampleRate = 1000;
    public int cellInfoSampleBound = 1000;

    public final Random random = new Random();

    public SampleConfig(JSONObject config) {
        if (config != null) {
            nullSampleBound = config.optInt("disabled_sample_bound", nullSampleBound);
            nullSampleRate = config.optInt("disabled_sample_rate", nullSampleRate);
            baseInfoSampleBound = config.optInt("base_info_sample_bound", baseInfoSampleBound);
            baseInfoSampleRate = config.optInt("base_info_sample_rate", baseInfoSampleRate);
            cellInfoSampleBound = config.optInt("cell_info_sample_bound", cellInfoSampleBound);
            cellInfoSampleRate = config.optInt("cell_info_sample_rate", cellInfoSampleRate);
        }
    }

    public int getSampleResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fab8d80657dfd9aac94574b80f0b0ce", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fab8d80657dfd9aac94574b80f0b0ce");
        }
        // A stage passes when nextInt(bound), which runs from 0 to bound-1, is at most rate. So
        // rate 99 with bound 1000 passes 100 of 1000 draws, and the defaults pass every draw,
        // meaning an entry with no keys always yields REPORT_NONE. A bound of zero or below makes
        // nextInt throw IllegalArgumentException.
        if (random.nextInt(nullSampleBound) <= nullSampleRate) {
            return ReportConfig.REPORT_NONE;
        }

        // Reached only when the stage above failed, so this stage's share of all results is its
        // pass chance times that failure chance.
        if (random.nextInt(baseInfoSampleBound) <= baseInfoSampleRate) {
            return ReportConfig.REPORT_BASE;
        }

        if (random.nextInt(cellInfoSampleBound) <= cellInfoSampleRate) {
            return ReportConfig.REPORT_VT_CELL;
        }

        return ReportConfig.REPORT_ALL;
    }
}
