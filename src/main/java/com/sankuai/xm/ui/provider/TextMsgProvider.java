/*
 * Shows plain text chat messages with clickable links and a configurable long-press menu. newView
 * inflates the bubble, records its style in a holder kept as the view's tag and picks background
 * and text colour; bindView passes the message text through setLinkText, which uses MarkupParser
 * when one exists, and wires link clicks. tel: links go only to the OnTextLinkClickListener from
 * ActionManager, while other links go to that listener first and open WebViewActivity if it
 * declines. onMsgLongClick builds a dialog from ChatSetting's menu items and, once an item is
 * picked, loads the IMMessage by UUID before calling that item's listener.
 */
package com.sankuai.xm.ui.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitTextInfo;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.chatkit.widget.LinkTextView;
import com.sankuai.xm.chatkit.widget.QuoteLinkTextView;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;
import com.sankuai.xm.ui.activity.WebViewActivity;
import com.sankuai.xm.ui.chat.ChatSetting;
import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;
import com.sankuai.xm.ui.processors.MarkupParser;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 普通文本消息类型业务层，负责文本类型的展示和事件监听
 * 支持 tel
 *
 */
public class TextMsgProvider implements IMessageProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These two fields belong to the provider, not to a view, and every newView call overwrites
     * them. setLinkText and the click handlers therefore use mContext and markupParser from the
     * most recent newView; the link colour follows the style kept in each view holder.
     */
    private Context mContext;
    private MarkupParser markupParser;

    /**
     * mStyle copies the style passed to newView so that setLinkText can pick the link colour for
     * this particular view.
     */
    class TextMsgViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public QuoteLinkTextView mLinkTv;
        public int mStyle;
    }

    /**
     * Does nothing of its own; the shared fields stay null until the first newView.
     */
    public TextMsgProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2458ea4142da8a46d181383b7772fab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2458ea4142da8a46d181383b7772fab", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int computeCustomStyle(ChatKitMessage message, long currentUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{message, new Long(currentUid)}, this, changeQuickRedirect, false, "6137992622ebcc2149545123175ed281", 4611686018427387904L, new Class[]{ChatKitMessage.class, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{message, new Long(currentUid)}, this, changeQuickRedirect, false, "6137992622ebcc2149545123175ed281", new Class[]{ChatKitMessage.class, Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Style 4 marks messages sent by the current user. Style 0 marks all others. The style
        // also selects the link color in setLinkText through the view holder's mStyle.
        if (message.sender == currentUid) {
            return 4;
        }
        return 0;
    }

    @Override
    public View newView(Context context, ViewGroup cursor, int style) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, cursor, new Integer(style)}, this, changeQuickRedirect, false, "5ae41352c0a390456dcb1fe23a8ae13a", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, cursor, new Integer(style)}, this, changeQuickRedirect, false, "5ae41352c0a390456dcb1fe23a8ae13a", new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class);
        }
        // If bindView runs before any newView, markupParser is still null and setLinkText falls
        // back to the raw text.
        this.mContext = context;
        markupParser = MarkupParser.getInstance(context);
        // The root is non-null, so inflate returns cursor itself, and the tag and background are
        // set on that container.
        View msgView = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_text_content, cursor);
        TextMsgViewHolder viewHolder = new TextMsgViewHolder();
        viewHolder.mLinkTv = (QuoteLinkTextView) msgView.findViewById(R.id.xmui_tv_chat_txt_msg);
        msgView.setTag(viewHolder);

        viewHolder.mStyle = style;
        int padSize = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        int padSize2 = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_text_padding_top);
        // Style 0 gets the left background and left text colour; any other value, such as 4, gets
        // the right ones.
        switch (style) {
            case 0:

                msgView.setBackgroundDrawable(UiUtils.getDrawableResId(mContext, R.drawable.xmui_selector_chat_text_msg_bg_left, R.drawable.xmui_chat_msg_bg_left_normal_default));

                viewHolder.mLinkTv.setPadding(padSize, padSize2, padSize, padSize2);
                viewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_chat_msg_text_color_left));
                break;
            default:

                msgView.setBackgroundDrawable(UiUtils.getDrawableResId(mContext, R.drawable.xmui_selector_chat_text_msg_bg_right, R.drawable.xmui_chat_msg_bg_right_normal_default));

                viewHolder.mLinkTv.setPadding(padSize, padSize2, padSize, padSize2);
                viewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_chat_msg_text_color_right));
                break;
        }
        return msgView;
    }

    @Override
    public void bindView(final View view, int position, final ChatKitMessage item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), item}, this, changeQuickRedirect, false, "db6894d0695d5b693162a3153f609f4e", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), item}, this, changeQuickRedirect, false, "db6894d0695d5b693162a3153f609f4e", new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        TextMsgViewHolder viewHolder = (TextMsgViewHolder) view.getTag();
        // item.body must be a ChatKitTextInfo, or this cast throws ClassCastException.
        final ChatKitTextInfo mTxtInfo = (ChatKitTextInfo) item.body;
        // Quoting is switched off for long text and on otherwise.
        viewHolder.mLinkTv.setEnableQuote(!mTxtInfo.isLongText);
        setLinkText(viewHolder, mTxtInfo.text);
        // The listener is set again on each bind; it reads mContext from the provider when a link
        // is clicked, not when it is bound.
        viewHolder.mLinkTv.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLinkClick(final String url) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "eabc818384fc97622f2b194c52691953", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "eabc818384fc97622f2b194c52691953", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                }
                // tel: links are always consumed by returning true. For example, "tel:123" with no
                // listener registered does nothing and falls through to nothing else.
                if (url.startsWith("tel:")) {
                    OnTextLinkClickListener listener = ActionManager.getInstance().getOnTextLinkClickListener();
                    if (listener != null) {
                        listener.onTelClick(mContext, url);
                    }
                    return true;
                }
                OnTextLinkClickListener listener2 = ActionManager.getInstance().getOnTextLinkClickListener();
                // The web view opens when no listener is set or when onLinkClick returns false; a
                // true return means the listener handled the link. The URL travels as the
                // "link_url" extra.
                if (listener2 == null || !listener2.onLinkClick(mContext, url)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("link_url", url);
                    mContext.startActivity(intent);
                }
                return true;
            }
        });

        // Returning false leaves link long presses unconsumed.
        viewHolder.mLinkTv.setOnLongLinkClickListener(new LinkTextView.OnLinkLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLinkLongClick(Object link) {
                Exist.b(Exist.a() ? 1 : 0);
                return false;
            }
        });
    }

    /**
     * Single clicks on the bubble itself do nothing; only links inside it react.
     */
    @Override
    public void onMsgClick(View buttonView, ChatKitMessage item) {

    }

    @Override
    public void onMsgLongClick(final View buttonView, final ChatKitMessage item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buttonView, item}, this, changeQuickRedirect, false, "d5278ab8fa42d225dce628a49a82b900", 4611686018427387904L, new Class[]{View.class, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, item}, this, changeQuickRedirect, false, "d5278ab8fa42d225dce628a49a82b900", new Class[]{View.class, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        // A Resources.NotFoundException raised while building the menu is logged, and no dialog is
        // shown.
        try {
            // The same key 1 is used for both the check and the fetch, so the menu shown is the
            // one that was checked.
            if (ChatSetting.getInstance().hasMsgLongClickItems(1)) {
                ChatMsgMenuType[] items = ChatSetting.getInstance().getMsgLongClickItems(1);
                List<String> listString = new ArrayList<>();
                List<ChatMsgMenuType> realMenuTypes = new ArrayList<>();
                for (int i = 0; i < items.length; i++) {
                    // CANCEL is dropped only when someone else sent the message. For example,
                    // items [A, CANCEL] from another sender leave just [A], while the user's own
                    // message keeps both.
                    if (!(items[i] == ChatMsgMenuType.CANCEL && item.sender != MessageTransferManager.getInstance().getCurrentUid())) {
                        realMenuTypes.add(items[i]);
                        listString.add(ChatSetting.getInstance().getMenuContext(items[i]).getName());
                    }
                }
                // The name array and the type array are filled in the same loop, so a dialog index
                // `which` points at the same entry in both.
                String[] resultString = new String[listString.size()];
                listString.toArray(resultString);
                final ChatMsgMenuType[] finalResults = new ChatMsgMenuType[realMenuTypes.size()];
                realMenuTypes.toArray(finalResults);
                AlertDialog dialog = new AlertDialog.Builder(mContext).setItems(resultString, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "7a78c70c362f25e8af096a6c5c6cb282", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "7a78c70c362f25e8af096a6c5c6cb282", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The message is looked up by UUID when an item is picked, and the
                        // listener gets the IMMessage that the lookup returns.
                        MessageTransferManager.getInstance().getMessageByUuid(item.msgUUid, new IMClient.OperationCallback<IMMessage>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResult(IMMessage imMessage) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{imMessage}, this, changeQuickRedirect, false, "ed05e75b260d057679be490ae0dc8f04", 4611686018427387904L, new Class[]{IMMessage.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{imMessage}, this, changeQuickRedirect, false, "ed05e75b260d057679be490ae0dc8f04", new Class[]{IMMessage.class}, Void.TYPE);
                                    return;
                                }
                                // finalResults[which] is the type whose name was shown at position
                                // `which`; a menu item without a listener is ignored.
                                OnMsgMenuListener listener = ChatSetting.getInstance().getMenuContext(finalResults[which]).getListener();
                                if (listener != null) {
                                    listener.onClick(mContext, finalResults[which], item.msgUUid, imMessage);
                                }
                            }
                        });
                    }
                }).create();
                // A touch outside the dialog dismisses it without calling any listener.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        } catch (Resources.NotFoundException e) {
            UILog.e("MessageFragment.msgLongClick,getMsgLongClickItems,设置的长按事件的id无效，取消长按事件," + "ex=" + e.toString());
        }

    }

    private void setLinkText(TextMsgViewHolder viewHolder, CharSequence text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder, text}, this, changeQuickRedirect, false, "5618a4b9dae4a897d579e1e1b67518a2", 4611686018427387904L, new Class[]{TextMsgViewHolder.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, text}, this, changeQuickRedirect, false, "5618a4b9dae4a897d579e1e1b67518a2", new Class[]{TextMsgViewHolder.class, CharSequence.class}, Void.TYPE);
            return;
        }
        // markupParser is null only before the first newView; then the text is shown without
        // parsing.
        if (markupParser != null) {
            // Style 0 (other senders) uses the out-link colour, and any other style uses the
            // in-link colour. The colour is set on the shared parser just before parse, so it has
            // to be set again for every bind.
            if (viewHolder.mStyle == 0) {
                markupParser.setLinkColor(mContext.getResources().getColor(R.color.xmui_chat_out_link_message_color));
            } else {
                markupParser.setLinkColor(mContext.getResources().getColor(R.color.xmui_chat_in_link_message_color));
            }
            // Underlining of links comes from a boolean resource and is also reapplied on each
            // call.
            boolean isHasUnderline = mContext.getResources().getBoolean(R.bool.xmui_chat_msg_link_underline);
            markupParser.setHasUnderLine(isHasUnderline);
            // parse turns the text into styled text with the links marked, and that result
            // replaces the view's text.
            CharSequence info = markupParser.parse(text);
            viewHolder.mLinkTv.setText(info);
        } else {
            viewHolder.mLinkTv.setText(text);
        }
    }
}
