/*
 * Supplies a fixed discount-info preview. createRenderer returns a renderer whose buildText always
 * returns the same string resource whatever the message holds, and toSpannable wraps that text
 * unstyled. No decoration is attached, so the message contents never change the output.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class DiscountInfoMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1843950098993151645L);
    }

    public DiscountInfoMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new DiscountInfoRenderer();
    }

    /**
     * A static nested class with no link to the enclosing content; a fresh instance is returned on
     * every createRenderer call.
     */
    private static final class DiscountInfoRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            return TextResources.getString13(R.string.retail_product_im_discount_info_type_desc);
        }

    }
}
