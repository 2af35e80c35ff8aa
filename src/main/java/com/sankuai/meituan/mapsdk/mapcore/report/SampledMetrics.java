/*
 * Carries tag strings, float values and a sampling probability for one metric, and serializes all
 * three into a JSON object string; the two-argument constructor supplies a rate of 1.0.
 */
package com.sankuai.meituan.mapsdk.mapcore.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SampledMetrics {
    static {
        Paladin.record(8956942874034607217L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final double DEFAULT_SAMPLE_RATE = 1d;

    public Map<String, String> tags;
    public Map<String, Float> values;
    public double sampleRate; // probability that this value will be reported

    public SampledMetrics(Map<String, String> tags, Map<String, Float> values) {
        this(tags, values, DEFAULT_SAMPLE_RATE);
    }

    public SampledMetrics(Map<String, String> tags, Map<String, Float> values, double sampleRate) {
        // The rate is boxed so it can travel in the argument array handed to PatchProxy.
        Object[] objArr = {tags, values, new Double(sampleRate)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, the arguments go to accessDispatch and the
        // constructor returns before assigning, leaving tags and values null and sampleRate 0.0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "271c35eeed5d2e8f1e10cb39fd0d663b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "271c35eeed5d2e8f1e10cb39fd0d663b");
            return;
        }
        this.tags = tags;
        this.values = values;
        this.sampleRate = sampleRate;
    }

    public final String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tags", this.tags);
            jsonObject.put("values", this.values);
            // put with a double throws for a NaN or infinite rate, which leads to the empty-string
            // return below.
            jsonObject.put("sampleRate", this.sampleRate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }
}
