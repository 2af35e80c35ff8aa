/*
 * Builds the preview for a food message, with an optional complaint label in front. createRenderer
 * attaches a ComplaintDecoration as the summary decoration only for one pairing of message type
 * and subtype. buildText then puts that decoration's label before the fixed food description
 * resource, and toSpannable adds no styling.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.decoration.ComplaintDecoration;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class FoodMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1351249543811494460L);
    }

    public FoodMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        FoodRenderer renderer = new FoodRenderer();
        // Both conditions must hold. With messageType 5 and MsgUtils.isSubTypeOne true, the
        // preview becomes label plus food text; with messageType 4, or a message whose subtype
        // check fails, it is the food text alone.
        if (MsgUtils.isSubTypeOne(imMessage) && messageType == 5) {
            renderer.summaryDecoration = new ComplaintDecoration();
        }
        return renderer;
    }

    private final static class FoodRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            StringBuilder builder = new StringBuilder();
            // The decoration is optional and set only by createRenderer, so it is null-checked
            // here before its label is appended.
            if (summaryDecoration != null) {
                builder.append(summaryDecoration.resolveLabel(context, imMessage));
            }
            builder.append(TextResources.getString13(R.string.retail_product_im_food_type_desc));
            return builder.toString();
        }
    }
}
