/*
 * Runs the poster flow: showPoster shows a progress dialog, then either hands the share straight
 * to the caller's PosterImageLoader or, when a usable "poster" update entry exists, requests fresh
 * share info on a background pool. A successful response can replace the poster image URL and the
 * trace on the share before the loader is invoked through the main-thread executor. Failed
 * requests dismiss the dialog, show a toast on the main thread, and report; a failure while
 * handling the response dismisses and reports without a toast. reportPosterPanelShow sends the
 * outcome, elapsed time and share identifiers to two reporting channels.
 */
package com.sankuai.android.share.common.util;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.UpdateInfoBean;
import com.sankuai.android.share.bean.UpdateItemConfig;
import com.sankuai.android.share.common.ProgressDialogFragment;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.request.ShareInfoRequest;
import com.sankuai.android.share.request.ShareRequestCallback;
import com.sankuai.android.share.util.ShareReporter;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Poster flow helpers. posterUpdateConfig and startTimeMillis are shared static fields that each
 * call overwrites. A poster request reads its config from its own share, but overlapping requests
 * see whichever startTimeMillis was written last.
 */
public final class PosterUtils {
    //生成海报客户端事件上报
    public static final String SHOW_POSTER_PANEL_KEY = "showPosterPanel";
    public static final String POSTER_SHOW_COST_TIME_KEY = "posterPanelShowCostTime";
    public static final String POSTER_PANEL_SHOW = "share_poster_panel_show";
    public static final String POSTER_PANEL_SHOW_SUCCESS = "share_poster_panel_show_success";
    public static final String POSTER_PANEL_SHOW_FAIL = "share_poster_panel_show_fail";
    /**
     * Cached pool that makes threads on demand; it runs only the poster share-info requests
     * started by showPoster.
     */
    public static final ExecutorService loadUrlExecutor =
            Jarvis.newCachedThreadPool("share-poster-load-url");
    /**
     * Hops back to the UI thread for loader calls and the error toast.
     */
    public static final PosterGenerator.MainThreadExecutor postExecutor =
            new PosterGenerator.MainThreadExecutor();
    public static UpdateItemConfig posterUpdateConfig = null;
    // 生成海报耗时等信息 仅上报，无业务逻辑
    public static Long startTimeMillis = 0L;

    /**
     * Returns whatever hasPosterConfig last stored, which may belong to a different share than the
     * caller's.
     */
    public static UpdateItemConfig getPosterUpdateConfig() {
        return posterUpdateConfig;
    }

    public static PosterGenerator.MainThreadExecutor getPostExecutor() {
        return postExecutor;
    }

