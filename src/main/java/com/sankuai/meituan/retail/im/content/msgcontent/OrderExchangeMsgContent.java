/*
 * Produces a fixed order-exchange preview drawn in a highlight color. buildText returns one string
 * resource regardless of the message. toSpannable then colors the whole string with a
 * ForegroundColorSpan built from a color resource.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class OrderExchangeMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5204779202596205350L);
    }

    public OrderExchangeMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new OrderExchangeRenderer();
    }

    private static final class OrderExchangeRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            String summary = buildText(context, imMessage);
            SpannableString spannable = new SpannableString(summary);
            // The span runs from 0 to summary.length(), so every character is colored. Flag 17 is
            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the start would take the color,
            // but text appended at the end would not.
            spannable.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_im_base_color_D04843)), 0, summary.length(), 17);
            return spannable;
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            // The message and context are not read, so every order-exchange message shows the same
            // text.
            return TextResources.getString13(R.string.retail_product_im_order_exchange_good_desc);
        }

    }
}
