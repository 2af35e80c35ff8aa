/*
 * Caps notice messages at a fixed number of lines; only the constructor goes through the
 * PatchProxy check, so the line limit itself is not redirected through changeQuickRedirect.
 */
package com.sankuai.xm.imui.session.view.adapter.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.session.view.adapter.INoticeMsgAdapter;

public class NoticeMsgAdapter extends BaseMsgAdapter implements INoticeMsgAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NoticeMsgAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb7a982a63d6d0e34b81e9834c2cd587", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb7a982a63d6d0e34b81e9834c2cd587", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getNoticeMaxLines() {
        // The limit is the same for every notice, whatever its content, so changing it affects all
        // notice messages.
        return 3;
    }
}
