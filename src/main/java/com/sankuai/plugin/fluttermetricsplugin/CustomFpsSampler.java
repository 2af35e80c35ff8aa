/*
 * Carries one FPS measurement sent from Dart in the form the metrics library's FPS sampler base
 * expects. The constructor fixes the type "custom" plus a key and stores the average, minimum and
 * detail map. The getters hand these back, isValid gates on them, getFpsValue clamps the average,
 * and putMetrics writes the key-tagged average and minimum into a JSON object for reporting.
 */
package com.sankuai.plugin.fluttermetricsplugin;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.sampler.fps.BaseFpsSampler;
import com.meituan.metrics.util.MetricJsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomFpsSampler extends BaseFpsSampler {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8767742636977340060L);
    }

    /**
     * Upper bound used by getFpsValue and returned by getMaxFps; it does not limit what putMetrics
     * writes.
     */
    public static final int MAX_FPS = 60;

    public double avgFps;
    public double minFps;
    public Map<String, Object> details;

    public CustomFpsSampler(String key, double avgFps, double minFps, Map<String, Object> details) {
        super("custom", key);
        Object[] objArr = {key, new Double(avgFps), new Double(minFps), details};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, accessDispatch runs it and
        // the fields below keep their defaults of zero and null, which makes isValid return false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "191436d971d77a896ffbc5ab35daf82c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "191436d971d77a896ffbc5ab35daf82c");
            return;
        }
        this.avgFps = avgFps;
        this.minFps = minFps;
        this.details = details;
    }

    @Override
    public final double getAvgFps() {
        return avgFps;
    }

    @Override
    public final double getMinFps() {
        return minFps;
    }

    @Override
    public final Map<String, Object> getDetails() {
        return details;
    }

    /**
     * Both values must be strictly above zero, so a sample with minFps 0, or a negative or NaN
     * average, is rejected.
     */
    @Override
    public final boolean isValid() {
        return avgFps > 0 && minFps > 0;
    }

    /**
     * For example, an average of 72.5 gives 60, an average of -3 gives 0, and 45.2 passes through
     * unchanged.
     */
    @Override
    public final double getFpsValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0934aacbf570fe6d770fb29f865c9dd", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0934aacbf570fe6d770fb29f865c9dd");
        }
        // Clamp the average into [0, MAX_FPS]
        return Math.max(0, Math.min(avgFps, MAX_FPS));
    }

    @Override
    public final void putMetrics(JSONObject json) throws JSONException {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "729d61866f52649537a284b315e0ebde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "729d61866f52649537a284b315e0ebde");
            return;
        }
        // The key, numberFormat and timestamp are inherited from the base class, and both metrics
        // share one tags object. With an empty or null key the array stays empty, but "metrics" is
        // still written. The average written here is the raw value, not the clamped one from
        // getFpsValue.
        JSONArray metrics = new JSONArray();
        JSONObject tags = new JSONObject();
        if (!TextUtils.isEmpty(key)) {
            tags.put("key", key);
            metrics.put(MetricJsonUtil.buildMetric("mobile.fps.custom.avg.v2", numberFormat.format(avgFps), tags, timestamp));
            metrics.put(MetricJsonUtil.buildMetric("mobile.fps.custom.min.v2", numberFormat.format(minFps), tags, timestamp));
        }

        json.put("metrics", metrics);
    }

    @Override
    public final int getMaxFps() {
        return MAX_FPS;
    }
}
