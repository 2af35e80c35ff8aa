/*
 * Carries CameraContext.* requests from the MSI bridge to the camera view bound to each call, with
 * every method marked to run on the UI thread. Each method first asks findCameraView for the
 * CameraView behind the MsiCallback. It then hands the API name string and the request to the
 * view's normal or scan dispatcher, together with a ResultCallback from createCallback that passes
 * the view's outcome back to the MsiCallback. The class keeps no per-call state, and the name
 * string given to the view matches the annotation name in every method.
 */
package com.meituan.msi.api.component.camera;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiApiPermission;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.component.camera.cameralmode.param.CheckIfVideoIsValidParam;
import com.meituan.msi.api.component.camera.cameralmode.param.GetAvailablePictureSizeeResponse;
import com.meituan.msi.api.component.camera.cameralmode.param.GetCameraIdsResponse;
import com.meituan.msi.api.component.camera.cameralmode.param.GetSupportedRatiosResp;
import com.meituan.msi.api.component.camera.cameralmode.param.SetZoomParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StartRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StartRecordResp;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordResp;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoResponse;
import com.meituan.msi.api.component.camera.scanmode.FlashLightResp;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CameraApi implements IMsiApi {
    /**
     * Static hook read by the PatchProxy checks in findCameraView and createCallback; it is the
     * only field in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1456457820948948190L);
    }

    /**
     * Interface through which the view reports a result; createCallback is the only implementation
     * here, and it relays both outcomes straight to the MsiCallback.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFail(String errorMsg, ApiError apiError);
    }

    @MsiApiMethod(name = "CameraContext.takePhoto", onUiThread = true, request = TakePhotoParam.class, response = TakePhotoResponse.class)
    public void takePhoto(TakePhotoParam param, MsiCallback msiCallback) {
        // A null executor means either findCameraView has already sent fail, or no view was
        // attached; in both cases this method sends nothing further.
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.takePhoto", param, createCallback(msiCallback, TakePhotoResponse.class));
        }
    }

    @MsiApiMethod(name = "CameraContext.setZoom", onUiThread = true, request = SetZoomParam.class)
    public void setZoom(SetZoomParam param, MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.setZoom", param, createCallback(msiCallback, null));
        }
    }

    @MsiApiPermission(apiPermissions = "Microphone")
    @MsiApiMethod(name = "CameraContext.startRecord", onUiThread = true, request = StartRecordParam.class, response = StartRecordResp.class)
    public void startRecord(StartRecordParam param, MsiCallback msiCallback) {
        //设置录像默认分辨率
        if(param._mt.quality == null) param._mt.quality = 6;

        // The quality default of 6 is written into param before the view lookup, so it is set even
        // when no view is found; param._mt must be non-null, or that default step throws before
        // any dispatch.
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.startRecord", param, createCallback(msiCallback, StartRecordResp.class));
        }
    }

    @MsiApiMethod(name = "CameraContext.stopRecord", onUiThread = true, request = StopRecordParam.class, response = StopRecordResp.class)
    public void stopRecord(StopRecordParam param, MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.stopRecord", param, createCallback(msiCallback, StopRecordResp.class));
        }
    }

    @MsiApiMethod(name = "CameraContext.pausePreview", onUiThread = true)
    public void pausePreview(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            // The success below is sent as soon as the call is handed to the view, without waiting
            // for the ResultCallback.
            executor.callNormalCameraApi("CameraContext.pausePreview", null, createCallback(msiCallback, null));
            msiCallback.success(null);
        }
    }

    @MsiApiMethod(name = "CameraContext.resumePreview", onUiThread = true)
    public void resumePreview(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.resumePreview", null, createCallback(msiCallback, null));
            msiCallback.success(null);
        }
    }

    @MsiApiMethod(name = "CameraContext.getCameraIds", onUiThread = true, response = GetCameraIdsResponse.class)
    public void getCameraIds(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            // Passing null as the class leaves T unbound, but createCallback never reads the
            // class, so the view's result object still reaches success unchanged.
            executor.callNormalCameraApi("CameraContext.getCameraIds", null, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.getAvailablePictureSizes", onUiThread = true, response = GetAvailablePictureSizeeResponse.class)
    public void getAvailablePictureSizes(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.getAvailablePictureSizes", null, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.hasTorch", onUiThread = true)
    public void hasTorch(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.hasTorch", null, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.getSupportedRatios", onUiThread = true, response = GetSupportedRatiosResp.class)
    public void getSupportedRatios(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.getSupportedRatios", null, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.checkIfVideoIsValid", onUiThread = true, request = CheckIfVideoIsValidParam.class)
    public void checkIfVideoIsValid(CheckIfVideoIsValidParam param, MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callNormalCameraApi("CameraContext.checkIfVideoIsValid", param, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.restartScan", onUiThread = true)
    public void restartScan(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            // Scan-mode calls such as this one go through callScanCameraApi rather than
            // callNormalCameraApi; the last four methods all use this path.
            executor.callScanCameraApi("CameraContext.restartScan", null, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.flashLight", onUiThread = true, response = FlashLightResp.class)
    public void flashLight(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callScanCameraApi("CameraContext.flashLight", null, createCallback(msiCallback, FlashLightResp.class));
        }
    }

    @MsiApiMethod(name = "CameraContext.restartScanCamera", onUiThread = true)
    public void resumeScanPreview(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            // The annotation name and the string sent to the view are both restartScanCamera,
            // while the Java method is named resumeScanPreview; the same split applies to
            // stopScanCamera and pauseScanPreview below.
            executor.callScanCameraApi("CameraContext.restartScanCamera", null, createCallback(msiCallback, null));
        }
    }

    @MsiApiMethod(name = "CameraContext.stopScanCamera", onUiThread = true)
    public void pauseScanPreview(MsiCallback msiCallback) {
        CameraView executor = findCameraView(msiCallback);
        if (null != executor) {
            executor.callScanCameraApi("CameraContext.stopScanCamera", null, createCallback(msiCallback, null));
        }
    }

    /**
     * Returns the callback's view as a CameraView, or null, and it is the single place where a
     * wrong view type is reported.
     */
    private CameraView findCameraView(MsiCallback msiCallback) {
        // When PatchProxy.isSupport reports a redirect for this method, the accessDispatch result
        // is returned and the lookup below is skipped.
        if (PatchProxy.isSupport(new Object[]{msiCallback},
                this, changeQuickRedirect, false, "eb9649f157310298ddf164eb34502b4f", 4611686018427387904L)) {
            return (CameraView) PatchProxy.accessDispatch(new Object[]{msiCallback}, this,
                    changeQuickRedirect, false, "eb9649f157310298ddf164eb34502b4f");
        }

        View msiView = msiCallback.getView();
        // A view of another type fails the call with its class name in the message; a null view
        // passes this check, so the cast yields null and the caller then does nothing.
        if (msiView != null && !(msiView instanceof CameraView)) {
            msiCallback.fail("view is not CameraView bug " + msiView.getClass(), ApiError.error(56995));
            return null;
        }
        return (CameraView) msiView;
    }

    /**
     * The cls argument only fixes T at compile time, because the body never reads it, so callers
     * that pass null or a response class get the same runtime behaviour.
     */
    private <T> ResultCallback createCallback(MsiCallback msiCallback, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{msiCallback, cls},
                this, changeQuickRedirect, false, "a265e2783a00309bb3439cb6b46969fc", 4611686018427387904L)) {
            return (ResultCallback) PatchProxy.accessDispatch(new Object[]{msiCallback, cls}, this,
                    changeQuickRedirect, false, "a265e2783a00309bb3439cb6b46969fc");
        }

        // The anonymous callback keeps a reference to msiCallback, so whenever the view answers,
        // success or fail goes to the caller that started this request.
        return new ResultCallback<T>() {
            @Override
            public final void onSuccess(T response) {
                msiCallback.success(response);
            }

            @Override
            public final void onFail(String errorMsg, ApiError apiError) {
                msiCallback.fail(errorMsg, apiError);
            }
        };
    }
}
