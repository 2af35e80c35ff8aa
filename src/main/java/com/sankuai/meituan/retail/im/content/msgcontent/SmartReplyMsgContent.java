/*
 * Produces the fixed smart-reply preview in a highlight color. buildText returns one string
 * resource, and toSpannable colors the entire text with a ForegroundColorSpan. Both renderer
 * methods first check for a registered hot patch and, if one is present, return the patched result
 * instead. So a patched toSpannable may not call buildText at all.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class SmartReplyMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7812318072950139237L);
    }

    public SmartReplyMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new SmartReplyRenderer();
    }

    private static final class SmartReplyRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            ChangeQuickRedirect changeQuickRedirect = SmartReplyMsgContent.SmartReplyRenderer.changeQuickRedirect;
            // The patch check runs before buildText, so a patched toSpannable replaces the
            // coloring step as well as the text lookup.
            if (PatchProxy.isSupport(new Object[]{context, imMessage}, this, changeQuickRedirect, false, "2c219d80fb5aa51d49ae111927ff8998", 4611686018427387904L)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{context, imMessage}, this, changeQuickRedirect, false, "2c219d80fb5aa51d49ae111927ff8998");
            } else {
                String summary = buildText(context, imMessage);
                SpannableString spannable = new SpannableString(summary);
                // The span covers index 0 through summary.length(), so the whole string is
                // colored. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, which extends the color to
                // text inserted at the start but not at the end.
                spannable.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_im_base_color_D04843)), 0, summary.length(), 17);
                return spannable;
            }
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            ChangeQuickRedirect changeQuickRedirect = SmartReplyRenderer.changeQuickRedirect;
            // When no patch is registered, control falls through and the fixed resource string
            // below is returned.
            if (PatchProxy.isSupport(new Object[]{context, imMessage}, this, changeQuickRedirect, false, "c253ef068b197d906a79634d35b7cb34", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{context, imMessage}, this, changeQuickRedirect, false, "c253ef068b197d906a79634d35b7cb34");
            }
            return TextResources.getString13(R.string.retail_product_im_open_smart_reply_type_desc);
        }
    }
}
