/*
 * Order card that shows an order's insurance claim block together with a refund title. bindView
 * looks up the title view and claim views once, and must run before bindOrderWithFlags, since the
 * fields are null until then. Each bind hides the whole card unless the order carries claim info.
 * Otherwise it passes a refund title to RefundTitleView, fills the claim title and description,
 * and makes the card open the claim URL on click.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.ClaimInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class RefundClaimInfoView extends BaseOrderCard {

    public RefundTitleView refundTitleView;

    public View claimInfoRoot;
    public TextView claimTitleText;
    public TextView claimDescText;

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        refundTitleView = view.findViewById(R.id.rtv_refund);
        claimInfoRoot = view.findViewById(R.id.claim_info_root);
        claimTitleText = view.findViewById(R.id.tv_claim_title);
        claimDescText = view.findViewById(R.id.tv_claim_desc);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull Order order, boolean hasFold, boolean hasCallTel, int styleType) {
        // Both branches set the visibility of the inherited root view, so a card bound earlier to
        // another order never keeps the wrong state.
        if (hasClaimInfo(order)) {
            view.setVisibility(View.VISIBLE);

            // The refund title is only shown when the order has neither refund info nor refunded goods
            String refundTitle = TextResources.getString13(R.string.retail_order_refund_title);
            // Example: an order with one refund info entry gets "", one with no refund info but
            // some refunded goods also gets "", and one with neither keeps the string resource.
            if (hasRefundInfo(order)) {
                refundTitle = "";
            } else if (hasRefundGoods(order)) {
                refundTitle = "";
            }

            refundTitleView.bindRefundInfo(context, order, refundTitle);
            showClaimInfo(context, order);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void showClaimInfo(@NonNull Context context, Order order) {
        // Repeats the checks made by hasClaimInfo, so this method also holds up if called for an
        // order without claim info, in which case only the claim block is hidden.
        if (order != null && order.orderInsureInfo != null && order.orderInsureInfo.claimInfo != null) {
            ClaimInfo claimInfo = order.orderInsureInfo.claimInfo;
            claimInfoRoot.setVisibility(View.VISIBLE);
            String claimTitle = claimInfo.title;
            // An empty title or desc is cleared, so a reused view does not keep the text it held
            // before.
            claimTitleText.setText(claimTitle);
            String claimDesc = claimInfo.desc;
            claimDescText.setText(claimDesc);
            final String claimUrl = claimInfo.url;
            // The listener goes on the whole card root, not only claimInfoRoot, and a new one
            // replaces the previous one on every bind, so a click always opens the URL of the
            // latest order.
            view.setOnClickListener(new ClaimUrlClickListener(claimUrl, context));
        } else {
            claimInfoRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getType2() {
        return R.layout.retail_order_refund_claim_info;
    }

    private boolean hasClaimInfo(Order order) {
        // True only when the order, its insure info and its claim info are all non-null; the same
        // chain is dereferenced in showClaimInfo.
        return !(order == null
                || order.orderInsureInfo == null
                || order.orderInsureInfo.claimInfo == null);
    }

    private boolean hasRefundInfo(@Nullable Order order) {
        // False for a null order or when CollectionUtils reports refundInfoList as empty; any
        // entry at all suppresses the refund title.
        return !(order == null
                || CollectionUtils.isEmpty(order.refundInfoList));
    }

    private boolean hasRefundGoods(@Nullable Order order) {
        // Same rule as hasRefundInfo, applied to refundGoodsInfoList; it is only consulted when
        // refundInfoList is empty.
        return !(order == null
                || CollectionUtils.isEmpty(order.refundGoodsInfoList));
    }
}
