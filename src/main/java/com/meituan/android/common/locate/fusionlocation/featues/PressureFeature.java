/*
 * Builds a two-entry map holding the most recent cached barometric pressure sample. It reads the
 * fusion center's pressure cache only while the pressure provider reports started; otherwise
 * pressureTs and pressureValue stay 0.
 */
package com.meituan.android.common.locate.fusionlocation.featues;

import android.util.Pair;

import com.meituan.android.common.locate.fusionlocation.FusionLocationCenter;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.PressureProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

public class PressureFeature {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-227181531287612886L);
    }

    public static HashMap<String, Object> collectPressure() {
        long pressureTs = 0;
        float pressureValue = 0;
        HashMap<String, Object> view = new HashMap();
        if (PressureProvider.getInstance(AppContextHolder.getAppContext()).isStarted()) {
            List<Pair<Long, Float>> cachePressures = FusionLocationCenter.getInstance().getCachedPressures();
            // An empty cache also leaves both values at 0, so callers cannot tell a stopped
            // provider from an empty cache.
            if (cachePressures.size() > 0) {
                // only the most recent sample is reported
                Pair<Long, Float> pair = cachePressures.get(cachePressures.size() - 1);
                pressureTs = pair.first;
                pressureValue = pair.second;
            }
        }
        // The values go in boxed as Long and Float, so readers of the map must cast to those
        // types.
        view.put("pressureTs", pressureTs);
        view.put("pressureValue", pressureValue);
        return view;
    }
}
