package com.sankuai.wme.wmproduct.food.edit;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Router interceptor of the food edit screen (/food/edit, productEditor_link). The sources name no check for this route, so every request
 * goes on to the screen.
 */
public class FoodEditInterceptor implements UriInterceptor {

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        callback.onNext();
    }
}
