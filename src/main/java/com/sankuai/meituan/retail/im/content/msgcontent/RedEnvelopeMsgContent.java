/*
 * Gives red envelope messages a fixed preview string from resources and, in toSpannable, colours
 * all of it with one ForegroundColorSpan; buildText returns the same characters uncoloured for
 * callers that need plain text.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class RedEnvelopeMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3612892041728281282L);
    }

    public RedEnvelopeMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        return new RedEnvelopeContent();
    }

    private static final class RedEnvelopeContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            // The text comes from buildText, so the coloured and plain forms never differ in
            // content.
            String text = buildText(context, message);
            SpannableString spannableString = new SpannableString(text);
            // The span runs from 0 to text.length(), covering every character; with
            // SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the colour while
            // text appended at the end does not.
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#D04843")),
                    0, text.length()
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            return TextResources.getString(R.string.retail_product_im_red_envelope_type_desc);
        }
    }
}
