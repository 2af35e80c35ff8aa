/*
 * Maps one chat message type to the preview text shown for it: the wrapper is built with a type
 * code and message, and createRenderer hands back a stateless renderer whose text is a single
 * fixed string resource, with no styling.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class ProductInfoMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3841091762826632123L);
    }

    public ProductInfoMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        // A new renderer is made on each call; it keeps no state, so neither msgType nor message
        // affects what it produces.
        return new ProductInfoContent();
    }

    private static final class ProductInfoContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Ignores both context and message, so every product info message previews as the same
            // resource text.
            return TextResources.getString(R.string.retail_product_im_product_info_type_desc);
        }
    }
}