    /**
     * True only when the update map has a "poster" entry, the update switch is on, and the entry
     * has non-empty buType and params. isImagePosterEnabled relies on posterUpdateConfig having
     * been assigned by this call.
     */
    private static boolean hasPosterConfig(ShareBaseBean shareInfo) {
        if (shareInfo != null
                && shareInfo.getUpdateConfig() != null
                && shareInfo.getUpdateConfig().containsKey("poster")
                && ShareCommonUtils.isPosterConfigAvailable()) {
            posterUpdateConfig = shareInfo.getUpdateConfig().get("poster");
            if (posterUpdateConfig != null
                    && !TextUtils.isEmpty(posterUpdateConfig.getBuType())
                    && !TextUtils.isEmpty(posterUpdateConfig.getParams())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The short-circuit means the IMAGE check is skipped when no valid entry exists, so
     * posterUpdateConfig is never dereferenced while it may be null.
     */
    public static boolean isImagePosterEnabled(ShareBaseBean mShareInfo) {
        return hasPosterConfig(mShareInfo)
                && UpdateInfoBean.IMAGE.enableUpdate(posterUpdateConfig.getUpdateInfo());
    }

    /**
     * The progress dialog is shown before branching, so both paths start with it visible. Timing
     * starts only on the request path. fragmentActivity must be non-null.
     */
    public static void showPoster(View v, FragmentActivity fragmentActivity, ShareBaseBean shareInfo,
                                  @NonNull final PosterImageLoader loader) {
        ProgressDialogFragment.showProgress(fragmentActivity.getSupportFragmentManager());
        if (hasPosterConfig(shareInfo)) {
            startTimeMillis = System.currentTimeMillis();
            loadUrlExecutor.execute(() -> loadPosterImage(shareInfo, loader, fragmentActivity, v));
        } else {
            // No valid poster entry: the loader runs right away on the calling thread, with no
            // request and no report.
            loader.loadImage(shareInfo);
        }
    }

    private static void loadPosterImage(ShareBaseBean shareInfo, PosterImageLoader loader,
                                        FragmentActivity fragmentActivity, View v) {
        // Reads the poster config from this share's own update map, so a later hasPosterConfig
        // call for another share cannot change what is sent.
        final UpdateItemConfig updateConfig =
                shareInfo.getUpdateConfig().get("poster");
        // buType and params come from the entry hasPosterConfig already checked as non-empty.
        new ShareInfoRequest().requestShareInfo(
                updateConfig.getBuType(),
                updateConfig.getParams(),
                new ShareRequestCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            // getString throws when "posterImageUrl" is missing, which jumps to
                            // the catch below and is reported as a request failure. An empty URL
                            // leaves the share untouched. A share without a poster config gets a
                            // new one only when a URL arrives.
                            if (UpdateInfoBean.IMAGE.enableUpdate(
                                    updateConfig.getUpdateInfo())) {
                                // 服务端更新海报配置
                                String updatePosterImageUrl = data.getString("posterImageUrl");
                                PosterConfig posterConfig = shareInfo.getPosterConfig();

                                if (!TextUtils.isEmpty(updatePosterImageUrl)) {
                                    posterConfig =
                                            (posterConfig == null) ? new PosterConfig() : posterConfig;
                                    posterConfig.setPosterImageString(updatePosterImageUrl);
                                    shareInfo.setPosterConfig(posterConfig);
                                }
                            }

                            // 服务端更新 trace 链路
                            if (UpdateInfoBean.TRACE.enableUpdate(
                                    updateConfig.getUpdateInfo())) {
                                // Without extraInfo the trace stays empty and is not set. With
                                // extraInfo, a missing or empty "trace" also leaves it unset.
                                JSONObject extraJson = data.optJSONObject("extraInfo");
                                String traceStr;
                                JSONObject traceJson = new JSONObject();
                                if (extraJson != null) {
                                    traceStr = extraJson.optString("trace");
                                    if (!TextUtils.isEmpty(traceStr)) {
                                        traceJson = new JSONObject(traceStr);
                                    }
                                }

                                // Only a non-empty parsed trace replaces the share's trace. An
                                // unparsable trace string throws into the catch below.
                                if (traceJson.length() > 0) {
                                    shareInfo.setTrace(traceJson);
                                }
                            }
                            // The loader always runs on the main thread here, whatever thread
                            // delivered the callback.
                            getPostExecutor().execute(() -> loadImage(loader, shareInfo));
                        } catch (Exception e) {
                            // This failure path dismisses directly on the callback thread and
                            // shows no toast, unlike onFailure.
                            ProgressDialogFragment.dismissProgress(fragmentActivity.getSupportFragmentManager());
                            reportPosterPanelShow(
                                    shareInfo,
                                    false,
                                    System.currentTimeMillis() - startTimeMillis,
                                    Constant.ErrorCode.ErrorRequestFailException.code,
                                    Constant.ErrorCode.ErrorRequestFailException.message);
                        }
                    }

                    private void loadImage(final PosterImageLoader loader, final ShareBaseBean shareInfo) {
                        loader.loadImage(shareInfo);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The toast is posted to the main thread, while the report runs at once on
                        // the callback thread. The cost uses the shared startTimeMillis.
                        getPostExecutor().execute(() -> showErrorToast(fragmentActivity, v, message));
                        reportPosterPanelShow(
                                shareInfo, false, System.currentTimeMillis() - startTimeMillis, code, message);
                    }

                    private void showErrorToast(
                            FragmentActivity fragmentActivity, View v, String message) {
                        ProgressDialogFragment.dismissProgress(fragmentActivity.getSupportFragmentManager());
                        // An empty server message falls back to a default text; 0 is passed as the
                        // toast's third argument.
                        new CustomToast(
                                v, TextUtils.isEmpty(message) ? "发生异常了，暂时无法生成图片～" : message, 0)
                                .show();
                    }
                });
    }

    // 生成海报耗时等信息上报
    public static void reportPosterPanelShow(
            ShareBaseBean mShareData, boolean success, long cost, int errorCode, String errorMsg) {
        // Without share data, nothing is reported.
        if (mShareData == null) {
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("timeInterval", cost);
        result.put("buName", mShareData.getBu());
        result.put("bgName", mShareData.getBg());
        result.put("cid", mShareData.getCid());
        // Code and message are added only for failures, so successful reports carry just timing
        // and identifiers.
        if (!success) {
            result.put("code", errorCode);
            result.put("message", errorMsg);
        }
        // The first report sends bu, bg and cid with a success or fail event name. The second
        // starts from a fresh map, so the metric is tagged with the outcome alone.
        DebugConfig.reportSuccess(
                        "biz_share",
                        POSTER_PANEL_SHOW,
                        success ? POSTER_PANEL_SHOW_SUCCESS : POSTER_PANEL_SHOW_FAIL,
                        result);
        result = new HashMap<>();
        result.put(SHOW_POSTER_PANEL_KEY, success ? "success" : "fail");
        ShareReporter.logRtWithValue(POSTER_SHOW_COST_TIME_KEY, cost, result);
    }

    /**
     * Receives the share after any server updates; showPoster may call it on the caller's thread
     * or the main thread.
     */
    public interface PosterImageLoader {
        void loadImage(ShareBaseBean shareInfo);
    }
}
