package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Loads the logo categories (LogoCategoriesListService) for LogoGalleryActivity. The reply's data
 * goes to onLoadCompelete; a failed request to onLoadFailed, which shows its own message.
 */
public class LogoCategoriesListLoader {

    public interface CategoriesListLoaderCallbacks {
        void onLoadCompelete(LogoCategoriesListResponse.LogoCategoriesList logoCategoriesList);

        void onLoadFailed();
    }

    private CategoriesListLoaderCallbacks mCallbacks;

    public void setCallbacks(CategoriesListLoaderCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    public void loadCategoriesList(String tag) {
        WMNetwork.a(WMNetwork.a(LogoCategoriesListService.class).getObservable(), new ResponseSubscriber<LogoCategoriesListResponse>() {
            @Override
            public void onSuccess(@NonNull LogoCategoriesListResponse response) {
                if (mCallbacks != null) {
                    mCallbacks.onLoadCompelete(response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<LogoCategoriesListResponse> wrapper) {
                if (mCallbacks != null) {
                    mCallbacks.onLoadFailed();
                }
            }
        }, tag);
    }

    public void cancelListLoading(String tag) {
        WMNetwork.cancelRequest(tag);
    }
}
