package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

/**
 * Searches logo pictures by keyword page by page (LogoSearchService) for LogoSearchActivity.
 * search starts at page 1; loadMore asks for the next page of the same keyword. A tag set from the
 * caller's extras goes along with every request.
 */
public class LogoSearchLoader {

    public interface LoadListener {
        void onLoading();

        void onLoadCompelete(String id, String key, int currentPage, LogoCategoriesPicsResponse.LogoCategoriesPics result);

        void onLoadFailed();
    }

    private LoadListener mListener;
    private String mId;
    private String mKey;
    private long mTag;
    private int mPage;
    private boolean mLoading;

    public void setLoadListener(LoadListener listener) {
        this.mListener = listener;
    }

    public void setTag(long tag) {
        this.mTag = tag;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void search(String id, String key, String requestTag) {
        mId = id;
        mKey = key;
        load(1, requestTag);
    }

    public void loadMore(String requestTag) {
        load(mPage + 1, requestTag);
    }

    public void cancel(String requestTag) {
        WMNetwork.cancelRequest(requestTag);
        mLoading = false;
    }

    private void load(final int page, String requestTag) {
        final String id = mId;
        final String key = mKey;
        HashMap<String, String> params = new HashMap<>();
        params.put("query", key);
        params.put("page", String.valueOf(page));
        if (mTag != 0) {
            params.put("tag", String.valueOf(mTag));
        }
        mLoading = true;
        if (mListener != null) {
            mListener.onLoading();
        }
        WMNetwork.request(WMNetwork.getService(LogoSearchService.class).getObservable(params), new ResponseSubscriber<LogoCategoriesPicsResponse>() {
            @Override
            public void onSuccess(@NonNull LogoCategoriesPicsResponse response) {
                mLoading = false;
                mPage = page;
                if (mListener != null) {
                    mListener.onLoadCompelete(id, key, page, response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<LogoCategoriesPicsResponse> wrapper) {
                mLoading = false;
                if (mListener != null) {
                    mListener.onLoadFailed();
                }
            }
        }, requestTag);
    }
}
