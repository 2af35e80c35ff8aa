/*
 * Declares the two sides of a logistics exception report screen. The presenter handles submission,
 * the rider-arrived or rider-not-arrived toggle and the gallery configuration. The view supplies
 * the uploaded image URLs, the network tag and the host activity, and shows progress and toasts.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;

import com.sankuai.waimai.gallery.GalleryConfig;

import java.util.ArrayList;

public interface LogisticExceptionContract {
    interface View2 {

        void onReportSuccess();

        void displayRiderArrived(boolean visible);

        void displayRiderNotArrive(boolean visible);
        ArrayList<String> getAllUploadedUrls();


        Context getContext();

        String getNetWorkTag();

        void showToast(String msg);
        void showToast(@StringRes int resId);

        void showProgress(int resId);

        void hideProgress();

        FragmentActivity getActivity();

    }

    interface Presenter {

        /**
         * isRiderArrived picks the status flag that is sent with the report.
         */
        void submit(boolean isRiderArrived);

        void onRiderNotArriveClicked();

        void onRiderArrivedClicked();

        GalleryConfig getGalleryConfig();

        void destroy();

    }

}
