/*
 * Renders chat messages of an unrecognised type as link-aware text bubbles. newView inflates the
 * text layout, keeps a TextMsgViewHolder in the view's tag and styles the bubble by the side
 * value. bindView later reads that holder back, sets the message text and attaches link and
 * long-press listeners. The context saved by newView is what link clicks use to start activities,
 * so newView must run before any bound link is tapped. Each method first asks PatchProxy whether a
 * replacement is registered and, if so, hands the call over and returns its result.
 */
package com.sankuai.xm.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitTextInfo;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.widget.LinkTextView;
import com.sankuai.xm.chatkit.widget.QuoteLinkTextView;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;
import com.sankuai.xm.ui.activity.WebViewActivity;
import com.sankuai.xm.ui.util.UiUtils;

public class UnknownMsgProvider implements IMessageProvider {
    /**
     * Hook passed to every PatchProxy check in this class; the holder and each anonymous listener
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context from the most recent newView call, shared by all bound views for starting activities
     * on link click.
     */
    private Context mContext;

    /**
     * Cached view lookup stored as the inflated view's tag, so bindView can reach the text view
     * without another findViewById.
     */
    class TextMsgViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 显示文本和地址链接的TextView
        public QuoteLinkTextView mLinkTv;

        public TextMsgViewHolder() {
        }
    }

    public UnknownMsgProvider() {
        // When PatchProxy supports a replacement here, it runs that; otherwise construction does
        // nothing more.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b162cd608bd3d72ef98694129aba1a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b162cd608bd3d72ef98694129aba1a1", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public View newView(Context context, ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "51a3095269e044d28e9b83c9698ae555", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "51a3095269e044d28e9b83c9698ae555", new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class);
        }
        // Overwrites the shared context each time a view is created.
        this.mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_text_content, viewGroup);
        TextMsgViewHolder textMsgViewHolder = new TextMsgViewHolder();
        textMsgViewHolder.mLinkTv = (QuoteLinkTextView) inflate.findViewById(R.id.xmui_tv_chat_txt_msg);
        // bindView casts this tag back, so views not created here must not be passed to it.
        inflate.setTag(textMsgViewHolder);
        // Horizontal padding comes from the content dimension and vertical padding from the top
        // dimension, each applied equally on both sides.
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        int dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_text_padding_top);
        // Only the background differs by side: 0 picks the left bubble selector, and any other
        // value, such as 1, picks the right one. Each call gives UiUtils.getDrawableResId a
        // default drawable along with the selector.
        switch (i) {
            case 0:
                inflate.setBackgroundDrawable(UiUtils.getDrawableResId(this.mContext, R.drawable.xmui_selector_chat_text_msg_bg_left, R.drawable.xmui_chat_msg_bg_left_normal_default));
                textMsgViewHolder.mLinkTv.setPadding(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset, dimensionPixelOffset2);
                textMsgViewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
            default:
                inflate.setBackgroundDrawable(UiUtils.getDrawableResId(this.mContext, R.drawable.xmui_selector_chat_text_msg_bg_right, R.drawable.xmui_chat_msg_bg_right_normal_default));
                textMsgViewHolder.mLinkTv.setPadding(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset, dimensionPixelOffset2);
                textMsgViewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
        }
        return inflate;
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void bindView(View view, int i, ChatKitMessage chatKitMessage) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), chatKitMessage}, this, changeQuickRedirect, false, "97ec1523c9d414d65b06d411c732b355", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i), chatKitMessage}, this, changeQuickRedirect, false, "97ec1523c9d414d65b06d411c732b355", new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        // Assumes the view came from newView and the body is a ChatKitTextInfo; other inputs fail
        // with ClassCastException.
        final TextMsgViewHolder textMsgViewHolder = (TextMsgViewHolder) view.getTag();
        ChatKitTextInfo chatKitTextInfo = (ChatKitTextInfo) chatKitMessage.body;
        // Quoting stays on only for text not flagged as long; the flag is applied both before and
        // after the text is set.
        textMsgViewHolder.mLinkTv.setEnableQuote(!chatKitTextInfo.isLongText);
        setLinkText(textMsgViewHolder, chatKitTextInfo.text);
        textMsgViewHolder.mLinkTv.setEnableQuote(!chatKitTextInfo.isLongText);
        // A new listener object is attached on every bind.
        textMsgViewHolder.mLinkTv.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.chatkit.widget.LinkTextView.OnLinkClickListener
            public boolean onLinkClick(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "297230033c41c343e757131f91b5810f", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "297230033c41c343e757131f91b5810f", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                }
                // The listener is looked up at click time rather than at bind time, so one
                // registered later still affects views already bound.
                OnTextLinkClickListener onTextLinkClickListener = ActionManager.getInstance().getOnTextLinkClickListener();
                // Open the link in the built-in web view unless a registered listener handles it
                if (onTextLinkClickListener == null || !onTextLinkClickListener.onLinkClick(UnknownMsgProvider.this.mContext, str)) {
                    Intent intent = new Intent(UnknownMsgProvider.this.mContext, WebViewActivity.class);
                    intent.putExtra("link_url", str);
                    UnknownMsgProvider.this.mContext.startActivity(intent);
                }
                // Returns true in both branches, reporting the click as handled.
                return true;
            }
        });
        textMsgViewHolder.mLinkTv.setOnLongLinkClickListener(new LinkTextView.OnLinkLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.chatkit.widget.LinkTextView.OnLinkLongClickListener
            public boolean onLinkLongClick(Object obj) {
                // Returning false leaves a long press on a link unhandled here.
                return false;
            }
        });
        textMsgViewHolder.mLinkTv.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view2) {
                // Unless patched, returns true, so the long press counts as consumed and no
                // further long-click handling runs for the text view.
                return (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "0a8bc74669245221eb88cf766706b34c", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "0a8bc74669245221eb88cf766706b34c", new Class[]{View.class}, Boolean.TYPE)).booleanValue() : true;
            }
        });
    }

    /**
     * Thin wrapper over setText, so text assignment can be redirected through PatchProxy on its
     * own.
     */
    private void setLinkText(TextMsgViewHolder textMsgViewHolder, CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{textMsgViewHolder, charSequence}, this, changeQuickRedirect, false, "395c1f0e4e1d49587d845901653042bf", 4611686018427387904L, new Class[]{TextMsgViewHolder.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textMsgViewHolder, charSequence}, this, changeQuickRedirect, false, "395c1f0e4e1d49587d845901653042bf", new Class[]{TextMsgViewHolder.class, CharSequence.class}, Void.TYPE);
        } else {
            textMsgViewHolder.mLinkTv.setText(charSequence);
        }
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public int computeCustomStyle(ChatKitMessage chatKitMessage, long j) {
        // Reports style 0 for every message and every value of j.
        return 0;
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void onMsgClick(View view, ChatKitMessage chatKitMessage) {
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void onMsgLongClick(View view, ChatKitMessage chatKitMessage) {
    }
}
