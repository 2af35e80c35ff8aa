/*
 * Lifecycle-bound callback for a request answered with a JsonResponse. Both completion and a
 * result call the card's dispatchAction. A result also routes to the "linkUrl" value in the JSON
 * body when it is present.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

import org.jetbrains.annotations.NotNull;

final class LinkOpenSubscriber extends LifecycleCallback {

    private final OrderLogisticsCard orderCard;

    private final Context context;

    /**
     * The lifecycle owner goes to LifecycleCallback, and the stored context is where the route
     * starts from.
     */
    LinkOpenSubscriber(OrderLogisticsCard orderCard, android.arch.lifecycle.LifecycleOwner lifeCycleOwner, Context context) {
        super(lifeCycleOwner);
        this.orderCard = orderCard;
        this.context = context;
    }

    @Override
    public final void handleComplete() {
        this.orderCard.dispatchAction();
    }

    @Override
    public final void handleResult(@NotNull Object result) {
        JsonResponse response = (JsonResponse)result;
        // dispatchAction runs before the null-json check, so the card acts even when the body is
        // missing.
        this.orderCard.dispatchAction();
        if (response.json == null) {
            return;
        }

        // Open the returned link, if any
        String linkUrl = response.json.optString("linkUrl", "");
        // A missing key gives the empty default, so nothing is opened.
        if (!TextUtils.isEmpty(linkUrl)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), linkUrl).start(this.context);
        }
    }
}
