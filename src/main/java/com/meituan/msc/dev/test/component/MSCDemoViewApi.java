/*
 * Registers the native-view API for the mscSinkModeDemoView component as a WEB_VIEW type. It
 * creates MSCDemoView instances on request and routes the component's named API call to the
 * inherited handleApiOperation.
 */
package com.meituan.msc.dev.test.component;

import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.bean.ComponentType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.view.MsiNativeViewApi;

@MsiComponent(name = "mscSinkModeDemoView", property = MSCDemoParam.class, type = ComponentType.WEB_VIEW)
public class MSCDemoViewApi extends MsiNativeViewApi<MSCDemoView, JsonObject> {
    public static final String TAG = "MSCDemo";

    @Override
    public final MSCDemoView createNativeView(MsiCallback callback, JsonObject param, JsonObject extra) {
        Log.e(TAG, "createCoverView");
        // The one-argument constructor inflates the demo layout at once, using the callback's
        // activity as context.
        return new MSCDemoView(callback.activityHolder.getActivity());
    }

    /**
     * Ignores all of its arguments and always reports the update as handled.
     */
    @Override
    public final boolean updateNativeView(MsiCallback callback, MSCDemoView view, int componentType, int modelType, JsonObject param, JsonObject extra) {
        Log.e(TAG, "updateCoverView");
        return true;
    }

    /**
     * Runs on the UI thread under the component's name and hands the request to the inherited
     * handleApiOperation.
     */
    @MsiApiMethod(name = "mscSinkModeDemoView", onUiThread = true, request = JsonObject.class)
    public void beforeOperation(JsonObject jsonObject, MsiCallback callback) {
        // Calls toString on the request, so a null jsonObject throws before handleApiOperation
        // runs.
        Log.e(TAG, "beforeOperation" + jsonObject.toString());
        handleApiOperation(callback, jsonObject);
    }
}
