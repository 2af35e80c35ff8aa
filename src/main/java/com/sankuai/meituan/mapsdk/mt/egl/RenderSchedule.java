/*
 * Bridges a GLThread to a native render scheduler. The constructor registers this object natively
 * only when MTMapInitializer.isLoaded() is true. Later start, stop and destroy calls reach native
 * code only while created is true and nativePtr is non-zero. queueEvent needs no native state and
 * hands tasks straight to the GLThread.
 */
package com.sankuai.meituan.mapsdk.mt.egl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mt.MTMapInitializer;
import com.sankuai.meituan.mapsdk.mt.engine.NativeRunnable;

// 管理OpenglThread Bridge to RenderSchedule
public class RenderSchedule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-688304316178519840L);
    }
    public GLThread glThread;
    public boolean created;

    /**
     * While this is zero, isUnavailable reports true and every native call here is skipped.
     */
    public long nativePtr;

    public RenderSchedule(GLThread glThread) {
        if (PatchProxy.isSupport(new Object[]{glThread}, this, changeQuickRedirect, false, "83dc18748856d6318c558b4210134a4c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{glThread}, this, changeQuickRedirect, false, "83dc18748856d6318c558b4210134a4c");
            return;
        }
        // If initialization is skipped below, created stays false, which keeps every later native
        // call in this class a no-op.
        created = false;
        this.glThread = glThread;

        if (!MTMapInitializer.isLoaded()) {
            return;
        }

        // 初始化 Native 管理器, 负责渲染任务调度
        created = true;
        nativeInitialize(this);
    }


    // 将任务交给 GLThread, 在 OpenGL ES 渲染线程执行

    /**
     * @param task      将要执行的任务
     */
    public void queueEvent(NativeRunnable task) {
        // The condition is PatchProxy.isSupport inverted twice. A registered patch handles the
        // call; otherwise the task is queued on the GL thread.
        if (!(PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "04c061be1df7dbbaf68a0b860cf2d57d", 4611686018427387904L) ? false : true)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "04c061be1df7dbbaf68a0b860cf2d57d");
        } else {
            this.glThread.queueEvent(task);
        }
    }

    /**
     * Skipped silently when the native side was never initialized or has been destroyed;
     * onRenderThreadStop uses the same guard.
     */
    public void onRenderThreadStart() {
        if (!(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13370593db83975366a8195538872125", 4611686018427387904L) ? false : true)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13370593db83975366a8195538872125");
        } else if (!isUnavailable()) {
            nativeOnRenderThreadStart();
        }
    }

    public void onRenderThreadStop() {
        if (!(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b229c0468795c38d41e2e5ac9b4ae2e", 4611686018427387904L) ? false : true)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b229c0468795c38d41e2e5ac9b4ae2e");
        } else if (!isUnavailable()) {
            nativeOnRenderThreadStop();
        }
    }


    /**
     * Both nativePtr must be non-zero and created must be true. After destroy clears created, a
     * leftover nativePtr alone no longer counts.
     */
    private boolean isUnavailable() {
        if (nativePtr != 0 && created) {
            return false;
        }
        return true;
    }

    private native void nativeDestroy();

    private native void nativeInitialize(RenderSchedule postRenderSchedule);

    private native void nativeOnRenderThreadStart();

    private native void nativeOnRenderThreadStop();

    public void destroy() {
        if (isUnavailable()) {
            return;
        }
        // Clearing created first makes a second destroy, and any later start or stop notification,
        // return without touching native code.
        created = false;
        nativeDestroy();
    }

}
