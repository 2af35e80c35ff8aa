/*
 * Shares one GLThread among several map controllers and routes their lifecycle calls to it. The
 * only state is a list of weak controller references. The shared thread is the glThread field of
 * the first controller still alive, and dead entries met on the way are dropped. createGlThread
 * either starts a new thread or adds a reference to the existing one, and onDestroy releases one,
 * asking the thread to exit when none remain. onStart reaches the thread for any caller, onPause
 * and onStop act only for the controller the thread holds, and onResume unloads every other live
 * engine before loading the caller's.
 */
package com.sankuai.meituan.mapsdk.mt.egl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mt.MTMapController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 管理多个地图实例共享的 GLThread
public final class SharedEngineManager {

    public static final String LOG_PREFIX = "[SharedEngineManager] ";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The JVM builds the instance when InstanceHolder is first initialized, which happens on the
     * first call here.
     */
    public static SharedEngineManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Weak references let controllers be collected without an explicit destroy. Collected entries
     * are pruned lazily by getGlThread, getNativePtr and onDestroy. Order matters, since the first
     * live entry supplies the shared thread and native pointer.
     */
    public final List<WeakReference<MTMapController>> controllerRefs = new ArrayList<>();

    private SharedEngineManager() {
    }

    public final GLThread createGlThread(MTMapController mapController, boolean allowInfinityRender,
                                   boolean allowBackgroundRender) {
        // When a patch is registered, PatchProxy.isSupport returns true and the call goes to the
        // patch instead of the body, with booleans boxed as Bytes of 1 or 0. The same guard opens
        // each instance method other than the constructor.
        if (PatchProxy.isSupport(new Object[]{mapController, new Byte(allowInfinityRender ? (byte) 1 : (byte) 0),
                new Byte(allowBackgroundRender ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "70215503070dbefea6560d58974388e3", 4611686018427387904L)) {
            return (GLThread) PatchProxy.accessDispatch(new Object[]{mapController, new Byte(allowInfinityRender ?
                            (byte) 1 : (byte) 0), new Byte(allowBackgroundRender ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "70215503070dbefea6560d58974388e3");
        }
        LogUtil.f(LOG_PREFIX + "createGlThread: mapControllerHashCode=" + mapController.hashCode());
        // This lookup runs before the caller is added, so an earlier live controller decides
        // whether a thread already exists.
        GLThread glThread = getGlThread();
        if (glThread == null) {
            LogUtil.f(LOG_PREFIX + "createGlThread: create new GLThread, " +
                    "mapControllerHashCode=" + mapController.hashCode());
            // Only a caller that finds no live controller reaches this branch, so the two flags
            // take effect only here and are ignored for later callers that share the thread.
            glThread = new GLThread(mapController, mapController.glThreadConfig);
            glThread.setRenderMode(0);
            glThread.start();
            // Either flag turns on infinity rendering; only the background flag also creates a
            // background surface.
            if (allowInfinityRender || allowBackgroundRender) {
                glThread.setInfinityRender(true);
            }
            if (allowBackgroundRender) {
                glThread.createBackgroundSurface();
            }
        } else {
            LogUtil.f(LOG_PREFIX + "createGlThread: glThread.incRefCount, mapControllerHashCode=" +
                    mapController.hashCode());
            // Each extra sharer adds one reference, balanced by one decRefCount in onDestroy.
            glThread.incRefCount();
        }
        // The caller is appended in both branches, so an earlier live controller stays the source
        // of the shared thread.
        controllerRefs.add(new WeakReference<>(mapController));
        return glThread;
    }


    /**
     * Hands the given controller to the shared thread through setMapController. onPause and onStop
     * act only when their caller equals the thread's getMapController(). With no live controller
     * registered, this only logs.
     */
    public final void updateMap(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false,
                "4de68e32db3f4a48ab6e066dfccd9e01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false, "4de68e32db3f4a48ab6e066dfccd9e01");
        } else {
            GLThread glThread = getGlThread();
            LogUtil.f(LOG_PREFIX + "updateMapInGLThread: glThreadHashCode= " +
                    (glThread != null ? glThread.hashCode() : 0) +
                    ", mapControllerHashCode= " + mapController.hashCode());
            if (glThread != null) {
                glThread.setMapController(mapController);
            }
        }
    }

    /**
     * Forwards start to the shared thread for any caller, without checking which controller the
     * thread holds.
     */
    public final void onStart(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false, "60075bd62a77c3e5971fab507cb5667f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false, "60075bd62a77c3e5971fab507cb5667f");
        } else {
            GLThread glThread = getGlThread();
            LogUtil.f(LOG_PREFIX + "onStart: glThreadHashCode= " +
                    (glThread != null ? glThread.hashCode() : 0) +
                    ", mapControllerHashCode= " + mapController.hashCode());
            if (glThread != null) {
                glThread.onStart();
            }
        }
    }

    /**
     * Keeps one engine loaded at a time. Every other live controller's engine is unloaded first.
     * Then the caller's engine is loaded, rendering starts, and the thread resumes with the
     * caller's render type and params.
     */
    public final void onResume(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false, "ac6707842549ec75d858936da67fd34d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false, "ac6707842549ec75d858936da67fd34d");
            return;
        }
        StringBuilder unloadHashCodes = new StringBuilder();

        if (!controllerRefs.isEmpty()) {
            // Null or collected entries are skipped here but, unlike in getGlThread, not removed.
            for (WeakReference<MTMapController> ref : controllerRefs) {
                if (ref == null || ref.get() == null) {
                    continue;
                }
                if (ref.get() != mapController) {
                    unloadHashCodes.append(ref.get().hashCode()).append(",");
                    ref.get().nativeEngine.unload();
                }
            }
            // Drops the trailing comma, so resuming B with live controllers A, B and C logs
            // "hashA,hashC".
            if (unloadHashCodes.length() != 0) {
                unloadHashCodes.deleteCharAt(unloadHashCodes.length() - 1);
            }
        }

        // 加载引擎
        mapController.nativeEngine.load();
        // The caller's engine, loaded only after the others were unloaded, starts rendering and is
        // updated before the shared thread resumes.
        mapController.nativeEngine.startRender();
        mapController.nativeEngine.update();
        GLThread glThread = getGlThread();
        if (glThread != null) {
            glThread.onResume(mapController.renderOptions.getRenderType(), mapController.renderParams);
        }
        LogUtil.f(LOG_PREFIX + "onResume: loadHashCode= " + mapController.hashCode() +
                ", unloadHashCodes= " + unloadHashCodes +
                ", mapControllerHashCode= " + mapController.hashCode() +
                ", glThreadHashCode= " + (glThread != null ? glThread.hashCode() : 0) +
                ", mapControllerHashCode= " + mapController.hashCode());
    }

    /**
     * A controller without a native engine returns with no log. Otherwise rendering stops and the
     * thread pauses only when the caller is the controller the thread holds, so pausing any other
     * map leaves the held one drawing.
     */
    public final void onPause(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false, "dd9e4969b989438f4f358585d5f0cba2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false, "dd9e4969b989438f4f358585d5f0cba2");
        } else if (mapController.nativeEngine == null) {
        } else {
            GLThread glThread = getGlThread();
            String str = LOG_PREFIX + "onPause: glThreadHashCode= " +
                    (glThread != null ? glThread.hashCode() : 0) +
                    ", mapControllerHashCode= " + mapController.hashCode();
            if (glThread != null) {
                if (mapController != glThread.getMapController()) {
                    // A caller the thread does not hold only adds a separator to the log; nothing
                    // is paused.
                    str = str + ",";
                } else {
                    str = str + "onPause: glThread.onPause(), mapControllerHashCode= " + mapController.hashCode();
                    mapController.nativeEngine.stopRender();
                    glThread.onPause();
                }
            }
            LogUtil.f(str);
        }
    }

