/*
 * Saves the share bean's image to the device album after write-storage permission is granted.
 * share creates a monitor, checks that it has an Activity and a bean, and asks the privacy guard
 * for permission. A grant, or a later grant in the permission dialog, leads to shareWithImage,
 * which saves the image on downloadExecutor and hands the result to saveExecutor. onSaveResult
 * then notifies the listener, updates the monitor, shows a toast and sends a statistics event.
 * Each async step gets its own call's monitor as a parameter rather than reading the field.
 */
package com.sankuai.android.share.keymodule.shareChannel.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.common.PermissionDialogFragment;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.common.util.PosterGenerator;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.monitor.ScreenDownloadShareMonitor;
import com.sankuai.android.share.monitor.ShareMonitorFactory;
import com.sankuai.android.share.monitor.ShareMonitorReporter;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.ShareInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 保存海报
 */
public final class ScreenshotDownloadService extends com.sankuai.android.share.keymodule.BaseShareChannel {

    /**
     * Static, so every instance and every share use the same pool for the blocking save in
     * saveImage.
     */
    public static final ExecutorService downloadExecutor = Jarvis.newCachedThreadPool("share-screen-download");
    /**
     * Also static and shared. saveImage hands its boolean result to this executor, so onSaveResult
     * runs here and not on the download thread.
     */
    public static final PosterGenerator.MainThreadExecutor saveExecutor = new PosterGenerator.MainThreadExecutor();

    /**
     * Reassigned on every share. The async callbacks get their own call's monitor as a parameter,
     * so overlapping shares each report to their own monitor.
     */
    public ScreenDownloadShareMonitor monitor;

    @Override
    public final void share(final Context context, final IShareBase.ShareType shareType, final ShareBaseBean shareBaseBean, final OnShareListener onShareListener) {

        // The cast assumes the factory returns a ScreenDownloadShareMonitor for this key; any
        // other type throws ClassCastException out of share.
        monitor = (ScreenDownloadShareMonitor) ShareMonitorFactory.getInstance().createMonitor("share_screen_download_response", shareType, shareBaseBean);
        // The permission callback captures this local copy, so a later share that reassigns the
        // field cannot redirect this call's reports.
        final ScreenDownloadShareMonitor shareMonitor = monitor;

        // An Activity is needed both for the permission request and for the dialog's fragment
        // manager. On this early exit only the report and the monitor are updated; the listener
        // gets no callback.
        if (!(context instanceof Activity) || shareBaseBean == null) {
            ShareBeanUtils.reportShareFailure(context, shareType, shareBaseBean, Constant.ErrorCode.Data);
            ShareMonitorReporter.reportDataError(monitor);
            return;
        }

        final Activity shareActivity = (Activity) context;

        // Storage
        IPermissionGuard iPermissionGuard = Privacy.createPermissionGuard();
        // When no guard can be created, the failure is reported and recorded in the monitor, but
        // the listener is not called.
        if (iPermissionGuard == null) {
            ShareBeanUtils.reportShareFailure(context, shareType, shareBaseBean, Constant.ErrorCode.FailedApplyPrvicyAPI);
            ShareMonitorReporter.reportFailure(monitor, Constant.ErrorCode.FailedApplyPrvicyAPI.code, Constant.ErrorCode.FailedApplyPrvicyAPI.message);
            return;
        }

        // The callback runs later, after the user answers, so all of share's arguments and the
        // captured monitor are passed through to it.
        iPermissionGuard.requestPermission(shareActivity, "Storage.write", "pt-7abfd4f3cb8dd167", (permission, grantResult) -> handlePermissionResult(shareBaseBean, context, shareType, onShareListener, shareActivity, permission, grantResult, shareMonitor));
    }

