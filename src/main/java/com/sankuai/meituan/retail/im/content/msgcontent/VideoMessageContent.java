/*
 * Renders video chat messages as a fixed video description from resources, optionally preceded by
 * decoration labels; the message's own content is never read. createRenderer picks one of five
 * renderers by type code. It adds an at label or a complaint summary label depending on channel,
 * at-mention state and MsgUtils.isSubTypeOne. Only VideoDecoratedText lets its title decoration
 * apply spans; the others wrap plain text.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.decoration.AtLabelDecoration;
import com.sankuai.meituan.retail.im.content.decoration.ComplaintDecoration;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

final public class VideoMessageContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2101695756899667426L);
    }

    public VideoMessageContent(int type, IMMessage message) {
        super(type, message);
    }

    // picks the renderer and its decorations by type and message channel
    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        DecoratedMsgContent renderer;

        // Codes 1 and 2 yield the bare description. Any code not matched below falls to
        // VideoPlainText, so the renderer is never null here.
        if (type == 1 || type == 2) {
            renderer = new VideoBareText();
        } else if (type == 3 || type == 7) {
            renderer = new VideoPrefixedText();
            if (MsgUtils.isAtMeOrAll(message)) {
                renderer.titleDecoration = new AtLabelDecoration();
            }
        } else if (type == 4) {
            renderer = new VideoDecoratedText();
            // Both conditions must hold: channel 1027 or 1029, and an at-me-or-all mention. A
            // message on channel 1027 with no mention gets no label.
            if ((message.getChannel() == 1027
                    || message.getChannel() == 1029) && MsgUtils.isAtMeOrAll(message)) {
                renderer.titleDecoration = new AtLabelDecoration();
            }
        } else if (type == 5) {
            renderer = new VideoDoublePrefixedText();
            // The two checks for code 5 are independent. A message on channel 1029 that mentions
            // the user and passes MsgUtils.isSubTypeOne gets both labels, and any message passing
            // isSubTypeOne gets the complaint label whatever its channel.
            if ((message.getChannel() == 1027
                    || message.getChannel() == 1029)
                    && MsgUtils.isAtMeOrAll(message)) {
                renderer.titleDecoration = new AtLabelDecoration();

            }
            if (MsgUtils.isSubTypeOne(message)) {
                renderer.summaryDecoration = new ComplaintDecoration();

            }
        } else {
            renderer = new VideoPlainText();
        }
        return renderer;
    }

    // 只有两个decoration
    private static final class VideoDoublePrefixedText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // The title label goes before the summary label, then the description. With both set,
            // the text reads at label, complaint label, description.
            StringBuilder builder = new StringBuilder();
            if (titleDecoration != null) {
                builder.append(titleDecoration.resolveLabel(context, message));
            }
            if (summaryDecoration != null) {
                builder.append(summaryDecoration.resolveLabel(context, message));
            }
            builder.append(TextResources.getString(R.string.retail_product_im_video_type_desc));
            return builder.toString();
        }
    }

    private static final class VideoPrefixedText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            // A title decoration, if set, contributes only label text; no span is applied.
            String text = buildText(context, message);
            return new SpannableString(text);
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            StringBuilder builder = new StringBuilder();
            if (titleDecoration != null) {
                builder.append(titleDecoration.resolveLabel(context, message));
            }
            builder.append(TextResources.getString(R.string.retail_product_im_video_type_desc));
            return builder.toString();
        }
    }

    private static final class VideoDecoratedText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {

            String text = buildText(context, message);
            SpannableString s = new SpannableString(text);
            // This renderer, used for code 4, is the only one in this file where the title
            // decoration styles the string.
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
            builder.append(TextResources.getString(R.string.retail_product_im_video_type_desc));
            return builder.toString();
        }
    }

    private static final class VideoPlainText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Returns the description regardless of message or context.
            return TextResources.getString(R.string.retail_product_im_video_type_desc);
        }
    }

    /**
     * Produces the same text as VideoPlainText. createRenderer uses it for codes 1 and 2, and uses
     * VideoPlainText for every other unmatched code.
     */
    private static final class VideoBareText extends DecoratedMsgContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            return TextResources.getString(R.string.retail_product_im_video_type_desc);
        }
    }
}
