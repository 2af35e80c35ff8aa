/*
 * Tracks camera motion for the map view and forwards each camera update to JavaScript as
 * "onCameraChange", with finish false while moving and true at the end. The idle flag and
 * moveStartTime form a small state machine. The first change after idle stamps the start time, and
 * the finish logs and reports the duration and then resets both. A gesture-driven change also
 * drops queued camera tasks unless the map view is set to keep them.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MapMonitor;
import com.meituan.android.mrn.component.map.utils.MapUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.CameraMapGestureType;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener2;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

import org.json.JSONException;
import org.json.JSONObject;

public final class MRNMapView$22
extends OnCameraChangeExtraListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;
    /**
     * True between moves; the next onCameraChange starts timing and flips it to false.
     */
    public volatile boolean idle = true;
    /**
     * Wall-clock start of the current move, or 0 when no move is being timed.
     */
    public volatile long moveStartTime = 0L;

    public MRNMapView$22(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition, boolean byGesture, CameraMapGestureType gestureType) {
        if (this.idle) {
            this.moveStartTime = System.currentTimeMillis();
            this.idle = false;
        }
        // A user gesture cancels queued camera tasks unless shouldKeepCameraTasks says to keep
        // them; the isEmpty check skips a needless clear.
        if (!MRNMapView.shouldKeepCameraTasks(this.mapView) && byGesture && !MRNMapView.getPendingCameraTasks(this.mapView).isEmpty()) {
            MRNMapView.getPendingCameraTasks(this.mapView).clear();
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putMap("camera", MapUtils2.cameraPositionToMap(cameraPosition));
        writableMap.putBoolean("finish", false);
        writableMap.putBoolean("isGesture", byGesture);
        // The SDK gesture type is sent to JavaScript as the integer produced by MapUtils2.
        writableMap.putInt("gestureType", MapUtils2.gestureTypeToInt(gestureType));
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onCameraChange", (WritableMap)writableMap);
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition cameraPosition, boolean byGesture, CameraMapGestureType gestureType) {
        long l = System.currentTimeMillis();
        if (this.moveStartTime == 0L) {
            this.moveStartTime = l;
        }
        // Duration from first change to finish: a start at 1000 and a finish at 1350 logs 350 ms.
        // A finish with no change since the last reset counts as a zero-length move.
        MRNMapView.logTimeCost(this.mapView, "onCameraChange", (String)"\u5730\u56fe\u89c6\u91ce\u4ece\u5f00\u59cb\u79fb\u52a8\u5230\u79fb\u52a8\u7ed3\u675f\u7684\u8017\u65f6", this.moveStartTime, l);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("mapId", (Object)MRNMapView.getMapId(this.mapView));
            // This is the same duration that is logged above, sent with the map id as a JSON log;
            // a JSONException only skips this report, and the finish event below is still emitted.
            jSONObject.put("onCameraChange", l - this.moveStartTime);
            MapMonitor.reportLog("qcs_lbs", "qcs_lbs_mrnmap_log", jSONObject.toString());
        }
        catch (JSONException jSONException) {
            // empty catch block
        }
        // Both fields are reset before the event goes out, so the next onCameraChange opens a
        // fresh timing window.
        this.idle = true;
        this.moveStartTime = 0L;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putMap("camera", MapUtils2.cameraPositionToMap(cameraPosition));
        writableMap.putBoolean("finish", true);
        writableMap.putBoolean("isGesture", byGesture);
        writableMap.putInt("gestureType", MapUtils2.gestureTypeToInt(gestureType));
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onCameraChange", (WritableMap)writableMap);
    }
}
