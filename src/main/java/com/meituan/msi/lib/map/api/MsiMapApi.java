/*
 * Routes map requests that arrive as MsiCallback calls to an MsiMapView. Each public method finds
 * its target view through getMapView. That lookup asks the optional BaseMapApi or, when none is
 * set, the MscNativeMapDelegate behind the callback's view. Most methods also read the callback's
 * params through getJsonParam and wrap the callback in an MsiMapContext before calling the
 * matching view method. The view call happens only when a view was found, and lookup and parse
 * failures are reported to the callback as error 1201. The only state the class keeps is the
 * mapApi field, which is read on every call.
 */
package com.meituan.msi.lib.map.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.MapParam;
import com.meituan.msi.lib.map.api.interfaces.MapApiContract;
import com.meituan.msi.lib.map.view.map.MsiMapView;

/**
 * The target view is chosen again on every request from the callback and is never cached here. The
 * only field consulted per call is mapApi, and it decides which lookup path runs.
 */
public class MsiMapApi implements MapApiContract {

    /**
     * A compile-time constant, so classes that read it get the text inlined. The delegate lookup
     * below reports its own literal "view not found" without the exclamation mark, so the two
     * texts differ.
     */
    public static final String VIEW_NOT_FOUND_MESSAGE = "view not found!";

    /**
     * Supplying a BaseMapApi makes getMapView delegate every lookup to its findMapView. Passing
     * null here has the same effect as the no-argument constructor.
     */
    public MsiMapApi(BaseMapApi mapApi) {
        this.mapApi = mapApi;
    }

    /**
     * Leaves mapApi null, so views are found by casting the callback's view to
     * MscNativeMapDelegate in getDelegateMapView.
     */
    public MsiMapApi() {

    }

    /**
     * Public and non-final, so it can be replaced after construction. getMapView reads it on each
     * call, so a change takes effect on the next request, and null selects the delegate lookup.
     */
    public BaseMapApi mapApi = null;

    /**
     * 添加地图标记
     *
     * @param callback
     */
    @Override
    @CheckEmbed
    public void addMapMarkers(final MsiCallback callback) {
        // Params are parsed before the view is looked up. On the delegate path, a request with
        // non-object params and no view therefore gets two 1201 errors, the "not JsonObject" one
        // first.
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        // The context wraps the same callback, so the view can answer the request through it. It
        // is built even when the lookup returned null, but it is only handed on when a view
        // exists.
        MsiMapContext mapContext = new MsiMapContext(callback);
        // On the delegate path, a null view means the lookup has already sent its own 1201 error.
        // Nothing further is sent from this method.
        if (null != msiMapView) {
            msiMapView.addMarkers(msiMapView, jsonObject, mapContext);
        }
    }

