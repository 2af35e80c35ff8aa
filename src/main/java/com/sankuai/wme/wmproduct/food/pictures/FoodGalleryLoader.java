/*
 * Fetches pages of food pictures from the food search API and hands each result to one registered
 * LoadListener. restart stores the query and loads page 1, while loadNextPage advances the stored
 * page index, calls onLoading and loads that page. Both go through loadPage, which sends only the
 * food id, the page and the fixed page size of 20; the search key is just passed back to the
 * listener. The loading flag is set when a request starts and cleared when its subscription is
 * unsubscribed.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.wmproduct.food.search.FoodSearchPictures;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;

import java.util.ArrayList;

import rx.functions.Action0;

public final class FoodGalleryLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pages are counted from 1; restart always begins here.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;

    public String foodId;
    public String searchKey;
    /**
     * Starts at 0, so a loadNextPage before any restart or setQueryParams asks for page 1.
     */
    public int pageIndex = 0;
    public LoadListener listener;
    public boolean loading = false;

    public interface LoadListener {
        /**
         * total and hasMore come from the response data as is; deciding whether to call
         * loadNextPage again is left to the listener.
         */
        void onLoadCompelete(String foodId, String searchKey, int pageIndex, ArrayList<PicUrls> pics, int total, boolean hasMore);

        void onLoading();

        void onLoadFailed();
    }

    static {
        Paladin.record(-6020341752071406984L);
    }

    /**
     * Only stores state and sends no request; after setQueryParams(key, id, 3), a loadNextPage
     * asks for page 4.
     */
    public final void setQueryParams(final String searchKey, final String foodId, final int pageIndex) {
        this.searchKey = searchKey;
        this.pageIndex = pageIndex;
        this.foodId = foodId;
    }

    /**
     * Unlike loadNextPage, this does not call onLoading before the request.
     */
    public final void restart(final String searchKey, final String foodId, Context context, String tag) {
        this.searchKey = searchKey;
        this.pageIndex = FIRST_PAGE;
        this.foodId = foodId;
        loadPage(this.searchKey, this.foodId, this.pageIndex, context, tag);
    }

    public final void setListener(LoadListener listener) {
        this.listener = listener;
    }

    private void clearListener(LoadListener listener) {
        this.listener = null;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void loadNextPage(Context context, String tag) {

        // The index is advanced before the request is sent, so pageIndex holds the page most
        // recently requested whatever the outcome.
        pageIndex++;

        if (null != listener) {
            listener.onLoading();
        }
        loadPage(searchKey, foodId, pageIndex, context, tag);
    }

    /**
     * Works from its parameters rather than the fields, so it can fetch any page without changing
     * the stored query or index.
     */
    public final void loadPage(final String searchKey, final String foodId, final int page, final Context context, final String tag) {
        loading = true;

        WMNetwork.request(WMNetwork.getService(FoodSearchApi.class)
                .loadFoodPictures(foodId, String.valueOf(page), String.valueOf(PAGE_SIZE))
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public final void call() {
                        // Reset here rather than in onSuccess or handleError, so isLoading reports
                        // false once the subscription to the request ends.
                        loading = false;
                    }
                }), new ResponseSubscriber<BaseResponse<FoodSearchPictures>>() {
            @Override
            public final void onSuccess(BaseResponse<FoodSearchPictures> foodSearchHintResponse) {
                // A response with null data is dropped without calling onLoadCompelete or
                // onLoadFailed.
                if (null != listener && null != foodSearchHintResponse.data) {
                    // the callback reports the loader's current food id, not the requested one
                    listener.onLoadCompelete(FoodGalleryLoader.this.foodId, searchKey, page,
                            foodSearchHintResponse.data.pics,
                            foodSearchHintResponse.data.total,
                            foodSearchHintResponse.data.hasMore);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<FoodSearchPictures>> response) {
                // The base handling runs first, then the listener is told of the failure.
                super.handleError(response);
                if (null != listener) {
                    listener.onLoadFailed();
                }
            }
        }, tag);
    }
}
