/*
 * Native-rendered camera component registered with MSI as MSICamera, which extends CameraView and
 * adds a permission gate before the camera is built. initView attaches the MSI context and records
 * the view id, and only when a non-empty scene token is present does it check permissions.
 * initChild then runs at once if nothing is missing, or later from the permission callback, while
 * a denial or a missing token sends a camera error event instead. updateComponentView passes new
 * parameters straight to updateCamera, and every error event carries the view id parsed as an
 * integer, or -1 when the id is empty.
 */
package com.meituan.msi.api.component.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.api.component.camera.cameralmode.event.CameraOnErrorEvent;
import com.meituan.msi.api.component.camera.cameralmode.options.SessionType;
import com.meituan.msi.bean.ComponentType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.component.IMsiComponent;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@MsiComponent(
        docName = "camera",
        name = "MSICamera",
        property = CameraParam.class,
        type = ComponentType.NATIVE
)
public class NativeRenderCameraView extends CameraView implements IMsiComponent<CameraParam> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-283687624751300558L);
    }

    /**
     * Apart from the patch check the constructor does nothing; all camera setup waits until
     * initView.
     */
    public NativeRenderCameraView(@NonNull Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f84d42d448908082c15fdbc00d0ecaff",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f84d42d448908082c15fdbc00d0ecaff");
            return;
        }
    }

    @Override
    public View initView(String viewId, String eventTypes, final CameraParam param, MsiCallback msiCallback) {
        Object[] args = {viewId, eventTypes, param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f8870e3ec4e2e7ed505068858989db9e",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f8870e3ec4e2e7ed505068858989db9e");
        }
        // The context is attached and originViewId stored before anything else, because the error
        // events built below read originViewId.
        initMsiContext(msiCallback);
        originViewId = viewId;

        // A scene token is needed for the permission query; without one no camera is initialized
        // and only a "sceneToken illegal" error is posted.
        if (param._mt != null && !TextUtils.isEmpty(param._mt.sceneToken)) {
            //初始化
            param.originViewId = viewId;
            //相机权限,视频加上录音权限
            if (checkPermissions(SessionType.PICTURE, param._mt.sceneToken, new MsiPermissionGuard.PermissionCallback() {
                @Override
                public void onResult(String sceneToken, String[] deniedPermissions, int[] grantResults, String userRefuseToken) {
                    // Runs after the user answers a runtime request; initChild happens only if
                    // every requested permission was granted.
                    if (MsiPermissionGuard.allGranted(grantResults)) {
                        initChild(param);
                    } else {
                        //权限不通过
                        dispatchNoPermissionEvent();
                    }
                }
            })) {
                // Synchronous path: checkPermissions returned true because nothing was missing, so
                // the camera starts without waiting for a callback.
                initChild(param);
            }
        } else {
            // An empty id maps to -1; a non-empty id that is not numeric makes Integer.valueOf
            // throw NumberFormatException.
            final CameraOnErrorEvent event = new CameraOnErrorEvent(!TextUtils.isEmpty(originViewId) ? Integer.valueOf(originViewId) : -1, "sceneToken illegal");
            // The dispatch is posted to the view's queue instead of being sent inline during
            // initView.
            post(new Runnable() {
                @Override
                public void run() {
                    eventDispatcher.dispatchEvent(event.getEventName(), event);
                }
            });
        }

        // This instance is returned even when initialization failed or is still waiting on a
        // permission answer.
        return this;
    }

    @Override
    public boolean updateComponentView(String oldViewId, String newViewId, CameraParam param) {
        Object[] args = {oldViewId, newViewId, param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f1275c87a2cd21295d195df8959e89d7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f1275c87a2cd21295d195df8959e89d7");
        }
        // The old and new view ids are not used; only the parameters are applied.
        return updateCamera(param);
    }

    /**
     * 无权限时抛出到前端 error 事件
     */
    private void dispatchNoPermissionEvent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2e3d0e3454ccc864a92c374a735955c2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2e3d0e3454ccc864a92c374a735955c2");
            return;
        }
        // With a null dispatcher the event is dropped. This is reached from the permission
        // callback and from the runnable posted in checkPermissions, and here the event is sent
        // inline.
        if (eventDispatcher != null) {
            final CameraOnErrorEvent event = new CameraOnErrorEvent(!TextUtils.isEmpty(originViewId) ? Integer.valueOf(originViewId) : -1, "permission denied");
            eventDispatcher.dispatchEvent(event.getEventName(), event);
        }
    }

    /**
     * Returns true only when the caller may start the camera now; false means either the manifest
     * lacks a needed entry, in which case an error event is posted, or a runtime request is
     * pending and the callback will decide.
     */
    public boolean checkPermissions(SessionType sessionType, String sceneToken, MsiPermissionGuard.PermissionCallback callback) {
        Object[] args = {sessionType, sceneToken, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "91b8794c75e3b0c45b3239e1e8d06f34",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "91b8794c75e3b0c45b3239e1e8d06f34");
        }
        if (!checkPermissionsManifestOk(sessionType)) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatchNoPermissionEvent();
                }
            });
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //没有动态权限
            return true;
        }

        // Video sessions also need the microphone; these are MSI api names handed to
        // MsiPermissionGuard, not Android permission strings.
        String[] apis;
        if (sessionType == SessionType.VIDEO) {
            apis = new String[]{"Camera", "Microphone"};
        } else {
            apis = new String[]{"Camera"};
        }

        String[] deniedPermissions = MsiPermissionGuard.getUngrantedPermissions(apis, sceneToken);
        // A null or empty result means nothing is missing. Otherwise a request starts, which needs
        // getContext() to be an Activity for the cast to succeed.
        if (deniedPermissions != null && deniedPermissions.length != 0) {
            permissionGuard.requestPermissions((Activity) getContext(), deniedPermissions, sceneToken, callback);
            return false;
        }
        return true;
    }

    /**
     * 检查用到的权限在manifest中存在
     */
    private boolean checkPermissionsManifestOk(SessionType sessionType) {
        Object[] args = {sessionType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e0a40baa44c6e5ca777badde2be9e452",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e0a40baa44c6e5ca777badde2be9e452");
        }
        // Only video sessions are checked: RECORD_AUDIO must be declared in the app's manifest,
        // because Android cannot grant an undeclared permission at runtime. Picture sessions pass
        // without a check.
        if (sessionType == SessionType.VIDEO) {
            try {
                PackageManager packageManager = getContext().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), PackageManager.GET_PERMISSIONS);
                String[] permissions = packageInfo.requestedPermissions;
                for (String p : permissions) {
                    if (p.equals(Manifest.permission.RECORD_AUDIO)) {
                        return true;
                    }
                }
                return false;
            } catch (PackageManager.NameNotFoundException ignored) {
                return false;
            }
        }
        return true;
    }
}
