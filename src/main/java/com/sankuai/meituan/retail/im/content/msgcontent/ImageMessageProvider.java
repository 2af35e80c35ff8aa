/*
 * Turns an image message into preview text in the same way as the audio provider: createRenderer
 * picks one of five private content classes from the priority and attaches an AtLabelDecoration
 * for mentions and a ComplaintDecoration for complaints where they apply. buildText in each class
 * puts any resolved labels before the image description string, and toSpannable wraps the result;
 * DecoratedImageContent alone adds a color span over the mention label, which needs buildText to
 * have cached that label first.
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

public final class ImageMessageProvider extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-547282857682206643L);
    }

    public ImageMessageProvider(int priority, IMMessage imMessage) {
        super(priority, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int priority, IMMessage imMessage) {
        DecoratedMsgContent content;
        // Priorities 1 and 2 get the bare image description; unlisted priorities such as 0, 6 or 8
        // end in DefaultImageContent, whose text is identical.
        if (priority == 1 || priority == 2) {
            content = new PlainImageContent();
        } else if (priority == 3 || priority == 7) {
            content = new ImageContentWithPrefix();
            // Priorities 3 and 7 have no channel test: on a channel other than 1027 or 1029 the
            // decoration is still attached but resolves to an empty label.
            if (MsgUtils.isAtMessage(imMessage)) {
                content.titleDecoration = new AtLabelDecoration();
            }
        } else if (priority == 4) {
            content = new DecoratedImageContent();
            // At priority 4 a mention outside channels 1027 and 1029 gets no decoration, so
            // DecoratedImageContent then renders just the description with no span.
            if ((imMessage.getChannel() == 1027 || imMessage.getChannel() == 1029)
                && MsgUtils.isAtMessage(imMessage)) {
                content.titleDecoration = new AtLabelDecoration();
            }
        } else if (priority == 5) {
            content = new DoublePrefixedImageContent();
            if ((imMessage.getChannel() == 1027 || imMessage.getChannel() == 1029)
                && MsgUtils.isAtMessage(imMessage)) {
                content.titleDecoration = new AtLabelDecoration();
            }
            // At priority 5 a complaint gets its summary decoration whatever the channel or
            // mention state.
            if (MsgUtils.isComplaintMessage(imMessage)) {
                content.summaryDecoration = new ComplaintDecoration();
            }
        } else {
            content = new DefaultImageContent();
        }
        return content;
    }

    private static final class DoublePrefixedImageContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            // The labels stay plain text here; no span from either decoration is attached.
            String text = buildText(context, imMessage);
            return new SpannableString(text);
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            StringBuilder text = new StringBuilder();
            // The order is title, summary, description: a channel 1027 at-all complaint reads as
            // the at-all label, then the complaint label, then the image description.
            if (titleDecoration != null) {
                text.append(titleDecoration.resolveLabel(context, imMessage));
            }
            if (summaryDecoration != null) {
                text.append(summaryDecoration.resolveLabel(context, imMessage));
            }
            text.append(TextResources.getString(R.string.retail_product_im_image_type_desc));
            return text.toString();
        }
    }

    private static final class PlainImageContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            String text = buildText(context, imMessage);
            return new SpannableString(text);
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            return TextResources.getString(R.string.retail_product_im_image_type_desc);
        }
    }

    private static final class ImageContentWithPrefix extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            String text = buildText(context, imMessage);
            return new SpannableString(text);
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            StringBuilder text = new StringBuilder();
            // With no title decoration the result equals the bare image description.
            if (titleDecoration != null) {
                text.append(titleDecoration.resolveLabel(context, imMessage));
            }
            text.append(TextResources.getString(R.string.retail_product_im_image_type_desc));
            return text.toString();
        }
    }

    private static final class DefaultImageContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            return TextResources.getString(R.string.retail_product_im_image_type_desc);
        }
    }

    private static final class DecoratedImageContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            // The text must be built before the span is applied: buildText calls resolveLabel,
            // which stores the label that applySpan looks up in spanText.
            String text = buildText(context, imMessage);
            SpannableString spanText = new SpannableString(text);
            if (titleDecoration != null) {
                // The span is set on spanText in place; an empty label matches at index 0 and
                // gives a zero-length span.
                titleDecoration.applySpan(spanText);
            }
            return spanText;
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            StringBuilder text = new StringBuilder();
            // The label is appended before the description, so it starts at index 0 of the built
            // text, where applySpan finds it.
            if (titleDecoration != null) {
                text.append(titleDecoration.resolveLabel(context, imMessage));
            }
            text.append(TextResources.getString(R.string.retail_product_im_image_type_desc));
            return text.toString();
        }
    }
}
