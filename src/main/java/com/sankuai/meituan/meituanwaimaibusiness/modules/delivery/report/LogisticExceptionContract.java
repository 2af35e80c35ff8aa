package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report;

import android.app.Activity;
import android.content.Context;

import com.sankuai.waimai.gallery.GalleryConfig;

import java.util.ArrayList;

/**
 * The logistics exception report screen and its presenter (written from LogisticExceptionActivity's
 * calls, not the original).
 */
public interface LogisticExceptionContract {

    interface ReportView {

        void displayRiderNotArrive(boolean visible);

        void displayRiderArrived(boolean visible);

        void onReportSuccess();

        /**
         * May be null or empty; the presenter then refuses to submit.
         */
        ArrayList<String> getAllUploadedUrls();

        Context getContext();

        Activity getActivity();

        String getNetWorkTag();

        void showToast(String msg);

        void showToast(int resId);

        void showProgress(int resId);

        void hideProgress();
    }

    interface Presenter {

        GalleryConfig getUploadConfig();

        void onRiderNotArriveSelected();

        void onRiderArrivedSelected();

        /**
         * Sends reason 1 when the rider has arrived and 0 otherwise.
         */
        void submitReport(boolean isRiderArrived);

        void release();
    }
}
