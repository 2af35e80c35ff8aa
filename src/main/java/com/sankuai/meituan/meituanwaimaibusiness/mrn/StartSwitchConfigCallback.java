/*
 * Applies startup switches from waimaie_start_switch on a ThreadManager background thread. Two
 * values go into AppInfo2 and four into encrypted storage. On a disabled config only the two
 * AppInfo2 values are reset to false; the four stored keys keep their last values.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.AppInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartSwitchConfigCallback implements HornCallback {

    @Override
    public void onChanged(final boolean enable, final String result) {
        // Parsing and all writes run on the background thread, after onChanged has returned.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optBoolean without a fallback gives false for a missing key, so each
                        // switch here is off unless the payload sets it true.
                        boolean enableAsyncInflate = jsonObject.optBoolean("enableAsyncInflate");
                        AppLogger.log(HornConfigManager.TAG, "hornChange waimaie_start_switch " + result);
                        // The AppInfo2 values are set before the storage writes. Only the
                        // JSONObject constructor can throw here, so a bad payload skips all six
                        // writes, while a missing key just yields false.
                        AppInfo2.setAsyncInflateEnabled(enableAsyncInflate);
                        AppInfo2.setPoiInfoSimpleType(jsonObject.optBoolean("requestPoiInfoPart"));

                        boolean goSplash = jsonObject.optBoolean("goSplash");
                        SpManager.clearObservers().saveEncrypted("should_go_splash_by_horn", goSplash);

                        boolean hookOnLowMemory = jsonObject.optBoolean("hookOnLowMemory");
                        SpManager.clearObservers().saveEncrypted("hookOnLowMemory", hookOnLowMemory);

                        boolean hookOnTrimMemory = jsonObject.optBoolean("hookOnTrimMemory");
                        SpManager.clearObservers().saveEncrypted("hookOnTrimMemory", hookOnTrimMemory);

                        boolean suppressHeavyGC = jsonObject.optBoolean("suppressionGC");
                        SpManager.clearObservers().saveEncrypted("suppressionGC", suppressHeavyGC);
                    } catch (JSONException e) {
                        AppLogger.log(HornConfigManager.TAG, e);
                    }

                } else {
                    // Only the AppInfo2 switches are reset here. should_go_splash_by_horn and the
                    // hook and GC flags stay as stored.
                    AppInfo2.setAsyncInflateEnabled(false);
                    AppInfo2.setPoiInfoSimpleType(false);
                }
            }
        });

    }
}
