/*
 * Handles the OrderPrivacyPresenter outcome for the "show information" address tap started by
 * OrderBasicCard.startPrivateImage, tied to the activity lifecycle given to LifecycleCallback. A
 * result dismisses the progress dialog, may open the private image in the image container route,
 * and then re-renders the card. handleComplete only dismisses the dialog, with no toast.
 */
package com.sankuai.meituan.retail.card2.basic;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContext;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

public final class PrivateInfoCallback extends LifecycleCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderBasicCard card;
    private final ProgressDialog dialog;
    private final Context context;
    private final Order order;

    public PrivateInfoCallback(OrderBasicCard basicCard, Lifecycle lifecycle, ProgressDialog dialog, Context context, Order order) {
        super(lifecycle);
        this.card = basicCard;
        this.dialog = dialog;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void handleComplete() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public final void handleResult(@NonNull Object result) {
        handleResult((OrderPrivacyPresenter.PrivacyResult) result);
    }

    /**
     * The image viewer opens only when picSecurity is true and picUrl is non-empty, as a one-image
     * list starting at index 0. The card is re-rendered with the stored context and order in every
     * case.
     */
    private void handleResult(@NonNull OrderPrivacyPresenter.PrivacyResult result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (result.picSecurity && !TextUtils.isEmpty(result.picUrl)) {
            ArrayList<String> images = new ArrayList<>();
            images.add(result.picUrl);
            MemoryGcHook.createRoute(AppContext.get(), "/knb/image/container").putStringArrayList("IMAGES", images).putInt("position", 0)
                    .putString("pageFrom", "GetPrivateInformation").launch(context);
        }
        // 重新绘制本订单
        card.renderOrder(this.context, this.order);
    }
}
