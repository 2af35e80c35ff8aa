/*
 * Checks and sends a logistics exception report for one order, and builds the gallery
 * configuration whose uploads supply the report's photos. submit reads the view's uploaded URLs
 * and encodes them as a JSON array. It then hands a request to PresenterManager with an
 * activity-bound callback, which hides progress and passes the result to handleReportResult. Each
 * rider click handler shows its own display and hides the other one. destroy clears the view and
 * the order id, and after that every method that touches the view returns early, including network
 * callbacks that arrive late.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadTaskFactory;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.api.impl.DefaultGalleryFactory;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class LogisticExceptionPresenter implements LogisticExceptionContract.Presenter {
    public static final String TAG = "RetailLogisticExceptionPresenter";

    public static final int REQUEST_CODE_SELECT_IMAGE = 1;
    public static final int SPAN_COUNT = 2;
    /**
     * FLAG_FALSE and FLAG_TRUE encode isRiderArrived as request.status, so 0 means not arrived and
     * 1 means arrived.
     */
    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;
    /**
     * Passed to ImageUploadTaskFactory when the gallery's image hook factory is built.
     */
    public static final int MAX_PHOTO_COUNT = 1000;
    /**
     * destroy sets this to null, so every use checks it first.
     */
    public LogisticExceptionContract.View2 view;
    public String orderViewId;

    public LogisticExceptionPresenter(@NonNull LogisticExceptionContract.View2 view, @NonNull String orderViewId) {
        this.view = view;
        this.orderViewId = orderViewId;
    }

    @Override
    public void submit(boolean isRiderArrived) {
        AppLogger.logInfo(TAG, "onSubmitClicked");
        if (view == null) {
            return;
        }
        // This is a JSON array of all URLs, not a single URL. It is null when nothing was
        // uploaded, so the empty check below doubles as the "no photos" check.
        String url = getUploadedUrlsJson();

        if (TextUtils.isEmpty(url)) {
            AppLogger.logInfo(TAG, "url json empty");
            view.showToast(R.string.retail_order_logistics_report_images_none_tip);
            return;
        }

        // Returns without a toast, which also covers calls made after destroy has cleared the id.
        if (TextUtils.isEmpty(orderViewId)) {
            AppLogger.logInfo(TAG, "orderViewId empty");
            return;
        }

        // Progress is shown only after both checks pass, so the early returns never leave a
        // spinner showing.
        view.showProgress(R.string.retail_order_loading);

        ReportLogisticsPresenter.ReportLogisticsRequest request = new ReportLogisticsPresenter.ReportLogisticsRequest();
        request.orderId = orderViewId;
        request.status = isRiderArrived ? FLAG_TRUE : FLAG_FALSE;
        // logisticsId carries the whole JSON array; for example, two uploads give ["u1","u2"].
        request.logisticsId = url;
        PresenterManager.getInstance().attach(new ReportLogisticsPresenter(view.getNetWorkTag()), request,
                new LifecycleCallback(view.getActivity()) {
                    @Override
                    public void handleResult(@NonNull Object result) {
                        handleReportResult((ReportLogisticsPresenter.ReportLogisticsResult) result);
                    }

                    @Override
                    public void handleComplete() {
                        // destroy may already have run when the request finishes, so the view is
                        // checked again here.
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });
    }

    private void handleReportResult(@NonNull ReportLogisticsPresenter.ReportLogisticsResult result) {
        if (view == null) {
            AppLogger.logInfo(TAG, "view == null");
            return;
        }
        // Both this call and handleComplete hide progress, so hiding it twice must be harmless.
        view.hideProgress();

        //接口返回参数
        if (result.code == 0) {
            view.showToast(R.string.logistics_report_ok_tip);
            view.onReportSuccess();
        } else {
            view.showToast(result.msg);
        }
    }

    @Nullable
    private String getUploadedUrlsJson() {
        AppLogger.logInfo(TAG, "getUrls");
        final String uploadedUrlsJson;
        if (view == null) {
            return null;
        } else {
            ArrayList<String> uploadedUrls = view.getAllUploadedUrls();

            // A null list and an empty list both give null, which submit treats as empty through
            // TextUtils.isEmpty.
            if (uploadedUrls == null || uploadedUrls.isEmpty()) {
                AppLogger.logInfo(TAG, "empty uploaded urls");
                uploadedUrlsJson = null;
            } else {
                // The TypeToken supplies the generic list type to Gson, so a two-element list
                // becomes a two-string JSON array.
                uploadedUrlsJson = new Gson().toJson(uploadedUrls, new TypeToken<ArrayList<String>>() {
                }.getType());
                AppLogger.logInfo(TAG, "trans list to json str : " + uploadedUrlsJson);
            }

            return uploadedUrlsJson;
        }
    }


    @Override
    public GalleryConfig getGalleryConfig() {
        AppLogger.logInfo(TAG, "getGalleryConfig");
        // GalleryApi is reset on every call, before a new builder is filled in.
        GalleryApi.reset();

        GalleryConfig.Builder builder = new GalleryConfig.Builder();
        // The literal 1 has the same value as REQUEST_CODE_SELECT_IMAGE, but it does not reference
        // the constant, so changing one leaves the other as it is.
        builder.selectImageRequestCode = 1;
        builder.previewImageRequestCode = 2;
        builder.imageSourceType = 2;
        builder.folderSelectedBackgroundResId = Paladin.trace(R.drawable.gallery_ic_menu_submit_blue);
        builder.cameraIcon = Paladin.trace(R.drawable.business_gallery_comment_ic_take_photo);
        builder.rightTitleBg = Paladin.trace(R.drawable.gallery_common_btn_solid_blue);
        builder.imageSelectedIcon = Paladin.trace(R.drawable.gallery_common_checkbox_blue);
        builder.rightTitleTextColor = R.color.gallery_common_txt_btn_solid_blue;
        builder.leftTitleTextColor = R.color.white;
        builder.minImageSize = 50;
        builder.badgeTextBg = Paladin.trace(R.drawable.gallery_ic_image_count_bubble);
        builder.badgeTextColor = R.color.yellow_FFD161;
        // Attaches the upload factory so the images picked in this gallery go through
        // ImageUploadTaskFactory.
        return builder.setImageHookFactory(createUploader()).build();
    }

    /**
     * Creates a new factory on each call, so each config returned by getGalleryConfig gets its
     * own.
     */
    private DefaultGalleryFactory createUploader() {
        return new ImageUploadTaskFactory(MAX_PHOTO_COUNT);

    }

    @Override
    public void onRiderNotArriveClicked() {
        AppLogger.logInfo(TAG, "onRiderNotArriveClicked");
        if (view == null) {
            AppLogger.logInfo(TAG, "view == null");
            return;
        }
        // Shows the not-arrived display and hides the arrived one; onRiderArrivedClicked does the
        // reverse.
        view.displayRiderNotArrive(true);
        view.displayRiderArrived(false);
    }

    @Override
    public void onRiderArrivedClicked() {
        AppLogger.logInfo(TAG, "onRiderArrivedClicked");
        if (view == null) {
            AppLogger.logInfo(TAG, "view == null");
            return;
        }
        view.displayRiderArrived(true);
        view.displayRiderNotArrive(false);
    }

    @Override
    public void destroy() {
        AppLogger.logInfo(TAG, "onDestroy");
        // With both fields cleared, submit stops at its view check, and pending callbacks skip
        // their view work.
        this.orderViewId = null;
        this.view = null;
    }


}
