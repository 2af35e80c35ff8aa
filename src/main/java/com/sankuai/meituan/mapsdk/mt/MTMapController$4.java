/*
 * Receives native map engine events and forwards each one to the owning MTMapController, dropping
 * any event whose name the controller's isSkipped check rejects. Invalidate events wake the render
 * thread by setting requestRender and notifying on its threadManager monitor. Gesture-stable
 * events run the registered clean services, and location-source changes go to the location source
 * host. Sync events go to the event listener, and the first-render timing event also asks the
 * render thread to record swap timing. Render-thread flags are written only while holding
 * threadManager.
 */
package com.sankuai.meituan.mapsdk.mt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.CleanServiceHub;
import com.sankuai.meituan.mapsdk.mt.egl.GLThread;
import com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver;

public final class MTMapController$4 implements NativeMapObserver.MapEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MTMapController controller;

    public MTMapController$4(MTMapController mTMapController) {
        this.controller = mTMapController;
    }

    @Override // com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver.MapEventListener
    public final void onInvalidate() {
        if (this.controller.isSkipped("invalidate")) {
            return;
        }
        GLThread renderThread = MTMapController.getRenderThread(this.controller);
        if (renderThread == null) {
            return;
        }
        // Setting the flag and calling notifyAll inside the threadManager lock lets any thread
        // waiting on that monitor wake and find requestRender already true.
        synchronized (renderThread.threadManager) {
            renderThread.requestRender = true;
            renderThread.threadManager.notifyAll();
        }
    }

    @Override // com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver.MapEventListener
    public final void onMapGestureStable() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c211c096f6439a2d54dbba24fdf6c3ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c211c096f6439a2d54dbba24fdf6c3ea");
        } else if (this.controller.isSkipped("mapStable")) {
        } else {
            // Walks the host's cleanServices list directly and calls clean on each entry in list
            // order.
            for (CleanServiceHub cleanServiceHub : MTMapController.getListenerHost(this.controller).cleanServices) {
                cleanServiceHub.clean();
            }
        }
    }

    @Override // com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver.MapEventListener
    public final void onLocationSourceChanged(boolean z) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "b5283cc83e4b7aa0b55dee2cce4e2f1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "b5283cc83e4b7aa0b55dee2cce4e2f1a");
        } else if (this.controller.isSkipped("onLocationSourceChange")) {
        } else {
            MTMapController.getLocationSourceHost(this.controller).locationSourceChange(z);
        }
    }

    @Override // com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver.MapEventListener
    public final void onSyncEventInfo(String str, long j) {
        // This early return also skips the render-thread step, so when no event listener exists
        // the first-render event never sets swapTimingRequested.
        if (this.controller.isSkipped("onSyncEventInfo") || MTMapController.getEventListener(this.controller) == null) {
            return;
        }
        MTMapController.getEventListener(this.controller).onSyncEventInfo(str, j);
        // Only the event named MTMAP_MapSDK_renderThreadFirstRenderTime continues to the render
        // thread. Every other event name stops after being forwarded to the listener.
        if (MTMapController.getRenderThread(this.controller) == null || !"MTMAP_MapSDK_renderThreadFirstRenderTime".equals(str)) {
            return;
        }
        GLThread renderThread = MTMapController.getRenderThread(this.controller);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = GLThread.changeQuickRedirect;
        // The redirect check here uses GLThread's changeQuickRedirect with the render thread as
        // its target, so a replacement registered on GLThread can take over this flag update.
        if (PatchProxy.isSupport(objArr, renderThread, changeQuickRedirect2, false, "c0b494054a3601a4643e3bf861ca02a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, renderThread, changeQuickRedirect2, false, "c0b494054a3601a4643e3bf861ca02a3");
            return;
        }
        synchronized (renderThread.threadManager) {
            renderThread.swapTimingRequested = true;
        }
    }
}
