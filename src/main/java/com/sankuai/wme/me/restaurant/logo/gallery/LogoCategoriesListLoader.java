package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Loads the logo categories (LogoCategoriesListService) for LogoGalleryActivity.
 */
public class LogoCategoriesListLoader {

    public interface LogoCategoriesListLoadListener {
        void onLoadCompelete(LogoCategoriesListResponse.LogoCategoriesList logoCategoriesList);

        void onLoadFailed();

        void onLoading();
    }

    private LogoCategoriesListLoadListener mListener;

    public void setLoadListener(LogoCategoriesListLoadListener listener) {
        this.mListener = listener;
    }

    public void loadCategories(String tag) {
        if (mListener != null) {
            mListener.onLoading();
        }
        WMNetwork.request(WMNetwork.getService(LogoCategoriesListService.class).getObservable(), new ResponseSubscriber<LogoCategoriesListResponse>() {
            @Override
            public void onSuccess(@NonNull LogoCategoriesListResponse response) {
                if (mListener != null) {
                    mListener.onLoadCompelete(response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<LogoCategoriesListResponse> wrapper) {
                if (mListener != null) {
                    mListener.onLoadFailed();
                }
            }
        }, tag);
    }

    public void cancelLoading(String tag) {
        WMNetwork.cancelRequest(tag);
    }
}
