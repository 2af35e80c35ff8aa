/*
 * Response subscriber for the self-count verification request. On success it takes the order
 * returned in the response data, passes it to OrderUtils.acceptOrder, and then has the logistics
 * card request delivery details for that order using the stored context.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountVerifyResponse;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountVerifyVo;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * 自行清点
 */
public final class SelfCountVerifyCallback extends ResponseSubscriber<HealthOrderSelfCountVerifyResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderLogisticsCard card;
    private final Context context;

    public SelfCountVerifyCallback(final OrderLogisticsCard card, final Context context) {
        this.card = card;
        this.context = context;
    }

    @Override
    public final void onSuccess(final HealthOrderSelfCountVerifyResponse response) {
        // When PatchProxy reports a registered redirect for this method, the redirect replaces the
        // whole body.
        if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ebcc3b9e1455deb77199eeb4fbfbe5a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ebcc3b9e1455deb77199eeb4fbfbe5a6");
        } else {
            // A null response or null data skips both steps; a null wmOrderVo inside data that is
            // present is still passed on.
            if (response != null && response.data != null) {
                Order wmOrderVo = response.data.wmOrderVo;
                // Acceptance runs first, so the delivery details request starts only after
                // acceptOrder returns.
                OrderUtils.acceptOrder(wmOrderVo);
                OrderLogisticsCard.requestDeliveryDetails(this.card, this.context, wmOrderVo);
            }
        }
    }

    private void handleSelfCountVerify(final HealthOrderSelfCountVerifyResponse hcountVo) {
        if(PatchProxy.isSupport(new Object[]{hcountVo}, this, changeQuickRedirect, false, "ebcc3b9e1455deb77199eeb4fbfbe5a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hcountVo}, this, changeQuickRedirect, false, "ebcc3b9e1455deb77199eeb4fbfbe5a6");
        } else {
            if (hcountVo != null && hcountVo.data != null) {
                Order wmOrderVo = hcountVo.data.wmOrderVo;
                OrderUtils.acceptOrder(wmOrderVo);
                OrderLogisticsCard.requestDeliveryDetails(this.card, this.context, wmOrderVo);
            }
        }
    }
}
