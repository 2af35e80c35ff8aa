/*
 * Supplies a fixed coupon-info preview. createRenderer returns a renderer whose buildText ignores
 * both context and message and returns one string resource, and toSpannable wraps that text
 * without any span. No decoration is set, so the message contents never change the output.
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

public final class CouponInfoMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3110407001391930644L);
    }

    public CouponInfoMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);

    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new CouponInfoRenderer();
    }

    /**
     * A static nested class, so it holds no reference to the enclosing content object; each
     * createRenderer call makes a new instance.
     */
    private static final class CouponInfoRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            return TextResources.getString13(R.string.retail_product_im_coupon_info_type_desc);
        }

    }
}
