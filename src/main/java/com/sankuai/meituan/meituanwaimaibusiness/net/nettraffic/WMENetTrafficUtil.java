package com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Process;

import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.wme.monitor.MonitorManager2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Counts the app's own network traffic (TrafficStats of its uid) from a stored begin time, split
 * into Wi-Fi and mobile bytes. The split is settled at each network change and each time the app
 * goes to the background; once a day the totals are reported and counting starts again.
 */
public final class WMENetTrafficUtil {
    public static final String SP_NAME = "wme_net_traffic";
    public static final String KEY_BEGIN_TIME = "begin_time";
    public static final String KEY_LAST_BYTES = "last_bytes";
    public static final String KEY_WIFI_BYTES = "wifi_bytes";
    public static final String KEY_MOBILE_BYTES = "mobile_bytes";
    public static final String EVENT_NAME = "wme_net_traffic";
    public static final long REPORT_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);
    public static final long CHECK_INTERVAL_MS = TimeUnit.HOURS.toMillis(1);

    private static volatile WMENetTrafficUtil instance;

    public Context context;
    /** Whether the bytes since the last settle were used on Wi-Fi. */
    public volatile boolean onWifi;
    public int startedActivities;
    public boolean netChangeRegistered;
    public boolean lifecycleRegistered;
    public ScheduledExecutorService executor;

    private WMENetTrafficUtil() {
    }

    public static WMENetTrafficUtil getInstance() {
        if (instance == null) {
            synchronized (WMENetTrafficUtil.class) {
                if (instance == null) {
                    instance = new WMENetTrafficUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static long uidBytes() {
        int uid = Process.myUid();
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        // UNSUPPORTED (-1) counts as nothing used.
        return Math.max(rx, 0) + Math.max(tx, 0);
    }

    public boolean isBeginTimeEmpty() {
        return sp().getLong(KEY_BEGIN_TIME, 0L) == 0L;
    }

    /**
     * Starts a new counting period now, with both totals at zero.
     */
    public synchronized void startTrafficTracking() {
        onWifi = isWifi(context);
        sp().edit()
                .putLong(KEY_BEGIN_TIME, System.currentTimeMillis())
                .putLong(KEY_LAST_BYTES, uidBytes())
                .putLong(KEY_WIFI_BYTES, 0L)
                .putLong(KEY_MOBILE_BYTES, 0L)
                .apply();
    }

    /**
     * Adds the bytes used since the last settle to the total of the network they were used on.
     * After a reboot the uid counters restart lower, and only the bytes counted since then are added.
     */
    public synchronized void settle() {
        SharedPreferences sp = sp();
        long now = uidBytes();
        long last = sp.getLong(KEY_LAST_BYTES, 0L);
        long used = now >= last ? now - last : now;
        String key = onWifi ? KEY_WIFI_BYTES : KEY_MOBILE_BYTES;
        sp.edit().putLong(key, sp.getLong(key, 0L) + used).putLong(KEY_LAST_BYTES, now).apply();
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public synchronized void registNetChangeListen(Context ctx) {
        if (netChangeRegistered) {
            return;
        }
        netChangeRegistered = true;
        onWifi = isWifi(ctx);
        ctx.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Bytes up to now belong to the network that was active before the change.
                settle();
                onWifi = isWifi(c);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void registerActivityLifecycle(Application application) {
        if (lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                if (startedActivities <= 0) {
                    startedActivities = 0;
                    settle();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Checks every hour whether a full day has passed since the begin time, and if so reports the
     * period's totals and starts a new period.
     */
    public synchronized void scheduleReport() {
        if (executor != null) {
            return;
        }
        executor = Jarvis.newSingleThreadScheduledExecutor("wme-net-traffic");
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                reportIfDue();
            }
        }, 0L, CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void reportIfDue() {
        long begin = sp().getLong(KEY_BEGIN_TIME, 0L);
        long now = System.currentTimeMillis();
        if (begin == 0L || now - begin < REPORT_INTERVAL_MS) {
            return;
        }
        settle();
        SharedPreferences sp = sp();
        Map<String, Object> extras = new HashMap<>();
        extras.put("begin_time", begin);
        extras.put("end_time", now);
        extras.put("wifi_bytes", sp.getLong(KEY_WIFI_BYTES, 0L));
        extras.put("mobile_bytes", sp.getLong(KEY_MOBILE_BYTES, 0L));
        MonitorManager2.getInstance().reportEvent(EVENT_NAME, extras);
        startTrafficTracking();
    }
}
