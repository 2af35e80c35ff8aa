/*
 * Reacts to the map finishing loading by switching the controller's render thread out of infinite
 * rendering. When shouldRenderAfterLoad holds for the controller, it also releases the thread's
 * background surface. It does nothing if the event is skipped or no render thread exists.
 */
package com.sankuai.meituan.mapsdk.mt;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;

public final class MTMapController$5 implements MTMap.OnMapLoadedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MTMapController controller;

    public MTMapController$5(MTMapController mTMapController) {
        this.controller = mTMapController;
    }

    @Override // com.sankuai.meituan.mapsdk.maps.MTMap.OnMapLoadedListener
    public final void onMapLoaded() {
        if (this.controller.isSkipped("onMapLoaded") || MTMapController.getRenderThread(this.controller) == null) {
            return;
        }
        MTMapController.getRenderThread(this.controller).setInfinityRender(false);
        if (MTMapController.shouldRenderAfterLoad(this.controller)) {
            MTMapController.getRenderThread(this.controller).releaseBackgroundSurface();
        }
    }
}
