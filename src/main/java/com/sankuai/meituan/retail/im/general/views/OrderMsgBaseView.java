/*
 * Base provider for order goods cards that inflates one shared layout for every card and turns
 * <b>...</b> markup in the description into colored text.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public abstract class OrderMsgBaseView<T extends OrderGoodsMsgViewHolder, M>
        extends BaseMessageProvider<T, M> {
    public static final String BOLD_START = "<b>";
    public static final String BOLD_END = "</b>";

    @Override
    public final View createView(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parentView) {
        // attachToRoot is false, so parentView only supplies layout params and the caller adds the
        // returned view.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_order_refund_good_base_msg), parentView, false);
    }

    /**
     * Only the first <b> and the first </b> are used. For "ab<b>cd</b>e", start is 2 and end is 7;
     * removing the tags gives "abcde", and the span from 2 to 4 colors "cd". If either tag is
     * missing, the text is returned unchanged with any lone tag still in it, and any further pairs
     * are stripped but not colored.
     */
    public final SpannableStringBuilder highlightText(String strContent) {
        int start = strContent.indexOf(BOLD_START);
        int end = strContent.indexOf(BOLD_END);
        if (start == -1 || end == -1) {
            return new SpannableStringBuilder(strContent);
        }
        String text = strContent.replace(BOLD_START, "").replace(BOLD_END, "");
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.parseColor("#FF3C00"));
        // 去掉 <b> 后，结束位置前移 3 个字符
        spannable.setSpan(fontColor, (start), end - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
