/*
 * Base for chat message content: it stores a type code and the IMMessage, and at construction asks
 * the subclass for a DecoratedMsgContent renderer. buildSpannable and buildText then delegate to
 * that renderer with the stored message, and return null when no renderer exists. In each method
 * the PatchProxy check comes first, so a registered patch replaces the whole method body.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.xm.im.message.bean.IMMessage;

public abstract class MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public IMMessage message;

    /**
     * Set once by initRenderer; stays null if createRenderer returns null or a patch takes over
     * initialization.
     */
    public DecoratedMsgContent renderer;

    public MessageContent(int type, IMMessage message){
        this.type = type;
        this.message = message;
        // createRenderer runs here, inside the superclass constructor and before any subclass
        // field initializers or constructor body. Implementations may therefore rely only on their
        // parameters and on type and message, which are assigned just above.
        initRenderer(type,message);
    }

    private void initRenderer(int type, IMMessage message) {
        Object[] args = {Integer.valueOf(type), message};
        ChangeQuickRedirect redirect = MessageContent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c149a9b0aefbe4ccc12a8aec05384464",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c149a9b0aefbe4ccc12a8aec05384464");
            return;
        }
        renderer = createRenderer(type, message);
    }

    public abstract DecoratedMsgContent createRenderer(int type, IMMessage message);


    public final SpannableString buildSpannable(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = MessageContent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d6ede3f1893e1fe1f9a98c75d2144340",
                4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(args, this, redirect, false,
                    "d6ede3f1893e1fe1f9a98c75d2144340");
        }
        if (renderer == null) {
            return null;
        }
        return renderer.toSpannable(context, message);
    }

    public final String buildText(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = MessageContent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2adf20baaf74dc7408e7d86bd9cae6d8",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2adf20baaf74dc7408e7d86bd9cae6d8");
        }
        if (renderer == null) {
            return null;
        }
        return renderer.buildText(context, message);
    }

}
