/*
 * Shared view holder for order goods cards: it looks up the card's views, and bind wires a root
 * tap to report the click and open the order detail route, then fills the goods container with up
 * to getMaxItemCount() rows. Each message is collapsed or expanded according to expandedMessages.
 * A collapsed card with more goods than getCollapsedCount() is clipped to getCollapsedHeight() and
 * shows a show-more control, and tapping that control expands the message permanently. Subclasses
 * supply the limits, row views, order id and click reporting.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.xm.im.message.bean.GeneralMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class OrderGoodsMsgViewHolder extends BaseMessageProvider.BaseViewHolder2 {
    public TextView titleView;
    public TextView descView;
    public LinearLayout descContent;
    public ConstraintLayout showMoreLayout;
    public ConstraintLayout rootLayout;
    public TextView orderNumberView;
    public TextView timeView;
    public TextView tipView;
    /**
     * Expansion state per message, looked up by GeneralMessage equality; a missing entry means
     * collapsed, and this class only ever stores true.
     */
    public Map<GeneralMessage, Boolean> expandedMessages = new HashMap<>();

    public OrderGoodsMsgViewHolder(View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.root);
        titleView = itemView.findViewById(R.id.im_order_exchange_title);
        descView = itemView.findViewById(R.id.im_order_exchange_desc);
        descContent = itemView.findViewById(R.id.im_order_exchange_desc_content);
        showMoreLayout = itemView.findViewById(R.id.im_order_exchange_show_more);
        orderNumberView = itemView.findViewById(R.id.im_order_number);
        timeView = itemView.findViewById(R.id.im_order_time);
        tipView = itemView.findViewById(R.id.im_order_exchange_tip);
    }

    /**
     * 绑定数据
     */
    public final void bind(GeneralMessage message, List goodsInfos) {
        // The listener is replaced on every bind, so a tap uses the message bound last. Navigation
        // happens only when a current activity exists and the order id is not empty.
        rootLayout.setOnClickListener(v -> {
            //埋点上报
            reportItemClick(message);
            Activity context = ActivityStackTracker.getCurrentActivityIfIncluded();
            String orderId = getOrderViewId(message);
            if (context != null && !TextStyleUtils.isEmptyOrNull(orderId)) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/detail")
                        .withParam("orderViewId", orderId)
                        .navigate(context);
            }
        });
        // With no goods, the container is emptied and the method returns early, leaving show-more
        // visibility, container height and the show-more listener as earlier binds left them.
        if (CollectionUtils2.isEmpty(goodsInfos)) {
            descContent.removeAllViews();
            return;
        }
        final int goodsCount = goodsInfos.size();
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) descContent.getLayoutParams();
        // Example with a collapsed count of 2: three goods show the show-more control and fix the
        // height, while two goods hide it and wrap the content.
        if (isCollapsed(message)) {
            if (goodsCount > getCollapsedCount()) {
                showMoreLayout.setVisibility(View.VISIBLE);
                params.height = getCollapsedHeight();
            } else {
                showMoreLayout.setVisibility(View.GONE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            hideShowMore(message);
        }
        // All rows up to the maximum are added even when collapsed; the fixed height only clips
        // them, so expanding needs no rebuild.
        descContent.removeAllViews();
        for (int i = 0; i < goodsCount && i < getMaxItemCount(); i++) {
            // 最多展示 getMaxItemCount() 个商品
            descContent.addView(createItemView(goodsInfos.get(i)));
        }
        showMoreLayout.setOnClickListener(v -> {
            hideShowMore(message);
        });
        // In the collapsed branch, the height set above takes effect only through this call.
        descContent.setLayoutParams(params);
    }

    public abstract int getCollapsedHeight();

    public abstract int getCollapsedCount();

    public abstract int getMaxItemCount();

    /**
     * 创建商品条目视图
     */
    public abstract View createItemView(Object item);

    public abstract String getOrderViewId(GeneralMessage generalMessage);

    public abstract void reportItemClick(GeneralMessage generalMessage);

    /**
     * 是否折叠
     *
     * @param msg 消息
     */
    private boolean isCollapsed(GeneralMessage msg) {
        // The Boolean is unboxed only when it is non-null, so a message that was never marked
        // counts as collapsed.
        return expandedMessages.get(msg) == null || !expandedMessages.get(msg);
    }

    /**
     * 标记成全展开状态
     *
     * @param msg 消息
     */
    private void markExpanded(GeneralMessage msg) {
        expandedMessages.put(msg, true);
    }


    /**
     * 隐藏展开全部
     */
    private void hideShowMore(GeneralMessage msg) {
        markExpanded(msg);
        showMoreLayout.setVisibility(View.GONE);
        // This is the only place the tip is made visible, and only when it has text; nothing in
        // this class hides it.
        if (!TextUtils.isEmpty(tipView.getText().toString())) {
            tipView.setVisibility(View.VISIBLE);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) descContent.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        descContent.setLayoutParams(params);
    }


}
