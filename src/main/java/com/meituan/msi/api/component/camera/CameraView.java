/*
 * Hosts one camera child view inside a full-size FrameLayout and routes page lifecycle events and
 * camera API calls to it. Run initMsiContext (or the two setters) before initChild, because
 * initChild hands the stored event dispatcher, permission guard and file provider to the child it
 * builds. initChild builds the scan view when the param mode is scanCode and the normal view
 * otherwise, and keeps it in modeView, which the later methods read. updateCamera, the lifecycle
 * callback and the two call...Api dispatchers all act on that one child, and they do nothing or
 * report failure while it is null or of the other kind.
 */
package com.meituan.msi.api.component.camera;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.component.camera.cameralmode.CameraNormalView;
import com.meituan.msi.api.component.camera.cameralmode.param.CheckIfVideoIsValidParam;
import com.meituan.msi.api.component.camera.cameralmode.param.SetZoomParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StartRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;
import com.meituan.msi.api.component.camera.scanmode.CameraScanView;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.PageLifecycleOwner;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CameraView extends FrameLayout implements PageLifecycleOwner {
    /**
     * Read by PatchProxy in the methods that check it; when a replacement is reported for a
     * method, the call is forwarded through accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only SCAN_MODE is compared in initChild; NORMAL_MODE, any other string and null all lead to
     * the normal view.
     */
    public static final String NORMAL_MODE = "normal";
    public static final String SCAN_MODE = "scanCode";
    public StorageProvider fileProvider;
    public EventDispatcher eventDispatcher;
    /**
     * The single child created by initChild, null until then; its concrete type decides whether
     * callNormalCameraApi or callScanCameraApi can succeed.
     */
    public CameraModeView modeView;
    /**
     * Created with the view, so getPageLifecycleCallback never returns null, even before a child
     * exists.
     */
    public PageLifecycleCallback lifecycleCallback = new PageLifecycleCallback();
    public MsiPermissionGuard permissionGuard;
    public String originViewId;

    static {
        Paladin.record(686806724582685781L);
    }
    public CameraView(@NonNull Context context) {
        super(context);
    }

    /**
     * A null callback leaves all three fields unchanged; otherwise callback.msiContext and its
     * container context are dereferenced without checks. Call before initChild, since the child
     * receives these field values when it is constructed.
     */
    public void initMsiContext(MsiCallback callback){
        if(PatchProxy.isSupport(new Object[]{callback}, this , changeQuickRedirect, false, "4aa8103bbdd68b2d62b3b981953148f3", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{callback}, this , changeQuickRedirect, false, "4aa8103bbdd68b2d62b3b981953148f3");
            return;
        }
        if(callback != null){
            eventDispatcher = callback.getEventDispatcher();
            permissionGuard = callback.msiContext.getContainerContext().permissionGuard;
            fileProvider = callback.getFileProvider();
        }
    }

    public void initChild(CameraParam cameraParam){
        if(PatchProxy.isSupport(new Object[]{cameraParam}, this , changeQuickRedirect, false, "0c6e4d5a25383f5baa0a4db7893d6a88", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{cameraParam}, this , changeQuickRedirect, false, "0c6e4d5a25383f5baa0a4db7893d6a88");
            return;
        }

        modeView = null;

        // cameraParam must be non-null because its mode is read. Example: mode "scanCode" builds
        // CameraScanView; "normal", any other string or null builds CameraNormalView, which also
        // gets the file provider that the scan view does not take.
        if (SCAN_MODE.equals(cameraParam.mode)) {
            CameraUtils.log("CameraView: create scan mode View");
            modeView = new CameraScanView(getContext(), cameraParam, eventDispatcher, permissionGuard);
        } else {
            CameraUtils.log("CameraView: create camera mode View");
            modeView = new CameraNormalView(getContext(), cameraParam, fileProvider, eventDispatcher, permissionGuard);
        }
        // The param is applied again through the CameraModeView interface after construction.
        modeView.setParam(cameraParam);
        // -1 is MATCH_PARENT for both width and height, so the child fills this FrameLayout.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        ((View) modeView).setLayoutParams(layoutParams);
        // The casts to View rely on both child classes being Views; CameraModeView alone does not
        // guarantee it.
        addView((View) modeView);
    }

    /**
     * Returns the child's own result, or false when initChild has not run yet, so a caller can
     * tell that the update was not applied.
     */
    public boolean updateCamera(CameraParam cameraParam){
        if(PatchProxy.isSupport(new Object[]{cameraParam}, this , changeQuickRedirect, false, "f354077f4ee5081bbc9d4b9adf3d5886", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{cameraParam}, this , changeQuickRedirect, false, "f354077f4ee5081bbc9d4b9adf3d5886");
        }
        if (modeView != null) {
            return modeView.updateParam(cameraParam);
        }
        return false;
    }

    /**
     * Like initMsiContext, this takes effect for the child built by the next initChild call.
     */
    public void setMsiPermissionGuard(MsiPermissionGuard permissionGuard) {
        this.permissionGuard = permissionGuard;
    }

    public void setContainerFileProvider(StorageProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override
    public IPageLifecycleCallback getPageLifecycleCallback() {
        return lifecycleCallback;
    }

    /**
     * Relays each page event to the current child only when that child itself implements
     * PageLifecycleOwner; otherwise the event is dropped. modeView is read when the event arrives,
     * so a child created after this callback was handed out still receives events.
     */
    private final class PageLifecycleCallback extends IPageLifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PageLifecycleCallback(){
            if(PatchProxy.isSupport(new Object[]{CameraView.this}, this , changeQuickRedirect, false, "31e0216cf836feea593a4c88439c6dab", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{CameraView.this}, this , changeQuickRedirect, false, "31e0216cf836feea593a4c88439c6dab");
            }
        }
        @Override
        public final void onPageResume(int resultCode, PageInfo2 pageInfo) {
            if (modeView != null && modeView instanceof  PageLifecycleOwner){
                ((PageLifecycleOwner) modeView).getPageLifecycleCallback().onPageResume(resultCode,pageInfo);
            }
        }

        @Override
        public final void onPagePaused(int resultCode, PageInfo2 pageInfo) {
            if (modeView != null && modeView instanceof  PageLifecycleOwner){
                ((PageLifecycleOwner) modeView).getPageLifecycleCallback().onPagePaused(resultCode,pageInfo);
            }
        }

        @Override
        public final void onPageStop(int resultCode, PageInfo2 pageInfo) {
            if (modeView != null && modeView instanceof  PageLifecycleOwner){
                ((PageLifecycleOwner) modeView).getPageLifecycleCallback().onPageStop(resultCode,pageInfo);
            }
        }

        @Override
        public final void onPageDestroy(int resultCode, PageInfo2 pageInfo) {
            if (modeView != null && modeView instanceof  PageLifecycleOwner){
                ((PageLifecycleOwner) modeView).getPageLifecycleCallback().onPageDestroy(resultCode,pageInfo);
            }
        }
    }

    /**
     * Runs one CameraContext action on the normal-mode child. It fails with error 56995 when there
     * is no child or the child is the scan view, and with 57998 when no case matches the action.
     * Example: "CameraContext.setZoom" casts param to SetZoomParam, so the caller must pass the
     * param type that matches the action or the cast throws ClassCastException.
     */
    public <T, S> void callNormalCameraApi(String action, T param, CameraApi.ResultCallback<S> callback){
        if(PatchProxy.isSupport(new Object[]{action, param, callback}, this , changeQuickRedirect, false, "ed6b80fd1f44bff71863e53687bc9b09", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{action, param, callback}, this , changeQuickRedirect, false, "ed6b80fd1f44bff71863e53687bc9b09");
            return;
        }
        if(modeView == null){
            callback.onFail("call api failed because normalModeView is null", ApiError.error(56995));
            return;
        }

        if (!(modeView instanceof CameraNormalView)) {
            callback.onFail("call api failed because current modeview is "+modeView.getClass().getSimpleName(), ApiError.error(56995));
            return;
        }

        CameraNormalView normalView = ((CameraNormalView) modeView);
        // A switch on a String calls action.hashCode, so a null action throws NullPointerException
        // instead of reaching default.
        switch (action) {
            case "CameraContext.takePhoto":
                // The raw ResultCallback cast drops the generic type S, so nothing here checks
                // that takePhoto's result type matches what the caller expects.
                normalView.takePhoto((TakePhotoParam) param, (CameraApi.ResultCallback) callback);
                break;
            case "CameraContext.resumePreview":
                // resumePreview, pausePreview and the query actions below take no param; whatever
                // was passed is ignored for them.
                normalView.startCameraForCallback(callback);
                break;
            case "CameraContext.pausePreview":
                normalView.stopCameraForCallback(callback);
                break;
            case "CameraContext.startRecord":
                normalView.startRecord((StartRecordParam) param, (CameraApi.ResultCallback) callback);
                break;
            case "CameraContext.stopRecord":
                normalView.stopRecord((StopRecordParam) param, (CameraApi.ResultCallback) callback);
                break;
            case "CameraContext.getCameraIds":
                normalView.getCameraIds(callback);
                break;
            case "CameraContext.setZoom":
                normalView.setZoom((SetZoomParam) param, callback);
                break;
            case "CameraContext.getSupportedRatios":
                normalView.getSupportedRatios(callback);
                break;
            case "CameraContext.getAvailablePictureSizes":
                normalView.getAvailablePictureSizes(callback);
                break;
            case "CameraContext.hasTorch":
                normalView.hasTorch(callback);
                break;
            case "CameraContext.checkIfVideoIsValid":
                normalView.checkIfVideoIsValid((CheckIfVideoIsValidParam) param, callback);
                break;
            default:
                callback.onFail("no matched apicall method : " + action, ApiError.error(57998));
        }
    }

    /**
     * Scan-mode counterpart of callNormalCameraApi, using the same 56995 and 57998 error codes for
     * a missing or wrong child and for an unknown action.
     */
    public <T, S> void callScanCameraApi(String action, T param, CameraApi.ResultCallback<S> callback){
        if(PatchProxy.isSupport(new Object[]{action, param, callback}, this , changeQuickRedirect, false, "f011f7007a933078ed543e3d7995b358", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{action, param, callback}, this , changeQuickRedirect, false, "f011f7007a933078ed543e3d7995b358");
            return;
        }
        if(modeView == null){
            callback.onFail("call api failed because scanModeView is null", ApiError.error(56995));
            return;
        }
        if (!(modeView instanceof CameraScanView)) {
            callback.onFail("call api failed because current modeview is "+modeView.getClass().getSimpleName(), ApiError.error(56995));
            return;
        }
        CameraScanView scanView = ((CameraScanView) modeView);
        switch (action){
            // The action names map to differently named methods: restartScanCamera calls
            // restartScan, and restartScan calls restartScanCamera.
            case "CameraContext.stopScanCamera":
                scanView.stopScan(callback);
                break;
            case "CameraContext.restartScanCamera":
                scanView.restartScan(callback);
                break;
            case "CameraContext.restartScan":
                scanView.restartScanCamera(callback);
                break;
            // Every scan action passes only the callback, so param is never used in this method.
            case "CameraContext.flashLight":
                scanView.flashLight(callback);
                break;
            default:
                callback.onFail("no matched apicall method : " + action, ApiError.error(57998));
        }
    }
}
