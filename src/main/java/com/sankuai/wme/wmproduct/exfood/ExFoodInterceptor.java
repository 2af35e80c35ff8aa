package com.sankuai.wme.wmproduct.exfood;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Router interceptor of the food management screen (/food/management). The sources name no check for this route, so every request
 * goes on to the screen.
 */
public class ExFoodInterceptor implements UriInterceptor {

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        callback.onNext();
    }
}
