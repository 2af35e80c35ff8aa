/*
 * Chooses the preview for an invoice-reminder message. A GeneralMessage is passed to
 * MsgUtils.getSummary2, and a non-empty summary is shown as is. A null or empty summary, or a
 * message of another class, gives a fixed invoice-reminder string resource instead. toSpannable
 * wraps the chosen text without any span.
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

public final class InvoiceRemindMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8252690081483243806L);
    }

    public InvoiceRemindMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }


    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new InvoiceRemindRenderer();
    }

    private final static class InvoiceRemindRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            if (imMessage instanceof GeneralMessage) {
                final String summary = MsgUtils.getSummary2((GeneralMessage) imMessage);

                // TextUtils.isEmpty treats null and "" alike, so both select the fixed text.
                // Example: summary "Please issue invoice" is shown directly; summary "" gives the
                // invoice-reminder resource.
                if (TextUtils.isEmpty(summary)) {
                    return TextResources.getString13(R.string.retail_product_im_invoice_remind_type_desc);
                } else {
                    return summary;
                }

            } else {
                // Message classes other than GeneralMessage carry no summary for getSummary2, so
                // they use the fixed text directly.
                return TextResources.getString13(R.string.retail_product_im_invoice_remind_type_desc);
            }
        }

    }
}
