/*
 * Keeps a LogisticsMapController's zoom buttons in step with the camera. After each camera move
 * finishes, it compares the new zoom with the map's maximum and minimum levels, then enables or
 * disables the zoom-in and zoom-out buttons through the controller's static accessors. Changes
 * during a move are ignored.
 */
package com.sankuai.wme.map.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

/**
 * 检查当前的地图是否可以再放大或者再缩小了，决定着缩放按钮能否点击
 */
public final class CameraZoomListener implements MTMap.OnCameraChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final LogisticsMapController controller;

    public CameraZoomListener(LogisticsMapController controller) {
        this.controller = controller;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Object[] args = {cameraPosition};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e85274c86646d251edac93d177609e75",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e85274c86646d251edac93d177609e75");
            return;
        }

        // Without a map there are no limits to read, so both buttons keep their current state.
        if (LogisticsMapController.getMap(controller) == null) return;

        float zoom = cameraPosition.zoom;

        float maxZoom = LogisticsMapController.getMap(controller).getMaxZoomLevel();

        // The comparison is exact: with a maximum of 20, a zoom of 20 disables zoom-in while 19.5
        // leaves it enabled.
        boolean zoomInEnabled = zoom != maxZoom;
        LogisticsMapController.setZoomInEnabled(controller, zoomInEnabled);

        float minZoom = LogisticsMapController.getMap(controller).getMinZoomLevel();

        boolean zoomOutEnabled = zoom != minZoom;
        LogisticsMapController.setZoomOutEnabled(controller, zoomOutEnabled);
    }
}
