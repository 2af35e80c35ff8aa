/*
 * Supplies the preview text for recommended coupon messages: createRenderer returns a renderer
 * that ignores the message content and yields one fixed string resource, either as a String
 * through buildText or wrapped unstyled by toSpannable.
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

public final class RecommendCouponMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2274034216566942272L);
    }

    public RecommendCouponMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        // msgType and message are not consulted; each call returns a fresh renderer with identical
        // output.
        return new RecommendCouponContent();
    }


    private static final class RecommendCouponContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            // Delegates to buildText so the plain and spannable forms carry the same characters;
            // no spans are added.
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            return TextResources.getString(R.string.retail_product_im_recommend_coupon_type_desc);
        }
    }
}
