/*
 * Runs a code-scanning camera view for a page-level API. Camera parameters become a scanner
 * config, and decode results, torch changes, readiness, stops and permission errors go out as
 * events through the EventDispatcher. Attaching to a window or resuming the page checks the Camera
 * permission for the scene token and starts the camera; detaching, pausing or stopping releases
 * it. The attached flag is shared state meaning scanning is running: a scan result clears it, and
 * with keepScanning set, a posted task sets it again and resumes scanning. Torch state reported by
 * the scanner is cached, so later flash parameters toggle the torch only when the requested state
 * differs.
 */
package com.meituan.msi.api.component.camera.scanmode;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;

import com.meituan.android.edfu.mbar.camera.decode.MBarResult;
import com.meituan.android.edfu.mbar.camera.decode.impl.AppInfo2;
import com.meituan.android.edfu.mbar.util.ListenerFactory;
import com.meituan.android.edfu.mbar.util.projection;
import com.meituan.android.edfu.mbar.view.QRScanView;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.component.camera.CameraApi;
import com.meituan.msi.api.component.camera.CameraModeView;
import com.meituan.msi.api.component.camera.CameraParam;
import com.meituan.msi.api.component.camera.cameralmode.event.CameraOnErrorEvent;
import com.meituan.msi.api.component.camera.cameralmode.options.Flash;
import com.meituan.msi.api.component.camera.event.CameraReadyEvent;
import com.meituan.msi.api.component.camera.event.CameraStopEvent;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.PageLifecycleOwner;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.ArrayList;

/**
 * Acts as its own OnHandleScanResult, registered in the constructor, so decode results and torch
 * changes arrive in onScanResult and onTorchStatusChanged.
 */
public class CameraScanView extends QRScanView implements PageLifecycleOwner, CameraModeView, QRScanView.OnHandleScanResult {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Numeric id sent with every event this view dispatches; stays -1 when the param carries no
     * originViewId.
     */
    public int viewId;
    /**
     * Copied from the construction params, then used for the permission check and request and
     * copied into every scanner config that applyParam builds.
     */
    public String sceneToken;
    public PageLifecycleListener lifecycleListener;
    /**
     * Tracks whether scanning is running, not only window attachment: stopScan and onScanResult
     * clear it, while restartScanCamera and the keepScanning restart set it.
     */
    public boolean attached;
    public EventDispatcher eventDispatcher;
    public MsiPermissionGuard permissionGuard;
    /**
     * When true, each scan result, including a null one, leads to a posted resumeScan so scanning
     * continues. It changes only when a param carries an _mt block.
     */
    public boolean keepScanning;
    /**
     * Last torch state reported by the scanner; null until the first onTorchStatusChanged, and
     * setupFlashLight treats null as an unknown state.
     */
    public AppInfo2 torchStatus;

    static {
        Paladin.record(5830719928390276354L);
    }

