/*
 * Supplies the preview text for security tip messages, preferring the summary carried by a
 * GeneralMessage and falling back to a fixed string resource. The constructor and createRenderer
 * first ask PatchProxy whether a redirect is installed through the static changeQuickRedirect
 * field; when it is, the call is dispatched there and the body below is skipped. The renderer
 * itself keeps no state and adds no styling.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class SecurityTipMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6111390888669889831L);
    }

    public SecurityTipMsgContent(int msgType, IMMessage message) {
        super(msgType, message);
        // The int is boxed so the arguments can travel to PatchProxy as an Object array.
        Object[] args = {new Integer(msgType), message};
        ChangeQuickRedirect redirect = SecurityTipMsgContent.changeQuickRedirect;
        // super has already run, so a dispatched call can only add work after the base
        // construction, not replace it.
        if (PatchProxy.isSupport(args, this, redirect, false, "45f2228b91f2863c95830803b5dcf41f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "45f2228b91f2863c95830803b5dcf41f");
            return;
        }
    }

    @Override
    public final DecoratedMsgContent createRenderer(int msgType, IMMessage message) {
        Object[] args = {new Integer(msgType), message};
        ChangeQuickRedirect redirect = SecurityTipMsgContent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eab7a95d0948c50b163442bf6f28dd6d",
                4611686018427387904L)) {
            // The dispatched result is cast and returned in place of a new SecurityTipContent.
            return (DecoratedMsgContent) PatchProxy.accessDispatch(args, this, redirect,
                    false, "eab7a95d0948c50b163442bf6f28dd6d");
        }
        return new SecurityTipContent();
    }


    private static final class SecurityTipContent extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Inputs that are not a GeneralMessage, including null, skip the summary lookup; an
            // empty or null summary also falls back to the resource text.
            if (message instanceof GeneralMessage) {
                String summary = MsgUtils.getSummary((GeneralMessage) message);
                if (TextUtils.isEmpty(summary)) {
                    return TextResources.getString(R.string.retail_product_im_security_tip_type_desc);
                } else {
                    return summary;
                }
            } else {
                return TextResources.getString(R.string.retail_product_im_security_tip_type_desc);
            }
        }
    }
}
