/*
 * Wraps the Horn remote-config library for this SDK. init starts Horn, registers the multi-process
 * listener only in the main process, and registers the mini-app gray listener in every process.
 * register and accessCache move their Horn call onto a worker thread through MCThreadUtil when
 * called from the UI thread. Both run debug first, which applies the persisted debug flag to Horn
 * for that key. setHornDebug stores the flag, deletes cached gray request files and reruns init so
 * the new flag reaches the re-registered listeners.
 */
package com.meituan.doraemon.sdk.ab;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.storage.file.MCFileCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.io.File;

public class MCHorn {
    private static final String TAG = "MCHorn";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile MCHorn instance;

    public MCHorn() {
    }

    public static MCHorn getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "e53e20f0008cd316d7412356cd0a2540", 4611686018427387904L)) {
            return (MCHorn)PatchProxy.accessDispatch(args, (Object)null, redirect, true, "e53e20f0008cd316d7412356cd0a2540");
        }
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (MCHorn.class) {
                if (instance == null) {
                    instance = new MCHorn();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this more than once, as setHornDebug does, registers both listeners with Horn again.
     */
    public void init(Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e9b6bcbb4458569b42356362ebed9de3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e9b6bcbb4458569b42356362ebed9de3");
        } else {
            Horn.init(context);

            // Throwable is caught so a failure in the process check or the multi-process
            // registration is only logged as "BinderFail" and does not stop the gray listener
            // registration below.
            try {
                if (ProcessManager.isMainProcess(context)) {
                    MCProcessHorn.getInstance().register();
                }
            } catch (Throwable e) {
                MCLog.babel("BinderFail", e);
            }

            // This sits outside the main-process check, so it runs in every process that calls
            // init.
            MiniAppEntryGrayHornV2.getInstance().register();
        }
    }

    /**
     * Runs on the caller's thread; the debug flag for the key is applied before Horn sees the
     * registration.
     */
    private static void registerInternal(final String key, final HornCallback callback) {
        Object[] args = new Object[]{key, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "efebe944c703bc9c33fb2e3764e5c5f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, true, "efebe944c703bc9c33fb2e3764e5c5f8");
        } else {
            debug(key);
            Horn.register(key, callback);
        }
    }

    /**
     * key and callback are final so the anonymous Runnable can capture them. From the UI thread
     * this returns before the registration has happened.
     */
    public static void register(final String key, final HornCallback callback) {
        Object[] args = new Object[]{key, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "c99e9efa2ce5c612d65dd10c7815ebda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, true, "c99e9efa2ce5c612d65dd10c7815ebda");
        } else {
            // Horn registration is moved off the UI thread
            if (MCThreadUtil.isOnUiThread()) {
                // The registration runs later on a worker thread, so a callback can fire only
                // after that task has run.
                MCThreadUtil.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void run() {
                        Object[] runArgs = new Object[0];
                        ChangeQuickRedirect runRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(runArgs, this, runRedirect, false, "8767d9a048d292d630d5285cc98ae9ea", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(runArgs, this, runRedirect, false, "8767d9a048d292d630d5285cc98ae9ea");
                        } else {
                            MCHorn.registerInternal(key, callback);
                        }
                    }
                });
            } else {
                // Off the UI thread, the registration happens synchronously before register
                // returns.
                registerInternal(key, callback);
            }

        }
    }

    /**
     * Same sequence as registerInternal, but asks Horn for the cached value of the key instead of
     * registering for updates.
     */
    private static void accessCacheInternal(String key, HornCallback callback) {
        Object[] args = new Object[]{key, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "963d0a668d3f1968fc92b65a34e0b502", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, true, "963d0a668d3f1968fc92b65a34e0b502");
        } else {
            debug(key);
            Horn.accessCache(key, callback);
        }
    }

    /**
     * Uses the same threading rule as register: a UI-thread caller gets the cache read queued on a
     * worker, and any other caller reads synchronously.
     */
    public static void accessCache(final String key, final HornCallback callback) {
        Object[] args = new Object[]{key, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "e63335e565e19ae022600be5b6752367", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, true, "e63335e565e19ae022600be5b6752367");
        } else {
            if (MCThreadUtil.isOnUiThread()) {
                MCThreadUtil.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void run() {
                        Object[] runArgs = new Object[0];
                        ChangeQuickRedirect runRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(runArgs, this, runRedirect, false, "8f5e3559440a08760bf2bce155c8e7cf", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(runArgs, this, runRedirect, false, "8f5e3559440a08760bf2bce155c8e7cf");
                        } else {
                            MCHorn.accessCacheInternal(key, callback);
                        }
                    }
                });
            } else {
                accessCacheInternal(key, callback);
            }

        }
    }

    /**
     * The flag is read from storage on every call, so a value stored by setHornDebug applies to
     * each later register or accessCache.
     */
    public static void debug(@NonNull String key) {
        Object[] args = new Object[]{key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "4c28ccbd8df0a44bc68ee3c35f98b6b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, true, "4c28ccbd8df0a44bc68ee3c35f98b6b0");
        } else {
            boolean isDebug = getHornDebug();
            MCLog.logan("MCHorn", "isDebug: " + isDebug);
            Horn.debug(MCEnviroment.getAppContext(), key, isDebug);
        }
    }

    /**
     * Reads "MCHornDebug" from the default cache with a default of false, so debug stays off until
     * setHornDebug(true) has been stored.
     */
    public static boolean getHornDebug() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, (Object)null, redirect, true, "560c90e3e205ef5ef9d52b6f0c1881f7", 4611686018427387904L) ? (Boolean)PatchProxy.accessDispatch(args, (Object)null, redirect, true, "560c90e3e205ef5ef9d52b6f0c1881f7") : MCCacheManager.getDefaultInstance().getStorage("MCHornDebug", false);
    }

    /**
     * The order matters. The flag is stored first so the registrations that init repeats read the
     * new value in debug, and the cached gray files are removed before init runs again.
     */
    public static void setHornDebug(boolean hornDebug) {
        // The boolean is passed to the patch check as byte 1 or 0 inside the argument array.
        Object[] args = new Object[]{hornDebug ? (byte)1 : 0};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, redirect, true, "f1191121bc21bcbe97efd0ba96483b42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, true, "f1191121bc21bcbe97efd0ba96483b42");
        } else {
            MCCacheManager.getDefaultInstance().setStorage("MCHornDebug", hornDebug);
            getInstance().clearMCHornCacheTime();
            getInstance().init(MCEnviroment.getAppContext());
        }
    }

    /**
     * Looks only at the top level of the "horn" cache directory and does nothing if that path is
     * not a directory.
     */
    private void clearMCHornCacheTime() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3013fa0fcb4a51aba081c78b859dbdd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3013fa0fcb4a51aba081c78b859dbdd1");
        } else {
            File horncache = MCFileCenter.getInstance().getCacheDir("horn");
            if (horncache.isDirectory()) {
                // listFiles can return null on an I/O error, hence the null check before looping.
                File[] files = horncache.listFiles();
                if (files != null && files.length > 0) {
                    for(int i = 0; i < files.length; ++i) {
                        // Only regular files with this name prefix are deleted. The result of
                        // delete is ignored, so a file that cannot be removed simply stays.
                        if (files[i] != null && files[i].isFile() && files[i].getName().startsWith("final_horn_request_doraemon_gray")) {
                            files[i].delete();
                        }
                    }
                }

            }
        }
    }

    static {
        b.a("935885663dbbee1a4ef89c942f1f9715");
    }
}
