/*
 * Turns the zoom request carried in a CameraUpdateMessage into a target CameraPosition, starting
 * from the renderer's current camera. calculatePosition reads the merge-camera-change flag once
 * and dispatches on the message type to one of four zoom helpers. Each helper builds a new
 * position with NaN bearing and tilt, and a zoom derived from either the current zoom or the
 * message. The flag decides whether the current target is carried into the result or left null.
 * Only zoom-by with a focus point sets a target regardless of the flag.
 */
package com.sankuai.meituan.mapsdk.core.camera;

import android.graphics.Point;
import android.graphics.PointF;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.render.MapRenderer;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateMessage;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public final class CameraUpdateCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8529912030571479523L);
    }

    /**
     * The helpers read focus, zoomAmount and zoom from this message; it is public and not final,
     * so it can be replaced between calculations.
     */
    public CameraUpdateMessage updateMessage;

    public CameraUpdateCalculator(CameraUpdateMessage updateMessage) {
        this.updateMessage = updateMessage;
    }

    private CameraPosition calculatePosition(MapRenderer renderer) {
        // The flag is fetched once here so that every helper in one calculation sees the same
        // value.
        boolean isMergeCameraChangeEnabled = MapConfig.isMergeCameraChangeEnabled("");
        CameraPosition cameraPosition = null;
        CameraUpdateMessage.CameraUpdateType type = updateMessage.type;
        if (type == CameraUpdateMessage.CameraUpdateType.ZOOM_IN) {
            cameraPosition = zoomInPosition(renderer, isMergeCameraChangeEnabled);
        } else if (type == CameraUpdateMessage.CameraUpdateType.ZOOM_OUT) {
            cameraPosition = zoomOutPosition(renderer, isMergeCameraChangeEnabled);
        } else if (type == CameraUpdateMessage.CameraUpdateType.ZOOM_BY) {
            cameraPosition = zoomByPosition(renderer, isMergeCameraChangeEnabled);
        } else if (type == CameraUpdateMessage.CameraUpdateType.ZOOM_TO) {
            cameraPosition = zoomToPosition(renderer, isMergeCameraChangeEnabled);
        }

        // Stays null for any type other than the four zoom types, and also whenever the chosen
        // helper returns null.
        return cameraPosition;
    }

    private CameraPosition zoomInPosition(MapRenderer renderer, boolean isMergeCameraChangeEnabled) {
        // Robust hot-patch dispatch
        Object[] args = {renderer, new Byte(isMergeCameraChangeEnabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "18f9aa20dd3042a5dc0545d519e86c1c",
                4611686018427387904L)) {
            return (CameraPosition) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "18f9aa20dd3042a5dc0545d519e86c1c");
        }
        // A null camera position from the renderer is passed straight through as the result, so
        // callers of this helper must handle null.
        CameraPosition currentCameraPosition = renderer.getCameraPosition();
        if (currentCameraPosition != null) {
            // With merging off the target is null, so the built position carries only a zoom
            // change; with merging on the current centre is kept.
            LatLng target = isMergeCameraChangeEnabled ? currentCameraPosition.target : null;
            // Bearing and tilt are set to NaN rather than copied from the current position.
            currentCameraPosition = new CameraPosition.Builder()
                    .target(target)
                    .bearing(Float.NaN)
                    .tilt(Float.NaN)
                    .zoom(currentCameraPosition.zoom + 1.0f)
                    .build();
        }
        return currentCameraPosition;
    }

    private CameraPosition zoomOutPosition(MapRenderer renderer, boolean isMergeCameraChangeEnabled) {
        Object[] args = {renderer, new Byte(isMergeCameraChangeEnabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab38e2825a108a9d184ce6150bb808ba",
                4611686018427387904L)) {
            return (CameraPosition) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ab38e2825a108a9d184ce6150bb808ba");
        }
        CameraPosition currentCameraPosition = renderer.getCameraPosition();
        if (currentCameraPosition != null) {
            // Same target rule as zoom in: null unless merging is enabled.
            LatLng target = isMergeCameraChangeEnabled ? currentCameraPosition.target : null;
            currentCameraPosition = new CameraPosition.Builder()
                    .target(target)
                    .bearing(Float.NaN)
                    .tilt(Float.NaN)
                    .zoom(currentCameraPosition.zoom - 1.0f)
                    .build();
        }
        return currentCameraPosition;
    }

    private CameraPosition zoomByPosition(MapRenderer renderer, boolean isMergeCameraChangeEnabled) {
        Object[] args = {renderer, new Byte(isMergeCameraChangeEnabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6405c68dbd6237f01ee3f62b5199bcc",
                4611686018427387904L)) {
            return (CameraPosition) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a6405c68dbd6237f01ee3f62b5199bcc");
        }
        CameraPosition currentCameraPosition = renderer.getCameraPosition();
        if (currentCameraPosition != null) {
            // When a focus point is set, the target becomes the geographic point under that screen
            // pixel, whatever the merge flag says.
            Point zoomFocus = updateMessage.focus;
            LatLng target = currentCameraPosition.target;
            if (zoomFocus != null) {
                target = renderer.getLatLngByScreenCoordinate(new PointF(zoomFocus.x, zoomFocus.y));
            }

            // Without a focus and with merging off, the target is dropped, as in zoom in and out;
            // with merging on, the current target read above is kept.
            if (!isMergeCameraChangeEnabled && zoomFocus == null) {
                target = null;
            }
            currentCameraPosition = new CameraPosition.Builder()
                    .target(target)
                    .bearing(Float.NaN)
                    .tilt(Float.NaN)
                    .zoom(currentCameraPosition.zoom + updateMessage.zoomAmount)
                    .build();
        }
        return currentCameraPosition;
    }

    private CameraPosition zoomToPosition(MapRenderer renderer, boolean isMergeCameraChangeEnabled) {
        Object[] args = {renderer, new Byte(isMergeCameraChangeEnabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3cad9de2b84a545ec01f2e5104d49057",
                4611686018427387904L)) {
            return (CameraPosition) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3cad9de2b84a545ec01f2e5104d49057");
        }
        CameraPosition currentCameraPosition = renderer.getCameraPosition();
        // Unlike the other helpers, this one still builds a position when the renderer has none;
        // in that case the target is null whatever the flag.
        LatLng target = isMergeCameraChangeEnabled && currentCameraPosition != null ? currentCameraPosition.target : null;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(target)
                .bearing(Float.NaN)
                .tilt(Float.NaN)
                .zoom(updateMessage.zoom)
                .build();
        return cameraPosition;
    }
}
