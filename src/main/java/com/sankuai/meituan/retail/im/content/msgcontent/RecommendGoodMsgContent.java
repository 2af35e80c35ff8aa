/*
 * Produces the preview text for recommended goods messages. createRenderer returns a renderer
 * whose buildText prefers the summary carried by the message and falls back to a fixed string
 * resource; toSpannable wraps that text without styling, so both forms agree.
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

public final class RecommendGoodMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2151162860005518226L);
    }

    public RecommendGoodMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        return new RecommendGoodContent();
    }


    private static final class RecommendGoodContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Only a GeneralMessage can supply a summary; any other IMMessage subtype, and null
            // because instanceof is false for it, goes straight to the fallback text.
            if (message instanceof GeneralMessage) {
                String summary = MsgUtils.getSummary((GeneralMessage) message);
                // TextUtils.isEmpty treats null and the empty string alike, so a message with no
                // summary still shows the type description rather than a blank line.
                if (TextUtils.isEmpty(summary)) {
                    return TextResources.getString(R.string.retail_product_im_recommend_good_type_desc);
                } else {
                    return summary;
                }
            } else {
                return TextResources.getString(R.string.retail_product_im_recommend_good_type_desc);
            }
        }
    }
}
