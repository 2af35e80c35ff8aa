/*
 * Supplies the fixed preview text for a coupon message. The renderer returned by createRenderer
 * ignores the context and the message and returns one string resource, and toSpannable wraps it as
 * a SpannableString with no styling.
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

public final class CouponMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2083622042861925550L);
    }

    public CouponMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new CouponRenderer();
    }

    /**
     * Public and static, so code outside this class can build it without an enclosing
     * CouponMsgContent instance.
     */
    public static final class CouponRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            return TextResources.getString13(R.string.retail_product_im_coupon_type_desc);
        }

    }
}
