package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

/**
 * Searches logo pictures by keyword page by page (LogoSearchService) for LogoSearchActivity.
 * search starts at page 1; loadMore asks for the next page of the same keyword. One request runs
 * at a time.
 */
public class LogoPicsLoader {

    public interface LoadCallback {
        void onLoading();

        void onLoadCompelete(String id, String query, int page, LogoCategoriesPicsResponse.LogoCategoriesPics logoCategoriesPics);

        void onLoadFailed();
    }

    private LoadCallback mCallback;
    private String mId;
    private String mQuery;
    private int mPage;
    private boolean mLoading;

    public void setCallback(LoadCallback callback) {
        this.mCallback = callback;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void search(String id, String query, String tag) {
        mId = id;
        mQuery = query;
        load(1, tag);
    }

    public void loadMore(String tag) {
        load(mPage + 1, tag);
    }

    public void cancelSearchTasks(String tag) {
        WMNetwork.cancelRequest(tag);
        mLoading = false;
    }

    private void load(final int page, String tag) {
        final String id = mId;
        final String query = mQuery;
        HashMap<String, String> params = new HashMap<>();
        params.put("query", query);
        params.put("page", String.valueOf(page));
        mLoading = true;
        if (mCallback != null) {
            mCallback.onLoading();
        }
        WMNetwork.a(WMNetwork.a(LogoSearchService.class).getObservable(params), new ResponseSubscriber<LogoCategoriesPicsResponse>() {
            @Override
            public void onSuccess(@NonNull LogoCategoriesPicsResponse response) {
                mLoading = false;
                mPage = page;
                if (mCallback != null) {
                    mCallback.onLoadCompelete(id, query, page, response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<LogoCategoriesPicsResponse> wrapper) {
                mLoading = false;
                if (mCallback != null) {
                    mCallback.onLoadFailed();
                }
            }
        }, tag);
    }
}
