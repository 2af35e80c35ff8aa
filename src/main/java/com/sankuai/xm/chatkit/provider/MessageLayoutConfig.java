/*
 * Mutable holder for a message's layout settings: a position value and a content resource id, both
 * zero until set. Each setter returns this, so calls chain, as in new
 * MessageLayoutConfig().setPosition(1).setContentResId(id).
 */
package com.sankuai.xm.chatkit.provider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageLayoutConfig {
	public static ChangeQuickRedirect changeQuickRedirect;
    private int position;
    private int contentResId;

    public MessageLayoutConfig() {
		// If PatchProxy.isSupport accepts the call, accessDispatch runs in place of the
		// constructor body, which is otherwise empty.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50a8c226595b3dc11d07e321fa9a2064", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50a8c226595b3dc11d07e321fa9a2064", new Class[0], Void.TYPE);
		}
    }

    public int getPosition() {
        return position;
    }

    public MessageLayoutConfig setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getContentResId() {
        return contentResId;
    }

    public MessageLayoutConfig setContentResId(int contentResId) {
        this.contentResId = contentResId;
        return this;
    }
}
