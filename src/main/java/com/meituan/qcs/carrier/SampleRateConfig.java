/*
 * Gson-mapped holder for a list of SampleRate entries.
 */
package com.meituan.qcs.carrier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SampleRateConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("sampleRates")
    public List<SampleRate> sampleRates;

    static {
        Paladin.record(2073747468422367751L);
    }
}
