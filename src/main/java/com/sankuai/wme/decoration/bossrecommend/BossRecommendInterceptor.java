package com.sankuai.wme.decoration.bossrecommend;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Router interceptor of the boss recommend screen (/shopDecoration/bossRecommend). The sources name no check for this
 * route, so every request goes on to the screen.
 */
public class BossRecommendInterceptor implements UriInterceptor {

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        callback.onNext();
    }
}
