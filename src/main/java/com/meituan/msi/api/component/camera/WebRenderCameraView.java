/*
 * Web-view-rendered camera component registered with MSI as "camera". MSI calls createNativeView
 * and updateNativeView, which cast the untyped request to CameraParam and hand off to private
 * helpers that build or update a plain CameraView. Creation takes its Activity from the callback's
 * MSI context and, unlike the native component, runs initChild at once, with no permission check
 * in this class. The "camera" api method passes its requests to handleApiOperation on the UI
 * thread, and declares the Camera api permission through its annotation.
 */
package com.meituan.msi.api.component.camera;

import android.view.View;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiApiPermission;
import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.bean.ComponentType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.view.MsiNativeViewApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持 web 渲染的 camera
 */
@MsiComponent(
        docName = "camera",
        name = "camera",
        property = CameraParam.class,
        type = ComponentType.WEB_VIEW
)
public class WebRenderCameraView extends MsiNativeViewApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1571513880818880822L);
    }

    @Override
    public final View createNativeView(MsiCallback msiCallback, JsonObject params, Object request) {
        // The request is expected to be the CameraParam named as the property class in the
        // annotation; any other type throws ClassCastException.
        CameraParam param = (CameraParam) request;
        return createCameraView(msiCallback, params, param);
    }

    @Override
    public final boolean updateNativeView(MsiCallback msiCallback, View nativeView, int pageId, int nativeId, JsonObject params, Object request) {
        // nativeView is expected to be the CameraView that createNativeView returned earlier for
        // this element.
        CameraView cameraView = (CameraView) nativeView;
        CameraParam param = (CameraParam) request;
        return updateCameraView(msiCallback, cameraView, pageId, nativeId, params, param);
    }

    /**
     * Runs on the UI thread as onUiThread requires, and forwards the parameters and callback
     * unchanged.
     */
    @MsiApiMethod(name = "camera", onUiThread = true, request = CameraParam.class)
    @MsiApiPermission(apiPermissions = {"Camera"})
    public void beforeOperation(final CameraParam param, final MsiCallback callback) {
        Object[] args = {param, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2bf96855c1e7bb14878d75d00f03618e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2bf96855c1e7bb14878d75d00f03618e");
            return;
        }
        handleApiOperation(callback, param);
    }


    private CameraView createCameraView(MsiCallback msiCallback, JsonObject params, CameraParam param) {
        Object[] args = {msiCallback, params, param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "425425e5ef329785a014f8127c0bf83a",
                4611686018427387904L)) {
            return (CameraView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "425425e5ef329785a014f8127c0bf83a");
        }
        // The Activity from the MSI context, not the callback, serves as the view's context.
        CameraView cameraView = new CameraView(msiCallback.msiContext.getActivity());
        // The element's view id is read from the creation params and stored on the parameters
        // before initChild sees them.
        param.originViewId = getOriginViewId(params);
        cameraView.initMsiContext(msiCallback);
        // As in the native path, the MSI context and event dispatcher are attached before
        // initChild runs. The camera's events carry the element's view id (originViewId).
        cameraView.eventDispatcher = msiCallback.getEventDispatcher();
        cameraView.initChild(param);
        return cameraView;
    }

    private boolean updateCameraView(MsiCallback msiCallback, CameraView cameraView, int pageId, int nativeId, JsonObject params, CameraParam param) {
        Object[] args = {msiCallback, cameraView, pageId, nativeId, params, param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "616d987c46ba7ac26796fe5b1fb8192e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "616d987c46ba7ac26796fe5b1fb8192e");
        }
        // pageId, nativeId and the JSON params are not used; the update rests on CameraParam
        // alone, and its boolean goes back to MSI.
        return cameraView.updateCamera(param);
    }
}
