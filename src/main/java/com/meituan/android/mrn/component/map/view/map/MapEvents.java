/*
 * Defines the React Native events that a map view sends to JavaScript, with one final class per
 * event, all built on BaseMapEvent, which extends React Native's Event. BaseMapEvent keeps the
 * view id and the event name passed up by each subclass constructor. Its getEventName returns that
 * name, and dispatch hands the name and a payload to RCTEventEmitter.receiveEvent for the view's
 * tag. PressEvent and MarkerPressEvent forward a map built by their creator, and CameraChangeEvent
 * builds a nested map from its fields. MapReadyEvent and MapLoadedEvent keep the base dispatch,
 * which sends an empty map. Every constructor and dispatch first asks PatchProxy for a registered
 * replacement and, if there is one, runs it in place of the rest of its body.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * desc: 地图view的event
 */
public interface MapEvents {

    /**
     * Click event whose payload map is supplied whole by whoever creates it and is sent unchanged
     * under the onPress name.
     */
    final class PressEvent extends BaseMapEvent<PressEvent> {

        public final static String EVENT_NAME = "onPress";
        /**
         * Each class declares its own static changeQuickRedirect, and that field is the one passed
         * to every PatchProxy check in that class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public WritableMap payload;

        private PressEvent(int viewId, WritableMap payload) {
            super(viewId, EVENT_NAME);
            // If isSupport reports a replacement, accessDispatch runs it and the return skips the
            // assignment below, so payload stays null unless the replacement sets it.
            if (PatchProxy.isSupport(new Object[]{viewId, payload}, this, changeQuickRedirect, false, "a2cdc2fbc060a6602d1b47efc4ca1227", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewId, payload}, this, changeQuickRedirect, false, "a2cdc2fbc060a6602d1b47efc4ca1227");
                return;
            }
            this.payload = payload;
        }

        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "4c09778e4a182d7ce67645b089c6561e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "4c09778e4a182d7ce67645b089c6561e");
                return;
            }
            // The view tag comes from the Event superclass and the name from BaseMapEvent, so
            // JavaScript receives payload as the event body for this view.
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), payload);
        }
    }

    /**
     * Same shape as PressEvent, but it is reported under the onMarkerPress name.
     */
    final class MarkerPressEvent extends BaseMapEvent<MarkerPressEvent> {

        public final static String EVENT_NAME = "onMarkerPress";
        public static ChangeQuickRedirect changeQuickRedirect;

        public WritableMap payload;

        private MarkerPressEvent(int viewId, WritableMap payload) {
            super(viewId, EVENT_NAME);
            if (PatchProxy.isSupport(new Object[]{viewId, payload}, this, changeQuickRedirect, false, "8e5ed039bf8d38cf6797639028383a87", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewId, payload}, this, changeQuickRedirect, false, "8e5ed039bf8d38cf6797639028383a87");
                return;
            }
            this.payload = payload;
        }

        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "93e2c785e5d0ba18486329a43d3567b5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "93e2c785e5d0ba18486329a43d3567b5");
                return;
            }
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), payload);
        }
    }

    /**
     * Carries no data and does not override dispatch, so BaseMapEvent.dispatch sends an empty map
     * under onMapReady.
     */
    final class MapReadyEvent extends BaseMapEvent<MapReadyEvent> {

        public final static String EVENT_NAME = "onMapReady";
        public static ChangeQuickRedirect changeQuickRedirect;

        private MapReadyEvent(int viewId) {
            super(viewId, EVENT_NAME);
            if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "bf5a28c53b2833a39ba091b3079c6a60", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "bf5a28c53b2833a39ba091b3079c6a60");
            }
        }
    }

    /**
     * Like MapReadyEvent, it inherits the empty-map dispatch, here under the on_map_loaded name.
     */
    final class MapLoadedEvent extends BaseMapEvent<MapLoadedEvent> {

        public final static String EVENT_NAME = "on_map_loaded";
        public static ChangeQuickRedirect changeQuickRedirect;

        private MapLoadedEvent(int viewId) {
            super(viewId, EVENT_NAME);
            if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "add9471a633b35ef7a131cd011931963", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "add9471a633b35ef7a131cd011931963");
            }
        }
    }


    /**
     * Reports a camera move, converting its position fields into a nested map only when dispatch
     * runs.
     */
    final class CameraChangeEvent extends BaseMapEvent<CameraChangeEvent> {

        public final static String EVENT_NAME = "onChange";
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Must be non-null by dispatch time, because dispatch reads its latitude and longitude
         * directly.
         */
        public LatLng center;
        public boolean continuous;
        public float zoom;

        private CameraChangeEvent(int viewId, LatLng center, float zoom, boolean continuous) {
            super(viewId, EVENT_NAME);
            // The boolean is boxed as a Byte of 1 or 0 and the float as a Float, so that all four
            // arguments fit the Object array given to PatchProxy.
            if (PatchProxy.isSupport(new Object[]{viewId, center, new Float(zoom), new Byte(continuous ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6fbeaa6a588164e61a6b277d9704142", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewId, center, new Float(zoom), new Byte(continuous ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6fbeaa6a588164e61a6b277d9704142");
                return;
            }
            this.center = center;
            this.continuous = continuous;
            this.zoom = zoom;
        }

        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "e72b76cdf1e173939d4a9c049db0d636", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "e72b76cdf1e173939d4a9c049db0d636");
                return;
            }
            // Builds {camera: {center: {latitude, longitude}, zoom}, continuous}; for example,
            // center 39.9, 116.4 with zoom 12 gives camera.center.latitude 39.9 and camera.zoom
            // 12.0.
            WritableMap writableMap = new WritableNativeMap();
            WritableMap camera = new WritableNativeMap();

            WritableMap c = new WritableNativeMap();
            c.putDouble("latitude", center.latitude);
            c.putDouble("longitude", center.longitude);
            camera.putMap("center", c);

            // putDouble widens the float, so 12.5f arrives as 12.5.
            camera.putDouble("zoom", zoom);
            writableMap.putMap("camera", camera);

            // continuous sits at the top level beside camera, not inside it.
            writableMap.putBoolean("continuous", continuous);
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), writableMap);
        }
    }

    /**
     * T names the concrete subclass so that Event<T> is typed by it; subclasses only pass a view
     * id and a fixed name.
     */
    abstract class BaseMapEvent<T extends BaseMapEvent> extends Event<T> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * getEventName reads this field each time it is called, so a change after construction
         * changes the name that dispatch sends.
         */
        public String eventName;

        public BaseMapEvent(int viewId, String eventName) {
            super(viewId);
            if (PatchProxy.isSupport(new Object[]{viewId, eventName}, this, changeQuickRedirect, false, "7b643ec1d6154896ad7f11724a77b773", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{viewId, eventName}, this, changeQuickRedirect, false, "7b643ec1d6154896ad7f11724a77b773");
                return;
            }
            // Skipped when a replacement runs, which leaves eventName null.
            this.eventName = eventName;
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "ae676bd82d0509d5d1216e7ad8a17f5a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "ae676bd82d0509d5d1216e7ad8a17f5a");
                return;
            }
            // Arguments.createMap yields an empty map, and this is the whole payload for events
            // without data, such as MapReadyEvent and MapLoadedEvent.
            WritableMap writableMap = Arguments.createMap();
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), writableMap);
        }

        /**
         * Overrides Event's version, so every dispatch in these classes sends the name stored by
         * the constructor.
         */
        @Override
        public String getEventName() {
            return eventName;
        }
    }
}
