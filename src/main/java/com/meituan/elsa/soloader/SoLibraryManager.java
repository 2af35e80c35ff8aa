/*
 * Loads the native library named by LIBRARY_NAME once per process and reports whether it is ready.
 * Two routes set the shared static loaded flag. ensureLibraryLoadAsync runs the synchronized
 * loadLibrary on a Jarvis executor thread and reports the outcome to a ResourcePathListener.
 * ensureLoaded tries DynLoader on the calling thread. Once either route succeeds, later calls
 * return at once without loading again, and getVersion asks the JNI side for a version only after
 * ensureLoaded returns true.
 */
package com.meituan.elsa.soloader;

import com.meituan.android.edfu.resource.LibraryLoader;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.effect.jni.JNIRetouchAlgorithm;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

public class SoLibraryManager {

    public static final String LIBRARY_NAME = "faceeffect";

    public static final String TAG = "ElsaLibraryManager";

    /**
     * Passed to each PatchProxy check in this class; when a check succeeds, accessDispatch handles
     * the call and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully built object.
     */
    public static volatile SoLibraryManager instance = null;

    /**
     * Shared by both load routes and read without a lock by isLoaded and the fast paths; volatile
     * so a load finished on the executor thread is seen elsewhere. Once true it stays true,
     * because both writers run only while it is false.
     */
    public static volatile boolean loaded;

    static {
        Paladin.record(-3833912105544434413L);
    }

    public static SoLibraryManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "75ac02452251a5ad44dd4002ffb90e99", 4611686018427387904L)) {
            return (SoLibraryManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "75ac02452251a5ad44dd4002ffb90e99");
        }
        if (instance == null) {
            synchronized (SoLibraryManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new SoLibraryManager();
                }
            }
        }
        return instance;
    }

    public final String getSoLibraryName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bca28c1c27ae0a7167b4f7db4e361d18", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bca28c1c27ae0a7167b4f7db4e361d18");
        }

        return LIBRARY_NAME;
    }

    /**
     * When the library is already loaded, onResourceLoaded runs on the caller's thread before this
     * returns; otherwise the callback comes later on an executor thread. A null listener is
     * allowed and only skips the callbacks.
     */
    public final void ensureLibraryLoadAsync(ResourcePathListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "efa6cd156f3751e2f3e1d8a1d7642a1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "efa6cd156f3751e2f3e1d8a1d7642a1a");
            return;
        }
        if (loaded) {
            if (listener != null) {
                listener.onResourceLoaded(LIBRARY_NAME);
            }
            return;
        }
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Goes through the synchronized loadLibrary, so two tasks queued together load
                // only once; the second finds loaded true and returns.
                triggerLoad(SoLibraryManager.this);
                // The result is read back from the shared flag, so a load finished meanwhile by
                // ensureLoaded also counts as success.
                if (!isLoaded()) {
                    if (listener != null) {
                        listener.onResourceFailed(LIBRARY_NAME);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onResourceLoaded(LIBRARY_NAME);
                }
            }
        });
    }

    /**
     * Synchronized on the singleton, so loads through this path run one at a time. A failed load
     * leaves loaded false and the next call tries again; the log line prints the result, true or
     * false.
     */
    private synchronized void loadLibrary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09ccfa8783269b2c436296c1b9c35610", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09ccfa8783269b2c436296c1b9c35610");
            return;
        }
        if (loaded) {
            return;
        }
        LibraryLoader loader = new LibraryLoader();
        loaded = loader.loadLibrary(LIBRARY_NAME);
        ElsaLogger.info(TAG, "load library success:" + loaded);
    }

    /**
     * Static entry point that lets the anonymous Runnable reach the private loadLibrary of the
     * given manager.
     */
    public static void triggerLoad(SoLibraryManager manager) {
        manager.loadLibrary();
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Loads on the calling thread, and only when DynLoader.available reports the library;
     * otherwise it returns the current flag without trying. Unlike loadLibrary, it takes no lock.
     */
    public final boolean ensureLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0372f64664542a611be19723166a4e63", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0372f64664542a611be19723166a4e63");
        }
        if (!loaded && DynLoader.available(LIBRARY_NAME, 1)) {
            loaded = DynLoader.load(LIBRARY_NAME);
            ElsaLogger.info(TAG, "isLibraryLoaded:" + loaded);
        }
        return loaded;
    }

    /**
     * Returns null when the library can't be loaded. Returns the fallback string when the library
     * is loaded but the JNI call throws.
     */
    public final String getVersion() {
        if (ensureLoaded()) {
            String version = "0.0.1";
            try {
                version = JNIRetouchAlgorithm.getVersion();
            } catch (Throwable ignore) {
                // 取不到时使用默认版本号
            }
            return version;
        }
        return null;
    }
}
