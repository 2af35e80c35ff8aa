/*
 * Handles the privacy presenter's result for the address-reveal tap on OrderBasicCard. It
 * dismisses the loading dialog, opens an image viewer when the result asks for it, then re-renders
 * the card.
 */
package com.sankuai.meituan.retail.card2.health;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;

public final class PrivateInfoImageCallback extends LifecycleCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderBasicCard card;
    private final ProgressDialog dialog;
    private final Context context;
    private final Order order;

    public PrivateInfoImageCallback(OrderBasicCard card,
                                    Lifecycle lifecycle, ProgressDialog dialog, Context context, Order order) {
        super(lifecycle);
        this.card = card;
        this.dialog = dialog;
        this.context = context;
        this.order = order;
    }

    @Override
    public void handleResult(@NonNull Object result) {
        // The result is cast without a check, so the presenter must deliver a PrivacyResult.
        final OrderPrivacyPresenter.PrivacyResult privacyResult
                = (OrderPrivacyPresenter.PrivacyResult) result;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The image route opens only when picSecurity is set and picUrl is non-empty, with that
        // URL as the one image shown at position 0.
        if (privacyResult.picSecurity && !TextUtils.isEmpty(privacyResult.picUrl)) {
            ArrayList<String> images = new ArrayList<String>();
            images.add(privacyResult.picUrl);
            com.sankuai.wme.RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container");
            builder.putStringArrayList("IMAGES", images)
                    .putInt("position", 0)
                    .putString("pageFrom", "GetPrivateInformation")
                    .launch(context);
        }
        // The card re-renders on every result, including when no image opens.
        card.renderOrder(context, order);
    }

    @Override
    public void handleComplete() {
        // Only the dialog is dismissed here; no message is shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
