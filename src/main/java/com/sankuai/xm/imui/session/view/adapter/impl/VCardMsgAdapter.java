/*
 * Gives the corner radius for the avatar on contact-card (VCard) messages, taken as a pixel offset
 * from a dimension resource through the context that BaseMsgAdapter provides. The constructor and
 * the method both first ask PatchProxy whether a patch is registered on changeQuickRedirect and,
 * if so, dispatch there and skip their own work.
 */
package com.sankuai.xm.imui.session.view.adapter.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.VCardMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IVCardMsgAdapter;

public class VCardMsgAdapter extends BaseMsgAdapter implements IVCardMsgAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VCardMsgAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfcb38523e2c3c449eecc5cbf2d8b521", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfcb38523e2c3c449eecc5cbf2d8b521", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getVCardAvatarCornerRadius(UIMessage<VCardMessage> message) {

        // getDimensionPixelOffset truncates the scaled dimension to whole pixels, and the message
        // argument is not read, so every card gets the same radius.
        return PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "eeb36565f63536c37b86313c6992ffb7", 6917529027641081856L, new Class[]{UIMessage.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "eeb36565f63536c37b86313c6992ffb7", new Class[]{UIMessage.class}, Integer.TYPE)).intValue() : getContext().getResources().getDimensionPixelOffset(R.dimen.xm_sdk_portrait_corner_radius);
    }
}
