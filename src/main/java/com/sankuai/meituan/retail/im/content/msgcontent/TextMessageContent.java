/*
 * Renders text chat messages, choosing a renderer by the numeric type code and, for some codes, by
 * the message channel and at-mention state. Each renderer's buildText joins optional decoration
 * labels to the TextMessage body. Each toSpannable wraps that string, letting a title decoration
 * apply spans or, for smart replies, coloring a resource prefix. createRenderer runs from the
 * MessageContent constructor, so the choice is fixed once per content object.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.decoration.AtLabelDecoration;
import com.sankuai.meituan.retail.im.content.decoration.ComplaintDecoration;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;

final public class TextMessageContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4646716419230826859L);
    }

    public TextMessageContent(int type, IMMessage message) {
        super(type, message);
    }

    // picks the renderer and its decorations by type and message channel
    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        // Type codes other than 1, 2, 3, 4, 5 and 7 leave this null, so
        // MessageContent.buildSpannable and buildText return null for them.
        DecoratedMsgContent renderer = null;
        if (type == 1) {
            renderer = new SmartReplyText();
        } else if (type == 2) {
            renderer = new PlainText();
        } else if (type == 3 || type == 7) {
            renderer = new PrefixedText();
            if (MsgUtils.isAtMeOrAll(message)) {
                renderer.titleDecoration = new AtLabelDecoration();
            }
        } else if (type == 4) {
            renderer = new DecoratedText();
            // Channel 1027 gets the at label unconditionally; channel 1029 gets it only when the
            // message is at-me-or-all. For example, a message on channel 1029 with no such mention
            // yields the body with no label.
            if (message.getChannel() == 1027
                    || (message.getChannel() == 1029 && MsgUtils.isAtMeOrAll(message))) {
                renderer.titleDecoration = new AtLabelDecoration();
            }
        } else if (type == 5) {
            renderer = new DoublePrefixedText();
            // For code 5 the branches are exclusive. Channel 1027 or 1029 gets only the at label,
            // with no mention check. Channel 1001 gets the complaint summary decoration only if
            // MsgUtils.isSubTypeOne holds, and other channels get neither.
            if (message.getChannel() == 1027
                    || message.getChannel() == 1029) {
                renderer.titleDecoration = new AtLabelDecoration();
            } else if (message.getChannel() == 1001 && MsgUtils.isSubTypeOne(message)) {
                renderer.summaryDecoration = new ComplaintDecoration();
            }
        }
        return renderer;
    }

    // 两个decoration
    private static final class DoublePrefixedText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            Object[] args = {context, message};
            ChangeQuickRedirect redirect = DoublePrefixedText.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "93a382ce02c654ff77f6120fa11f1b3b",
                    4611686018427387904L)) {
                return (SpannableString) PatchProxy.accessDispatch(args, this, redirect, false,
                        "93a382ce02c654ff77f6120fa11f1b3b");
            }
            // No spans are applied here, so either decoration appears only as label text, never
            // styled.
            final String text = buildText(context,message);
            return new SpannableString(text);
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            Object[] args = {context, message};
            ChangeQuickRedirect redirect = DoublePrefixedText.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f1cab99e2aa9230c208cb7fcf42e0438",
                    4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                        "f1cab99e2aa9230c208cb7fcf42e0438");
            }
            StringBuilder builder = new StringBuilder();
            // The summary label goes before the title label, then the message text follows.
            // createRenderer sets at most one of the two, so at most one label precedes the body.
            if (summaryDecoration != null) {
                builder.append(summaryDecoration.resolveLabel(context, message));
            }
            if (titleDecoration != null) {
                builder.append(titleDecoration.resolveLabel(context, message));
            }
            // The message must be a TextMessage, or this cast throws ClassCastException; the same
            // holds for every renderer in this file.
            builder.append(((TextMessage) message).getText());
            return builder.toString();
        }
    }

    private static final class PrefixedText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            SpannableString builder = new SpannableString(buildText(context, message));
            // applySpan sees the whole string, in which buildText placed the title label first.
            if (titleDecoration != null) {
                titleDecoration.applySpan(builder);
            }
            return builder;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            StringBuilder builder = new StringBuilder();
            if (titleDecoration != null) {
                builder.append(titleDecoration.resolveLabel(context, message));
            }
            builder.append(((TextMessage) message).getText());
            return builder.toString();
        }
    }

    /**
     * Builds the same label-plus-body string as PrefixedText and applies the title span the same
     * way; createRenderer uses it for type code 4.
     */
    private static final class DecoratedText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            String text = buildText(context, message);
            SpannableString s = new SpannableString(text);
            if (titleDecoration != null) {
                titleDecoration.applySpan(s);
            }

            return s;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            StringBuilder builder = new StringBuilder();
            if (titleDecoration != null) {
                builder.append(titleDecoration.resolveLabel(context, message));
            }
            builder.append(((TextMessage) message).getText());
            return builder.toString();
        }
    }

    private static final class PlainText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Returns the body unchanged, with no label or spans.
            return ((TextMessage) message).getText();
        }
    }

    private static final class SmartReplyText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            final String text = buildText(context,message);
            SpannableString spannableString = new SpannableString(text);

            // The prefix is colored only if the message is marked as a smart reply and the text
            // really begins with the prefix. If the prefix has 5 characters, the warning color
            // covers indices 0 to 5, end exclusive.
            if (MsgUtils.isSmartReplyText(message)) {
                String prefix = TextResources.getString(R.string.retail_im_smart_reply_msg);
                if (text.startsWith(prefix)) {
                    int prefixLen = prefix.length();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(TextResources.getColor(R.color.retail_im_warning_color));
                    spannableString.setSpan(colorSpan, 0, prefixLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableString;
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            return ((TextMessage) message).getText();
        }
    }
}
