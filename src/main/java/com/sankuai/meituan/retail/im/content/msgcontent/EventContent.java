/*
 * Renders an EventMessage as its event text, preceded by a label from an EventDecoration and
 * styled by that decoration. createRenderer, invoked from the MessageContent constructor, attaches
 * the decoration as tipDecoration. buildText then joins label and text, and toSpannable passes the
 * resulting SpannableString to the decoration's applySpan.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.decoration.EventDecoration;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * 对应 EventMessage
 */
final public class EventContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3675122601075134167L);
    }

    public EventContent(int type, IMMessage message) {
        super(type, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        DecoratedMsgContent renderer = new EventText();
        // Without this assignment both methods below would skip the label and the span and show
        // only the raw event text.
        renderer.tipDecoration = new EventDecoration();
        return renderer;
    }


    private static final class EventText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            String text = buildText(context,message);

            SpannableString spannableString = new SpannableString(text);
            if (tipDecoration != null) {
                tipDecoration.applySpan(spannableString);
            }
            return spannableString;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {

            // The message must be an EventMessage; any other type makes this cast throw
            // ClassCastException.
            String text = ((EventMessage) message).getText();
            StringBuilder builder = new StringBuilder();

            if (tipDecoration != null) {
                builder.append(tipDecoration.resolveLabel(context, message));
            }
            builder.append(text);

            return builder.toString();
        }
    }
}
