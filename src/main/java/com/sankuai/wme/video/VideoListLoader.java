/*
 * Loads product videos one page at a time and reports each reply through a LoadCallback. refresh
 * resets pageNum to the first page and calls loadPage, which sends pageNum with a fixed page size
 * and remembers which page it asked for. The reply selects onRefresh or onLoadMore, advances
 * pageNum after a full page and calls onNoMore after a short one. pageNum is the state shared
 * between calls and pending replies; VideoListCallback maps the same events onto a second set of
 * callback names.
 */
package com.sankuai.wme.video;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.video.api.GetAllProductVideoRequestBuilder;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;

import java.util.HashMap;
import java.util.Map;

public final class VideoListLoader {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int FIRST_PAGE = 1;
    /**
     * Also the full-page threshold: a reply with 10 or more videos advances pageNum, while fewer
     * triggers onNoMore.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Next page to request; pending replies compare against it to drop stale results.
     */
    public int pageNum = FIRST_PAGE;
    /**
     * May be null; each callback site checks it, and pageNum still advances when no listener is
     * set.
     */
    public LoadCallback listener;

    static {
        Paladin.record(-7697941357689850735L);
    }

    public interface LoadCallback {
        void onLoadMore(GetAllProductVideoResponse.ProductVideoData data);

        void onRefresh(GetAllProductVideoResponse.ProductVideoData data);

        void onNoMore();

        void onError();
    }


    public void setListener(LoadCallback loader) {
        this.listener = loader;
    }

    /**
     * LoadCallback under the names the older food edit screen uses; load(tag) loads the first
     * page as refresh does. An error is reported as onLoadFailed.
     */
    public interface VideoListCallback extends LoadCallback {
        void onLoadFailed();

        void onLoadSuccess(GetAllProductVideoResponse.ProductVideoData data);

        void onLoadMoreFailed();

        void onLoadMoreSuccess(GetAllProductVideoResponse.ProductVideoData data);

        @Override
        default void onRefresh(GetAllProductVideoResponse.ProductVideoData data) {
            onLoadSuccess(data);
        }

        @Override
        default void onLoadMore(GetAllProductVideoResponse.ProductVideoData data) {
            onLoadMoreSuccess(data);
        }

        @Override
        default void onNoMore() {
        }

        @Override
        default void onError() {
            onLoadFailed();
        }
    }

    public void setCallback(VideoListCallback callback) {
        setListener(callback);
    }

    public final void load(String tag) {
        refresh(tag);
    }

    public final void refresh(String tag) {
        // When PatchProxy reports a replacement for this method the call goes to it and the body
        // is skipped; the same guard heads the other methods here.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "1d159f6a0d3068358537eb3a685f567c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "1d159f6a0d3068358537eb3a685f567c");
            return;
        }
        // Resetting first makes a reply still pending for a later page fail its requestedPage
        // check and be dropped.
        pageNum = FIRST_PAGE;
        loadPage(tag);
    }

    public final void loadPage(String tag) {

        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "05874171fe052226bad7eb49bf7fd7ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "05874171fe052226bad7eb49bf7fd7ab");
            return;
        }
        // Captured because pageNum can change before the reply. Example: two loadPage calls both
        // send page 2; the first full reply moves pageNum to 3, so the second finds 2 != 3 and is
        // discarded.
        final int requestedPage = pageNum;
        final ResponseSubscriber subscriber = new ResponseSubscriber() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                GetAllProductVideoResponse response = (GetAllProductVideoResponse) baseResponse;

                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7ceab8585eec598d86d5105a92bc1ebc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7ceab8585eec598d86d5105a92bc1ebc");
                    return;
                }

                // A null response or null data is reported as onError.
                if (response != null && response.data != null) {
                    GetAllProductVideoResponse.ProductVideoData data = response.data;
                    if (requestedPage != pageNum) {
                        return;
                    }

                    // Refresh versus load-more is decided by the page requested when the request
                    // was sent; a reply for a page other than the current pageNum is dropped.
                    if (requestedPage == FIRST_PAGE) {
                        if(listener!= null){
                            listener.onRefresh(data);
                        }
                    } else {
                        if(listener!= null){
                            listener.onLoadMore(data);
                        }
                    }

                    // Example: page 1 returns 10 videos, so pageNum becomes 2; page 2 returns 4,
                    // so onLoadMore then onNoMore fire and pageNum stays 2, and the next loadPage
                    // asks for page 2 again. A null list counts as short.
                    if (data.wmProductVideos != null && data.wmProductVideos.size() >= PAGE_SIZE) {
                        pageNum++;
                    } else {
                        if(listener!= null){
                            listener.onNoMore();
                        }
                    }
                } else if (listener != null) {
                    listener.onError();
                }
            }




            @Override
            public final void handleError(@NonNull ResponseWrapper error) {

                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "a2b313d1e7bc106ea3b04e675ebb07e5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "a2b313d1e7bc106ea3b04e675ebb07e5");
                    return;
                }

                // pageNum is left unchanged on failure, so the next loadPage asks for the same
                // page.
                super.handleError(error);
                if(listener!= null){
                    listener.onError();
                }

            }
        };
        // Built from pageNum at send time, the same value held in requestedPage.
        Map<String, String> request = new HashMap<>();
        request.put("pageNum", String.valueOf(pageNum));
        request.put("pageSize", String.valueOf(PAGE_SIZE));
        request.put("status", "1");
        WMNetwork.sendRequest(WMNetwork.getService(GetAllProductVideoRequestBuilder.class).request(request), subscriber, tag);
    }
}
