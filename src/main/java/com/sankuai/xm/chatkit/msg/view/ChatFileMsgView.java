/*
 * Displays a chat message whose body is a file, showing its name, its formatted size and a left-
 * or right-hand bubble background. Every constructor path that is not patched ends in initView,
 * which runs the base setup, picks the background from style, looks up the three child views
 * inside rlContent and routes clicks and long presses to the listeners held by the base class.
 * setMessage stores the message and calls dealView, which refreshes the shared time, vCard and
 * status parts and then fills in the file fields. setStyle throws away the children and rebuilds
 * them through initView, which does not call dealView itself.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitFileInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.log.MLog;

import pnf.this_.object.does.not.Exist;

public class ChatFileMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child views of rlContent, looked up by id in initView; they are null before that and are
     * replaced with fresh lookups whenever initView runs again.
     */
    public TextView tvName;
    public ImageView ivType;
    public TextView tvSize;

    /**
     * The base class asks for this layout; it has to contain the name, size and type-icon ids that
     * initView looks up, or the later setText calls would fail on null.
     */
    @Override
    public int getContentLayoutResource() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.xmui_chatmsg_file_content;
    }

    /**
     * Chains down to the three-argument constructor, which does the real setup; the patch check
     * here runs only after that setup is finished.
     */
    public ChatFileMsgView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6751412524f7c3d03058c7bca3358296", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6751412524f7c3d03058c7bca3358296", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ChatFileMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c4111b26535dee24a77b760d71e43912", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c4111b26535dee24a77b760d71e43912", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ChatFileMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When PatchProxy reports a replacement for this constructor, the call goes there and the
        // local field setup and initView are skipped.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "64324f29bdff576c635c3bdafc445987", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "64324f29bdff576c635c3bdafc445987", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            tvName = null;
            ivType = null;
            tvSize = null;
            // style still holds whatever value it had after the base constructor, so the
            // background chosen in initView follows that value.
            initView();
        }
    }

    /**
     * Unlike the AttributeSet constructors, this one stores the given style before initView, so
     * the bubble background follows the caller's choice.
     */
    public ChatFileMsgView(Context context, int styles) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(styles)}, this, changeQuickRedirect, false, "55568e6359cac16814011a7ec02cf12f", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(styles)}, this, changeQuickRedirect, false, "55568e6359cac16814011a7ec02cf12f", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tvName = null;
        this.ivType = null;
        this.tvSize = null;
        this.style = styles;
        initView();
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1046869fa87cf574b7b776a4f2d6692b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1046869fa87cf574b7b776a4f2d6692b", new Class[0], Void.TYPE);
            return;
        }
        // The base setup runs first, before rlContent is used below.
        super.initBaseView();
        // Only style 0 gets the left-hand bubble; every other value, 4 included, falls through to
        // the right-hand one.
        switch (this.style) {
            case 0:
                this.rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_file_msg_bg_left);
                break;
            default:
                this.rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_file_msg_bg_right);
                break;
        }
        this.tvName = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_file_name);
        this.tvSize = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_file_size);
        this.ivType = (ImageView) this.rlContent.findViewById(R.id.xmui_iv_chat_file_pic);
        this.rlContent.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "788d8b86858a529772a250ea6e3e1c4b", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "788d8b86858a529772a250ea6e3e1c4b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The click is reported under code 7 and logged even when no listener is set, so
                // statistics count taps that do nothing else.
                SessionClickStatisticsContext.reportMsg(7);
                MLog.i("session_click", "%s::onClick::%s %s", ChatFileMsgView.this.TAG, 7, "MSG_FILE");
                if (ChatFileMsgView.this.onMsgClickListener != null) {
                    ChatFileMsgView.this.onMsgClickListener.onMsgClick(ChatFileMsgView.this);
                }
            }
        });
        this.rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fcfaabbaacacf4ed12f5d191f274ef0b", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fcfaabbaacacf4ed12f5d191f274ef0b", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                }
                // The long press is consumed only when a listener is present to handle it.
                if (ChatFileMsgView.this.onMsgLongClickListener != null) {
                    ChatFileMsgView.this.onMsgLongClickListener.onMsgLongClick(ChatFileMsgView.this);
                    return true;
                }
                // With no listener set, returning false leaves the long press unconsumed, so the
                // framework may still deliver a click when the finger lifts.
                return false;
            }
        });
    }

    private void dealView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad14c28fb68384fceda9b5f8807ab978", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad14c28fb68384fceda9b5f8807ab978", new Class[0], Void.TYPE);
            return;
        }
        // The time, vCard and status refreshes run whatever the body type is.
        dealTime();
        dealVCard();
        dealMessageStatues();
        // A null message or a body that is not ChatKitFileInfo leaves the name and size text
        // untouched.
        if (this.message != null && (this.message.body instanceof ChatKitFileInfo)) {
            ChatKitFileInfo chatKitFileInfo = (ChatKitFileInfo) this.message.body;
            // The full name is kept as the tag because the text shown below may be shortened.
            this.tvName.setTag(chatKitFileInfo.name);
            String fileSize = UiUtils.formatFileSize(chatKitFileInfo.size);
            this.tvSize.setText(fileSize);
            // Names of up to 15 characters are shown whole. Longer ones keep their last 7
            // characters intact and ellipsize only the part in front of them.
            if (chatKitFileInfo.name != null && chatKitFileInfo.name.length() > 15) {
                String showEnd = chatKitFileInfo.name.substring(chatKitFileInfo.name.length() - 7);
                String showStart = chatKitFileInfo.name.substring(0, chatKitFileInfo.name.length() - 7);
                float showEndWidth = this.tvName.getPaint().measureText(showEnd);
                // Room for the front is 1.5 times tvName's max width minus the width of the kept
                // tail. For "quarterly_report_final.pdf" (26 chars), showEnd is "nal.pdf" and
                // showStart is "quarterly_report_fi". With a max width of 200px and a tail of
                // 50px, the front is cut to fit 250px, and the ellipsis goes at its end.
                CharSequence ellipsis = TextUtils.ellipsize(showStart, this.tvName.getPaint(), (this.tvName.getMaxWidth() * 1.5f) - showEndWidth, TextUtils.TruncateAt.END);
                this.tvName.setText(ellipsis + showEnd);
                // Returning here stops the plain setText below from overwriting the shortened
                // name.
                return;
            }
            this.tvName.setText(chatKitFileInfo.name);
        }
    }

    public void setStyle(int styles) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(styles)}, this, changeQuickRedirect, false, "604e9f8bb5e73714ae31efec405571a7", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(styles)}, this, changeQuickRedirect, false, "604e9f8bb5e73714ae31efec405571a7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (styles == 0 || styles == 4) {
            this.style = styles;
            // The old children are dropped and initView builds new ones, so name and size stay
            // blank until dealView runs again through setMessage.
            removeAllViewsInLayout();
            initView();
        }
    }

    public void updateFileSize(String size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "8149cd1eacf7b68cdb7086ce534f13ba", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "8149cd1eacf7b68cdb7086ce534f13ba", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(size) && this.tvSize != null) {
            this.tvSize.setText(size);
        }
    }

    public void setMessage(ChatKitMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "10efd64569114075b4e732c2ebebf9d1", 6917529027641081856L, new Class[]{ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "10efd64569114075b4e732c2ebebf9d1", new Class[]{ChatKitMessage.class}, Void.TYPE);
        } else if (message != null) {
            this.message = message;
            dealView();
        }
    }
}
