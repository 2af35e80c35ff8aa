/*
 * Renders strong reminder messages as a coloured type label followed by content pulled from the
 * message by MsgContentFactory.extractStrongReminderContent. buildText returns only that content,
 * while toSpannable prepends the label, so the two outputs differ in length.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class StrongReminderMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3024984843215339295L);
    }

    public StrongReminderMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        return new StrongReminderContent();
    }


    private static final class StrongReminderContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            String description = buildText(context, message);
            String label = TextResources.getString(R.string.retail_product_im_strong_reminder_type_desc);
            // Label first, then description: only the label's characters are coloured, so with a
            // four character label the span covers indices 0 through 3 and the description keeps
            // the default colour.
            SpannableString spannableString = new SpannableString(label + description);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#D04843")),
                    0, label.length()
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            return spannableString;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // The label is not part of this string; callers wanting plain text without the prefix
            // use buildText, and toSpannable adds the label itself so it is not doubled.
            return MsgContentFactory.extractStrongReminderContent(message);
        }
    }
}
