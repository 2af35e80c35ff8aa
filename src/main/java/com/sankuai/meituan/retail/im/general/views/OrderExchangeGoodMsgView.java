/*
 * Turns an order exchange-goods IM message into a card. Both parseMessage and the view holder
 * decode the message's raw bytes as UTF-8 JSON into a GeneralOderExchangeGoodMsgBean. The holder
 * fills the header text views, then hands the goods list to the shared bind in
 * OrderGoodsMsgViewHolder with its own limits: one row while collapsed and at most five rows in
 * total. Views and clicks are reported with a first argument of true.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.general.model.GeneralOderExchangeGoodMsgBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class OrderExchangeGoodMsgView extends OrderMsgBaseView {

    static {
        Paladin.record(2329304096622511718L);
    }

    @Override
    public final Object parseMessage(GeneralMessage message) {
        return parseExchangeGoodBean(message);
    }

    @Override
    public final ExchangeGoodViewHolder createViewHolder(View contentView) {
        return new ExchangeGoodViewHolder(contentView);
    }

    /**
     * Returns null when the message or its data is null, and also when JSON decoding throws, after
     * logging the throwable; every caller here treats null as nothing to show.
     */
    public final GeneralOderExchangeGoodMsgBean parseExchangeGoodBean(GeneralMessage message) {
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            return JsonUtils2.fromJson(new String(message.getData(), StandardCharsets.UTF_8), GeneralOderExchangeGoodMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    public final class ExchangeGoodViewHolder extends OrderGoodsMsgViewHolder {
        public static final int COLLAPSED_COUNT = 1;
        public static final int MAX_ITEMS = 5;

        // 折叠时计算的高度
        public int itemHeight;

        public ExchangeGoodViewHolder(View itemView) {
            super(itemView);
            // The collapsed height fits COLLAPSED_COUNT rows plus 45 dp of extra space; for
            // example, a 60 px row and 45 dp converting to 90 px give 60 * 1 + 90 = 150 px.
            itemHeight = itemView.getResources().getDimensionPixelSize(R.dimen.retail_im_general_oder_exchange_good_item_height)
                    * COLLAPSED_COUNT + ScreenUtils.dpToPx(descContent.getContext(), 45.0f);
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            // Each bind decodes the message again instead of reusing parseMessage's result. On a
            // null bean or data it returns before touching any view, so the views keep whatever
            // they showed before.
            GeneralOderExchangeGoodMsgBean bean = parseExchangeGoodBean(message);
            if (bean == null || bean.data == null) {
                return;
            }
            final String title = bean.data.title;
            final String desc = bean.data.desc;
            final String orderViewId = bean.data.orderViewId;
            final String orderTime = bean.data.orderTime;
            final String tip = bean.data.tip;
            final List<GeneralOderExchangeGoodMsgBean.GoodsInfo> goodsInfos = bean.data.goodsInfos;
            titleView.setText(title);
            descView.setText(highlightText(desc));
            orderNumberView.setText(orderViewId);
            timeView.setText(orderTime);
            // A null or empty tip clears whatever text the tip view already holds, since
            // setText(null) shows empty text.
            tipView.setText(tip);
            // The tip text must be set before bind, because bind may call hideShowMore, which
            // reads the tip view's text to decide whether to show it.
            bind(message, goodsInfos);
            IMOceanHelper.reportE6hsli52View(true, String.valueOf(message.getMsgId()));
        }

        @Override
        public final String getOrderViewId(GeneralMessage message) {
            GeneralOderExchangeGoodMsgBean bean = parseExchangeGoodBean(message);
            if (bean != null && bean.data != null) {
                // Called again from the root click handler that bind installs, so the order id is
                // read from the message at tap time; an empty string means no id could be read.
                return bean.data.orderViewId;
            }
            return "";
        }

        @Override
        public final void reportItemClick(GeneralMessage message) {
            IMOceanHelper.reportE6hsli52Click(true, String.valueOf(message.getMsgId()));
        }

        @Override
        public final View createItemView(Object item1) {
            // Precondition: every element of goodsInfos is a
            // GeneralOderExchangeGoodMsgBean.GoodsInfo, otherwise this cast throws
            // ClassCastException.
            OrderExchangeGoodView view = new OrderExchangeGoodView(descContent.getContext());
            view.setData((GeneralOderExchangeGoodMsgBean.GoodsInfo) item1);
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