    /**
     * Stops the shared thread only for the controller it holds. Any other caller, or a missing
     * thread, just logs and returns.
     */
    public final void onStop(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false, "0edecd7e5ffc538f3aa4866f19d6e5be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false, "0edecd7e5ffc538f3aa4866f19d6e5be");
            return;
        }
        GLThread glThread = getGlThread();
        LogUtil.f(LOG_PREFIX + "onStop: glThreadHashCode= " +
                (glThread != null ? glThread.hashCode() : 0) +
                ", mapControllerHashCode= " + mapController.hashCode());
        if (glThread == null || mapController != glThread.getMapController()) {
            return;
        }
        glThread.onStop();
    }

    /**
     * Releases one reference on the shared thread and unregisters the caller. With no live
     * controller it returns early, leaving the list unpruned.
     */
    public final void onDestroy(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false,
                "73544310799865caf717432085196c1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false,
                    "73544310799865caf717432085196c1b");
        } else {
            GLThread glThread = getGlThread();
            LogUtil.f(LOG_PREFIX + "onDestroy: glThreadHashCode= " +
                    (glThread == null ? 0 : glThread.hashCode()) +
                    ", mapControllerHashCode= " + mapController.hashCode());
            if (glThread == null) {
                return;
            }
            glThread.decRefCount();
            // The thread is asked to exit, and this call waits for it, only when the count reaches
            // zero; while other sharers are counted, it keeps running.
            if (glThread.refCount == 0) {
                LogUtil.f(LOG_PREFIX + "onDestroy: glThread.requestExitAndWait(), " +
                        "mapControllerHashCode= " + mapController.hashCode());
                glThread.requestExitAndWait();
            }
            // Removal comes after the count change, so the lookup above can still find the thread
            // through the caller itself. Both the caller and any collected entries are removed.
            Iterator<WeakReference<MTMapController>> iterator = controllerRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<MTMapController> ref = iterator.next();
                MTMapController controller = ref.get();
                if (controller == null || controller == mapController) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the native pointer of the first live controller's engine, removing dead entries met
     * before it. Returns 0 when none is alive.
     */
    public final long getNativePtr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "022e2120a0cd700ec45d08565bb09517", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "022e2120a0cd700ec45d08565bb09517");
        }
        Iterator<WeakReference<MTMapController>> iterator = controllerRefs.iterator();
        while (iterator.hasNext()) {
            WeakReference<MTMapController> ref = iterator.next();
            if (ref != null && ref.get() != null) {
                return ref.get().nativeEngine.getNativePtr();
            }
            iterator.remove();
        }
        return 0L;
    }

    /**
     * The shared thread is the first live controller's glThread field. Null and collected
     * references in front of it are removed, so lookups shrink the list. An empty list, or one
     * holding only dead entries, yields null.
     */
    private GLThread getGlThread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "81e3211bf09af465ed079289705e9f69", 4611686018427387904L)) {
            return (GLThread) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "81e3211bf09af465ed079289705e9f69");
        }
        LogUtil.f(LOG_PREFIX + "getGLThread: mapControllerPoolSize=" + controllerRefs.size());
        if (controllerRefs.isEmpty()) {
            return null;
        }
        Iterator<WeakReference<MTMapController>> iterator = controllerRefs.iterator();
        while (iterator.hasNext()) {
            WeakReference<MTMapController> ref = iterator.next();
            if (ref != null && ref.get() != null) {
                return ref.get().glThread;
            }
            iterator.remove();
        }
        return null;
    }


    /**
     * The JVM's class initialization creates the singleton once, on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static SharedEngineManager INSTANCE = new SharedEngineManager();
    }

    static {
        Paladin.record(-8602693957169106999L);
    }
}
