/*
 * Drives a screen that sends a product image URL, with its width and height, to a white-background
 * transfer use case. The user then keeps either the original image or the converted one. On attach
 * it reads the URL and size from the view's intent, shows the original, may show a one-time tip
 * bubble, then starts the request. Success stores the returned URL and reveals the bottom buttons,
 * while failure opens a dialog offering a retry or leaving with the original. View callbacks end
 * the page through finishWithResult, which returns the chosen URL and a converted flag built from
 * the shared transferUrl and imageUrl fields.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoBindContract.VideoBindPresenter;
import com.sankuai.meituan.retail.VideoBindContract.VideoBindView;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.bubble.BubblePopup;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.WhiteBgImageTransferBean;
import com.sankuai.meituan.retail.domain.usecase.WhiteBgImageTransferUseCase;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.view.IxvozaEventReporter;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public final class WhiteBgTransferPresenter extends BasePresenter2<VideoBindView> implements VideoBindPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Original image URL from the "transfer_url" extra; it is sent to the use case and returned
     * whenever the user keeps the original.
     */
    public String transferUrl;
    /**
     * Converted URL, assigned only by applyImageUrl once a non-empty result arrives; onRefresh
     * returns it with the converted flag set to true.
     */
    public String imageUrl;

    public WhiteBgImageTransferUseCase transferUseCase;
    /**
     * Width and height come from the intent with a default of 0; if either is zero or negative,
     * getView logs an error and sends no request.
     */
    public int transferWidth;
    public int transferHeight;

    public MessageDialog confirmDialog; // 二次确认弹框
    /**
     * Bound to the looper of the thread that builds the presenter; used for the tip bubble's
     * delayed dismissal and cleared in detachView.
     */
    public Handler handler;
    /**
     * Preference key in the local store from RetailInfoHelper.getLocalSPForPoi(); once set to
     * true, the tip bubble is not shown again.
     */
    public static final String showOriginTipKey = "has_show_origin_btn_tip";//气泡展示过的key
    /**
     * The tip bubble closes itself 5000 ms, that is five seconds, after it appears.
     */
    public static final long POPUP_DISMISS_DELAY_MS = 5000L;

    static {
        Paladin.record(-4171191884531285456L);
    }

    public WhiteBgTransferPresenter() {
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below is skipped; every method here opens with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04d3fe65cbe6aa06e05eaae41f9ba8f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04d3fe65cbe6aa06e05eaae41f9ba8f3");
            return;
        }
        handler = new Handler();
    }

    @Override
    public final void attachView(VideoBindView view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "e5b798cd682f69d8ff60e31fab90f712", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "e5b798cd682f69d8ff60e31fab90f712");
            return;
        }
        // The superclass call must come first because every following step reads this.view.
        super.attachView(view, savedInstanceState);

        readIntentExtras();

        // The original image is displayed at once, so the page has content while the conversion
        // runs.
        this.view.updateImage(transferUrl);

        showOriginTipPopup();

        // The request is started last, after readIntentExtras has filled the URL and size it
        // depends on.
        getView();
    }

    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0856c92fd654fd3aac5f42bb4bcf520c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0856c92fd654fd3aac5f42bb4bcf520c");
            return;
        }
        // With no intent the fields keep their current values (null and 0 on first attach), so
        // getView stops at its guard.
        Intent intent = this.view.getIntent();
        if (intent != null) {
            this.transferUrl = intent.getStringExtra("transfer_url");
            this.transferWidth = IntentExtras.getIntExtra(intent, "transfer_width", 0);
            this.transferHeight = IntentExtras.getIntExtra(intent, "transfer_height", 0);
        }
    }

    /**
     * 获取透底图转换后结果
     */
    public final void getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d3d881c52f934fa9157cb79d530493f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d3d881c52f934fa9157cb79d530493f");
            return;
        }
        // Example: URL "a" with width 800 and height 0 fails the height check, so only the log
        // line runs and no progress is shown.
        if (this.view == null || TextUtils.isEmpty(this.transferUrl) || this.transferWidth <= 0 || this.transferHeight <= 0) {
            AppLogger.logError("mView is null or intent param wrong");
            return;
        }

        // A new use case is built on every call, so a retry from the error dialog sends a fresh
        // request tagged with the view's network tag.
        this.transferUseCase = new WhiteBgImageTransferUseCase(this.view.getNetWorkTag());
        WhiteBgImageTransferUseCase.WhiteBgImageRequest request = new WhiteBgImageTransferUseCase.WhiteBgImageRequest(this.transferUrl, this.transferWidth, this.transferHeight);
        // Progress is shown here and hidden again in both handleTransferResult and onResponse.
        this.view.showTransferProgress(true);
        this.transferUseCase.execute(request, new LifecycleResponseCallback<ValueBox<WhiteBgImageTransferBean>, BaseResponse<WhiteBgImageTransferBean>>(this.view.getPageActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 请求成功回调
             */
            @Override
            public final void handleResult(@NonNull ValueBox<WhiteBgImageTransferBean> t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "1d85801cb90328d3ab99898cdba366a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "1d85801cb90328d3ab99898cdba366a3");
                    return;
                }
                handleTransferResult(t);
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper<BaseResponse<WhiteBgImageTransferBean>> b) {
                if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "9260e513b56de7699fec49afc092c13c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false, "9260e513b56de7699fec49afc092c13c");
                    return;
                }
                // Progress is hidden before the error is classified. A ConnectException or
                // UnknownHostException opens the network-error dialog with toggled true. Any other
                // error, including a null one, which fails both instanceof tests, opens the
                // server-error dialog with toggled false.
                view.showTransferProgress(false);
                if (isNetworkError(b)) {
                    showConfirmDialog(
                            TextResources.getString(R.string.retail_common_toast_net_error_label),
                            TextResources.getString(R.string.retail_common_toast_net_error_message),
                            true);
                } else {
                    showConfirmDialog(
                            TextResources.getString(R.string.retail_common_toast_server_error_label),
                            TextResources.getString(R.string.retail_common_toast_server_error_message),
                            false);
                }
            }

            private boolean isNetworkError(@NonNull ResponseWrapper<BaseResponse<WhiteBgImageTransferBean>> b) {
                return PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "9b97a4e7b353947c5be1dba9a065e2ba", 4611686018427387904L) ?
                        ((Boolean) PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false, "9b97a4e7b353947c5be1dba9a065e2ba")).booleanValue() :
                        b.error instanceof ConnectException || b.error instanceof UnknownHostException;
            }

            private void handleTransferResult(@NonNull ValueBox<WhiteBgImageTransferBean> t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "1d85801cb90328d3ab99898cdba366a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "1d85801cb90328d3ab99898cdba366a3");
                    return;
                }
                view.showTransferProgress(false);
                // The instanceof test also rejects a null value, so an empty result only hides
                // progress.
                if (t.value instanceof WhiteBgImageTransferBean) {
                    WhiteBgImageTransferBean transferBean = t.value;
                    // An empty converted URL leaves the original image on screen, and this path
                    // does not reveal the bottom buttons.
                    if (!TextUtils.isEmpty(transferBean.imgUrl)) {
                        applyImageUrl(transferBean.imgUrl);
                    }
                }
            }
        });
    }

    public final void showConfirmDialog(String title, String confirmText, final boolean toggled) {
        if (PatchProxy.isSupport(new Object[]{title, confirmText, new Byte(toggled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "dfa87a5f60c11fe2e3849e2d14885f10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, confirmText, new Byte(toggled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "dfa87a5f60c11fe2e3849e2d14885f10");
            return;
        }
        // The toggled flag separates network from server failures in the reported events, both
        // here and in the two button handlers.
        IxvozaEventReporter.reportToggleView(toggled);
        // The built dialog is shown directly and not kept in a field, so each failure opens its
        // own dialog.
        new MessageDialog.MessageDialogBuilder(this.view.getPageActivity(), true)
                .setTitle(title)
                .setContent(confirmText)
                .setPositiveButton(
                        TextResources.getString(R.string.retail_transfer_white_bg_dialog_ok),
                        new SimpleViewDialog.OnViewCreatedListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(Dialog dialog, View v) {
                                // Confirming dismisses the dialog, reports the tap and retries
                                // through getView, which shows progress again.
                                dialog.dismiss();
                                IxvozaEventReporter.reportToggleTap(toggled);
                                getView();
                            }
                        })
                .setNegativeButton(
                        TextResources.getString(R.string.retail_transfer_white_bg_dialog_cancel),
                        new SimpleViewDialog.OnViewCreatedListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(Dialog dialog, View v) {
                                dialog.dismiss();
                                IxvozaEventReporter.reportToggleClick(toggled);
                                // Cancelling leaves the page with the original URL and a false
                                // converted flag.
                                finishWithResult(transferUrl, false);
                            }
                        })
                .dialog.show();
    }

    private void applyImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "865a2d8e3bc573646c782f5a6f67c7a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "865a2d8e3bc573646c782f5a6f67c7a6");
            return;
        }
        // Empty URLs are ignored, so imageUrl keeps its last value.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is stored before the view update so that the later result and report methods see
        // it.
        this.imageUrl = url;
        this.view.showBottomButtons(true);
        this.view.updateImage(this.imageUrl);
    }

    @Override
    public final void onPageReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38b9b3a4aca5598ea2346b6677807f88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38b9b3a4aca5598ea2346b6677807f88");
            return;
        }
        // Both URLs are reported, then the page ends with the original URL and a false flag.
        IxvozaEventReporter.reportPicClick(transferUrl, imageUrl);
        finishWithResult(transferUrl, false);
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57aa16cfc115b5ec25ec56ddc423722b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57aa16cfc115b5ec25ec56ddc423722b");
            return;
        }
        // Both URLs are reported, then the page ends with the converted URL and a true flag.
        IxvozaEventReporter.reportPicView(transferUrl, imageUrl);
        finishWithResult(imageUrl, true);
    }

    public final void finishWithResult(String finalUrl, boolean isTransfered) {
        if (PatchProxy.isSupport(new Object[]{finalUrl, new Byte(isTransfered ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "b8bb19e950ac324b3bc2827837e7bfa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{finalUrl, new Byte(isTransfered ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "b8bb19e950ac324b3bc2827837e7bfa0");
            return;
        }
        // Without an attached view there is no page to finish, so nothing is returned.
        if (this.view == null) {
            return;
        }
        // Example: finishWithResult("u", true) puts "u" under retail_product_image_url and true
        // under transfer_white_bg, both as plain extras and again inside a JSON object.
        Intent intent = new Intent();
        intent.putExtra("retail_product_image_url", finalUrl);
        intent.putExtra("transfer_white_bg", isTransfered);
        Map<String, Object> data = new HashMap<>();
        data.put("retail_product_image_url", finalUrl);
        data.put("transfer_white_bg", isTransfered);
        // The same two values are serialised by JsonUtils2 and stored as one string under
        // "resultData", so a caller can read either form.
        intent.putExtra("resultData", JsonUtils2.toJson(data));
        this.view.setResultFinish(Activity.RESULT_OK, intent);
    }

    private void showOriginTipPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa38915edbdf8f0376f7ef58e850e59d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa38915edbdf8f0376f7ef58e850e59d");
            return;
        }
        // Without a view or anchor there is nowhere to place the bubble.
        if (this.view == null || this.view.getPopupAnchorView() == null) {
            return;
        }
        // Once the flag has been saved as true, the bubble is skipped for good.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(showOriginTipKey, false)) {
            return;
        }

        View content = LayoutInflater.from(this.view.getPageActivity()).inflate(Paladin.trace(R.layout.retail_layout_transfer_popup_view), null);
        BubblePopup popup = new BubblePopup(this.view.getPageActivity(), content);
        // Posting to the anchor delays showing until the anchor's queued work has run, so the
        // bubble is positioned against it then.
        this.view.getPopupAnchorView().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The state is checked again because the page may have been detached or started
                // finishing between posting and running.
                if (view == null || view.getPopupAnchorView() == null
                        || view.getPageActivity() == null || view.getPageActivity().isFinishing()) {
                    return;
                }
                // Offsets and size are given in dp and converted to pixels by DisplayUtil2, so the
                // placement is the same across screen densities.
                popup.showAtPosition(view.getPopupAnchorView(), Gravity.TOP, DisplayUtil2.dpToPx(14.0F), -DisplayUtil2.dpToPx(48.0F), DisplayUtil2.dpToPx(30.0F));
                // The flag is saved only after the bubble is actually shown, so an early return
                // above leaves it eligible next time.
                RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(showOriginTipKey, true);
                handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override public final void run() {
                        // The bubble may already have been closed another way, so it is dismissed
                        // only while still showing.
                        if (popup != null && popup.isShowing()) {
                            popup.dismiss();
                        }
                    }
                }, POPUP_DISMISS_DELAY_MS);
            }
        });
    }

    @Override
    public final void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a094eec3a3618836c86cd36f27ef6cbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a094eec3a3618836c86cd36f27ef6cbd");
            return;
        }
        super.detachView();
        // Removing every callback drops a pending auto-dismiss, so it cannot run after the view is
        // detached.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
