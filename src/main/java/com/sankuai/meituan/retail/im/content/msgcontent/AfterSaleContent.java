/*
 * Renders an after-sale chat message as text. It uses the summary extracted from a GeneralMessage
 * when one exists, and otherwise a fixed after-sale description from resources. createRenderer,
 * called from the MessageContent constructor, supplies an AfterSaleText whose toSpannable wraps
 * buildText with no styling.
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

final public class AfterSaleContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6693383992053182221L);
    }

    public AfterSaleContent(int type, IMMessage message) {
        super(type, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        return new AfterSaleText();
    }


    private static final class AfterSaleText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {

            // Any message that is not a GeneralMessage, null included, falls back to the fixed
            // description, since only a GeneralMessage is read for a summary here.
            if (!(message instanceof GeneralMessage)) {
                return TextResources.getString(R.string.retail_product_im_after_sale_type_desc);
            }

            GeneralMessage generalMessage = (GeneralMessage) message;
            String summary = MsgUtils.getGeneralMessageSummary(generalMessage);
            // TextUtils.isEmpty treats both null and an empty string as missing, so either one
            // yields the fallback; a non-empty summary is returned as is.
            if (TextUtils.isEmpty(summary)) {
                return TextResources.getString(R.string.retail_product_im_after_sale_type_desc);
            } else {
                return summary;
            }
        }
    }
}
