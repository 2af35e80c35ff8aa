/*
 * Renders chat messages of other kinds, using the IM UI library's message summary when it can. A
 * null message, or one whose getMsgType() is 100, falls back to a fixed resource string.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.util.IMUIMsgUtils;

final public class OtherTypeContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3605040878976249041L);
    }

    public OtherTypeContent(int type, IMMessage message) {
        super(type, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        return new OtherTypeText();
    }


    private static final class OtherTypeText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Null is checked first so getMsgType is never called on it. The fallback below reads
            // the string through context, so context must be non-null on that path.
            if (message != null && 100 != message.getMsgType()) {
                return IMUIMsgUtils.getMsgSummary(message, context);
            }
            return context.getString(R.string.retail_product_im_other_type_desc);
        }
    }
}
