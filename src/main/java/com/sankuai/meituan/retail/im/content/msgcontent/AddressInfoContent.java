/*
 * Renders an address-info chat message as one fixed description string from resources, ignoring
 * the message body. The MessageContent constructor calls createRenderer, which yields an
 * AddressInfoText. Its buildText and toSpannable both return that string, the latter with no
 * spans.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

final public class AddressInfoContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6142129096462702060L);
    }

    public AddressInfoContent(int type, IMMessage message) {
        super(type, message);
        Object[] args = {Integer.valueOf(type), message};
        ChangeQuickRedirect redirect = AddressInfoContent.changeQuickRedirect;
        // This check runs after super has already built the renderer. PatchProxy may route this
        // constructor's arguments to a registered patch; with no patch the constructor does
        // nothing more.
        if (PatchProxy.isSupport(args, this, redirect, false, "70e2c3b737de25de47eea16da719ba20",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "70e2c3b737de25de47eea16da719ba20");
        }
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        return new AddressInfoText();
    }


    private static final class AddressInfoText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            // Wraps buildText without spans, so the plain and styled forms carry the same
            // characters.
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            return TextResources.getString(R.string.retail_product_im_address_info_type_desc);
        }
    }
}
