package com.sankuai.wme.monitor;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.common.babel.Babel;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.interceptor.EventInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Monitor2 built by MonitorManager2.getInstance(). Timers and page times are kept by key; values
 * collected with withParams/addTag/setUrl/setSource go out together on report() through Babel,
 * with the environment values of the MonitorConfig attached.
 */
public class MetricsMonitor implements Monitor2 {

    public static final String TAG = "MetricsMonitor";

    @NonNull
    public final MonitorConfig config;
    public Context context;
    public boolean debug;
    public volatile boolean stopped;
    public String url;
    public String source;
    public final Map<String, Long> timers = new ConcurrentHashMap<>();
    public final Map<String, Long> pages = new ConcurrentHashMap<>();
    public final Map<String, Object> params = new ConcurrentHashMap<>();
    public final List<String> tags = new ArrayList<>();
    /** Speed tasks of recordEvent by task name; a task leaves the map when it reports. */
    public final Map<String, MonitorBuilder> events = new ConcurrentHashMap<>();

    public MetricsMonitor(@NonNull MonitorConfig config) {
        this.config = config;
    }

    /**
     * Environment values sent with every report.
     */
    public Map<String, Object> environment() {
        Map<String, Object> env = new HashMap<>();
        env.put("appVersion", config.getAppVersion());
        env.put("appName", config.getAppName());
        env.put("channel", config.getChannel());
        env.put("deviceId", config.getDeviceId());
        env.put("uuid", config.getUuid());
        env.put("cityId", config.getCityId());
        env.put("userId", config.getUserId());
        env.put("serverTime", config.getServerTime() + config.getTimeOffset());
        return env;
    }

    public void send(String tag, String value, @Nullable Map<String, Object> extras) {
        if (stopped) {
            return;
        }
        Map<String, Object> options = environment();
        if (extras != null) {
            options.putAll(extras);
        }
        Babel.logRT(tag, value, options);
    }

    @Override
    public MonitorBuilder startTimer(final String nameTag, final String key) {
        timers.put(key, SystemClock.elapsedRealtime());
        return new MonitorBuilder() {
            public String step = key;

            @Override
            public void commit() {
                putAll(null);
            }

            @Override
            public MonitorBuilder withKey(String k) {
                step = k;
                return this;
            }

            @Override
            public void putAll(Map<String, Object> m) {
                Long start = timers.remove(key);
                Map<String, Object> extras = new HashMap<>();
                if (m != null) {
                    extras.putAll(m);
                }
                extras.put("step", step);
                extras.put("duration", start == null ? 0L : SystemClock.elapsedRealtime() - start);
                send(nameTag, key, extras);
            }
        };
    }

    @Override
    public MonitorBuilder startMeter(String nameTag, String key) {
        return new SpeedMeterTask(false, nameTag).withKey(key);
    }

    @Override
    public void commit() {
        report();
    }

    @Override
    public void cancel() {
        reset();
    }

    @Override
    public void endTimer(String key) {
        Long start = timers.remove(key);
        if (start == null) {
            return;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put("duration", SystemClock.elapsedRealtime() - start);
        send(TAG, key, extras);
    }

    @Override
    public void endTask(String key) {
        timers.remove(key);
        events.remove(key);
    }

    @Override
    public MonitorBuilder recordEvent(String taskName, String step) {
        MonitorBuilder task;
        synchronized (events) {
            task = events.get(taskName);
            if (task == null) {
                task = new SpeedMeterTask(false, taskName);
                events.put(taskName, task);
            }
        }
        return task.withKey(step);
    }

    @Override
    public Monitor2 withParams(String nameTag, Map<String, Object> params) {
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(nameTag + "." + entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    @Override
    public Monitor2 addTag(String nameTag) {
        synchronized (tags) {
            tags.add(nameTag);
        }
        return this;
    }

    @Override
    public Monitor2 setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public Monitor2 setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public Monitor2 reset() {
        params.clear();
        synchronized (tags) {
            tags.clear();
        }
        url = null;
        source = null;
        return this;
    }

    @Override
    public void trackFragment(Fragment fragment) {
        if (fragment != null) {
            fragment.getLifecycle().addObserver(new FragmentMonitorObserver(fragment));
        }
    }

    @Override
    public void report() {
        Map<String, Object> extras = new HashMap<>(params);
        synchronized (tags) {
            extras.put("tags", new ArrayList<>(tags));
        }
        if (url != null) {
            extras.put("url", url);
        }
        if (source != null) {
            extras.put("source", source);
        }
        send(TAG, "report", extras);
        reset();
    }

    @Override
    public void reportFailure(String description, @NonNull String reason) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("reason", reason);
        send(TAG, description, extras);
    }

    @Override
    public void reportError(Throwable throwable, @NonNull String reason) {
        if (stopped || throwable == null) {
            return;
        }
        Metrics.reportException(throwable, 1, reason, true);
    }

    @Override
    public void pageStart(String page) {
        pages.put(page, SystemClock.elapsedRealtime());
    }

    @Override
    public void pageEnd(String page) {
        Long start = pages.remove(page);
        if (start == null) {
            return;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put("duration", SystemClock.elapsedRealtime() - start);
        send(TAG, page, extras);
    }

    @Override
    public void reportEvent(String eventName, @Nullable Map<String, Object> extras) {
        send(eventName, eventName, extras);
    }

    @Override
    public void stop() {
        stopped = true;
        timers.clear();
        pages.clear();
        reset();
    }

    @Override
    public void init(Context context, boolean isDebug, EventInterceptor... interceptors) {
        this.context = context;
        this.debug = isDebug;
        this.stopped = false;
        if (context != null) {
            Babel.debug(context, isDebug);
        }
        if (interceptors != null) {
            for (EventInterceptor interceptor : interceptors) {
                Metrics.getInstance().addInterceptor(interceptor);
            }
        }
    }
}
