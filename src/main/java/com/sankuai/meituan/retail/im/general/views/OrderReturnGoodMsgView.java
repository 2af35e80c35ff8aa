/*
 * Turns an order return-goods IM message into a card, decoding the message's raw bytes as UTF-8
 * JSON into a GeneralOderReturnGoodMsgBean in both parseMessage and the view holder. The holder
 * fills the header views and hands the goods list to the shared bind in OrderGoodsMsgViewHolder,
 * allowing two rows while collapsed and up to twenty in total. Views and clicks are reported with
 * a first argument of false.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.general.model.GeneralOderReturnGoodMsgBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class OrderReturnGoodMsgView extends OrderMsgBaseView {
    static {
        Paladin.record(-8107114902319185076L);
    }

    @Override
    public final Object parseMessage(GeneralMessage message) {
        return parseReturnGoodBean(message);
    }

    @Override
    public final ReturnGoodViewHolder createViewHolder(View contentView) {
        return new ReturnGoodViewHolder(contentView);
    }

    /**
     * A null message, null data or a JSON failure (logged under a fixed tag) all give null.
     */
    public final GeneralOderReturnGoodMsgBean parseReturnGoodBean(GeneralMessage message) {
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            return JsonUtils2.fromJson(new String(message.getData(), StandardCharsets.UTF_8), GeneralOderReturnGoodMsgBean.class);
        } catch (Exception e) {
            AppLogger.logExceptionTagged("GeneralOderReturnGoodMsgView", e);
        }
        return null;
    }

    public final class ReturnGoodViewHolder extends OrderGoodsMsgViewHolder {
        public static final int COLLAPSED_COUNT = 2;
        public static final int MAX_ITEMS = 20;

        // 折叠时计算的高度
        public int itemHeight;

        public ReturnGoodViewHolder(View itemView) {
            super(itemView);
            // The collapsed height holds two rows plus 20 dp: with a 50 px row and 20 dp
            // converting to 40 px, it is 50 * 2 + 40 = 140 px, so a third goods row stays clipped
            // until the card is expanded.
            itemHeight = itemView.getResources().getDimensionPixelSize(R.dimen.retail_im_general_oder_return_good_item_height)
                    * COLLAPSED_COUNT + ScreenUtils.dpToPx(descContent.getContext(), 20.0f);
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            // Re-decodes the message on every bind; a null bean or data returns before any view
            // changes, so earlier content stays.
            GeneralOderReturnGoodMsgBean bean = parseReturnGoodBean(message);
            if (bean == null || bean.data == null) {
                return;
            }
            final String title = bean.data.title;
            final String desc = bean.data.desc;
            final String orderViewId = bean.data.orderViewId;
            final String orderTime = bean.data.orderTime;
            final String tip = bean.data.tip;
            final List<GeneralOderReturnGoodMsgBean.GoodsInfo> goodsInfos = bean.data.goodsInfos;
            titleView.setText(title);
            descView.setText(highlightText(desc));
            orderNumberView.setText(orderViewId);
            timeView.setText(orderTime);
            // A null or empty tip clears whatever text the tip view already holds, since
            // setText(null) shows empty text.
            tipView.setText(tip);
            // Must follow tipView.setText, since bind may call hideShowMore, which shows the tip
            // only when the tip view already has text.
            bind(message, goodsInfos);
            IMOceanHelper.reportE6hsli52View(false, String.valueOf(message.getMsgId()));
        }

        @Override
        public final String getOrderViewId(GeneralMessage generalMessage) {
            // Read again when the card is tapped; bind's click handler checks this value before
            // navigating, and the empty string marks an unreadable message.
            GeneralOderReturnGoodMsgBean bean = parseReturnGoodBean(generalMessage);
            if (bean != null && bean.data != null) {
                return bean.data.orderViewId;
            }
            return "";
        }

        @Override
        public final void reportItemClick(GeneralMessage message) {
            IMOceanHelper.reportE6hsli52Click(false, String.valueOf(message.getMsgId()));
        }

        @Override
        public final View createItemView(Object item) {
            // Each item must be a GeneralOderReturnGoodMsgBean.GoodsInfo, or this cast throws
            // ClassCastException.
            OrderReturnGoodView view = new OrderReturnGoodView(descContent.getContext());
            view.setData((GeneralOderReturnGoodMsgBean.GoodsInfo) item);
            return view;
        }

        @Override
        public final int getCollapsedHeight() {
            return itemHeight;
        }

        @Override
        public final int getCollapsedCount() {
            return COLLAPSED_COUNT;
        }

        @Override
        public final int getMaxItemCount() {
            return MAX_ITEMS;
        }
    }
}
