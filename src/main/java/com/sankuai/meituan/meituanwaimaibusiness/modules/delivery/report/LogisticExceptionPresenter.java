package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadTaskFactory;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

/**
 * Posts one order's logistics exception report (the uploaded image URLs as a JSON array and whether
 * the rider arrived) through LogisticReportApi. Written from LogisticExceptionActivity's calls after
 * the retail screen's presenter (not the original).
 */
public final class LogisticExceptionPresenter implements LogisticExceptionContract.Presenter {
    public static final String TAG = "LogisticExceptionPresenter";
    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;
    public static final int MAX_PHOTO_COUNT = 1000;

    public LogisticExceptionContract.ReportView view;
    public String orderViewId;

    public LogisticExceptionPresenter(@NonNull LogisticExceptionContract.ReportView view, @NonNull String orderViewId) {
        this.view = view;
        this.orderViewId = orderViewId;
    }

    @Override
    public GalleryConfig getUploadConfig() {
        GalleryApi.reset();
        GalleryConfig.Builder builder = new GalleryConfig.Builder();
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
        return builder.setImageHookFactory(new ImageUploadTaskFactory(MAX_PHOTO_COUNT)).build();
    }

    @Override
    public void onRiderNotArriveSelected() {
        if (view == null) {
            return;
        }
        view.displayRiderNotArrive(true);
        view.displayRiderArrived(false);
    }

    @Override
    public void onRiderArrivedSelected() {
        if (view == null) {
            return;
        }
        view.displayRiderArrived(true);
        view.displayRiderNotArrive(false);
    }

    @Override
    public void submitReport(boolean isRiderArrived) {
        if (view == null) {
            return;
        }
        ArrayList<String> urls = view.getAllUploadedUrls();
        if (urls == null || urls.isEmpty()) {
            view.showToast(R.string.retail_order_logistics_report_images_none_tip);
            return;
        }
        if (TextUtils.isEmpty(orderViewId)) {
            AppLogger.logInfo(TAG, "orderViewId empty");
            return;
        }
        view.showProgress(R.string.loading);
        WMNetwork.sendRequest(WMNetwork.createService(LogisticReportApi.class).reportLogistics(orderViewId, new Gson().toJson(urls), isRiderArrived ? FLAG_TRUE : FLAG_FALSE), new ResponseCallback<LogisticReportApi.ReportResult>() {
            @Override
            public void onSuccess(LogisticReportApi.ReportResult response) {
                if (view == null) {
                    return;
                }
                view.hideProgress();
                view.showToast(R.string.logistics_report_ok_tip);
                view.onReportSuccess();
            }

            @Override
            public void onError(@NonNull ResponseError<LogisticReportApi.ReportResult> error) {
                if (view != null) {
                    view.hideProgress();
                }
                super.onError(error);
            }
        }, view.getNetWorkTag());
    }

    @Override
    public void release() {
        this.orderViewId = null;
        this.view = null;
    }
}
