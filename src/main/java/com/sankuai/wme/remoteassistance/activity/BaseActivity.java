/*
 * Measures how long a named use lasts on one activity. updateStartUse stamps the current time for
 * a key in keyMap. uploadUseCost later reads that stamp, rounds the elapsed time up to whole
 * minutes and sends it as a metric with device and app tags. The two calls must be made in that
 * order, with the same key, on the same instance.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.os.Build;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.monitor.metric.MetricSendCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.monitor.MonitorManager2;
import com.sankuai.wme.remoteassistance.monitor.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class BaseActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8247177956113071834L);
    }

    /**
     * Start times in epoch milliseconds, keyed by use name. A repeated updateStartUse overwrites
     * the stamp, and nothing removes it after an upload, so a second upload measures from the same
     * start.
     */
    public Map<String, Long> keyMap = new HashMap<>();

    public void updateStartUse(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "a5031b6376d168ce6341ea5a5c83f308", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "a5031b6376d168ce6341ea5a5c83f308");
            return;
        }
        keyMap.put(key, System.currentTimeMillis());
    }

    /**
     * Precondition: updateStartUse must already have run with this key on this instance. Otherwise
     * keyMap.get returns null, and unboxing that on the next line throws NullPointerException.
     */
    public void uploadUseCost(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "181e3f75f67ad7c8e1cbf429156b8d15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "181e3f75f67ad7c8e1cbf429156b8d15");
            return;
        }
        Long startTime = keyMap.get(key);
        long diff = System.currentTimeMillis() - startTime;
        UploadManager uploadManager = UploadManager.getInstance();
        Object[] costArgs = {key, diff};
        // If UploadManager's redirect claims this report, the key and the elapsed milliseconds go
        // there and the local reporting below is skipped.
        if (PatchProxy.isSupport(costArgs, uploadManager, UploadManager.changeQuickRedirect, false, "2f57d82df9ebbac2dc0d1b2249287704", 4611686018427387904L)) {
            PatchProxy.accessDispatch(costArgs, uploadManager, UploadManager.changeQuickRedirect, false, "2f57d82df9ebbac2dc0d1b2249287704");
        } else {
            // cost in minutes, only values in (0, 600] are reported
            float cost = Float.parseFloat(String.valueOf(Math.ceil(diff / 60000.0)));
            // Example: diff 90000 ms gives 1.5 minutes, ceil gives 2.0, and 2.0 is sent. diff 0
            // gives 0 and is dropped. diff 36000001 ms rounds up to 601 and is dropped.
            if (!(cost <= 0.0F) && !(cost > 600.0F)) {
                Log.e("[RA]UploadManager", "---->>reportUseCost: " + key + ",cost:" + cost);
                MetricMonitorService monitorService = MonitorManager2.getInstance().metricService;
                // Without a metric service the cost is only logged, not sent.
                if (monitorService == null) {
                    Log.e("[RA]UploadManager", "---->>reportUseCost: " + monitorService);
                } else {
                    List<Float> values = new ArrayList<>();
                    values.add(cost);
                    // Each send carries one value and five tags: platform, app version, current
                    // network type, device model and the use key.
                    monitorService.addValues("cost", values);
                    monitorService.addTags("platform", "Android");
                    monitorService.addTags("appVersion", "" + RemoteAssistanceManager.getInstance().appVersion);
                    monitorService.addTags("networkType", uploadManager.getNetworkType(uploadManager.context));
                    monitorService.addTags("model", Build.MODEL);
                    monitorService.addTags("useType", key);
                    monitorService.sendNow(2, new MetricSendCallback() {
                        @Override
                        public final void onSent() {
                            Log.e(UploadManager.logTag, "---->>onSent: 上报成功");
                        }

                        @Override
                        public final void onNotSent(int code, Object data) {
                            Log.e(UploadManager.logTag, "---->>onNotSent: " + code + ",data:" + data);
                        }
                    });
                }
            }
        }
    }
}
