/*
 * Lifecycle-bound network callback for the logistics card. When a JSON response arrives, it hides
 * the card's loading indicator and, if the body holds a non-empty linkUrl, opens that URL as a
 * route from the stored context. handleComplete hides the loading indicator as well.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;

import org.jetbrains.annotations.NotNull;

/**
 * 打开返回结果中的 linkUrl 页面
 */
public final class LinkUrlCallback extends LifecycleCallback<JsonResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderLogisticsCard card;
    private final Context context;

    public LinkUrlCallback(final OrderLogisticsCard card, final android.arch.lifecycle.LifecycleOwner owner, final Context context) {
        super(owner);
        this.card = card;
        this.context = context;
    }

    @Override
    public final void handleResult(@NotNull final JsonResponse jsonResponse) {
        this.openLink(jsonResponse);
    }

    @Override
    public final void handleComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e8f7599eae202cbd2861b5a15a9e4e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e8f7599eae202cbd2861b5a15a9e4e1");
        } else {
            this.card.hideLoading();
        }
    }

    /**
     * Loading is hidden first, so it goes away even when the body is missing or carries no link.
     */
    private void openLink(@NotNull JsonResponse jsonResponse) {
        this.card.hideLoading();
        if (jsonResponse.json == null) {
            return;
        }
        // optString falls back to an empty string when the key is absent, and the isEmpty check
        // then treats that as no link to open.
        String linkUrl = jsonResponse.json.optString("linkUrl", "");
        if (!TextUtils.isEmpty(linkUrl)) {
            MemoryGcHook.createRoute(PageContext.getInstance(), linkUrl).open(this.context);
        }
    }
}
