package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.util.Pair;

import com.meituan.android.common.locate.fusionlocation.FusionLocationCenter;

import org.json.JSONObject;

import java.util.List;

/** Adds the latest barometer sample the PressureProvider collected to a fingerprint. */
public class PressureSensorProvider {

    private static volatile PressureSensorProvider instance;

    public static PressureSensorProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (PressureSensorProvider.class) {
                if (instance == null) {
                    instance = new PressureSensorProvider();
                }
            }
        }
        return instance;
    }

    /** "pressure" (the value) and "pressure_ts" (ms), when a sample exists. */
    public void addPressureInfo(JSONObject json) throws Exception {
        List<Pair<Long, Float>> samples = FusionLocationCenter.getInstance().getCachedPressures();
        if (json == null || samples.isEmpty()) {
            return;
        }
        Pair<Long, Float> last = samples.get(samples.size() - 1);
        json.put("pressure", last.second);
        json.put("pressure_ts", last.first);
    }
}
