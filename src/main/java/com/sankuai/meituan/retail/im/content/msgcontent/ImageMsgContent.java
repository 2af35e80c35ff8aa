/*
 * Chooses the preview for an image message. For a GeneralMessage the renderer asks
 * MsgUtils.getSummary2 for a summary and shows it when it is non-empty; otherwise it shows a fixed
 * image-type string resource. Messages of any other class go straight to that resource, and
 * toSpannable wraps the result without styling.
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

public final class ImageMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4725337219765320694L);
    }

    public ImageMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new ImageRenderer();
    }

    private static final class ImageRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            if (imMessage instanceof GeneralMessage) {
                String summary = MsgUtils.getSummary2((GeneralMessage) imMessage);
                // TextUtils.isEmpty is true for both null and "", so either result from
                // getSummary2 selects the fixed image text. Example: a summary of "photo" is shown
                // as "photo", while a null summary gives the image resource string.
                if (TextUtils.isEmpty(summary)) {
                    return TextResources.getString13(R.string.retail_product_im_image_type_desc);
                } else {
                    return summary;
                }
            } else {
                // Only GeneralMessage is passed to getSummary2, so other message classes never
                // reach it.
                return TextResources.getString13(R.string.retail_product_im_image_type_desc);
            }
        }
    }
}
