package com.meituan.metrics;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.metrics.interceptor.EventInterceptor;
import com.meituan.metrics.laggy.anr.AnrTagsProvider;
import com.meituan.metrics.laggy.respond.model.PageResponseMetric;
import com.meituan.metrics.model.MetricsEvent;
import com.meituan.metrics.traffic.listener.RecordListener;
import com.meituan.metrics.traffic.listener.TrafficCallback;
import com.meituan.metrics.traffic.listener.TrafficListenerRegistry;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide metrics facade. It holds the application context, the pages and tag providers that
 * registered themselves, and the interceptors and listeners that reported events are handed to.
 * Reporting itself goes through Babel in the monitors; the host config comes from LaunchMonitor.
 */
public class Metrics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile boolean debug;
    public static volatile boolean debugMode;
    /**
     * Only while set is responseListener told of each reported page response.
     */
    public static volatile boolean responseListenerEnabled;

    private static volatile Metrics instance;

    public Context context;
    /**
     * Latest successful Horn "metricx" config text, null until Horn answers.
     */
    public volatile String hornConfig;

    public final List<EventInterceptor> interceptors = new CopyOnWriteArrayList<>();
    public final List<AnrTagsProvider> tagsProviders = new CopyOnWriteArrayList<>();
    public final List<TrafficCallback> trafficCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Page object each activity registered; weak keys so a finished activity is dropped.
     */
    public final Map<Activity, Object> registeredPages = new WeakHashMap<>();

    /**
     * Hands every recorded event to the interceptors as a reported event.
     */
    public final EventRecorder responseRecorder = new EventRecorder();
    public ResponseListener responseListener;

    private Metrics() {
        context = currentContext();
        Horn.register("metricx", new Metrics$4(this));
    }

    public static Metrics getInstance() {
        if (instance == null) {
            synchronized (Metrics.class) {
                if (instance == null) {
                    instance = new Metrics();
                }
            }
        }
        // Created before the application was known: pick the context up once it is.
        if (instance.context == null) {
            instance.context = currentContext();
        }
        return instance;
    }

    private static Context currentContext() {
        Context application = LaunchMonitor.getInstance().application;
        return application != null ? application : ContextHolder.getContext();
    }

    /**
     * The host's config, or null until LaunchMonitor has been initialised with one.
     */
    public static MetricsConfig getConfig() {
        MetricsHostConfig env = LaunchMonitor.getInstance().env;
        return env == null ? null : env.defaultConfig();
    }

    public static void applyHornConfig(Metrics metrics, String config) {
        metrics.hornConfig = config;
        if (debug) {
            XLog.d("Metrics", "Horn config metricx: " + config);
        }
    }

    public static void reportException(Throwable throwable, int level, String tag, boolean upload) {
        CrashReporter.reportException(throwable, level, tag, upload);
    }

    public void addInterceptor(EventInterceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    public void addTags(AnrTagsProvider provider) {
        if (provider != null) {
            tagsProviders.add(provider);
        }
    }

    public void addRecordListener(RecordListener listener) {
        if (listener != null) {
            TrafficListenerRegistry.getInstance().register(listener);
        }
    }

    public void addTrafficCallback(TrafficCallback callback) {
        if (callback != null) {
            trafficCallbacks.add(callback);
        }
    }

    /**
     * Registers the page object shown by the activity; a null page removes the registration.
     */
    public void registerPage(Activity activity, Object page) {
        if (activity == null) {
            return;
        }
        synchronized (registeredPages) {
            if (page == null) {
                registeredPages.remove(activity);
            } else {
                registeredPages.put(activity, page);
            }
        }
    }

    public final class EventRecorder {
        public void record(MetricsEvent event) {
            if (event == null) {
                return;
            }
            for (EventInterceptor interceptor : interceptors) {
                interceptor.onReportEvent(event);
            }
        }
    }

    public interface ResponseListener {
        void onResponseReported(PageResponseMetric event);
    }
}
