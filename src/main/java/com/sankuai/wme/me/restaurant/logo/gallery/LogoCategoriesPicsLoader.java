package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

/**
 * Loads the pictures of one logo category page by page (LogoCategoriesPicsService). loadPictures
 * starts at page 1 for a category; loadMore asks for the next page of the same category.
 */
public class LogoCategoriesPicsLoader {

    public interface LogoCategoriesPicsLoaderCallbacks {
        void onLoadSuccess(String loadingId, int categoryId, int categoryType, int page, LogoCategoriesPicsResponse.LogoCategoriesPics logoCategoriesPics);

        void onLoadStart();

        void onLoadError();
    }

    private LogoCategoriesPicsLoaderCallbacks mCallbacks;
    private String mLoadingId;
    private int mCategoryId;
    private int mCategoryType;
    private int mPage;
    private boolean mLoading;

    public void setCallbacks(LogoCategoriesPicsLoaderCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadPictures(String loadingId, int categoryId, int categoryType, String tag) {
        mLoadingId = loadingId;
        mCategoryId = categoryId;
        mCategoryType = categoryType;
        mPage = 0;
        load(1, tag);
    }

    public void loadMore(String tag) {
        load(mPage + 1, tag);
    }

    public void cancelLoading(String tag) {
        WMNetwork.cancelRequest(tag);
        mLoading = false;
    }

    private void load(final int page, String tag) {
        final String loadingId = mLoadingId;
        final int categoryId = mCategoryId;
        final int categoryType = mCategoryType;
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", String.valueOf(categoryId));
        params.put("categoryType", String.valueOf(categoryType));
        params.put("page", String.valueOf(page));
        mLoading = true;
        if (mCallbacks != null) {
            mCallbacks.onLoadStart();
        }
        WMNetwork.request(WMNetwork.getService(LogoCategoriesPicsService.class).getObservable(params), new ResponseSubscriber<LogoCategoriesPicsResponse>() {
            @Override
            public void onSuccess(@NonNull LogoCategoriesPicsResponse response) {
                mLoading = false;
                if (categoryId == mCategoryId && categoryType == mCategoryType) {
                    mPage = page;
                }
                if (mCallbacks != null) {
                    mCallbacks.onLoadSuccess(loadingId, categoryId, categoryType, page, response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<LogoCategoriesPicsResponse> wrapper) {
                mLoading = false;
                if (mCallbacks != null) {
                    mCallbacks.onLoadError();
                }
            }
        }, tag);
    }
}
