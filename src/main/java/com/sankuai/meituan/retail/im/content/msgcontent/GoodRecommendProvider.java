/*
 * Renders recommended-product messages as preview text: createRenderer ignores the priority and
 * always returns a new GoodRecommendContent, whose buildText prefers the message's own summary and
 * falls back to a fixed description string. The text is wrapped with no decorations or spans.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * @Description: 商品推荐类消息
 */
public final class GoodRecommendProvider extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(783859465029777649L);
    }

    public GoodRecommendProvider(int priority, IMMessage imMessage) {
        super(priority, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int priority, IMMessage imMessage) {
        // A new content object is created on each call, and no title or summary decoration is set
        // on it.
        return new GoodRecommendContent();
    }

    private static final class GoodRecommendContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            String text = buildText(context, imMessage);
            return new SpannableString(text);
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            // Only a GeneralMessage provides the summary read by MsgUtils.getGeneralSummary; any
            // other message type, or null, goes straight to the fallback string.
            if (imMessage instanceof GeneralMessage) {
                String summary = MsgUtils.getGeneralSummary((GeneralMessage) imMessage);
                // A null or empty summary also falls back, so the preview is not blank unless the
                // resource string itself is empty.
                if (TextUtils.isEmpty(summary)) {
                    return TextResources.getString(R.string.retail_product_im_recommend_good_type_desc);
                }
                return summary;
            }
            return TextResources.getString(R.string.retail_product_im_recommend_good_type_desc);
        }
    }
}
