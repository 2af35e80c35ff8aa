/*
 * Routes the outcome of a map API call to an MSI callback, an IMapResult listener, or both,
 * depending on which constructor built the context. Lookups of the request, activity, UI args and
 * pages go through resolveHandler. When no callback was given, resolveHandler borrows the callback
 * held by the map view's own context.
 */
package com.meituan.msi.lib.map.api;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.api.open.MapOpenApi;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.msi.page.IPage;

public class MsiMapContext {
    public MsiMapView mapView;
    public MsiCallback apiHandler;
    public MapOpenApi.IMapResult mapResult;
    /**
     * Starts at -1 and is read or written only through the private accessors below.
     */
    public int index = -1;

    static {
        Paladin.record(-3195031614177221854L);
    }

    /**
     * Used without a callback, so request lookups depend on mapView's own context.
     */
    public MsiMapContext(MsiMapView msiMapView, MapOpenApi.IMapResult iMapResult) {
        this.mapView = msiMapView;
        this.mapResult = iMapResult;
    }

    public MsiMapContext(MsiCallback handler) {
        this.apiHandler = handler;
    }

    /**
     * Both targets are notified when both are set; with neither set, the call does nothing.
     */
    public void fail(int code, String errorMessage) {
        if (apiHandler != null) {
            apiHandler.fail(code, errorMessage);
        }

        if (mapResult != null) {
            mapResult.onError(code, errorMessage);
        }
    }

    /**
     * Goes only to the callback; IMapResult has no counterpart here.
     */
    public void sendInfo(String data) {
        if (apiHandler != null) {
            apiHandler.sendInfo(data);
        }
    }

    public Activity getActivity() {
        MsiCallback handler = resolveHandler();
        // Returns null when no callback can be resolved.
        return handler != null ? handler.request.getActivity() : null;
    }

    public <T> void success(T data) {
        if (apiHandler != null) {
            apiHandler.success(data);
        }

        if (mapResult != null) {
            mapResult.onSuccess(data);
        }
    }

    private void notifyAnimateEnd(Object data) {
        // Only listeners that also implement IMapAnimateResult receive the animation end.
        if (mapResult != null && mapResult instanceof MapOpenApi.IMapAnimateResult) {
            ((MapOpenApi.IMapAnimateResult) mapResult).onAnimateEnd(data);
        }
    }

    public ApiRequest getRequest() {
        MsiCallback handler = resolveHandler();
        return handler != null ? handler.request : null;
    }

    public JsonObject getUiArgs() {
        MsiCallback handler = resolveHandler();
        return handler != null ? handler.request.getUIArgs() : null;
    }


    public MsiCallback getHandler() {
        return resolveHandler();
    }


    // Falls back to the handler of the map view's own context.
    private MsiCallback resolveHandler() {
        // A callback set directly takes priority over the one from the map view's context.
        if (apiHandler != null) {
            return apiHandler;
        }
        if (mapView != null) {
            MsiMapContext context = mapView.getMsiMapContext();
            if (context != null) {
                return context.getHandler();
            }
        }
        return null;
    }


    public IPage getPage(int pageId) {
        MsiCallback handler = resolveHandler();
        if (handler != null) {
            return handler.getPage(pageId);
        }
        return null;
    }

    private int getIndex() {
        return index;
    }

    private void setIndex(int index) {
        this.index = index;
    }
}
