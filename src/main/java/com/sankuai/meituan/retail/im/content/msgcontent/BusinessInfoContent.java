/*
 * Renders a business-info chat message as one fixed description string from resources, whatever
 * the message holds. MessageContent's constructor obtains a BusinessInfoText through
 * createRenderer, and its toSpannable wraps buildText with no spans.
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

final public class BusinessInfoContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1888555487094773307L);
    }

    public BusinessInfoContent(int type, IMMessage message) {
        super(type, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        return new BusinessInfoText();
    }


    private static final class BusinessInfoText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context,message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Context and message are not read; the string comes from TextResources, so every
            // message of this kind shows the same text.
            return TextResources.getString(R.string.retail_product_im_business_info_type_desc);
        }
    }
}
