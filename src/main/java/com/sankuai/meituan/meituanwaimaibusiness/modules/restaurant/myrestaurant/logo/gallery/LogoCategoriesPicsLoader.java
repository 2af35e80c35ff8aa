package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

/**
 * Loads the pictures of one logo category page by page (LogoCategoriesPicsService). loadPics
 * starts at page 1 for a category; loadMorePics asks for the next page of the same category. One
 * request runs at a time.
 */
public class LogoCategoriesPicsLoader {

    public interface CategoriesPicsLoaderCallbacks {
        void onPicsLoading();

        void onPicsLoaded(String loadingId, int categoryId, int categoryType, int page, LogoCategoriesPicsResponse.LogoCategoriesPics logoCategoriesPics);

        void onPicsLoadFailed();
    }

    private CategoriesPicsLoaderCallbacks mCallbacks;
    private String mLoadingId;
    private int mCategoryId;
    private int mCategoryType;
    private int mPage;
    private boolean mLoading;

    public void setCallbacks(CategoriesPicsLoaderCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadPics(String loadingId, int categoryId, int categoryType, String tag) {
        mLoadingId = loadingId;
        mCategoryId = categoryId;
        mCategoryType = categoryType;
        mPage = 0;
        load(1, tag);
    }

    public void loadMorePics(String tag) {
        load(mPage + 1, tag);
    }

    public void cancelRemoteLoading(String tag) {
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
            mCallbacks.onPicsLoading();
        }
        WMNetwork.a(WMNetwork.a(LogoCategoriesPicsService.class).getObservable(params), new ResponseSubscriber<LogoCategoriesPicsResponse>() {
            @Override
            public void onSuccess(@NonNull LogoCategoriesPicsResponse response) {
                mLoading = false;
                if (categoryId == mCategoryId && categoryType == mCategoryType) {
                    mPage = page;
                }
                if (mCallbacks != null) {
                    mCallbacks.onPicsLoaded(loadingId, categoryId, categoryType, page, response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<LogoCategoriesPicsResponse> wrapper) {
                mLoading = false;
                if (mCallbacks != null) {
                    mCallbacks.onPicsLoadFailed();
                }
            }
        }, tag);
    }
}
