/*
 * Connects the SDK's update calls to the MRN engine. checkUpdateMRN asks MrnEngine whether a
 * bundle should be updated. downloadPackageMRN builds a bundle name from appId and bizName through
 * CommonUtils.convertToBundleName, starts an install through GeneralPoiBusinessInfoMsgView, and
 * maps the listener's success or failure onto an IDownloadCallback. The only shared state is the
 * changeQuickRedirect field, which each method's PatchProxy check reads.
 */
package com.meituan.doraemon.sdk.update;

import android.support.annotation.NonNull;

import com.meituan.android.mrn.engine.MrnEngine;
import com.meituan.android.mrn.update.BundleInstallListener;
import com.meituan.android.mrn.update.GeneralPoiBusinessInfoMsgView;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.sdk.install.IDownloadCallback;
import com.meituan.doraemon.sdk.install.exception.InstallErrorCode;
import com.meituan.doraemon.sdk.update.bean.UpdateInfo;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCUpdateManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("28bb73297640a74484ff28842c8126ad");
    }

    public static boolean checkUpdateMRN(String bundleName) {
        // When PatchProxy reports a redirect for this method in changeQuickRedirect, the result
        // comes from PatchProxy.accessDispatch and MrnEngine is not consulted; the same guard
        // opens the other methods and listener callbacks in this file.
        if (PatchProxy.isSupport(new Object[] {bundleName}, null, changeQuickRedirect, true, "f25aafc08b904e00db0590bdc00747de", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {bundleName}, null, changeQuickRedirect, true, "f25aafc08b904e00db0590bdc00747de");
        }

        return MrnEngine.shouldUpdate(bundleName);
    }

    private static void checkUpdate(String appId, String bizName, String version, String minSDKVersion, String md5, final ICheckUpdateCallback callback) {

    }

    /***
     * MRN Bundle下载
     */
    public static void downloadPackageMRN(String appId, String bizName, final IDownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[] {appId, bizName, callback}, null, changeQuickRedirect, true, "6380e4874fe028fa1f5bb714b026399d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {appId, bizName, callback}, null, changeQuickRedirect, true, "6380e4874fe028fa1f5bb714b026399d");
            return;
        }
        // An empty appId makes convertToBundleName fall back to the default naming scheme; the
        // outcome reaches callback only through the listener below, never through a return value.
        GeneralPoiBusinessInfoMsgView.getInstance().installBundle(CommonUtils.convertToBundleName(appId, bizName), true, new BundleInstallListener() {

            // Install start events are not passed on to callback.
            @Override
            public void onBundleInstallStart(@NonNull StartResult result) {

            }

            @Override
            public void onBundleInstallSuccess(@NonNull SuccessResult result) {

                if (PatchProxy.isSupport(new Object[] {result}, this, changeQuickRedirect, false, "2513debb9cee6b6c1d566d766b4801a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {result}, this, changeQuickRedirect, false, "2513debb9cee6b6c1d566d766b4801a3");
                    return;
                }

                // A null callback is allowed: the install still runs, but its success goes
                // unreported. The path stays null when the result or its file is missing, so
                // onDownloadSuccess can receive null.
                if (callback != null) {
                    String filePath = null;
                    if (result != null && result.file != null) {
                        filePath = result.file.getAbsolutePath();
                    }
                    callback.onDownloadSuccess(filePath);
                }
            }

            @Override
            public void onBundleInstallFail(@NonNull FailResult result) {

                if (PatchProxy.isSupport(new Object[] {result}, this, changeQuickRedirect, false, "b6084e4fa950ccd01339ffac13c0c2da", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {result}, this, changeQuickRedirect, false, "b6084e4fa950ccd01339ffac13c0c2da");
                    return;
                }

                // Every failure is reported as INSTALL_FAILED_ERROR, and nothing from FailResult
                // is passed on.
                if (callback != null) {
                    callback.onDownloadFail(InstallErrorCode.INSTALL_FAILED_ERROR.getCode(), InstallErrorCode.INSTALL_FAILED_ERROR.getMessage());
                }
            }
        });
    }

    private static void downloadPackage(String bizName, String minSDKVersion, String md5, final IDownloadCallback callback) {

    }

    private static void sendUpdateInfo(UpdateInfo updateInfo) {

    }
}
