/*
 * Renders chat event messages as a single LinkTextView for the chat kit's message list. newView
 * inflates the row, attaches an EventMsgViewHolder as the view's tag, and stores the context and a
 * MarkupParser that bindView later reaches through setLinkText, so markup is applied only after
 * newView has run at least once. bindView reads the event text from the message body and sets it,
 * parsed when a parser is present. Link taps go first to the listener registered in ActionManager
 * and open WebViewActivity when it does not handle them, while clicks and long clicks on the
 * message itself do nothing.
 */
package com.sankuai.xm.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitEventInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.widget.LinkTextView;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;
import com.sankuai.xm.ui.activity.WebViewActivity;
import com.sankuai.xm.ui.processors.MarkupParser;

public class EventMsgProvider implements IMessageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context from the latest newView call, shared by every row this provider builds and used for
     * link taps, resources and the padding check.
     */
    private Context mContext;
    private MarkupParser markupParser;

    public EventMsgProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac103ff1d92855657a7b0b8505107b5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac103ff1d92855657a7b0b8505107b5e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public int computeCustomStyle(ChatKitMessage chatKitMessage, long scrollVisibility) {
        // No custom style: 0 is returned for every event message regardless of the visibility
        // argument.
        return 0;
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public View newView(Context context, ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "b09ab3f12d40eed7fb7b448c7d9fa18b", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "b09ab3f12d40eed7fb7b448c7d9fa18b", new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class);
        }
        // Set before anything else because the parser, the padding check and the link listener all
        // read mContext.
        this.mContext = context;
        this.markupParser = MarkupParser.getInstance(this.mContext);
        View inflate = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_event_content, viewGroup);
        EventMsgViewHolder eventMsgViewHolder = new EventMsgViewHolder();
        eventMsgViewHolder.mLinkTv = (LinkTextView) inflate.findViewById(R.id.xmui_tv_chat_event_text);
        // Runs after mContext is set, since the check returns early without a context.
        correctPaddingAndLineSpace(inflate);
        inflate.setTag(eventMsgViewHolder);
        eventMsgViewHolder.mLinkTv.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() { // from class: com.sankuai.xm.ui.provider.EventMsgProvider.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.chatkit.widget.LinkTextView.OnLinkClickListener
            public boolean onLinkClick(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "dac7d05918391dad08338cfd99f5779f", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "dac7d05918391dad08338cfd99f5779f", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                }
                // A registered listener returning true handles the link itself; otherwise, or with
                // no listener, the URL opens in WebViewActivity under the "link_url" extra and
                // false is returned.
                OnTextLinkClickListener onTextLinkClickListener = ActionManager.getInstance().getOnTextLinkClickListener();
                boolean z = false;
                if (onTextLinkClickListener != null) {
                    z = onTextLinkClickListener.onLinkClick(EventMsgProvider.this.mContext, str);
                }
                if (!z) {
                    Intent intent = new Intent(EventMsgProvider.this.mContext, WebViewActivity.class);
                    intent.putExtra("link_url", str);
                    EventMsgProvider.this.mContext.startActivity(intent);
                }
                return z;
            }
        });
        return inflate;
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void bindView(View view, int position, ChatKitMessage chatKitMessage) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), chatKitMessage}, this, changeQuickRedirect, false, "dec3389af518284544fdcb4a1abb34b5", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), chatKitMessage}, this, changeQuickRedirect, false, "dec3389af518284544fdcb4a1abb34b5", new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        EventMsgViewHolder eventMsgViewHolder = (EventMsgViewHolder) view.getTag();
        // A missing body is replaced with an empty ChatKitEventInfo stored back on the message, so
        // text is always read from a non-null object and later binds of that message reuse it.
        ChatKitEventInfo chatKitEventInfo = (ChatKitEventInfo) chatKitMessage.body;
        if (chatKitEventInfo == null) {
            chatKitEventInfo = new ChatKitEventInfo();
            chatKitMessage.body = chatKitEventInfo;
        }
        setLinkText(eventMsgViewHolder, chatKitEventInfo.text);
    }

    private void setLinkText(EventMsgViewHolder eventMsgViewHolder, CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{eventMsgViewHolder, charSequence}, this, changeQuickRedirect, false, "22bf469fe5fe90bd54b02d0bcaa4349f", 4611686018427387904L, new Class[]{EventMsgViewHolder.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventMsgViewHolder, charSequence}, this, changeQuickRedirect, false, "22bf469fe5fe90bd54b02d0bcaa4349f", new Class[]{EventMsgViewHolder.class, CharSequence.class}, Void.TYPE);
        } else if (this.markupParser != null) {
            // Underline flag and link color come from resources and are applied to the parser
            // before each parse, so links in the parsed text follow these values.
            this.markupParser.setHasUnderLine(this.mContext.getResources().getBoolean(R.bool.xmui_chat_msg_link_underline));
            this.markupParser.setLinkColor(this.mContext.getResources().getColor(R.color.xmui_chat_in_link_message_color));
            eventMsgViewHolder.mLinkTv.setText(this.markupParser.parse(charSequence));
        } else {
            // Without a parser, which is the case before any newView call, the raw text is shown
            // with no link markup.
            eventMsgViewHolder.mLinkTv.setText(charSequence);
        }
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void onMsgClick(View view, ChatKitMessage chatKitMessage) {
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void onMsgLongClick(View view, ChatKitMessage chatKitMessage) {
    }

    private void correctPaddingAndLineSpace(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0c97717872b02cc4d4c85af26aae7ac2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0c97717872b02cc4d4c85af26aae7ac2", new Class[]{View.class}, Void.TYPE);
        } else if (view != null && this.mContext != null && ((Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("vivo")) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            int dimension = (int) this.mContext.getResources().getDimension(R.dimen.xmui_chat_msg_event_text_padding);
            view.setPadding(dimension, dimension, dimension, 0);
        }
    }

    /**
     * Stored as the row view's tag in newView so bindView can reach the text view without another
     * lookup.
     */
    private class EventMsgViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LinkTextView mLinkTv;
    }
}
