/*
 * Overwrites a real MsiLocation with mock data supplied through the automator. isMockEnabled
 * requires a started session and a non-empty mock string. applyMockLocation then picks a source by
 * load strategy: the single mockLocation JSON for normal loading, or the next entry of
 * mockLocationSequence for the instant strategies, cycling with sequenceIndex. The chosen params
 * object is copied field by field into the location. Subclasses wrap real loaders, call these two
 * methods in that order, and set sequenceIndex back to zero when location stops.
 */
package com.meituan.msc.dev.automator.mocklocation;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.automator.AutomatorHolder;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.devtools.automator.MockLocationData;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.provider.LocationLoaderConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseMockLocationLoader {
    static {
        Paladin.record(4581274972134173936L);
    }

    public LocationLoaderConfig.LoadStrategy loadStrategy;
    /**
     * Counts sequence reads so far; taken modulo the list length, it picks the next mock entry.
     */
    public int sequenceIndex;

    public BaseMockLocationLoader(@NonNull LocationLoaderConfig config) {
        loadStrategy = config.loadStrategy;
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private void onLocation(@NonNull MsiLocation msiLocation) {
        applyMockLocation(msiLocation);
    }

    public final boolean isMockEnabled() {
        AutomatorSession session = AutomatorHolder.getSession();
        if (session == null) return false;
        if (!session.isStarted()) return false;
        // Either mock source being set is enough here, so applyMockLocation can still leave the
        // location unchanged if the source for the current strategy is absent or malformed.
        return !TextUtils.isEmpty(MockLocationData.mockLocation) || !TextUtils.isEmpty(MockLocationData.mockLocationSequence);
    }

    public final void applyMockLocation(@NonNull MsiLocation msiLocation) {
        JSONObject params = null;
        // Any other strategy gets no params, which leaves the location untouched.
        if (loadStrategy == LocationLoaderConfig.LoadStrategy.normal) {
            params = getNormalParams();
        } else if (loadStrategy == LocationLoaderConfig.LoadStrategy.instant_forground || loadStrategy == LocationLoaderConfig.LoadStrategy.instant_background) {
            params = getSequenceParams();
        }

        if (params == null) return;
        modifyLocation(msiLocation, params);
    }

    @Nullable
    private JSONObject getNormalParams() {
        JSONObject root = null;
        try {
            String json = MockLocationData.mockLocation;
            if (json != null) root = new JSONObject(json);
        } catch (JSONException e) {
            ReporterLogger.log(TAG, "changeLocationData:" + e.toString());
        }
        // The mock fields sit under a "params" key, so a missing key or a parse failure gives
        // null.
        return root != null ? root.optJSONObject("params") : null;
    }

    // Returns the mocked locations in turn, starting over after the last one
    @Nullable
    private JSONObject getSequenceParams() {
        JSONObject params = null;
        try {
            String json = MockLocationData.mockLocationSequence;
            if (json == null) return null;
            JSONObject pjo = new JSONObject(json).optJSONObject("params");
            if (pjo == null) return null;
            JSONArray locations = pjo.optJSONArray("locations");
            if (locations == null) return null;
            int length = locations.length();
            if (length == 0) return null;
            // Example: with 3 locations, successive reads use indexes 0, 1, 2, 0, 1 and so on,
            // while sequenceIndex itself keeps growing.
            int index = sequenceIndex % length;
            params = locations.optJSONObject(index);
            // Advanced even when the entry at index is not an object, so that entry is skipped
            // without changing the location.
            sequenceIndex++;
        } catch (JSONException e) {
            ReporterLogger.log(TAG, "sMockLocationSequence parse error:" + e.toString());
        }
        return params;
    }

    private void modifyLocation(@NonNull MsiLocation msiLocation, JSONObject params) {
        try {
            // Latitude and longitude fall back to 0 when absent, but altitude, speed and the
            // accuracies become NaN, because optDouble without a default returns NaN.
            msiLocation.latitude = params.optDouble("latitude", 0);
            msiLocation.longitude = params.optDouble("longitude", 0);
            msiLocation.altitude = params.optDouble("altitude");
            msiLocation.speed = (float) params.optDouble("speed");
            msiLocation.accuracy = (float) params.optDouble("accuracy");
            // verticalAccuracy is written only on Android O and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                msiLocation.verticalAccuracy = (float) params.optDouble("verticalAccuracy");
            }
            msiLocation.provider = params.optString("provider");
            // Both timestamps fall back to 0 when their keys are missing.
            msiLocation.gotTimestamp = params.optLong("_mtGotTimestamp", 0);
            msiLocation.mtTimestamp = params.optLong("mtTimestamp", 0);

        } catch (Throwable e) {
            ReporterLogger.logError(TAG, "modifyLocationParams:", e);
        }
    }

    private void resetSequence() {
        sequenceIndex = 0;
    }

    public static final String TAG = "BaseMockLocationLoader";
}
