/*
 * Collects memory, CPU, FPS and page-load timings and sends each reading to Dart as an
 * "onPerfData" call that carries a one-entry map. A background HandlerThread samples memory and
 * CPU every 2000 ms and posts the results to a main-thread Handler. That handler sends them, and
 * with each CPU reading it also sends one queued page FPS value and one queued render FPS value.
 * Page load times arrive through a local broadcast, and an app lifecycle observer pauses and
 * resumes the sampling chain. Nothing is sent until setChannel supplies a channel, and dispose
 * stops sampling and unregisters the receiver and observer.
 */
package com.sankuai.mtflutter.mtf_route_devtools;

import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.sampler.cpu.CpuSampler;
import com.meituan.metrics.sampler.cpu.CpuSamplerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteLifecycleObserver;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PerformanceMonitor implements PerfReporter {

    static {
        Paladin.record(-6425344447818484761L);
    }

    public static final String TAG = "MTFPerformanceMonitor";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MSG_CPU = 100;
    public static final int MSG_MEMORY = 101;
    public static final int MSG_RESERVED_102 = 102;
    public static final int MSG_RESERVED_103 = 103;
    public static final int MSG_RESERVED_104 = 104;
    public static final int MSG_RESERVED_105 = 105;
    /**
     * Handled on the sampler thread; each one schedules the next, so removing pending MSG_SAMPLE
     * messages stops the chain.
     */
    public static final int MSG_SAMPLE = 10000;
    /**
     * Handled on the main thread like the FPS part of MSG_CPU, but without a CPU reading.
     */
    public static final int MSG_FLUSH_FPS = 10001;

    public static final int SAMPLE_INTERVAL_MS = 2000;

    public BroadcastReceiver pageLoadReceiver;
    public CpuSampler cpuSampler;
    public Context context;

    /**
     * FIFO queues filled by addPageFps and addRenderFps; each flush takes one value from the head,
     * so samples added faster than one per flush wait for later flushes.
     */
    public List<Float> pageFpsSamples = new ArrayList<>();
    public List<Float> renderFpsSamples = new ArrayList<>();

    /**
     * Runs on the "sample" HandlerThread so that PSS and CPU reads stay off the main thread.
     */
    public Handler samplerHandler;

    public MethodChannel channel;
    public Handler mainHandler;
    public RouteLifecycleObserver lifecycleObserver;

    public PerformanceMonitor(Context context) {
        this.pageLoadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra reports 0.
                float pageLoadTime = intent.getFloatExtra("MTFPageLoadTime", 0);
                reportPageTime(pageLoadTime);
            }
        };

        mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // message.obj is a boxed Double posted by the sampler thread; it is turned back
                // into a double through its string form.
                switch (message.what) {
                    case MSG_CPU:
                        reportCpu(Double.parseDouble(message.obj.toString()));
                        // FPS samples are flushed together with each CPU sample
                        reportFps(pageFpsSamples, "pageFPS");
                        reportFps(renderFpsSamples, "renderFPS");
                        break;

                    case MSG_MEMORY:
                        reportMemory(Double.parseDouble(message.obj.toString()));
                        break;

                    case MSG_FLUSH_FPS:
                        reportFps(pageFpsSamples, "pageFPS");
                        reportFps(renderFpsSamples, "renderFPS");
                        break;
                }
                return false;
            }
        });

        this.context = context;

        cpuSampler = CpuSamplerFactory.createSampler();

        HandlerThread sample = new HandlerThread("sample");
        sample.start();
        samplerHandler = new Handler(sample.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SAMPLE:
                        // Debug.getPss returns kilobytes, and the long division truncates before
                        // widening, so 150000 KB becomes 146.0 MB rather than 146.48.
                        double pss = Debug.getPss() / 1024L;
                        Message message = Message.obtain();
                        message.what = MSG_MEMORY;
                        message.obj = pss;
                        mainHandler.sendMessage(message);

                        // -1 is what gets reported as CPU when the sampler throws.
                        double cpu = -1;
                        try {
                            cpu = cpuSampler.sample();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        message = Message.obtain();
                        message.what = MSG_CPU;
                        message.obj = cpu;
                        mainHandler.sendMessage(message);

                        // Scheduling the next sample here keeps one chain running, with a period
                        // of 2000 ms plus the time the sampling itself took.
                        samplerHandler.sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);
                        break;
                }
                return false;
            }
        });
        // Starts the chain; the first sample comes 2000 ms after construction, not immediately.
        samplerHandler.sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);

        // Matches broadcasts sent through LocalBroadcastManager with the action "MTFPageLoadTime";
        // the float extra uses the same name.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(pageLoadReceiver, new IntentFilter("MTFPageLoadTime"));

        // The field is always null on entry here, so the observer is created and registered once
        // per instance.
        if (lifecycleObserver == null) {
            lifecycleObserver =
                    new RouteLifecycleObserver() {
                        @Override
                        public void onAppForeground() {
                            // Restarts the sampling chain that onAppBackground stopped. A pending
                            // sample is dropped first, so a resume after a pause without a stop
                            // does not start a second chain.
                            samplerHandler.removeMessages(MSG_SAMPLE);
                            samplerHandler.sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);
                        }

                        @Override
                        public void onAppBackground() {
                            // Only the pending sample is dropped; results already posted to the
                            // main handler are still sent.
                            samplerHandler.removeMessages(MSG_SAMPLE);
                        }

                        @Override
                        public void onAppInactive() {}
                    };
            ProcessLifecycleOwner.get()
                    .getLifecycle()
                    .addObserver(lifecycleObserver);
        }
    }

    @Override
    public void setChannel(MethodChannel channel) {
        // A null channel makes every later report a no-op in sendPerfData.
        this.channel = channel;
    }

    @Override
    public void reportCpu(double cpu) {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts the call,
        // PatchProxy.accessDispatch handles it and the body below is skipped; the same guard opens
        // the other report methods.
        if (PatchProxy.isSupport(new Object[]{cpu}, this, changeQuickRedirect, false, "832596e231f446d1ee78dc156a0d1c0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cpu}, this, changeQuickRedirect, false, "832596e231f446d1ee78dc156a0d1c0e");
            return;
        }

        // Sampled values reach this on the main thread through the MSG_CPU case.
        sendPerfData("cpu", cpu);
    }

    @Override
    public void reportMemory(double memory) {
        if (PatchProxy.isSupport(new Object[]{memory}, this, changeQuickRedirect, false, "0c6c6a89610d268e6f946748ed11e6b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{memory}, this, changeQuickRedirect, false, "0c6c6a89610d268e6f946748ed11e6b1");
            return;
        }

        sendPerfData("memory", memory);
    }

    @Override
    public void addPageFps(List<Float> rawData) {
        if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, "5da03298daf6484a58153b6b2ba6097f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawData}, this, changeQuickRedirect, false, "5da03298daf6484a58153b6b2ba6097f");
            return;
        }

        // A null batch is ignored; values are appended in order to the tail of the queue.
        if (rawData != null) {
            pageFpsSamples.addAll(rawData);
        }
    }

    @Override
    public void addRenderFps(List<Float> rawData) {
        if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, "df3ff5a2c44743a8253497e934f8b4f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawData}, this, changeQuickRedirect, false, "df3ff5a2c44743a8253497e934f8b4f9");
            return;
        }

        if (rawData != null) {
            renderFpsSamples.addAll(rawData);
        }
    }

    @Override
    public void reportPageTime(float time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "a14a287a349f02148682e5ed8cb3c588", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "a14a287a349f02148682e5ed8cb3c588");
            return;
        }

        // Besides direct calls, this is fed by the page-load broadcast receiver.
        sendPerfData("pageTime", time);
    }

    @Override
    public void reportRenderTime(float time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "00cf81c533e92b175d863cc93ce22d71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "00cf81c533e92b175d863cc93ce22d71");
            return;
        }

        sendPerfData("renderTime", time);
    }

    private void sendPerfData(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "e982495876e00db2447906e0051ef088", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "e982495876e00db2447906e0051ef088");
            return;
        }

        // Without a channel the reading is dropped, not buffered.
        if (channel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(key, value);
            // Each value goes out as its own call with a single-entry map such as {"cpu": 12.5};
            // success results are ignored and failures are only logged.
            channel.invokeMethod("onPerfData", map, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {

                }

                @Override
                public void error(String s, @Nullable String s1, @Nullable Object o) {
                    RouteLog.logDetail(TAG, "error: " + s1);
                }

                @Override
                public void notImplemented() {
                    RouteLog.logDetail(TAG, "onPerfData notImplemented");
                }
            });
        }
    }

    private void reportFps(List<Float> rawData, String key) {
        if (PatchProxy.isSupport(new Object[]{rawData, key}, this, changeQuickRedirect, false, "c241e46262554c7d6fff812f60fb2bd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawData, key}, this, changeQuickRedirect, false, "c241e46262554c7d6fff812f60fb2bd6");
            return;
        }

        // With no queued sample, 60 is sent; otherwise the oldest value is removed and sent, so a
        // queue [58.0, 55.5] sends 58.0 and keeps [55.5].
        float fps = 60;
        if (rawData != null && rawData.size() > 0) {
            fps = rawData.remove(0);
        }

        sendPerfData(key, fps);
    }

    @Override
    public void dispose() {
        // Clearing both handlers removes the pending MSG_SAMPLE, which ends the sampling chain,
        // and drops readings not yet sent; removing the observer keeps onAppForeground from
        // starting the chain again.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(pageLoadReceiver);
        mainHandler.removeCallbacksAndMessages(null);
        samplerHandler.removeCallbacksAndMessages(null);
        context = null;
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .removeObserver(lifecycleObserver);
    }
}
