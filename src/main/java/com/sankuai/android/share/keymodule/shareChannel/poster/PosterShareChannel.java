/*
 * Saves a share poster to local storage after the app has write access to storage. share() checks
 * its inputs and requests storage write permission. If permission is denied, a dialog gives the
 * user a second chance, and a grant there leads to the same savePoster path. savePoster either
 * saves the image URL directly, for poster-panel shares, or builds a PosterConfig and has
 * PosterGenerator call back into generatePoster. generatePoster renders the template into a bitmap
 * and saves it. Every outcome reports the listener result, the monitor in the shared response
 * field and a statistics event.
 */
package com.sankuai.android.share.keymodule.shareChannel.poster;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareInitializer;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.common.PermissionDialogFragment;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.common.util.PosterGenerator;
import com.sankuai.android.share.common.util.PosterTemplateView;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.keymodule.BaseShareChannel;
import com.sankuai.android.share.monitor.PosterShareMonitor;
import com.sankuai.android.share.monitor.ShareMonitorFactory;
import com.sankuai.android.share.monitor.ShareMonitorReporter;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.android.share.util.ShareBeanUtils;

import java.util.HashMap;
import java.util.Map;

public final class PosterShareChannel extends BaseShareChannel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SERVICE_NAME = "share_posterService_poster";
    /**
     * Each share() call replaces this monitor. The permission callbacks and report helpers read
     * the field when they run, so they use whichever monitor was created most recently.
     */
    public PosterShareMonitor response;

    /**
     * This static accessor lets the anonymous dialog listener read the monitor field.
     */
    public static PosterShareMonitor getResponse(PosterShareChannel posterShareChannel) {
        return posterShareChannel.response;
    }

    /**
     * This static bridge lets the dialog's onGranted reach the private savePoster. A grant given
     * in the dialog therefore follows the same path as an immediate grant.
     */
    public static void doShare(PosterShareChannel posterShareChannel, ShareBaseBean shareBaseBean, Context context, IShareBase.ShareType shareType, OnShareListener onShareListener, Activity activity) {
        posterShareChannel.savePoster(shareBaseBean, context, shareType, onShareListener, activity);
    }

    static {
        Paladin.record(4034060669568336816L);
    }

    @Override // com.sankuai.android.share.keymodule.BaseShareChannel
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener onShareListener) {
        // The monitor is created before validation, so even a data error is reported against it.
        this.response = (PosterShareMonitor) ShareMonitorFactory.getInstance().createMonitor("share_poster_response", shareType, shareBaseBean);
        // An Activity is needed because the permission request and the fallback dialog both run on
        // it. A non-Activity context or a null bean fails with the Data error code, and no
        // permission is requested.
        if (!(context instanceof Activity) || shareBaseBean == null) {
            ShareBeanUtils.reportShareFailure(context, shareType, shareBaseBean, Constant.ErrorCode.Data);
            ShareMonitorReporter.reportDataError(this.response);
            return;
        }
        Activity activity = (Activity) context;
        final IPermissionGuard createPermissionGuard = Privacy.createPermissionGuard();
        // If no permission guard can be obtained, the share fails with FailedApplyPrvicyAPI and is
        // reported to both the share failure path and the monitor.
        if (createPermissionGuard == null) {
            ShareBeanUtils.reportShareFailure(context, shareType, shareBaseBean, Constant.ErrorCode.FailedApplyPrvicyAPI);
            ShareMonitorReporter.reportFailure(this.response, Constant.ErrorCode.FailedApplyPrvicyAPI.code, Constant.ErrorCode.FailedApplyPrvicyAPI.message);
            return;
        }
        // The result arrives through the callback. The lambda captures every share argument so the
        // save can resume when the callback fires.
        createPermissionGuard.requestPermission(activity, "Storage.write", "pt-7abfd4f3cb8dd167", (PermissionResultCallback) (permission, result) -> onPermissionResult(shareBaseBean, context, shareType, onShareListener, activity, permission, result));
    }

    /**
     * Only a result above zero counts as granted. For example, 1 goes straight to savePoster,
     * while 0 or -1 opens the permission dialog.
     */
    private void onPermissionResult(ShareBaseBean shareBaseBean, Context context, IShareBase.ShareType shareType, OnShareListener onShareListener, Activity activity, String permission, int result) {
        if (result > 0) {
            savePoster(shareBaseBean, context, shareType, onShareListener, activity);
        } else {
            PermissionDialogFragment.showPermissionDialog(activity.getFragmentManager(), new PermissionDialogFragment.PermissionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.android.share.common.PermissionDialogFragment.PermissionListener
                public final void onGranted() {
                    PosterShareChannel.doShare(PosterShareChannel.this, shareBaseBean, context, shareType, onShareListener, activity);
                }

                @Override // com.sankuai.android.share.common.PermissionDialogFragment.PermissionListener
                public final void onDenied() {
                    // Poster-panel shares get no failure callback when the dialog is denied. A
                    // cancel is still recorded on the monitor in every case.
                    if (!shareBaseBean.getFromPosterPanel()) {
                        ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.FailedApplyPermission);
                    }
                    ShareMonitorReporter.reportCancel(PosterShareChannel.getResponse(PosterShareChannel.this), Constant.ErrorCode.FailedApplyPermission.code, Constant.ErrorCode.FailedApplyPermission.message);
                }
            });
        }
    }

    /**
     * Builds the poster in a fixed order: inflate the template from the config, set the poster
     * image, bind the data with the QR-code flag and share id, render the bitmap and save it. The
     * boolean from savePosterImage alone chooses success or failure. Each outcome dispatches to
     * the listener, updates the monitor and sends a statistics event.
     */
    private void generatePoster(Context context, PosterConfig posterConfig, ShareBaseBean shareBaseBean, IShareBase.ShareType shareType, Activity activity, OnShareListener onShareListener) {
        Object[] objArr = {context, posterConfig, shareBaseBean, shareType, activity, onShareListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, the call is forwarded with the same
        // arguments and the body below is skipped. The same guard appears in the other private
        // helpers.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a81cdf7b4cd733767891b56aeb67932", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a81cdf7b4cd733767891b56aeb67932");
            return;
        }
        PosterTemplateView posterTemplateView = new PosterTemplateView();
        posterTemplateView.inflateTemplate(context, posterConfig);
        posterTemplateView.setPosterImage(posterConfig.getPosterBitmap(), posterConfig);
        posterTemplateView.bindPosterData(posterConfig, shareBaseBean.getAddQRCode(), AppSettingsLauncher.getShareId(context, shareType, shareBaseBean));
        if (DisplayUtils.savePosterImage(activity, posterTemplateView.createPosterBitmap())) {
            ShareResultDispatcher.dispatchSuccess(shareType, onShareListener);
            ShareMonitorReporter.reportSuccess(this.response);
            reportResult(context, shareBaseBean, "success");
            return;
        }
        ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.ErrorFailedSavePoster);
        reportSaveFailure(this.response, shareBaseBean);
        reportResult(context, shareBaseBean, "fail");
    }

    private void savePoster(final ShareBaseBean shareBaseBean, final Context context, final IShareBase.ShareType shareType, final OnShareListener onShareListener, final Activity activity) {
        Object[] objArr = {shareBaseBean, context, shareType, onShareListener, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efc477a56ddf9472748751da9edcc798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efc477a56ddf9472748751da9edcc798");
            return;
        }
        // Poster-panel shares already have a finished image, so only its URL is saved. Other
        // shares have a poster built from a template.
        if (shareBaseBean.getFromPosterPanel()) {
            // Toasts appear only in this branch. The template path reports its result without a
            // toast.
            if (DisplayUtils.saveImageUrl(context, shareBaseBean.getImgUrl())) {
                ShareResultDispatcher.dispatchSuccess(shareType, onShareListener);
                ShareMonitorReporter.reportSuccess(this.response);
                ShareInitializer.showToast(context, "保存成功");
                reportResult(context, shareBaseBean, "success");
            } else {
                ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.ErrorFailedSavePoster);
                reportSaveFailure(this.response, shareBaseBean);
                ShareInitializer.showToast(context, "保存失败");
                reportResult(context, shareBaseBean, "fail");
            }
        } else {
            // The bean is given an empty PosterConfig before buildPosterConfig reads it, so a bean
            // with no config still reaches the build step.
            if (shareBaseBean.getPosterConfig() == null) {
                shareBaseBean.setPosterConfig(new PosterConfig());
            }
            final PosterConfig posterConfig = PosterTemplateView.buildPosterConfig(shareBaseBean);
            // A null config ends the method silently. The listener gets no callback, the monitor
            // gets no result, and the reportShare call at the end is skipped.
            if (posterConfig == null) {
                return;
            }
            // Rendering and saving happen inside this callback, so the listener is notified only
            // when PosterGenerator invokes it. The reportShare call below may run before then.
            PosterGenerator.generatePoster(context, shareBaseBean, () -> generatePoster(context, posterConfig, shareBaseBean, shareType, activity, onShareListener));
        }
        // This runs for both branches regardless of whether the save succeeded. The only things
        // that skip it are the null-config return and a patch forward.
        ShareBeanUtils.reportShare(context, shareType, shareBaseBean);
    }

    /**
     * Records the save failure on the given monitor with the ErrorFailedSavePoster code and
     * message.
     */
    private void reportSaveFailure(PosterShareMonitor posterShareMonitor, ShareBaseBean shareBaseBean) {
        Object[] objArr = {posterShareMonitor, shareBaseBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08d892350f007e5de5f29424244a7315", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08d892350f007e5de5f29424244a7315");
            return;
        }
        ShareMonitorReporter.reportFailure(posterShareMonitor, Constant.ErrorCode.ErrorFailedSavePoster.code, Constant.ErrorCode.ErrorFailedSavePoster.message);
    }

    /**
     * Sends one statistics event per save attempt. Nothing is sent when the result string is empty
     * or Statistics has not been initialized.
     */
    private void reportResult(Context context, ShareBaseBean shareBaseBean, String str) {
        Object[] objArr = {context, shareBaseBean, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ff82e1b51c168be9d3e91b118ad962c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ff82e1b51c168be9d3e91b118ad962c");
        } else if (!TextUtils.isEmpty(str) && Statistics.isInitialized()) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("title", "poster");
            hashMap.put("title_name", "生成图片");
            hashMap.put("result", str);
            // A null bean still yields an event. Bean-derived fields become empty strings, and
            // share_id, trace, sort_type and qrcode_url are still requested with that null bean.
            if (shareBaseBean != null) {
                hashMap.put("bg_name", TextUtils.isEmpty(shareBaseBean.getBg()) ? "" : shareBaseBean.getBg());
                hashMap.put("bu_name", AppSettingsLauncher.getBuName(shareBaseBean));
                hashMap.put("cid", AppSettingsLauncher.getCid(shareBaseBean));
                hashMap.put("type", "图片");
            } else {
                hashMap.put("bg_name", "");
                hashMap.put("bu_name", "");
                hashMap.put("cid", "");
                hashMap.put("type", "");
            }
            hashMap.put("main_title", shareBaseBean != null ? shareBaseBean.getTitle() : "");
            hashMap.put("sub_title", shareBaseBean != null ? shareBaseBean.getContent() : "");
            hashMap.put("image_url", shareBaseBean != null ? shareBaseBean.getImgUrl() : "");
            hashMap.put("wxapp", "");
            hashMap.put("pagenm", com.meituan.android.base.share.SharePageHelper.getPageName());
            hashMap.put("sort", "-999");
            hashMap.put("share_id", AppSettingsLauncher.getShareId(context, IShareBase.ShareType.POSTER, shareBaseBean));
            hashMap.put("appshare", shareBaseBean != null ? shareBaseBean.getAppshare() : "");
            // A missing trace is sent as the string "-999", the same placeholder as sort. For
            // example, a bean with no trace is reported with trace "-999".
            Object trace = AppSettingsLauncher.getTrace(shareBaseBean);
            if (trace == null) {
                trace = "-999";
            }
            hashMap.put("trace", trace);
            hashMap.put("sort_type", AppSettingsLauncher.getSortType(shareBaseBean, IShareBase.ShareType.POSTER));
            hashMap.put("qrcode_url", AppSettingsLauncher.getQrcodeUrl(shareBaseBean, IShareBase.ShareType.POSTER));
            ShareBeanUtils.reportStatistics(context, "b_e7rrs", "c_sxr976a", hashMap);
        }
    }
}
