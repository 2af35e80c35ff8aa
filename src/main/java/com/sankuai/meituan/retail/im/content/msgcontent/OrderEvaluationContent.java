/*
 * Renders an order-evaluation chat message as a fixed description followed by extra content text,
 * both from resources. buildText returns the description alone, while toSpannable appends the
 * extra text and colors only the description part.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

final public class OrderEvaluationContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3118895725402873838L);
    }

    public OrderEvaluationContent(int type, IMMessage message) {
        super(type, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        return new OrderEvaluationText();
    }


    private static final class OrderEvaluationText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            final String text = buildText(context, message);
            String addOnString = TextResources.getString(R.string.retail_product_im_order_evaluation_type_desc_content);
            String textString = text + addOnString;
            SpannableString spannableString = new SpannableString(textString);
            // The span covers indices 0 to text.length(). With a 4-character description and a
            // 6-character add-on, the 10-character string gets color #D04843 on positions 0 to 3,
            // and the add-on keeps the default color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D04843")), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Callers of MessageContent.buildText therefore get the description without the add-on
            // text that the spannable shows.
            return TextResources.getString(R.string.retail_product_im_order_evaluation_type_desc);
        }
    }
}
