/*
 * Supplies the text colour for the address line of location (GPS) messages, read from a colour
 * resource through the context that BaseMsgAdapter provides. The constructor and the method each
 * first ask PatchProxy whether a patch is registered on changeQuickRedirect; if one is, the call
 * is dispatched there and the built-in behaviour is skipped.
 */
package com.sankuai.xm.imui.session.view.adapter.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ILocationMsgAdapter;

public class LocationMsgAdapter extends BaseMsgAdapter implements ILocationMsgAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocationMsgAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86e8cbbbbec630d8452d9140f47a4c11", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86e8cbbbbec630d8452d9140f47a4c11", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getAddressTextColor(UIMessage<GPSMessage> message) {

        // The message argument is not read, so every location message gets the same colour;
        // getContext() has to return a non-null context here or the resource lookup throws.
        return PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "080fe44dfa9b089b2cf63eb7580c4cba", 6917529027641081856L, new Class[]{UIMessage.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "080fe44dfa9b089b2cf63eb7580c4cba", new Class[]{UIMessage.class}, Integer.TYPE)).intValue() : getContext().getResources().getColor(R.color.xm_sdk_chat_location_bottom_tv_color);
    }
}