    private void handlePermissionResult(ShareBaseBean shareBaseBean, Context context, IShareBase.ShareType shareType, OnShareListener onShareListener, Activity shareActivity, String permission, int grantResult, final ScreenDownloadShareMonitor monitor) {
        // Only a positive grantResult counts as granted. Zero or a negative value shows the in-app
        // permission dialog, which can still lead to the save.
        if (grantResult > 0) {
            shareWithImage(shareBaseBean, context, shareType, onShareListener, shareActivity, monitor);
        } else {
            PermissionDialogFragment.showPermissionDialog(shareActivity.getFragmentManager(), new PermissionDialogFragment.PermissionListener() {
                @Override
                public void onGranted() {
                    shareWithImage(shareBaseBean, context, shareType, onShareListener, shareActivity, monitor);
                }

                @Override
                public void onDenied() {
                    // When the share comes from the poster panel, a denial is not passed to the
                    // listener, but the monitor still records it as a cancel.
                    if (!shareBaseBean.getFromPosterPanel()) {
                        ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.FailedApplyPermission);
                    }
                    ShareMonitorReporter.reportCancel(monitor, Constant.ErrorCode.FailedApplyPermission.code, Constant.ErrorCode.FailedApplyPermission.message);
                }
            });
        }
    }

    private void shareWithImage(final ShareBaseBean shareBaseBean, final Context context, final IShareBase.ShareType shareType, final OnShareListener onShareListener, Activity shareActivity, final ScreenDownloadShareMonitor monitor) {
        // With an empty or null image URL nothing is scheduled, so neither the listener nor the
        // monitor gets a result for this share.
        if (!TextUtils.isEmpty(shareBaseBean.getImgUrl())) {
            downloadExecutor.execute(() -> saveImage(context, shareBaseBean, shareType, onShareListener, monitor));
        }
        // This runs as soon as the save is scheduled, or skipped, and before the save finishes, so
        // it is reported whatever the save's outcome.
        ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
    }

    private void saveImage(Context context, ShareBaseBean shareBaseBean, IShareBase.ShareType shareType, OnShareListener onShareListener, ScreenDownloadShareMonitor monitor) {
        // Blocking call on the download thread. Its result is captured in the lambda below and
        // handled on saveExecutor.
        boolean saveSuccess = DisplayUtils.saveImageToAlbum(context, shareBaseBean.getImgUrl());
        saveExecutor.execute(() -> onSaveResult(saveSuccess, shareType, onShareListener, context, shareBaseBean, monitor));
    }

    private void onSaveResult(boolean saveSuccess, IShareBase.ShareType shareType, OnShareListener onShareListener, Context context, ShareBaseBean shareBaseBean, ScreenDownloadShareMonitor monitor) {
        // Each save leads to exactly one listener callback, one monitor report, one toast and one
        // statistics event, whether it succeeds or fails.
        if (saveSuccess) {
            ShareResultDispatcher.dispatchSuccess(shareType, onShareListener);
            ShareMonitorReporter.reportSuccess(monitor);
            ShareInitializer.showToast(context, "保存成功");
            logSaveResult(context, shareBaseBean, "success");
        } else {
            ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.ErrorFailedSavePoster);
            reportSaveFailure(monitor, shareBaseBean);
            ShareInitializer.showToast(context, "保存失败");
            logSaveResult(context, shareBaseBean, "fail");
        }
    }

    private void reportSaveFailure(ScreenDownloadShareMonitor monitor, final ShareBaseBean shareBaseBean) {
        ShareMonitorReporter.reportFailure(monitor, Constant.ErrorCode.ErrorFailedSavePoster.code, Constant.ErrorCode.ErrorFailedSavePoster.message);
    }

    private void logSaveResult(Context context, ShareBaseBean shareBaseBean, String result) {
        // The callers here always pass "success" or "fail". The event is dropped when statistics
        // are not initialized.
        if (TextUtils.isEmpty(result) || !Statistics.isInitialized()) {
            return;
        }

        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("title", "save");
        stringStringMap.put("title_name", "保存图片");
        stringStringMap.put("result", result);

        // With a null bean, each bean-derived field becomes an empty string, so the map always has
        // the same keys.
        if (shareBaseBean != null) {
            stringStringMap.put("bg_name", TextUtils.isEmpty(shareBaseBean.getBg()) ? "" : shareBaseBean.getBg());
            stringStringMap.put("bu_name", AppSettingsLauncher.getBuName(shareBaseBean));
            stringStringMap.put("cid", AppSettingsLauncher.getCid(shareBaseBean));
            stringStringMap.put("type", "图片");
        } else {
            stringStringMap.put("bg_name", "");
            stringStringMap.put("bu_name", "");
            stringStringMap.put("cid", "");
            stringStringMap.put("type", "");
        }

        stringStringMap.put("main_title", shareBaseBean != null ? shareBaseBean.getTitle() : "");
        stringStringMap.put("sub_title", shareBaseBean != null ? shareBaseBean.getContent() : "");
        stringStringMap.put("image_url", shareBaseBean != null ? shareBaseBean.getImgUrl() : "");
        stringStringMap.put("wxapp", "");
        stringStringMap.put("pagenm", com.meituan.android.base.share.SharePageHelper.getPageName());
        // "sort" is always "-999", and "trace" also becomes "-999" when getTrace returns null.
        stringStringMap.put("sort", "-999");
        // The share id and the fields below are looked up under SCREENSHOT_DOWNLOAD, not the
        // shareType passed to share, which is not available here.
        stringStringMap.put("share_id", AppSettingsLauncher.getShareId(context, IShareBase.ShareType.SCREENSHOT_DOWNLOAD, shareBaseBean));
        stringStringMap.put("appshare", shareBaseBean != null ? shareBaseBean.getAppshare() : "");
        Object traceObject = AppSettingsLauncher.getTrace(shareBaseBean);
        stringStringMap.put("trace", traceObject == null ? "-999" : traceObject);
        stringStringMap.put("sort_type", AppSettingsLauncher.getSortType(shareBaseBean, IShareBase.ShareType.SCREENSHOT_DOWNLOAD));
        stringStringMap.put("qrcode_url", AppSettingsLauncher.getQrcodeUrl(shareBaseBean, IShareBase.ShareType.SCREENSHOT_DOWNLOAD));
        ShareBeanUtils.reportStatistics(context, "b_e7rrs", "c_sxr976a", stringStringMap);
    }

}