    /**
     * 添加地图线
     *
     * @param callback
     */
    @Override
    @CheckEmbed
    public void addMapLines(final MsiCallback callback) {
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Lines added here go through addMapPolyline, a separate view method from the
            // operatePolyline path that addPolylines uses with code 1.
            msiMapView.addMapPolyline(msiMapView, jsonObject, mapContext);
        }
    }

    /**
     * 添加地图圆圈
     *
     * @param callback
     */
    @Override
    @CheckEmbed
    public void addMapCircles(final MsiCallback callback) {
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.addMapCircles(msiMapView, jsonObject, mapContext);
        }
    }

    /**
     * 添加地图多边形
     *
     * @param callback
     */
    @Override
    @CheckEmbed
    public void addMapPolygons(final MsiCallback callback) {
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.addMapPolygons(msiMapView, jsonObject, mapContext);
        }
    }

    /**
     * 添加热力图
     *
     * @param callback
     */
    @Override
    @CheckEmbed
    public void addMapHeatOverlays(final MsiCallback callback) {
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.addMapHeatOverlays(msiMapView, jsonObject, mapContext);
        }
    }

    /**
     * Forwards the params object unchanged. How the listed points are used is decided by the
     * view's includeMapPoints.
     */
    @Override
    @CheckEmbed
    public void includeMapPoints(final MsiCallback callback) {
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.includeMapPoints(msiMapView, jsonObject, mapContext);
        }
    }

    /**
     * Same body as addMapMarkers, and both names reach MsiMapView.addMarkers. A change to one
     * entry point should be mirrored in the other to keep them alike.
     */
    @Override
    @CheckEmbed
    public void addMarkers(final MsiCallback callback) {
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.addMarkers(msiMapView, jsonObject, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void moveToMapLocation(final MsiCallback callback) {
        // Here the view is found before params are parsed, the reverse of the add methods above.
        // On the delegate path a missing view is therefore reported before a non-object params
        // error.
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.moveToMapLocation(msiMapView, jsonObject, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void getMapCenterLocation(final MsiCallback callback) {
        // Reads no params, so a non-object params value never triggers the "not JsonObject" error
        // for this call. The same holds for every forward in this class that skips getJsonParam.
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.getMapCenterLocation(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void getMapRegion(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.getMapRegion(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void getMapScale(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.getMapScale(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void translateMapMarker(final MapParam params, final MsiCallback callback) {
        // The marker id handed to the view is the callback's id, not a value from the JSON params.
        int markerId = callback.getCallbackId();
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Argument order here is view, context, params, then id. That differs from the view,
            // params, context order of the add methods, so each call must follow its own
            // MsiMapView signature.
            msiMapView.translateMapMarker(msiMapView, mapContext, jsonObject, markerId);
        }
    }

    @Override
    @CheckEmbed
    public void getMapRotate(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Routed to the view's getRotate. The API name and the view method name differ.
            msiMapView.getRotate(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void setMapCenterOffset(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setCenterOffset(msiMapView, jsonObject, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void setMapLocMarkerIcon(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setLocMarkerIcon(msiMapView, jsonObject, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void removeMapMarkers(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.removeMapMarkers(msiMapView, jsonObject, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void createDynamicMap(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // All dynamic-map requests share operateDynamicMap and are told apart only by this
            // first string. The view receives the name as written here, so renaming the API method
            // does not change the operation name.
            msiMapView.operateDynamicMap("createDynamicMap", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void addDynamicMapResources(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("addDynamicMapResources", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void addDynamicMapGeoJSON(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("addDynamicMapGeoJSON", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void updateDynamicMapFeatures(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // The operation name sent is "updateFeatures", not the API name
            // updateDynamicMapFeatures. The view sees only this string.
            msiMapView.operateDynamicMap("updateFeatures", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeDynamicMapFeatures(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Sends "removeFeatures", which again differs from the API method name
            // removeDynamicMapFeatures.
            msiMapView.operateDynamicMap("removeFeatures", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeDynamicMapResources(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("removeDynamicMapResources", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeAllDynamicGeoJSON(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("removeAllDynamicGeoJSON", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void cancelCameraAnimation(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // The argument order is view, params, context, matching the add methods rather than
            // the view, context, params order used by setCamera below.
            msiMapView.cancelCameraAnimation(msiMapView, jsonObject, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void removeDynamicMap(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("removeDynamicMap", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setCamera(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setCamera(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void getMapOptions(final MsiCallback callback) {
        // getMTMapOptions further down forwards to this same view method with the same arguments,
        // so both API names behave alike.
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.getMapOptions(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void selectMarkers(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.selectMarkers(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void fromScreenLocation(final MsiCallback callback) {
        // Single-point conversion. fromScreenLocations further down is the plural form and calls a
        // different view method.
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.fromScreenLocation(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void toScreenLocation(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.toScreenLocation(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void updateLocation(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.updateLocation(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void getAllOverlays(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Routed to the view's getAllOverlay, which is singular, and no params are passed.
            msiMapView.getAllOverlay(msiMapView, mapContext);
        }
    }

    /**
     * Gets the request params as a JsonObject. Gson's getAsJsonObject throws IllegalStateException
     * when the element is an array, a primitive or JSON null, and that case is reported as error
     * 1201. The empty object is then returned, so no caller receives null from here. The error
     * does not stop the caller, which still forwards the empty object when a view is found.
     */
    private JsonObject getJsonParam(MsiCallback callback) {
        JsonElement params = callback.getParams();
        // This is the value returned when the conversion below throws. Example: params of [1,2]
        // make getAsJsonObject throw, onError(1201, "not JsonObject") is sent, and this empty
        // object is what the view receives.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject = params.getAsJsonObject();
        } catch (IllegalStateException e) {
            callback.onError(1201, "not JsonObject");
        }
        return jsonObject;
    }

    /**
     * Picks the lookup per call: the BaseMapApi when one is set, otherwise the delegate behind the
     * callback's view. A null result tells the calling API method to skip its forward.
     */
    private MsiMapView getMapView(MsiCallback callback) {
        if (mapApi != null) {
            return mapApi.findMapView(callback);
        } else {
            return getDelegateMapView(callback);
        }
    }

    /**
     * Walks from the callback's view to the MscNativeMapDelegate and then to its MsiMapView. Each
     * step that fails is reported with error 1201 and its own message, so the caller can tell
     * which step failed: no wrapper view, no map view, or a map already released.
     */
    private MsiMapView getDelegateMapView(MsiCallback callback) {
        // Requires the callback's view, when present, to be an MscNativeMapDelegate, because the
        // runtime checks the cast before the null test runs. A null view passes the cast and is
        // handled by the check that follows.
        MscNativeMapDelegate mscWrapperView = (MscNativeMapDelegate) callback.getView();
        if (mscWrapperView == null) {
            callback.onError(1201, "mscWrapperView not found");
            return null;
        }

        MsiMapView msiMapView = mscWrapperView.getMapView();
        if (null == msiMapView) {
            callback.onError(1201, "view not found");
            return null;
        }
        // A destroyed map is refused even though the object is still reachable, so delegate
        // lookups never hand a released map to an API method. Example: the wrapper and the map
        // view both exist, isDestroy returns true, "map has released" is sent, and null makes the
        // caller skip its forward.
        if (msiMapView.isDestroy()) {
            callback.onError(1201, "map has released");
            return null;
        }
        return msiMapView;
    }

    @Override
    @CheckEmbed
    public void addFlowLine(final MsiCallback callback) {
        // The callback's id is passed on as the flow-line type. It is taken from the callback
        // rather than from the JSON params.
        int type = callback.getCallbackId();
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.addFlowLine(msiMapView, mapContext, jsonObject, type);
        }
    }

    @Override
    @CheckEmbed
    public void removeLines(final MsiCallback callback) {
        // Line removal uses the view's removeLines. This is separate from removePolylines, which
        // goes through operatePolyline with code 3.
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.removeLines(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removePolygons(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.removePolygons(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeHeatOverlays(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.removeHeatOverlays(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeCircles(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.removeCircles(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void addRipples(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.addRipples(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeRipples(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.removeRipples(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void takeSnapshot(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.takeSnapshot(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void setMapStyle(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setMapStyle(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void clear(MsiCallback callback) {
        // Takes no params, so only the view and the context are passed. A non-object params value
        // never produces an error for this call.
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.clear(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void setMapStyleColor(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setMapStyleColor(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void resume(MsiCallback callback) {
        // Calls the view's resume. Compare mapResumeEvent near the end of the class, which calls
        // queryIndoorState instead.
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.resume(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void setBoundary(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setBoundary(msiMapView, mapContext, jsonObject);
        }
    }

    // operation codes: 1 add, 2 update, 3 remove
    @Override
    @CheckEmbed
    public void addGroundOverlay(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // The view's own ground-overlay collection, as returned by getGroundOverlays at call
            // time, is passed back into it with the operation code. Add, update and remove
            // therefore all hand the view the collection it currently reports.
            msiMapView.operateGroundOverlay(msiMapView, mapContext, msiMapView.getGroundOverlays()
                    , jsonObject, 1);
        }
    }

    @Override
    @CheckEmbed
    public void updateGroundOverlay(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateGroundOverlay(msiMapView, mapContext, msiMapView.getGroundOverlays()
                    , jsonObject, 2);
        }
    }

    @Override
    @CheckEmbed
    public void removeGroundOverlay(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateGroundOverlay(msiMapView, mapContext, msiMapView.getGroundOverlays()
                    , jsonObject, 3);
        }
    }

    @Override
    @CheckEmbed
    public void addArc(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Arcs use the same add and remove codes as ground overlays, 1 and 3. No arc update
            // method exists in this class, so code 2 is never sent to operateArc from here.
            msiMapView.operateArc(msiMapView, mapContext, msiMapView.getArcs()
                    , jsonObject, 1);
        }
    }

    @Override
    @CheckEmbed
    public void removeArc(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateArc(msiMapView, mapContext, msiMapView.getArcs()
                    , jsonObject, 3);
        }
    }

    @Override
    @CheckEmbed
    public void addPolylines(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Polylines follow the same numbering: addPolylines sends 1, updatePolylines 2 and
            // removePolylines 3. The argument order here is view, params, collection, context,
            // code, unlike operateGroundOverlay's view, context, collection, params, code.
            msiMapView.operatePolyline(msiMapView, jsonObject, msiMapView.getPolyLines(), mapContext,
                    1);
        }
    }

    @Override
    @CheckEmbed
    public void updatePolylines(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operatePolyline(msiMapView, jsonObject, msiMapView.getPolyLines(), mapContext,
                    2);
        }
    }

    @Override
    @CheckEmbed
    public void removePolylines(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operatePolyline(msiMapView, jsonObject, msiMapView.getPolyLines(), mapContext,
                    3);
        }
    }

    @Override
    @CheckEmbed
    public void stopMoveAlong(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Only the context and params reach stopMoveAlong. The handle that moveAlong takes
            // from the callback id is not passed here.
            msiMapView.stopMoveAlong(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    public void pointsInRegion(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.toScreenRegion(msiMapView, callback, jsonObject);
        }
    }

    @Override
    public void setIndoorOverView(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            // The raw callback goes to the view, so the view answers through MsiCallback directly
            // rather than through an MsiMapContext.
            msiMapView.setIndoorOverView(msiMapView, callback, jsonObject);
        }
    }

    @Override
    public void setIndoorFloor(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.setIndoorFloor(msiMapView, callback, jsonObject);
        }
    }

    @Override
    public void setIndoorHighlightEnabled(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.setIndoorHighlightEnabled(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void moveAlong(final MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        // The callback id becomes the handle passed to the view for this movement.
        int handle = callback.getCallbackId();
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.moveAlong(msiMapView, mapContext, jsonObject, handle);
        }
    }

    @Override
    @CheckEmbed
    public void configWeather(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            // Also passes the raw callback rather than a context. configWeather, closeWeather,
            // mtCameraForBounds and the later query methods share this shape.
            msiMapView.configWeather(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void closeWeather(MsiCallback callback) {
        // Reads no params, so only the view and the callback are passed on.
        MsiMapView msiMapView = getMapView(callback);
        if (null != msiMapView) {
            msiMapView.closeWeather(msiMapView, callback);
        }
    }


    @Override
    @CheckEmbed
    public void setMaxFps(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        // The context is built before params are parsed here. Neither step depends on the other,
        // since both only read the callback.
        MsiMapContext mapContext = new MsiMapContext(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.setMaxFps(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void resetMaxFps(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Takes no params and calls a separate view method from setMaxFps.
            msiMapView.resetMaxFps(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void mtCameraForBounds(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.mtCameraForBounds(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void eraseTo(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.eraseTo(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void mtSelectPoisOfIndoorId(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            // Routed to the view's selectPoisOfIndoorId, which drops the "mt" prefix of the API
            // name.
            msiMapView.selectPoisOfIndoorId(msiMapView, callback, jsonObject);
        }
    }


    @Override
    @CheckEmbed
    public void setRegion(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.setRegion(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void queryStableScreenPOIs(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.queryStableScreenPOIs(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void fitElement(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.fitElement(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void getUserLocation(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.getUserLocation(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void meterPerPixel(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.meterPerPixel(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void getRichTextDimensions(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.getRichTextDimensions(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setIndoorHighlightPreference(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.setIndoorHighlightPreference(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void showFallbackFloor(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        if (null != msiMapView) {
            msiMapView.showFallbackFloor(msiMapView, callback, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void refreshMarker(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.refreshMarker(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void getDynamicMapFeaturesAsync(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("getDynamicMapFeaturesAsync", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void executeDynamicMapScript(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.operateDynamicMap("executeDynamicMapScript", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setVisibleIndoorPoiProperties(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setVisibleIndoorPoiProperties(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setSymbolScene(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setSymbolScene(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setIndoorFloorNumberWithID(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setIndoorFloorNumberWithID(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void removeAllDynamicGeoJSONSync(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // "removeAllDynamicGeoJSONSync" is a different operation name from
            // "removeAllDynamicGeoJSON" above. Both reach operateDynamicMap, and the view can tell
            // them apart only by this string.
            msiMapView.operateDynamicMap("removeAllDynamicGeoJSONSync", msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void fromScreenLocations(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.fromScreenLocations(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void cameraForScreenRegion(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.cameraForScreenRegion(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void configScale(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.configScale(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void mapResumeEvent(MsiCallback callback) {
        // This event is routed to queryIndoorState with no params. No resume call is made from
        // here, unlike resume() above, which calls the view's resume.
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.queryIndoorState(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void toScreenLocations(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Plural counterpart of toScreenLocation, calling a separate view method with the same
            // argument order.
            msiMapView.toScreenLocations(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setMTMapOptions(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Routed to the view's setMapOptions, the same name family that getMapOptions and
            // getMTMapOptions read from.
            msiMapView.setMapOptions(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void getMTMapOptions(MsiCallback callback) {
        // Same forward as getMapOptions above: no params, same view method, same arguments.
        MsiMapView msiMapView = getMapView(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.getMapOptions(msiMapView, mapContext);
        }
    }

    @Override
    @CheckEmbed
    public void setScaleEnabled(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            // Together with configScale and setScalePosition, this is one of three scale entry
            // points. Each calls its own view method with the view, context and params order.
            msiMapView.setScaleEnabled(msiMapView, mapContext, jsonObject);
        }
    }

    @Override
    @CheckEmbed
    public void setScalePosition(MsiCallback callback) {
        MsiMapView msiMapView = getMapView(callback);
        JsonObject jsonObject = getJsonParam(callback);
        MsiMapContext mapContext = new MsiMapContext(callback);
        if (null != msiMapView) {
            msiMapView.setScalePosition(msiMapView, mapContext, jsonObject);
        }
    }

}
