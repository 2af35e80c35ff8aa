package com.meituan.qcs.carrier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of SampleRateConfig.sampleRates: the sampling rate (0..1) for events of type:subType.
 */
public class SampleRate {
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("subType")
    public String subType;

    @Expose
    @SerializedName("rate")
    public double rate;
}
