package com.meituan.android.pin.bosswifi.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.HandlerThreadWrapper;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Checks whether the current network reaches the internet by probing a generate_204 endpoint
 * (primary URL, then the fallback). 204 means connected, any other answer means a captive portal
 * wants authentication, and a failed request means no network. Listeners hear each outcome.
 */
public class NetworkConnectivityTracker implements ConnectivityTracker {

    public static final String TAG = "NetworkConnectivityTracker-->";
    public static final Map<String, NetworkConnectivityTracker> TRACKERS = new ConcurrentHashMap<>();

    public enum NetworkStatus {
        UNKNOWN,
        CONNECTED,
        NEED_AUTH,
        DISCONNECTED
    }

    /**
     * Outcome of a check (onNoNeedAuth / onAutoAuth / onLostNetwork) and system network events
     * (onNetworkAvailable / onNetworkCapabilitiesChanged / onNetworkLost). All default to no-op.
     */
    public interface ConnectivityListener {
        default void onNoNeedAuth(@Nullable Network network) {
        }

        default void onAutoAuth(@Nullable Network network) {
        }

        default void onLostNetwork(@Nullable Network network) {
        }

        default void onNetworkAvailable(Network network) {
        }

        default void onNetworkCapabilitiesChanged(Network network) {
        }

        default void onNetworkLost(Network network) {
        }
    }

    public final String name;
    public final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    public volatile NetworkStatus status = NetworkStatus.UNKNOWN;
    public volatile boolean started = false;
    public volatile boolean repeating = false;
    public volatile long repeatInterval;
    public HandlerThreadWrapper thread;
    public Handler handler;
    public ConnectivityManager.NetworkCallback networkCallback;
    public final Runnable checkTask = new CheckTask();

    /**
     * Named rather than anonymous: NetworkConnectivityTracker$1 is the trust manager class.
     */
    public final class CheckTask implements Runnable {
        @Override
        public void run() {
            checkNow();
            Handler h = handler;
            if (repeating && started && h != null) {
                h.postDelayed(this, repeatInterval);
            }
        }
    }

    public NetworkConnectivityTracker(String name) {
        this.name = name;
    }

    /** Shared tracker for the name; created on first use. */
    public static ConnectivityTracker getTracker(String name) {
        NetworkConnectivityTracker tracker = TRACKERS.get(name);
        if (tracker == null) {
            synchronized (TRACKERS) {
                tracker = TRACKERS.get(name);
                if (tracker == null) {
                    tracker = new NetworkConnectivityTracker(name);
                    TRACKERS.put(name, tracker);
                }
            }
        }
        return tracker;
    }

    /** A new tracker of its own, not shared. */
    public static ConnectivityTracker create(String name) {
        return new NetworkConnectivityTracker(name);
    }

    /**
     * One probe on a new thread of the given name; its outcome goes to every shared tracker.
     */
    public static void checkConnectivity(String threadName) {
        new Thread(new SharedCheckTask(), threadName).start();
    }

    public static final class SharedCheckTask implements Runnable {
        @Override
        public void run() {
            NetworkStatus result = probe();
            for (NetworkConnectivityTracker tracker : TRACKERS.values()) {
                tracker.dispatch(result, null);
            }
        }
    }

    @Override
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            thread = new HandlerThreadWrapper(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "start thread e = " + e);
        }
        registerNetworkCallback();
    }

    @Override
    public synchronized void stop() {
        started = false;
        repeating = false;
        if (handler != null) {
            handler.removeCallbacks(checkTask);
        }
        unregisterNetworkCallback();
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    @Override
    public boolean isConnected() {
        return status == NetworkStatus.CONNECTED;
    }

    @Override
    public NetworkStatus getNetworkStatus() {
        return status;
    }

    @Override
    public void addListener(ConnectivityListener connectivityListener) {
        if (connectivityListener != null && !listeners.contains(connectivityListener)) {
            listeners.add(connectivityListener);
        }
    }

    @Override
    public void removeListener(ConnectivityListener connectivityListener) {
        listeners.remove(connectivityListener);
    }

    /**
     * Runs a check after delayMillis on the tracker's thread; with isRepeat it runs again every
     * delayMillis until stop(). Without a started thread the check runs on a new thread.
     */
    @Override
    public void scheduleCheck(boolean isRepeat, long delayMillis) {
        repeating = isRepeat;
        repeatInterval = Math.max(delayMillis, 1000L);
        Handler h = handler;
        if (h != null) {
            h.removeCallbacks(checkTask);
            h.postDelayed(checkTask, delayMillis);
        } else {
            new Thread(checkTask, name).start();
        }
    }

    private void checkNow() {
        dispatch(probe(), null);
    }

    private void dispatch(NetworkStatus result, @Nullable Network network) {
        status = result;
        LogUtils2.error("PinWifiManager", TAG + name + " status = " + result);
        for (ConnectivityListener listener : listeners) {
            try {
                if (result == NetworkStatus.CONNECTED) {
                    listener.onNoNeedAuth(network);
                    listener.onNetworkAvailable(network);
                } else if (result == NetworkStatus.NEED_AUTH) {
                    listener.onAutoAuth(network);
                } else {
                    listener.onLostNetwork(network);
                }
            } catch (Throwable e) {
                LogUtils2.error("PinWifiManager", TAG + "listener e = " + e);
            }
        }
    }

    private static NetworkStatus probe() {
        NetworkStatus result = probe(RomUtils.getConnectivityCheckUrl());
        if (result == NetworkStatus.DISCONNECTED) {
            result = probe(RomUtils.getFallbackConnectivityUrl());
        }
        return result;
    }

    private static NetworkStatus probe(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(8000);
            int code = connection.getResponseCode();
            return code == HttpURLConnection.HTTP_NO_CONTENT ? NetworkStatus.CONNECTED : NetworkStatus.NEED_AUTH;
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "probe " + url + " e = " + e);
            return NetworkStatus.DISCONNECTED;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void registerNetworkCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ActivityUtils2.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new SystemNetworkCallback();
            cm.registerDefaultNetworkCallback(networkCallback);
        } catch (Throwable e) {
            networkCallback = null;
            LogUtils2.error("PinWifiManager", TAG + "registerNetworkCallback e = " + e);
        }
    }

    public final class SystemNetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            for (ConnectivityListener listener : listeners) {
                listener.onNetworkAvailable(network);
            }
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                for (ConnectivityListener listener : listeners) {
                    listener.onNetworkCapabilitiesChanged(network);
                }
            }
        }

        @Override
        public void onLost(Network network) {
            status = NetworkStatus.DISCONNECTED;
            for (ConnectivityListener listener : listeners) {
                listener.onNetworkLost(network);
            }
        }
    }

    private void unregisterNetworkCallback() {
        if (networkCallback == null) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ActivityUtils2.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.unregisterNetworkCallback(networkCallback);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "unregisterNetworkCallback e = " + e);
        }
        networkCallback = null;
    }
}
