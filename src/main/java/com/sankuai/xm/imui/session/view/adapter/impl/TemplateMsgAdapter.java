/*
 * Handles clicks on template messages by opening a web-view activity through ViewUtils. Three
 * entry points cover the message's own link, a custom link inside the message, and a custom
 * button. Each first checks PatchProxy and, when a patch is registered on changeQuickRedirect,
 * dispatches to it instead of running its own branch. The link and link name for the first case
 * come from the raw TemplateMessage wrapped in the UIMessage, while the other two use the link
 * string passed in.
 */
package com.sankuai.xm.imui.session.view.adapter.impl;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.TemplateMessage;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ITemplateMsgAdapter;

public class TemplateMsgAdapter extends BaseMsgAdapter implements ITemplateMsgAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TemplateMsgAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86c7154eae9b3bff4cb6dbeebbb5287c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86c7154eae9b3bff4cb6dbeebbb5287c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onLinkClick(View view, UIMessage<TemplateMessage> message) {

        if (PatchProxy.isSupport(new Object[]{view, message}, this, changeQuickRedirect, false, "e19330336b86a53512b51db281b4e2d1", 6917529027641081856L, new Class[]{View.class, UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, message}, this, changeQuickRedirect, false, "e19330336b86a53512b51db281b4e2d1", new Class[]{View.class, UIMessage.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(message.getRawMsg().getLink())) {
            ViewUtils.startWebViewActivity(view.getContext(), message.getRawMsg().getLink(), message.getRawMsg().getLinkName());
        }
    }

    @Override
    public void onCustomLinkClick(View view, UIMessage<TemplateMessage> message, String link) {

        if (PatchProxy.isSupport(new Object[]{view, message, link}, this, changeQuickRedirect, false, "2806593da118becf3e7066c4fe33027f", 6917529027641081856L, new Class[]{View.class, UIMessage.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, message, link}, this, changeQuickRedirect, false, "2806593da118becf3e7066c4fe33027f", new Class[]{View.class, UIMessage.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(link)) {
            ViewUtils.startWebViewActivity(view.getContext(), link, link);
        }
    }

    @Override
    public void onCustomButtonClick(View view, UIMessage<TemplateMessage> message, String link) {

        if (PatchProxy.isSupport(new Object[]{view, message, link}, this, changeQuickRedirect, false, "6f6b1e4f3d8523aafe83d287eb37d7a7", 6917529027641081856L, new Class[]{View.class, UIMessage.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, message, link}, this, changeQuickRedirect, false, "6f6b1e4f3d8523aafe83d287eb37d7a7", new Class[]{View.class, UIMessage.class, String.class}, Void.TYPE);
        } else {
            // Unlike the two link handlers, this path does not check the link first, so an empty
            // or null link is handed straight to startWebViewActivity.
            ViewUtils.startWebViewActivity(view.getContext(), link, link);
        }
    }
}