    public CameraScanView(Context context, CameraParam cameraParam, EventDispatcher eventDispatcher, MsiPermissionGuard permissionGuard) {
        super(context);
        Object[] objArr = {context, cameraParam, eventDispatcher, permissionGuard};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // none of the field setup below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e4ee876f5ef633f8ab969859496add7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e4ee876f5ef633f8ab969859496add7");
            return;
        }
        this.viewId = -1;
        this.attached = false;
        this.keepScanning = false;
        // An originViewId that is non-empty but not a decimal integer makes Integer.valueOf throw
        // NumberFormatException, which fails construction.
        if (!TextUtils.isEmpty(cameraParam.originViewId)) {
            this.viewId = Integer.valueOf(cameraParam.originViewId);
        }
        this.sceneToken = cameraParam._mt.sceneToken;
        this.eventDispatcher = eventDispatcher;
        this.permissionGuard = permissionGuard;
        // Registering itself routes decode results to onScanResult and torch changes to
        // onTorchStatusChanged.
        setOnHandleScanResult(this);
        setParam(cameraParam);
    }

    /**
     * Marks scanning as running, then starts the camera or first asks for the Camera permission.
     * The ready event is sent without waiting for the permission callback, so it goes out even if
     * the permission is later refused.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        checkPermissionAndStart();
        if (this.eventDispatcher != null) {
            CameraReadyEvent cameraReadyEvent = new CameraReadyEvent(this.viewId);
            cameraReadyEvent.viewId = viewId;
            this.eventDispatcher.dispatchEvent(cameraReadyEvent.getEventName(), cameraReadyEvent);
        }
    }

    /**
     * Releases the camera and clears attached, so a later restartScanCamera call resumes scanning.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseCamera();
        this.attached = false;
    }

    /**
     * Returns true whatever applyParam returns, so a null param is ignored without a failure being
     * reported.
     */
    @Override // com.meituan.msi.api.component.camera.CameraModeView
    public final boolean setParam(CameraParam cameraParam) {
        Object[] objArr = {cameraParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55bda344297aed783d7e79c079e83cf2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55bda344297aed783d7e79c079e83cf2")).booleanValue();
        }
        applyParam(cameraParam);
        return true;
    }

    /**
     * Builds a fresh scanner config on each call, so any option missing from this param falls back
     * to the new builder's default instead of keeping an earlier value. With no _mt block only the
     * scene token is set and keepScanning keeps its previous value. The flash mode is applied
     * after setConfig.
     */
    private boolean applyParam(CameraParam cameraParam) {
        Object[] objArr = {cameraParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f2b67ed471523fcbe6cbbbc14267f54", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f2b67ed471523fcbe6cbbbc14267f54")).booleanValue();
        }
        if (cameraParam == null) {
            return false;
        }
        CameraParam.MtParam mtParam = cameraParam._mt;
        ListenerFactory.Callback2 builder = new ListenerFactory.Callback2();
        builder.sceneToken = this.sceneToken;
        if (mtParam != null) {
            builder.darkOpen = mtParam.isDarkOpen;
            builder.autoZoomerOpen = mtParam.isAutoZoomerOpen;
            builder.zoomRestoreOpen = mtParam.isZoomRestoreOpen;
            builder.multiCodeScanTrigger = mtParam.multiCodeScanTrigger;
            builder.maxNumber = mtParam.maxNumber;
            builder.setMultiFrameNumber(mtParam.multiFrameNumber);
            applyScanFormat(mtParam, builder);
            applyScanRect(mtParam, builder);
            this.keepScanning = mtParam.keepScanning;
        }
        setConfig(builder.build());
        setupFlashLight(cameraParam.flash);
        return true;
    }

    /**
     * Toggles the torch only when the requested flash mode disagrees with the known torch state.
     * Tracing the conditions: with no status yet, TORCH or ON toggles; with the torch closed,
     * TORCH or ON toggles; with the torch open, OFF toggles. Every other combination, including
     * OFF with no status, returns without touching the torch.
     */
    private void setupFlashLight(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e23f5a50991809bf3cd0a9c240dee9a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e23f5a50991809bf3cd0a9c240dee9a6");
            return;
        }
        Flash flash = Flash.getFlash(str);
        if (this.torchStatus != null || !(flash == Flash.TORCH || flash == Flash.ON)) {
            if (this.torchStatus == null || this.torchStatus.torchOpen || !(flash == Flash.TORCH || flash == Flash.ON)) {
                if (this.torchStatus == null) {
                    return;
                }
                if (!this.torchStatus.torchOpen || flash != Flash.OFF) {
                    return;
                }
            }
        }
        toggleTorch();
    }

    /**
     * A rect that fails isValidRect, including a null one, is replaced by the full frame (0, 0, 1,
     * 1), so the config always carries a scan area.
     */
    private void applyScanRect(CameraParam.MtParam mtParam, ListenerFactory.Callback2 callback2) {
        Object[] objArr = {mtParam, callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbc38206b6eaad6f0b05c506d875b571", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbc38206b6eaad6f0b05c506d875b571");
        } else if (isValidRect(mtParam.scanRect)) {
            callback2.scanRect = mtParam.scanRect;
        } else {
            callback2.scanRect = new RectF(0f, 0f, 1.0f, 1.0f);
        }
    }

    /**
     * Maps the page's scanFormat onto the scanner's codes. Values 1 and 2 pass through as
     * codeFormat; 3 and 4 both give codeFormat 0, with sub-format 1 and 2 respectively; any other
     * value gives codeFormat 0 and leaves the sub-format at the builder default.
     */
    private static void applyScanFormat(CameraParam.MtParam mtParam, ListenerFactory.Callback2 callback2) {
        Object[] objArr = {mtParam, callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "71b37fa7bf6f45c51a449e16dd73d7d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "71b37fa7bf6f45c51a449e16dd73d7d2");
        } else if (mtParam.scanFormat == 1) {
            callback2.codeFormat = 1;
        } else if (mtParam.scanFormat == 2) {
            callback2.codeFormat = 2;
        } else if (mtParam.scanFormat == 3) {
            callback2.codeFormat = 0;
            callback2.codeSubFormat = 1;
        } else if (mtParam.scanFormat == 4) {
            callback2.codeFormat = 0;
            callback2.codeSubFormat = 2;
        } else {
            callback2.codeFormat = 0;
        }
    }

    /**
     * Accepts only normalized rects whose edges lie in 0..1 with positive width and height.
     * Example: (0.1, 0.2, 0.9, 0.8) passes; (0.5, 0, 0.5, 1) fails because right must be greater
     * than left; (0, 0, 1.2, 1) fails on right. That left and top are at most 1 follows from right
     * > left and right <= 1.
     */
    private boolean isValidRect(RectF rectF) {
        Object[] objArr = {rectF};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03cb6857970db78c3af9065e1261d6b9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03cb6857970db78c3af9065e1261d6b9")).booleanValue();
        } else if (rectF == null) {
            return false;
        } else {
            if (rectF.left >= 0.0f && rectF.top >= 0.0f && rectF.bottom > rectF.top && rectF.right > rectF.left && rectF.bottom <= 1.0f && rectF.right <= 1.0f) {
                return true;
            }
            return false;
        }
    }

    /**
     * Takes the same path as setParam, so an update rebuilds the whole config from this param
     * instead of merging it with earlier values.
     */
    @Override // com.meituan.msi.api.component.camera.CameraModeView
    public final boolean updateParam(CameraParam cameraParam) {
        Object[] objArr = {cameraParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f613e44caa24aaa2672dad0cdbd1f9f7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f613e44caa24aaa2672dad0cdbd1f9f7")).booleanValue();
        }
        applyParam(cameraParam);
        return true;
    }

    /**
     * Creates the listener lazily and returns the same instance on later calls, so the page
     * lifecycle holds one callback per view.
     */
    @Override // com.meituan.msi.lifecycle.PageLifecycleOwner
    public IPageLifecycleCallback getPageLifecycleCallback() {
        if (this.lifecycleListener == null) {
            this.lifecycleListener = new PageLifecycleListener();
        }
        return this.lifecycleListener;
    }

    /**
     * Resumes a scan that stopScan or a scan result stopped, without running the permission check
     * again. When attached is already true nothing restarts, and success is reported in both
     * cases.
     */
    public final void restartScanCamera(CameraApi.ResultCallback resultCallback) {
        Object[] objArr = {resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "953074e0e571525ffee1e14401592f57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "953074e0e571525ffee1e14401592f57");
            return;
        }
        if (!this.attached) {
            this.attached = true;
            resumeScan();
        }
        resultCallback.onSuccess(null);
    }

    /**
     * Fully restarts the camera: it is released first when running, then the permission check runs
     * again before startCamera. Success is reported without waiting for any permission answer.
     */
    public final void restartScan(CameraApi.ResultCallback resultCallback) {
        Object[] objArr = {resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84cb4b6c3d8a24997fdbeaef71576a2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84cb4b6c3d8a24997fdbeaef71576a2e");
            return;
        }
        if (this.attached) {
            releaseCamera();
        }
        checkPermissionAndStart();
        resultCallback.onSuccess(null);
    }

    /**
     * Starts the camera at once when the Camera permission is held for the scene token. Otherwise
     * it requests the permission, starts only on a grant, and sends a permission-denied error
     * event on refusal. The cast requires the view's context to be an Activity.
     */
    private void checkPermissionAndStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f68cbe0c1cb58bd6e4eccc54a12e0f4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f68cbe0c1cb58bd6e4eccc54a12e0f4a");
        } else if (!MsiPermissionGuard.hasPermission(getContext(), "Camera", this.sceneToken)) {
            this.permissionGuard.requestPermissions((Activity) getContext(), new String[]{"Camera"}, this.sceneToken, new MsiPermissionGuard.Callback2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.msi.privacy.permission.MsiPermissionGuard.Callback2
                public final void onResult(String str, String[] strArr, int[] iArr, String str2) {
                    if (MsiPermissionGuard.isGranted(iArr)) {
                        CameraScanView.this.startCamera();
                    } else {
                        CameraScanView.this.reportPermissionDenied();
                    }
                }
            });
        } else {
            startCamera();
        }
    }

    /**
     * Flips the torch whatever its current state and reports toggleTorch's return value as
     * isTorchOpen. torchStatus is not written here.
     */
    public final void flashLight(CameraApi.ResultCallback resultCallback) {
        Object[] objArr = {resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9c0c35db6cce45fa7c33baa582dd5eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9c0c35db6cce45fa7c33baa582dd5eb");
            return;
        }
        boolean torchOpen = toggleTorch();
        FlashLightResp flashLightResp = new FlashLightResp();
        flashLightResp.isTorchOpen = torchOpen;
        resultCallback.onSuccess(flashLightResp);
    }

    /**
     * Clearing attached after the release lets restartScanCamera resume scanning later.
     */
    public final void stopScan(CameraApi.ResultCallback resultCallback) {
        Object[] objArr = {resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ff0816e3a99d6129d09bf535f9d941c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ff0816e3a99d6129d09bf535f9d941c");
            return;
        }
        releaseCamera();
        this.attached = false;
        resultCallback.onSuccess(null);
    }

    /**
     * Single release point shared by detach, stopScan, restartScan and page pause.
     */
    private void releaseCamera() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a2a976cf97d62b52cb52e48bb37bae3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a2a976cf97d62b52cb52e48bb37bae3");
        } else {
            stopCamera();
        }
    }

    @Override // com.meituan.android.edfu.mbar.view.QRScanView.OnHandleScanResult
    public final void onScanResult(projection scanResult) {
        // attached doubles as the "scan running" flag. Clearing it here lets scheduleRestart
        // resume scanning. It also lets restartScanCamera resume after a single-shot result.
        if (this.attached) {
            this.attached = false;
        }
        // A null result sends no event and only tries a restart.
        if (scanResult == null) {
            scheduleRestart();
            return;
        }
        String text = scanResult.text;
        int imageHeight = scanResult.imageHeight;
        int imageWidth = scanResult.imageWidth;
        boolean multiCode = scanResult.multiCode;
        int codeType = scanResult.codeType;
        // Both stay null for single-code results, so the event then carries no position and no
        // per-code list.
        ArrayList<OnScanCodeEvent.MultiCodeResult> multiCodeResults = null;
        int[] points = null;
        // A multi-code flag with an empty list is reported like a single result.
        if (multiCode && !CollectionUtils2.isEmpty(scanResult.multiResults)) {
            multiCodeResults = new ArrayList<>();
            int size = scanResult.multiResults.size();
            for (int i = 0; i < size; i++) {
                MBarResult mBarResult = scanResult.multiResults.get(i);
                OnScanCodeEvent.MultiCodeResult multiCodeResult = new OnScanCodeEvent.MultiCodeResult();
                multiCodeResult.x0 = mBarResult.x0;
                multiCodeResult.y0 = mBarResult.y0;
                multiCodeResult.x1 = mBarResult.x1;
                multiCodeResult.y1 = mBarResult.y1;
                multiCodeResult.confidence = mBarResult.confidence;
                multiCodeResult.isNative = mBarResult.isNative;
                multiCodeResult.type = mBarResult.type;
                multiCodeResult.result = mBarResult.result;
                multiCodeResults.add(multiCodeResult);
                // The first code decides the reported position and, if missing, the text
                if (i == 0) {
                    points = computeScanPoints(imageHeight, imageWidth, mBarResult);
                    if (TextUtils.isEmpty(text)) {
                        text = mBarResult.result;
                    }
                }
            }
        }
        if (this.eventDispatcher != null) {
            OnScanCodeEvent.MTParam mtParam = new OnScanCodeEvent.MTParam();
            mtParam.imgHeight = imageHeight;
            mtParam.imgWidth = imageWidth;
            mtParam.text = text;
            mtParam.isMultiCodeScan = multiCode;
            mtParam.multiCodeResult = multiCodeResults;
            // The codeType goes out as its decimal string, and the encoding label is fixed.
            OnScanCodeEvent onScanCodeEvent = new OnScanCodeEvent(this.viewId, String.valueOf(codeType), text, "Unicode", points, mtParam);
            this.eventDispatcher.dispatchEvent(onScanCodeEvent.getEventName(), onScanCodeEvent);
        }
        // Runs after dispatch, so listeners see the result before scanning can resume.
        scheduleRestart();
    }

    /**
     * Resumes only when keepScanning is on and scanning is not already marked running. The work is
     * posted to the view's queue, so it runs after the current result callback returns, and it
     * sets attached before resumeScan so the next result can clear it again.
     */
    private void scheduleRestart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1db9fc008db811bc04495eb0ecd781f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1db9fc008db811bc04495eb0ecd781f");
        } else if (this.keepScanning && !this.attached) {
            post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    CameraScanView.this.attached = true;
                    CameraScanView.this.resumeScan();
                }
            });
        }
    }

    /**
     * Maps a code's box from image pixels (i is the image height, i2 the image width) to view
     * pixels and returns x, y, width and height. The image is treated as filling the view's aspect
     * by padding one dimension and centering it on that axis.
     */
    private int[] computeScanPoints(int i, int i2, MBarResult mBarResult) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), mBarResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51ec29d81282a7bbf213e54810766783", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51ec29d81282a7bbf213e54810766783");
        }
        int width = getWidth();
        int height = getHeight();
        float abs = (float) Math.abs(mBarResult.x1 - mBarResult.x0);
        float abs2 = (float) Math.abs(mBarResult.y1 - mBarResult.y0);
        float f = (float) i2;
        float f2 = (float) i;
        float f3 = (float) width;
        float f4 = (float) height;
        // The image is relatively narrower than the view: its height is matched, and a virtual
        // width of image height times view aspect centers it horizontally. Example: a 480x640
        // image in a 1080x1080 view gives virtual width 640 and offset 80, so x0 = 100, y0 = 200
        // and a 100-pixel-wide box map to x 303, y 337 and width 168.
        if (f / f2 < f3 / f4) {
            // Math.max keeps these divisors at least 1 for zero-size images.
            float max = Math.max(f2, 1.0f);
            float max2 = Math.max(max * (f3 / f4), 1.0f);
            return new int[]{(int) (((((double) (max2 - f)) * 0.5d) + ((double) mBarResult.x0)) / ((double) max2) * ((double) width)), (int) ((((float) mBarResult.y0) / f2) * f4), (int) ((abs / max2) * f3), (int) ((abs2 / max) * f4)};
        }
        // Mirror case: the image width is matched, and a virtual height of image width divided by
        // view aspect centers the image vertically. Example: a 640x480 image in a 1080x1080 view
        // gives virtual height 640 and offset 80, so y0 = 100 maps to (80 + 100) / 640 * 1080 =
        // 303.
        float max3 = Math.max(f, 1.0f);
        float max4 = Math.max(max3 / (f3 / f4), 1.0f);
        return new int[]{(int) ((((float) mBarResult.x0) / f) * f3), (int) (((((double) (max4 - f2)) * 0.5d) + ((double) mBarResult.y0)) / ((double) max4) * ((double) height)), (int) ((abs / max3) * f3), (int) ((abs2 / max4) * f4)};
    }

    /**
     * Caches the reported state for setupFlashLight and forwards the torch-open flag as a switch
     * event.
     */
    @Override // com.meituan.android.edfu.mbar.view.QRScanView.OnHandleScanResult
    public final void onTorchStatusChanged(AppInfo2 appInfo2) {
        Object[] objArr = {appInfo2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b2133a817b26ffe88e040094cf25434", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b2133a817b26ffe88e040094cf25434");
            return;
        }
        this.torchStatus = appInfo2;
        if (this.eventDispatcher != null) {
            OnSwitchTorchEvent onSwitchTorchEvent = new OnSwitchTorchEvent(this.viewId, appInfo2.torchOpen);
            this.eventDispatcher.dispatchEvent(onSwitchTorchEvent.getEventName(), onSwitchTorchEvent);
        }
    }

    /**
     * Reached only from the permission callback when the Camera permission is refused.
     */
    private void reportPermissionDenied() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "673fba3a1411b46fe4f097e65986f30f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "673fba3a1411b46fe4f097e65986f30f");
        } else if (this.eventDispatcher != null) {
            CameraOnErrorEvent cameraOnErrorEvent = new CameraOnErrorEvent(this.viewId, "permission denied");
            this.eventDispatcher.dispatchEvent(cameraOnErrorEvent.getEventName(), cameraOnErrorEvent);
        }
    }

    /**
     * Ties the camera to page visibility. Resume runs the permission check and starts the camera,
     * pause releases it and reports a stop, destroy tears it down, and stop keeps the base
     * behaviour.
     */
    private final class PageLifecycleListener extends IPageLifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Being a non-static inner class, it reaches the enclosing view's fields and methods
         * directly.
         */
        private PageLifecycleListener() {
            Object[] objArr = {CameraScanView.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b64a71e272729a61e4f45446bf81b2da", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b64a71e272729a61e4f45446bf81b2da");
            }
        }

        /**
         * Runs the permission check again, so a missing permission is requested anew each time the
         * page resumes.
         */
        @Override // com.meituan.msi.lifecycle.IPageLifecycleCallback
        public final void onPageResume(int i, PageInfo2 pageInfo2) {
            Object[] objArr = {Integer.valueOf(i), pageInfo2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e374301142a4f740a2626f859cbdf2d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e374301142a4f740a2626f859cbdf2d");
                return;
            }
            CameraScanView.this.checkPermissionAndStart();
        }

        /**
         * Only releases the camera and leaves attached as it was; the stop event gives the page
         * pause as its reason.
         */
        @Override // com.meituan.msi.lifecycle.IPageLifecycleCallback
        public final void onPagePaused(int i, PageInfo2 pageInfo2) {
            Object[] objArr = {Integer.valueOf(i), pageInfo2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc5e2fa2d38d7164a1f2772bf0b06ff8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc5e2fa2d38d7164a1f2772bf0b06ff8");
                return;
            }
            CameraScanView.this.releaseCamera();
            if (CameraScanView.this.eventDispatcher != null) {
                CameraStopEvent cameraStopEvent = new CameraStopEvent(CameraScanView.this.viewId);
                cameraStopEvent.reason = "page Paused";
                CameraScanView.this.eventDispatcher.dispatchEvent(cameraStopEvent.getEventName(), cameraStopEvent);
            }
        }

        @Override // com.meituan.msi.lifecycle.IPageLifecycleCallback
        public final void onPageStop(int i, PageInfo2 pageInfo2) {
            Object[] objArr = {Integer.valueOf(i), pageInfo2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "092a4c9ac3be02f2bb765889aad9fbcb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "092a4c9ac3be02f2bb765889aad9fbcb");
                return;
            }
            super.onPageStop(i, pageInfo2);
        }

        /**
         * Calls the base view's destroyCamera instead of the stopCamera that releaseCamera uses.
         */
        @Override // com.meituan.msi.lifecycle.IPageLifecycleCallback
        public final void onPageDestroy(int i, PageInfo2 pageInfo2) {
            Object[] objArr = {Integer.valueOf(i), pageInfo2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81731e817f14c4ff09d86d7febc5ff0c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81731e817f14c4ff09d86d7febc5ff0c");
                return;
            }
            CameraScanView.this.destroyCamera();
        }
    }
}
