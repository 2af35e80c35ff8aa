package com.meituan.msi.view;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;

/**
 * Base of a component API whose view the container shows in its page (ComponentType.WEB_VIEW).
 * The component's API method hands each call to {@link #handleApiOperation}, which reads the
 * operation ("insert", "update" or "remove"), page id, view id and position from the call's
 * uiArgs, creates or updates the view through the subclass, and places it in {@link #view}.
 *
 * @param <V> the component's view
 * @param <P> the class the component's parameters are parsed into
 */
public abstract class MsiNativeViewApi<V extends View, P> {

    public static final String OPERATION_INSERT = "insert";
    public static final String OPERATION_UPDATE = "update";
    public static final String OPERATION_REMOVE = "remove";

    /** Set by the dispatcher on every lookup. */
    public NativeViewContainer view;
    public NativeViewCallback viewCallback;

    /**
     * Builds the view; uiArgs is the call's uiArgs (page id, view id, position).
     */
    public abstract V createNativeView(MsiCallback callback, JsonObject uiArgs, P param);

    /**
     * Applies new parameters to the view.
     *
     * @return true when the view took the update
     */
    public abstract boolean updateNativeView(MsiCallback callback, V nativeView, int pageId, int nativeId, JsonObject uiArgs, P param);

    /** The id the page gave the element, from the call's uiArgs. */
    public String getOriginViewId(JsonObject uiArgs) {
        return string(uiArgs, "viewId");
    }

    @SuppressWarnings("unchecked")
    public void handleApiOperation(MsiCallback callback, P param) {
        JsonObject uiArgs = callback.request.getUIArgs();
        if (uiArgs == null) {
            uiArgs = new JsonObject();
        }
        String operation = string(uiArgs, "operation");
        String pageId = string(uiArgs, "pageId");
        String viewId = getOriginViewId(uiArgs);
        JsonObject position = uiArgs.get("position") instanceof JsonObject ? uiArgs.getAsJsonObject("position") : null;
        if (view == null) {
            callback.onError(500, "no native view container", ApiError.error(ApiError.ERRNO_29999));
            return;
        }
        if (OPERATION_INSERT.equals(operation)) {
            V nativeView = createNativeView(callback, uiArgs, param);
            if (nativeView == null || !view.insertView(pageId, viewId, nativeView, position)) {
                callback.onError(500, "insert native view failed", ApiError.error(ApiError.ERRNO_29999));
                return;
            }
            if (viewCallback != null) {
                viewCallback.onViewInserted(pageId, viewId, nativeView);
            }
            callback.onSuccess(null);
        } else if (OPERATION_UPDATE.equals(operation)) {
            View nativeView = view.findView(pageId, viewId);
            if (nativeView == null) {
                callback.onError(500, "native view not found: " + viewId, ApiError.error(ApiError.ERRNO_29999));
                return;
            }
            view.updateView(pageId, viewId, position);
            if (updateNativeView(callback, (V) nativeView, toInt(pageId), toInt(viewId), uiArgs, param)) {
                callback.onSuccess(null);
            } else {
                callback.onError(500, "update native view failed", ApiError.error(ApiError.ERRNO_29999));
            }
        } else if (OPERATION_REMOVE.equals(operation)) {
            View nativeView = view.findView(pageId, viewId);
            if (!view.removeView(pageId, viewId)) {
                callback.onError(500, "native view not found: " + viewId, ApiError.error(ApiError.ERRNO_29999));
                return;
            }
            if (viewCallback != null) {
                viewCallback.onViewRemoved(pageId, viewId, nativeView);
            }
            callback.onSuccess(null);
        } else {
            callback.onError(400, "unknown operation: " + operation, ApiError.error(ApiError.ERRNO_29999));
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static int toInt(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
