/*
 * Renders link messages as a fixed description string colored red across its whole length;
 * createRenderer ignores the priority and the message and returns a new UriContent each time.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class UriMessageProvider extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9151067537485919256L);
    }

    public UriMessageProvider(int priority, IMMessage imMessage) {
        super(priority, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int priority, IMMessage imMessage) {
        return new UriContent();
    }

    private static final class UriContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            String text = buildText(context, imMessage);
            SpannableString spanText = new SpannableString(text);
            // The span covers 0 to text.length(), so every character is colored; with
            // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start later would take the color and
            // text appended at the end would not.
            spanText.setSpan(
                new ForegroundColorSpan(TextResources.getColor(R.color.retail_im_base_color_D04843)), 0,
                text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spanText;
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            // The message content is not read, so every link message shows the same string.
            return TextResources.getString(R.string.retail_product_im_uri_type_desc);
        }
    }
}
