/*
 * Bundles an InfoReportOcean and a SampledMetrics into one JSON string keyed "ocean" and "raptor",
 * each holding that part's own toJson text.
 */
package com.sankuai.meituan.mapsdk.mapcore.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class CompositeReport {
    static {
        Paladin.record(1800999521700868967L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public InfoReportOcean ocean;
    public SampledMetrics raptor;

    public final String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null part becomes an empty string so its key is still written; present parts nest
            // as string values, not JSON objects.
            jsonObject.put("ocean", ocean == null ? "" : ocean.toJson());
            jsonObject.put("raptor", raptor == null ? "" : raptor.toJson());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns null, unlike the parts' own toJson, which return empty text.
            return null;
        }
        return jsonObject.toString();
    }
}
