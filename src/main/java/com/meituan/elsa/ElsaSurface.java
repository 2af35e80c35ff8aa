/*
 * Wraps a GL texture in a SurfaceTexture plus a Surface that producers can draw into, and hands
 * frames to a consumer thread. onFrameAvailable sets a flag under mLock and signals mCondition.
 * updateTexImage then either latches a pending frame at once or waits briefly for one. release
 * sets mFinish, wakes any waiter and frees both objects, after which updateTexImage returns
 * without touching the texture.
 */
package com.meituan.elsa;

import android.graphics.SurfaceTexture;
import android.support.annotation.Keep;
import android.view.Surface;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

@Keep
public class ElsaSurface implements SurfaceTexture.OnFrameAvailableListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public final ReentrantLock mLock;
    public final Condition mCondition;
    public static final String TAG = "ElsaSurface";
    /**
     * Read without the lock for fast early exits, so it must be volatile; release sets it once and
     * nothing clears it.
     */
    public volatile boolean mFinish;
    /**
     * Several frames that arrive before a consume collapse into this one flag; updateTexImage
     * latches the newest image anyway.
     */
    public volatile boolean mFrameAvailable;

    static {
        Paladin.record(7091115789386819669L);
    }

    public ElsaSurface(int texture, long nativeElsaRenderSurface){
        surfaceTexture = new SurfaceTexture(texture);
        surface = new Surface(surfaceTexture);
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
        mFinish = false;
        mFrameAvailable = false ;
        // The listener is registered last, so the lock and condition already exist when the first
        // callback runs.
        surfaceTexture.setOnFrameAvailableListener(this);
    }

    public void updateTexImage(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ElsaSurface.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "186c762455c558350b651652a45a035d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "186c762455c558350b651652a45a035d");
            return;
        }
        if (mFinish) {
            return;
        }
        mLock.lock();
        try {
            // Checked again under the lock because release may have run between the unlocked check
            // and acquiring the lock.
            if (mFinish) {
                return;
            }
            if (mFrameAvailable) {
                surfaceTexture.updateTexImage();
                mFrameAvailable = false;
            } else {
                // Waits at most two rounds of 10 ms. If no frame comes, both awaits time out,
                // timeOut drops 2 to 1 to 0, loop stays true and the warning is logged. Any
                // wakeup, including a spurious one, sets loop false after one pass.
                boolean loop = true;
                int timeOut = 2;
                while (loop && timeOut > 0) {
                    loop = !mCondition.await(10, TimeUnit.MILLISECONDS);
                    --timeOut;
                    if (mFinish) {
                        return;
                    }
                    if (mFrameAvailable) {
                        mFrameAvailable = false;
                        surfaceTexture.updateTexImage();
                        loop = false;
                    }
                }
                if (loop) {
                    ElsaLogger.warn(TAG, "updateTexImage: time out not render ");
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status so the caller can still see it.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    public void release(){
        if (mFinish) {
            return;
        }
        mLock.lock();
        // Set while holding the lock, so a thread woken from await sees it and returns before
        // touching the texture.
        mFinish = true;
        try {
            mCondition.signalAll();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            mLock.unlock();
        }
        // Freed after unlocking; a woken waiter has already returned on mFinish.
        surface.release();
        surfaceTexture.release();
    }

    public Surface getSurface(){
        return surface;
    }

    public SurfaceTexture getSurfaceTexture(){
        return surfaceTexture;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        mLock.lock();
        try {
            mFrameAvailable = true;
            mCondition.signalAll();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }
}
