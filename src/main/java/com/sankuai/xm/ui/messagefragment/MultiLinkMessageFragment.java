/*
 * Renders multi-link chat messages. getContentView reuses or creates a ChatMultiLinkMsgView, loads
 * the converted message into it, and wires click and long-click handlers. A click opens the chosen
 * link in WebViewActivity. A long click rebuilds the chosen item as a single link message carrying
 * the original message's ids and hands it to msgLongClick. Every method except getMessageTypeCode
 * first defers to a Robust patch when one is installed.
 */
package com.sankuai.xm.ui.messagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitRichCardItem;
import com.sankuai.xm.chatkit.msg.view.ChatMultiLinkMsgView;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.activity.WebViewActivity;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.util.ChatKitTransfer;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import pnf.this_.object.does.not.Exist;

public class MultiLinkMessageFragment extends MessageFragment implements MessageInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message type code, set to 7 by the static initialiser. It is returned by getMessageTypeCode,
     * stored in the view's tag holder and passed to msgLongClick; it keeps the int default 0 if a
     * patch takes over the initialiser.
     */
    public static int TYPE;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a600c5213ff50be5bac194937c8502f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a600c5213ff50be5bac194937c8502f3", new Class[0], Void.TYPE);
        } else {
            TYPE = 7;
        }
    }

    public MultiLinkMessageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "576f85eda8e9d9394d4652bff5a85d6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "576f85eda8e9d9394d4652bff5a85d6f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getMessageTypeCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter baseAdapter, View view, int i, IMMessage iMMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{baseAdapter, view, new Integer(i), iMMessage}, this, changeQuickRedirect, false, "5e62d8af87cc4b34491c860efbdf04ed", 6917529027641081856L, new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{baseAdapter, view, new Integer(i), iMMessage}, this, changeQuickRedirect, false, "5e62d8af87cc4b34491c860efbdf04ed", new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class);
        }
        // Reuse the recycled view only when its class matches; any other view, or null, is
        // replaced by a new one bound to the host activity.
        ChatMultiLinkMsgView chatMultiLinkMsgView = view instanceof ChatMultiLinkMsgView ? (ChatMultiLinkMsgView) view : new ChatMultiLinkMsgView(getActivity());
        chatMultiLinkMsgView.setMessage(ChatKitTransfer.uiMessageToChatKitMessage(iMMessage, null));
        chatMultiLinkMsgView.setOnMultiLinkClickListener(new ChatMultiLinkMsgView.OnMultiLinkClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLinkClick(View view2, String str, String str2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2, str, str2}, this, changeQuickRedirect, false, "beb9ea4df83b6322bfbe2035f4b7b1ae", 6917529027641081856L, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2, str, str2}, this, changeQuickRedirect, false, "beb9ea4df83b6322bfbe2035f4b7b1ae", new Class[]{View.class, String.class, String.class}, Void.TYPE);
                    return;
                }
                // str is the link URL and str2 its title, handed to WebViewActivity under the
                // extras link_url and title.
                Intent intent = new Intent(MultiLinkMessageFragment.this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", str2);
                intent.putExtra("link_url", str);
                MultiLinkMessageFragment.this.startActivity(intent);
            }
        });
        chatMultiLinkMsgView.setOnMultiLinkLongClickListener(new ChatMultiLinkMsgView.OnMultiLinkLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLinkLongClick(View view2, View view3) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2, view3}, this, changeQuickRedirect, false, "f6c11518073c84b29942bd7ac316346e", 6917529027641081856L, new Class[]{View.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2, view3}, this, changeQuickRedirect, false, "f6c11518073c84b29942bd7ac316346e", new Class[]{View.class, View.class}, Void.TYPE);
                    return;
                }
                // The long-clicked view's tag must be a SessionAdapter.ViewHolder and the item
                // view's tag a ChatKitRichCardItem; a tag of any other class makes the cast throw
                // ClassCastException.
                IMMessage imMessage = ((SessionAdapter.ViewHolder) view2.getTag()).imMessage;
                ChatKitRichCardItem chatKitRichCardItem = (ChatKitRichCardItem) view3.getTag();
                IMMessage createLinkMessage = IMKitMessageUtils.createLinkMessage(chatKitRichCardItem.getLink(), chatKitRichCardItem.getTitle(), chatKitRichCardItem.getImage(), chatKitRichCardItem.getContent());
                // Copy the uuid and id of the original message, so the link message built from one
                // item carries that message's identity rather than none.
                createLinkMessage.setMsgUuid(imMessage.getMsgUuid());
                createLinkMessage.setMsgId(imMessage.getMsgId());
                MultiLinkMessageFragment.this.msgLongClick(createLinkMessage, MultiLinkMessageFragment.TYPE);
            }
        });
        dealTime(chatMultiLinkMsgView, iMMessage, i, baseAdapter);
        // 0 is View.VISIBLE, so the stamp is shown for every message rendered here.
        chatMultiLinkMsgView.setStampVisibility(0);
        // Tag the view with a holder of the view, the message and TYPE. The tag is replaced on
        // every call, including when the view is recycled, so it always matches the current
        // message.
        SessionAdapter.MultiLinkView multiLinkView = new SessionAdapter.MultiLinkView();
        multiLinkView.chatMultiLinkMsgView = chatMultiLinkMsgView;
        multiLinkView.imMessage = iMMessage;
        multiLinkView.type = TYPE;
        chatMultiLinkMsgView.setTag(multiLinkView);
        return chatMultiLinkMsgView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "830067879ea9635c15763544cc5ecb2f", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "830067879ea9635c15763544cc5ecb2f", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }
}
