/*
 * Lazily created singleton that lets several MapImpl instances share one GLThread. Maps are kept
 * as weak references in registration order, and the map at index 0 supplies the shared thread
 * through its glThread field. Each map registered after the first adds one to the thread's
 * activeCount, and each onDestroy takes one away; the thread exits once the count reaches zero.
 * Lifecycle calls are forwarded to the thread. onResume unloads every other map's projection
 * before loading the current one, while onPause and onStop act only for the map the renderer
 * draws, which updateMap sets.
 */
package com.sankuai.meituan.mapsdk.core;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.core.render.egl.GLRenderer;
import com.sankuai.meituan.mapsdk.core.render.egl.GLThread;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareMapManager {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Volatile so that another thread never sees a half-built instance through the unsynchronized
     * first check in getInstance.
     */
    public static volatile ShareMapManager instance;
    /**
     * Weak references keep this list from holding maps alive. onDestroy sets the list to null once
     * it is empty, which is why every method checks it for null.
     */
    public List<WeakReference<MapImpl>> mapImpls = new ArrayList<>();

    static {
        Paladin.record(6830498716120558812L);
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing callers from
     * each creating an instance.
     */
    public static ShareMapManager getInstance() {
        if (instance == null) {
            synchronized (ShareMapManager.class) {
                if (instance == null) {
                    instance = new ShareMapManager();
                }
            }
        }
        return instance;
    }

    public final boolean isSingleMap() {
        // Returns true for a null, empty or one-entry list; two entries give false. Cleared weak
        // references still count toward the size.
        return mapImpls == null || mapImpls.isEmpty() || mapImpls.size() < 2;
    }

    public final GLThread createGlThread(@NonNull MapImpl mapImpl, boolean isBackground, boolean isForeground) {
        LogUtil.f("[ShareMapManager] methodName: createGlThread, content: mapImplHashCode= " + mapImpl.hashCode());
        // The list is recreated here after onDestroy has set it to null.
        if (mapImpls == null) {
            mapImpls = new ArrayList<>();
        }
        // obtain GLThread holder
        GLThread glThread = getGLThread();
        if (glThread == null) {
            LogUtil.f("[ShareMapManager] methodName: createGlThread, content: create new GLThread, mapImplHashCode= " + mapImpl.hashCode());
            glThread = new GLThread(mapImpl);
            glThread.setRenderMode(0);
            glThread.start();
            // Either flag forces rendering, but only the foreground case also reports a created
            // surface.
            if (isBackground || isForeground) {
                glThread.setForceRender(true);
            }
            if (isForeground) {
                glThread.onSurfaceCreated();
            }
        } else {
            LogUtil.f("[ShareMapManager] methodName: createGlThread, content: glThread.incRefCount, mapImplHashCode= " + mapImpl.hashCode());
            // Reusing the shared thread counts one more user, and onDestroy takes it away again.
            glThread.activeCount++;
        }
        // The map is appended after the lookup, so the first registered map stays at index 0.
        mapImpls.add(new WeakReference<>(mapImpl));
        return glThread;
    }

    private GLThread getGLThread() {
        LogUtil.f("[ShareMapManager] methodName: getGLThread, content: mapImplsSize= " + (mapImpls == null ? DEFAULT_VALUE : mapImpls.size()));
        // the GLThread is held by the first map
        if (mapImpls != null && !mapImpls.isEmpty()) {
            // Only index 0 is checked; if that reference has been cleared, this returns null
            // without looking at later entries.
            WeakReference<MapImpl> mapImplWeakReference = mapImpls.get(DEFAULT_VALUE);
            if (mapImplWeakReference != null && mapImplWeakReference.get() != null) {
                return mapImplWeakReference.get().glThread;
            }
        }
        return null;
    }

    private long getFirstNativePtr() {
        // Returns 0 whenever any link is missing: empty list, cleared reference, destroyed map, or
        // absent projection or native map.
        if (mapImpls == null || mapImpls.isEmpty()) {
            return 0;
        }
        WeakReference<MapImpl> mapImplWeakReference = mapImpls.get(DEFAULT_VALUE);
        if (mapImplWeakReference == null || mapImplWeakReference.get() == null) {
            return 0;
        }
        MapImpl mapImpl = mapImplWeakReference.get();
        if (mapImpl.isDestroyed("getNativePtr")) {
            return 0;
        }
        if (mapImpl.projection == null || mapImpl.projection.getNativeMap() == null) {
            return 0;
        }
        return mapImpl.projection.getNativeMap().getNativePtr();
    }

    public final void updateMap(@NonNull MapImpl mapImpl) {
        GLThread glThread = getGLThread();
        LogUtil.f("[ShareMapManager] methodName: updateMap, content: glThreadHashCode= " + (glThread == null ? DEFAULT_VALUE : glThread.hashCode()) + ", mapImplHashCode= " + mapImpl.hashCode());
        if (glThread != null) {
            GLRenderer render = glThread.render;
            // The renderer now draws this map, and onPause and onStop use render.map to decide
            // whether to act.
            render.map = mapImpl;
            render.mapRenderer = mapImpl.projection;
        }
    }

    /**
     * call the onStart lifecycle of the map
     *
     * @param mapImpl map
     */
    public final void onStart(@NonNull MapImpl mapImpl) {
        GLThread glThread = getGLThread();
        LogUtil.f("[ShareMapManager] methodName: onStart, content: glThreadHashCode= " + (glThread != null ? glThread.hashCode() : DEFAULT_VALUE) + ", mapImplHashCode= " + mapImpl.hashCode());
        if (glThread != null) {
            // call the onStart lifecycle of GLThread
            glThread.onStart();
        }
    }

    /**
     * call the onResume lifecycle of the map
     *
     * @param mapImpl map
     */
    public final void onResume(@NonNull MapImpl mapImpl) {
        StringBuilder unloadHashCodes = new StringBuilder();
        // With no projection, nothing is loaded or unloaded, but the GLThread is still resumed
        // below.
        if (mapImpl.projection != null) {
            // unload other maps
            if (mapImpls != null && !mapImpls.isEmpty()) {
                // Every other live map with a projection is unloaded before the current map loads,
                // so only the resuming map's projection stays loaded.
                for (WeakReference<MapImpl> mapImplWeakReference : mapImpls) {
                    if (mapImplWeakReference != null
                            && mapImplWeakReference.get() != null
                            && mapImplWeakReference.get() != mapImpl
                            && mapImplWeakReference.get().projection != null) {
                        //record unloadHashCodes
                        unloadHashCodes.append(mapImplWeakReference.get().hashCode());
                        unloadHashCodes.append(",");
                        mapImplWeakReference.get().projection.unload();
                    }
                }
            }
            //load current map
            mapImpl.projection.load();
            LogUtil.f("[ShareMapManager] methodName: onResume, content: loadHashCode= " + mapImpl.hashCode() + ", unloadHashCodes= " + unloadHashCodes + ", mapImplHashCode= " + mapImpl.hashCode());
            mapImpl.projection.setPause(false);
            // The projection is unpaused before the update so that the update is not done while
            // still marked paused.
            mapImpl.projection.update();
        }
        GLThread glThread = getGLThread();
        LogUtil.f("[ShareMapManager] methodName: onResume, content: glThreadHashCode= " + (glThread != null ? glThread.hashCode() : DEFAULT_VALUE) + ", mapImplHashCode= " + mapImpl.hashCode());
        if (glThread != null) {
            SystemClock.elapsedRealtime();
            // call onResume of GLThread
            glThread.onResume();
            if (mapImpl.pageInfo != null) {
                SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * call the onPause lifecycle of the map
     *
     * @param mapImpl map
     */
    public final void onPause(@NonNull MapImpl mapImpl) {
        // Without a projection, neither the map nor the thread is paused.
        if (mapImpl.projection == null) {
            return;
        }
        GLThread glThread = getGLThread();
        LogUtil.f("[ShareMapManager] methodName: onPause, content: glThreadHashCode= " + (glThread != null ? glThread.hashCode() : DEFAULT_VALUE) + ", mapImplHashCode= " + mapImpl.hashCode());
        if (glThread != null) {
            // A map that the renderer is not drawing returns here and cannot pause the shared
            // thread the drawn map uses.
            if (mapImpl != glThread.render.map) {
                LogUtil.f("[ShareMapManager] methodName: onPause, content: mapImpl != glThread.getRender().getMap(), mapImplHashCode= " + mapImpl.hashCode());
                return;
            }
            LogUtil.f("[ShareMapManager] methodName: onPause, content: glThread.onPause(), mapImplHashCode= " + mapImpl.hashCode());
            mapImpl.projection.setPause(true);

            // call onPause of GLThread
            glThread.onPause();
        }
    }

    /**
     * call the onStop lifecycle of the map
     *
     * @param mapImpl map
     */
    public final void onStop(@NonNull MapImpl mapImpl) {
        GLThread glThread = getGLThread();
        LogUtil.f("[ShareMapManager] methodName: onStop, content: glThreadHashCode= " + (glThread != null ? glThread.hashCode() : DEFAULT_VALUE) + ", mapImplHashCode= " + mapImpl.hashCode());
        // Same rule as onPause: only the map the renderer currently draws may stop the shared
        // thread.
        if (glThread != null && mapImpl == glThread.render.map) {
            // call the onStop lifecycle of GLThread
            glThread.onStop();
        }
    }

    /**
     * call the onDestroy lifecycle of the map
     *
     * @param mapImpl map
     */
    public final void onDestroy(@NonNull MapImpl mapImpl) {
        GLThread glThread = getGLThread();
        LogUtil.f("[ShareMapManager] methodName: onDestroy, content: glThreadHashCode= " + (glThread != null ? glThread.hashCode() : DEFAULT_VALUE) + ", mapImplHashCode= " + mapImpl.hashCode());
        if (glThread == null) {
            return;
        }
        // decreases the number of RefCount
        if (glThread.activeCount > 0) {
            glThread.activeCount--;
        }
        // if the number of RefCount is 0, GLThread exits
        if (glThread.activeCount == 0) {
            LogUtil.f("[ShareMapManager] methodName: onDestroy, content: glThread.requestExitAndWait(), mapImplHashCode= " + mapImpl.hashCode());
            glThread.requestExitAndWait();
        }

        if (mapImpls != null) {
            // drop cleared references and this map
            for (Iterator<WeakReference<MapImpl>> iterator = mapImpls.iterator(); iterator.hasNext(); ) {
                WeakReference<MapImpl> mapImplWeakReference = iterator.next();
                MapImpl currentMapImpl = mapImplWeakReference.get();
                if (currentMapImpl == null || currentMapImpl == mapImpl) {
                    iterator.remove();
                }
            }
            if (mapImpls.isEmpty()) {
                LogUtil.f("[ShareMapManager] methodName: onDestroy, content: mapImpls= null, mapImplHashCode= " + mapImpl.hashCode());
                // Nulling the empty list makes isSingleMap return true, and createGlThread builds
                // a new list on the next registration.
                mapImpls = null;
            }
        }
    }

}
