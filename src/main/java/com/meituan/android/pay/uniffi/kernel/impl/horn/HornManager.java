/*
 * Static bridge over the Horn config library. Callers run init once to keep the application
 * context, then register for updates, read the cache directly, or read it through a callback that
 * can be bounded by a timeout. Each callback path turns Horn's (changed, json) pair into a success
 * flag and a non-null string before handing both to a ResultCallback.
 */
package com.meituan.android.pay.uniffi.kernel.impl.horn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

import java.util.Map;

public final class HornManager {

    /**
     * success is true only when Horn reported a change with non-empty JSON, and json is never null
     * here because a null value arrives as an empty string.
     */
    public interface ResultCallback {
        void onResult(boolean success, String json);
    }

    /**
     * Bound to the main looper, so the timeout runnable in fetchWithTimeout always runs on the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until init runs, and setDebug passes it to Horn as it is.
     */
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void register(
            String tag,
            final Map<String, Object> params,
            final ResultCallback callback) {
        Horn.register(tag, new HornCallback() {
            @Override
            public void onChanged(boolean changed, String json) {
                if (callback != null) {
                    // Example: changed=true with json "" gives (false, ""), and changed=false with
                    // json "{}" gives (false, "{}"). Only changed=true with non-empty json gives
                    // true.
                    callback.onResult(!TextUtils.isEmpty(json) && changed, json == null ? "" : json);
                }
            }
        }, params);
    }

    public static void fetchCached(String tag, final ResultCallback callback) {
        Horn.accessCache(tag, new HornCallback() {
            @Override
            public void onChanged(boolean changed, String json) {
                if (callback != null) {
                    callback.onResult(!TextUtils.isEmpty(json) && changed, json == null ? "" : json);
                }
            }
        });
    }

    public static void fetchWithTimeout(
            String tag,
            final ResultCallback callback,
            long timeoutMs) {
        // Whichever of the timeout or the cache callback fires first delivers the result; the other is ignored.
        final boolean[] done = {false};
        // The one-element array is both the flag shared by the two anonymous classes and their
        // lock. The runnable is not removed when the cache answers first, so it still fires later
        // but stops at the flag check.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked and set under the lock, so only the first of the two paths
                // gets through even if they run on different threads. The callback itself is
                // called outside the lock.
                synchronized (done) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                }
                if (callback != null) {
                    // When the timeout wins, the result is always failure with an empty string.
                    callback.onResult(false, "");
                }
            }
        }, timeoutMs);
        Horn.accessCache(tag, new HornCallback() {
            @Override
            public void onChanged(boolean changed, String json) {
                synchronized (done) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                }
                if (callback != null) {
                    callback.onResult(!TextUtils.isEmpty(json) && changed, json == null ? "" : json);
                }
            }
        });
    }

    public static String getCached(String tag) {
        // Reads the cache directly and returns Horn's value unchanged, including null.
        return Horn.accessCache(tag);
    }

    public static void setDebug(String biz, boolean open) {
        Horn.debug(appContext, biz, open);
    }
}
