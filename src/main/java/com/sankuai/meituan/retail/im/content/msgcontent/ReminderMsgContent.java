/*
 * Renders reminder messages in one of two styles chosen by msgType. createRenderer picks a
 * coloured variant for most types, and for type 5 a plain variant that can carry a complaint
 * decoration stored in the inherited summaryDecoration field. Each renderer's toSpannable is built
 * on its own buildText, so the decoration and resource text flow into both the String and
 * spannable forms.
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
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.decoration.ComplaintDecoration;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class ReminderMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(376065598905446083L);
    }

    public ReminderMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        // Every msgType other than 5 keeps this coloured renderer, which ignores the message and
        // never reads a decoration.
        DecoratedMsgContent reminderContent = new ColoredReminderContent();
        // Render type 5 uses the plain text, optionally prefixed by a decoration
        if (msgType == 5) {
            reminderContent = new DecoratedReminderContent();
            // The decoration is attached only when MsgUtils.isSubTypeOne accepts the message;
            // otherwise summaryDecoration is not assigned here and buildText emits the bare
            // description.
            if (MsgUtils.isSubTypeOne(message)) {
                reminderContent.summaryDecoration = new ComplaintDecoration();
            }
        }
        return reminderContent;
    }

    private static final class ColoredReminderContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            String text = buildText(context, message);
            SpannableString spannableString = new SpannableString(text);
            // Colours the full text, since the span covers 0 to text.length().
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#D04843")),
                    0, text.length()
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            return TextResources.getString(R.string.retail_product_im_reminder_type_desc);
        }
    }

    private static final class DecoratedReminderContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            StringBuilder builder = new StringBuilder();
            // The label is prefixed, not appended: for a type 5 message of sub type one the result
            // is the decoration label followed by the reminder description, and for any other type
            // 5 message just the description.
            if (summaryDecoration != null) {
                builder.append(summaryDecoration.getLabel(context, message));
            }
            builder.append(TextResources.getString(R.string.retail_product_im_reminder_type_desc));
            return builder.toString();
        }
    }
}
