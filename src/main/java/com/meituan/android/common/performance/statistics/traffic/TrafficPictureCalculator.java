/*
 * Process-wide singleton that adds up image byte counts and reports single large images.
 * postTraffic can be called from any thread. It sends each size as Message.what to a Handler bound
 * to the main looper, so every addition to traffic runs on the main thread. Images larger than 1
 * MB with a non-empty URL are also logged at once on the caller's thread through largePicReport,
 * which builds a kitefly log entry and passes it to Babel. getPictureTraffic returns the running
 * total, which may not yet include sizes whose messages are still queued.
 */
package com.meituan.android.common.performance.statistics.traffic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.Environment;
import com.meituan.android.common.performance.utils.ActivityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class TrafficPictureCalculator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 1024 * 1024 bytes. The test in postTraffic is strict, so an image of exactly 1048576 bytes
     * is not reported as large.
     */
    private static final int MB = 1048576;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile TrafficPictureCalculator instance;
    /**
     * Stays null only when the constructor was redirected by PatchProxy, which is why postTraffic
     * checks it before sending.
     */
    private Handler handler;
    /**
     * Written only from handleMessage on the main thread and read without locking by
     * getPictureTraffic.
     */
    private long traffic;

    public TrafficPictureCalculator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e7d38b8c3cc4b1e1a86e270a933b301", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e7d38b8c3cc4b1e1a86e270a933b301", new Class[0], Void.TYPE);
        } else {
            // Picture traffic is accumulated on the main thread; msg.what carries the byte count.
            this.handler = new Handler(Looper.getMainLooper()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "7cf0a28e30ee8142d737872d2460e738", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "7cf0a28e30ee8142d737872d2460e738", new Class[]{Message.class}, Void.TYPE);
                    } else {
                        // Adds the int size to a long total, so summing many large images does not
                        // overflow the way an int total would.
                        TrafficPictureCalculator.this.traffic += msg.what;
                    }
                }
            };
        }
    }

    public static TrafficPictureCalculator getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb6f4cd083db476c91373be9688cd596", 4611686018427387904L, new Class[0], TrafficPictureCalculator.class)) {
            return (TrafficPictureCalculator) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb6f4cd083db476c91373be9688cd596", new Class[0], TrafficPictureCalculator.class);
        }
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (TrafficPictureCalculator.class) {
                if (instance == null) {
                    instance = new TrafficPictureCalculator();
                }
            }
        }
        return instance;
    }

    public void postTraffic(String url, int size, String page) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(size), page}, this, changeQuickRedirect, false, "db8f4c4c7ca261dded5a90bfbd662bea", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(size), page}, this, changeQuickRedirect, false, "db8f4c4c7ca261dded5a90bfbd662bea", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Example: a 2,000,000-byte image with a URL is reported and also counted, while a
        // 2,000,000-byte image with an empty URL is only counted.
        if (size > MB && !TextUtils.isEmpty(url)) {
            largePicReport(url, size, page);
        }
        // Counting is asynchronous: the size is added only when the main looper handles this
        // message, not before postTraffic returns.
        if (this.handler != null) {
            Message message = new Message();
            message.what = size;
            this.handler.sendMessage(message);
        }
    }

    public long getPictureTraffic() {
        return this.traffic;
    }

    private void largePicReport(String url, int size, String page) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(size), page}, this, changeQuickRedirect, false, "0ae0b6c418955a195043c238d340184b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(size), page}, this, changeQuickRedirect, false, "0ae0b6c418955a195043c238d340184b", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // If PerformanceManager has no context or environment yet, the report is dropped silently;
        // the size is still counted by postTraffic.
        Context context = PerformanceManager.getContext();
        Environment environment = PerformanceManager.getEnvironment();
        if (context != null && environment != null) {
            Log.Builder builder = new Log.Builder("large_picture");
            builder.tag("large_picture");
            builder.reportChannel("fe_perf_report");
            builder.ts(System.currentTimeMillis());
            HashMap hashMap = new HashMap();
            hashMap.put("url", url);
            hashMap.put("traffic", Integer.valueOf(size));
            // The page value comes from the caller's page if it is non-empty, otherwise from
            // ActivityUtil._currentAcitivity. If both are empty, no "page" key is written.
            if (!TextUtils.isEmpty(page)) {
                hashMap.put("page", page);
            } else if (!TextUtils.isEmpty(ActivityUtil._currentAcitivity)) {
                hashMap.put("page", ActivityUtil._currentAcitivity);
            }
            hashMap.put("c_activity_name", ActivityUtil.getActions());
            builder.optional(hashMap);
            // Sends the built entry right away on the calling thread, tagged "large_picture" on
            // the "fe_perf_report" channel with the current time.
            Babel.log(builder.build());
        }
    }
}
