/*
 * Draws each map frame on the GL thread by calling the controller's native engine. It times each
 * render and reports that time to an optional time record and an optional render-cost listener. It
 * also counts frames and, about once per second, hands the count to the swap-result callback
 * supplied through onEglSurfaceHolderUpdated. The surface and release callbacks do nothing.
 */
package com.sankuai.meituan.mapsdk.mt.egl;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.PageContext;
import com.sankuai.meituan.mapsdk.mt.MTMapController;
import com.sankuai.meituan.mapsdk.mt.MTMapInitializer;
import com.sankuai.meituan.mapsdk.mt.model.FirstFrameTimeRecord;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// 地图渲染器，用于地图绘制每一帧
public final class MapFrameRenderer implements GLThread.Renderer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1033369466752757419L);
    }
    public final MTMapController mapController;
    public PageContext renderCostListener;
    public GLThread.Renderer.SwapResultCallback fpsCallback;
    /**
     * Start of the current counting window in elapsedRealtime milliseconds; zero means no window
     * is open, so the next frame opens one.
     */
    public long lastFpsReportTime = 0;
    public int frameCount = 0;


    public MapFrameRenderer(MTMapController mapController) {
        this.mapController = mapController;
    }

    private void setRenderCostListener(PageContext renderCostListener) {
        this.renderCostListener = renderCostListener;
    }

    @Override
    public boolean drawFrame(GL10 gl, FirstFrameTimeRecord timeRecord) {
        if (PatchProxy.isSupport(new Object[]{gl, timeRecord}, this, changeQuickRedirect, false, "c363c5c964e50d3c1ded2833d7647c28", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{gl, timeRecord}, this, changeQuickRedirect, false, "c363c5c964e50d3c1ded2833d7647c28")).booleanValue();
        }
        // A destroyed controller or an unloaded initializer draws nothing and returns false,
        // leaving the frame counters untouched.
        if (mapController.isDestroyed("MapRenderer.onDrawFrame") || !MTMapInitializer.isLoaded()) {
            return false;
        }
        // 渲染
        long loadingTime = SystemClock.elapsedRealtime();
        boolean needContinue = mapController.nativeEngine.interruptableRender();
        long currentRenderFinishTime = SystemClock.elapsedRealtime();
        long renderTime = currentRenderFinishTime - loadingTime;

        if (timeRecord != null){
            timeRecord.recordMapRender(renderTime);
        }
        if (renderCostListener != null) {
            renderCostListener.onRenderTime(renderTime);
        }

        // fps
        frameCount++;
        if (lastFpsReportTime == 0) {
            // The window opens at the start of its first frame's render, not at its end.
            lastFpsReportTime = loadingTime;
        }
        // The field is read once, so the null check and the report below use the same callback
        // even if onEglSurfaceHolderUpdated replaces it.
        GLThread.Renderer.SwapResultCallback callback = this.fpsCallback;

        // 每超过 1 秒上报一次帧数
        if (callback != null && currentRenderFinishTime - lastFpsReportTime > 1000) {
            // The window must be strictly over 1000 ms. With a window opened at 5000 ms, a frame
            // ending at 6000 does not report, while one ending at 6001 reports every frame counted
            // since and reopens the window.
            callback.onSwapResult(frameCount);
            frameCount = 0;
            lastFpsReportTime = 0;
        }
        // The engine's interruptableRender result is passed through unchanged.
        return needContinue;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void releaseResources() {

    }


    @Override
    public void onEglSurfaceHolderUpdated(SwapResultCallback callbackListener) {
        this.fpsCallback = callbackListener;
    }
}
