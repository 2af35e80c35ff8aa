/*
 * Builds the JavaScript text injected as the bridge: the base library asset, followed by the
 * monitor library asset unless the context's KnbCommonConfig sets disableAppendMonitorLibrary.
 * Each asset is read through loadScriptFromAssets and kept in a volatile static field, guarded by
 * double-checked locking on its own lock object, so later calls from any thread reuse the same
 * string. A separate helper unwraps WeakReference values stored in an ApiRequest cache.
 */
package com.meituan.android.knb.bridge.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public final class BridgeScriptLoader {

    public static final String TAG = "Common";

    public static final String BASE_LIBRARY_FILE = "KNBBaseLibrary.js";
    public static final String MONITOR_LIBRARY_FILE = "KNBMonitorBaseLibrary.js";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6803470673461685561L);
    }

    /**
     * Cached base script shared by every caller. Null means not loaded yet, so a load that
     * returned null because the context was gone is tried again on the next call. An empty string
     * from a failed read stays cached.
     */
    public static volatile String baseLibrary = null;
    public static final Object baseLibraryLock = new Object();

    /**
     * Cached monitor script, with the same null and empty-string rules as baseLibrary. It has its
     * own lock, so loading one asset never waits on the other.
     */
    public static volatile String monitorLibrary = null;
    public static final Object monitorLibraryLock = new Object();

    /**
     * Concatenates the base script and then the monitor script with no separator between them.
     * This relies on the newline that loadScriptFromAssets puts after every line.
     */
    public static String getBridgeScript(KnbContext knbContext) {
        // When PatchProxy reports support for this call through changeQuickRedirect, its
        // dispatched result is returned and the body below does not run. The same guard opens each
        // method here that has one.
        if (PatchProxy.isSupport(new Object[]{knbContext}, null, changeQuickRedirect, true, "3ea08cbb346dc53cc60257a5fa73749f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{knbContext}, null, changeQuickRedirect, true, "3ea08cbb346dc53cc60257a5fa73749f");
        }
        KnbCommonConfig config = knbContext.getService(KnbCommonConfig.class, new KnbCommonConfig());
        String baseLibrary = getBaseLibrary(knbContext);
        // A null base script starts the builder empty rather than adding the text "null".
        StringBuilder builder = new StringBuilder(baseLibrary == null ? "" : baseLibrary);
        if (!config.disableAppendMonitorLibrary) {
            String monitorLibrary = getMonitorLibrary(knbContext);
            // isEmpty covers both a null result and the empty string from a failed read, so
            // neither adds anything.
            if (!TextUtils.isEmpty(monitorLibrary)) {
                builder.append(monitorLibrary);
            }
        }
        return builder.toString();
    }

    private static String getBaseLibrary(KnbContext knbContext) {
        if (PatchProxy.isSupport(new Object[]{knbContext}, null, changeQuickRedirect, true, "1ac2a6436943ad26ceac66fcd80a92df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{knbContext}, null, changeQuickRedirect, true, "1ac2a6436943ad26ceac66fcd80a92df");
        }
        // Double-checked locking: once the script is loaded, the unlocked read is the fast path.
        // The second check inside the lock stops two threads that both saw null from reading the
        // asset twice. The field must stay volatile so the unlocked read sees a fully written
        // value.
        if (baseLibrary == null) {
            synchronized (baseLibraryLock) {
                if (baseLibrary == null) {
                    baseLibrary = loadScriptFromAssets(knbContext, BASE_LIBRARY_FILE);
                }
            }
        }
        return baseLibrary;
    }

    private static String getMonitorLibrary(KnbContext knbContext) {
        if (PatchProxy.isSupport(new Object[]{knbContext}, null, changeQuickRedirect, true, "54931a8049d9a00cb48f35a80dac944f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{knbContext}, null, changeQuickRedirect, true, "54931a8049d9a00cb48f35a80dac944f");
        }
        // Same pattern as getBaseLibrary, under monitorLibraryLock.
        if (monitorLibrary == null) {
            synchronized (monitorLibraryLock) {
                if (monitorLibrary == null) {
                    monitorLibrary = loadScriptFromAssets(knbContext, MONITOR_LIBRARY_FILE);
                }
            }
        }
        return monitorLibrary;
    }

    /**
     * Returns null when the context was collected, with nothing reported, or "" when reading fails.
     * Line endings become "\n", and the platform default charset applies.
     */
    private static String loadScriptFromAssets(KnbContext knbContext, String fileName) {
        if (PatchProxy.isSupport(new Object[]{knbContext, fileName}, null, changeQuickRedirect, true, "21272ca718b6b0fb33c93b09926678d4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{knbContext, fileName}, null, changeQuickRedirect, true, "21272ca718b6b0fb33c93b09926678d4");
        }
        StringBuilder builder = new StringBuilder();
        // getWeakContext().get() yields null once the context is gone, and then there is no
        // AssetManager to read from.
        Context context = knbContext.getWeakContext().get();
        if (context == null) return null;
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes the reader and the stream on every path, including when open
        // or readLine throws. The asset name passes through Paladin.trace before it is opened.
        try (
                InputStream inputStream = assetManager.open(Paladin.trace(fileName));
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        } catch (IOException e) {
            // A read failure is logged and also reported on the raw view as a basic-library load
            // error. The caller then caches the empty string returned, so the asset is not read
            // again.
            KnbLog.logWithContext(knbContext, "knb_bridge", TAG, "loadJsFromAssets error", e);
            knbContext.getRawView().reportError("initBridgeError", KnbError.BASIC_LIBRARY_LOAD_ERROR);
            return "";
        }
        return builder.toString();
    }

    /**
     * Returns the referent only when the cache entry is stored as a WeakReference. A missing
     * entry, a value of another type, or a cleared reference all give null. The cast to T is
     * unchecked, so a referent of the wrong type fails at the caller's assignment, not here.
     */
    public static <T> T getWeakCache(ApiRequest request, String key) {
        if (PatchProxy.isSupport(new Object[]{request, key}, null, changeQuickRedirect, true, "2a624638e1d63e780a5e03af5d7f7af6", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{request, key}, null, changeQuickRedirect, true, "2a624638e1d63e780a5e03af5d7f7af6");
        }
        Object cache = request.getCache(key);
        if (cache instanceof WeakReference) {
            return (T) ((WeakReference) cache).get();
        }
        return null;
    }
}
