/*
 * Shows a contact-card message: a bubble whose background depends on the style, a portrait loaded
 * through ImageLoader with rounded corners, and a nickname and detail line. Constructors reset the
 * card fields and call initView. initView builds the base view, picks the background, finds the
 * child views and wires taps and long presses to the base listeners. setMessage stores the message
 * and runs dealView, which calls the base helpers and then dealVCardInfo to draw the stored card
 * data. setVCardInfo replaces that data later, but only for a message whose body is a
 * ChatKitVCardInfo. setStyle rebuilds the view for style 0 or 4, and setRectRadius changes the
 * corner radius used by the next image load.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitVCardInfo;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.log.MLog;

/**
 * Uses the base Customizing unchanged. The card strings start empty, so drawing before
 * setVCardInfo shows blank nick and detail text.
 */
public class ChatVCardMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept as a plain View because it is only handed to ImageLoader.into.
     */
    public View mImgVCardPortrait;
    public TextView mTvVCardNick;
    public TextView mTvVCardDetail;
    public TextView mTvVCarType;
    /**
     * Nick, avatar and detail are changed only through setVCardInfo and drawn by dealVCardInfo.
     * The constructors reset them to empty strings.
     */
    private String vCardNick;
    private String vCardAvatar;
    private String vCardDetail;

    /**
     * Corner radius in pixels for the portrait shape. It comes from mRectRadius when round
     * portraits are on, or from setRectRadius. Until one of those sets it, it stays 0.
     */
    private int mCornerRadius;


    public ChatVCardMsgView(Context context) {
        // Chains to the three-argument constructor through the AttributeSet one, so style keeps
        // its base default.
        this(context, null);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3c46f5f0b10ef7b1eead6cb217fb83a1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3c46f5f0b10ef7b1eead6cb217fb83a1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * The only constructor that takes a style, and it sets the style before initView so the
     * matching background is chosen.
     */
    public ChatVCardMsgView(Context context, int style) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context, new Integer(style)}, this, changeQuickRedirect, false, "f8e7c5ff59adc315e496b15b6d40df9f", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(style)}, this, changeQuickRedirect, false, "f8e7c5ff59adc315e496b15b6d40df9f", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else {

            mImgVCardPortrait = null;
            mTvVCardNick = null;
            mTvVCardDetail = null;
            mTvVCarType = null;

            vCardNick = "";
            vCardAvatar = "";
            vCardDetail = "";

            this.style = style;
            initView();
        }
    }

    public ChatVCardMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b8b99a91a96f3f046da2ca9dc6f5059e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b8b99a91a96f3f046da2ca9dc6f5059e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ChatVCardMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "7f73f09bb5207f613077ae3ed0d91a43", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "7f73f09bb5207f613077ae3ed0d91a43", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {

            mImgVCardPortrait = null;
            mTvVCardNick = null;
            mTvVCardDetail = null;
            mTvVCarType = null;

            vCardNick = "";
            vCardAvatar = "";
            vCardDetail = "";

            initView();
        }
    }

    /**
     * Base helpers run first and the card info last, so the card's own views are filled after the
     * shared parts.
     */
    private void dealView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c56061877627c88070dbcfe43cb7ca3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c56061877627c88070dbcfe43cb7ca3", new Class[0], Void.TYPE);
        } else {
            dealTime();
            dealVCard();
            dealMessageStatues();
            dealVCardInfo();
        }
    }

    @Override
    public int getContentLayoutResource() {
        return R.layout.xmui_chatmsg_vcard_content;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db790704e9b57aca69382b27547c0ee0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db790704e9b57aca69382b27547c0ee0", new Class[0], Void.TYPE);
        } else {
            super.initBaseView();
            // Style 0 gets the left bubble background; any other value, such as 4, gets the right
            // one.
            switch (style) {
                case 0:
                    rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_vcard_msg_bg_left);
                    break;
                default:
                    rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_vcard_msg_bg_right);
                    break;
            }

            mImgVCardPortrait = rlContent.findViewById(R.id.xmui_img_chat_vcard_content_portrait);

            // With round portraits the radius is set from 45 dp and truncated to whole pixels for
            // the shape. Otherwise mCornerRadius keeps its earlier value.
            if (mRoundPortrait) {
                mRectRadius = UiUtils.dp2px(mContext, 45.0F);
                mCornerRadius = (int) mRectRadius;
            }
            mTvVCardNick = (TextView) rlContent.findViewById(R.id.xmui_tv_chat_vcard_content_nick);
            mTvVCardDetail = (TextView) rlContent.findViewById(R.id.xmui_chat_msg_vcard_detail);
            mTvVCarType = (TextView) rlContent.findViewById(R.id.xmui_other_msg_kind);

            rlContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "beb55163fb28a2af9ae617c3b107c33b", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "beb55163fb28a2af9ae617c3b107c33b", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Reports and logs the tap with kind 9, paired with the MSG_VCARD label,
                        // whether or not a click listener is set.
                        SessionClickStatisticsContext.reportMsg(9);
                        MLog.i("session_click", "%s::onClick::%s %s", TAG, 9, "MSG_VCARD");
                        if (null != onMsgClickListener) {
                            onMsgClickListener.onMsgClick(ChatVCardMsgView.this);
                        }
                    }
                }
            });
            rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View v) {
                    // This stays false unless patched or a long-click listener handles the press.
                    boolean result = false;
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "58f454fbd4fd54ca5b2be3ec38f1a319", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                        result = (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "58f454fbd4fd54ca5b2be3ec38f1a319", new Class[]{View.class}, Boolean.TYPE);
                    } else {
                        if (null != onMsgLongClickListener) {
                            onMsgLongClickListener.onMsgLongClick(ChatVCardMsgView.this);
                            // Returning true marks the press as consumed, so Android does not also
                            // deliver it as a tap.
                            result = true;
                        }
                    }
                    return result;
                }
            });
        }

    }

    public void setStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "42a5d0a00e246d329e01b5aafb480a5f", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "42a5d0a00e246d329e01b5aafb480a5f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only 0 and 4 rebuild the view. For example, setStyle(0) switches to the left background
        // and finds the child views again, while other values are ignored. The card strings are
        // kept, but nothing is redrawn until dealView or setVCardInfo runs.
        if (0 == style ||
                4 == style) {
            this.style = style;
            removeAllViewsInLayout();
            initView();
        }
    }

    /**
     * A null message is ignored. Otherwise the message is stored first, so dealView works on the
     * new one.
     */
    public void setMessage(ChatKitMessage chatKitMessage) {
        if (PatchProxy.isSupport(new Object[]{chatKitMessage}, this, changeQuickRedirect, false, "845283686991026c849253fb0b462e30", 6917529027641081856L, new Class[]{ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatKitMessage}, this, changeQuickRedirect, false, "845283686991026c849253fb0b462e30", new Class[]{ChatKitMessage.class}, Void.TYPE);
            return;
        }
        if (null != chatKitMessage) {
            this.message = chatKitMessage;
            dealView();
        }
    }

    @Override
    public void setRectRadius(float radius) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, "1b52f7256d60932f59e40b9263f1dc60", 6917529027641081856L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, "1b52f7256d60932f59e40b9263f1dc60", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            // The base radius is updated first. The local copy is truncated, so 12.7f becomes 12,
            // and it is only set once initView has found the portrait. The image is not reloaded
            // here; the new radius applies at the next dealVCardInfo.
            super.setRectRadius(radius);
            if (mImgVCardPortrait != null) {
                mCornerRadius = (int) radius;
            }
        }
    }

    public void setVCardInfo(String nick, String avatar, String detail) {

        if (PatchProxy.isSupport(new Object[]{nick, avatar, detail}, this, changeQuickRedirect, false, "5067e93a10e7ea7a9c4a633c38b5e1e5", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nick, avatar, detail}, this, changeQuickRedirect, false, "5067e93a10e7ea7a9c4a633c38b5e1e5", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Ignored when there is no message or its body is not a ChatKitVCardInfo. In that case
            // the stored strings are left unchanged and nothing is redrawn.
            if (null != message && message.body instanceof ChatKitVCardInfo) {
                vCardNick = nick;
                vCardAvatar = avatar;
                vCardDetail = detail;
                dealVCardInfo();
            }
        }
    }

    private void dealVCardInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6700172edae23bb208ac9d1357645e2a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6700172edae23bb208ac9d1357645e2a", new Class[0], Void.TYPE);
        } else {
            // The left default avatar serves as both placeholder and error image, whatever the
            // bubble style.
            int res = Config.get().getAvatarConfig().getDefaultAvatarResourceLeft();
            // A new RoundRectShape is built from mCornerRadius on every draw, which is how a
            // radius change reaches the portrait.
            ImageLoader.load(vCardAvatar).shape(new RoundRectShape(mCornerRadius)).placeHolderId(res).errorId(res).into(mImgVCardPortrait);
            // TextUtils.isEmpty treats null as empty, so a null or empty nick or detail clears the
            // text instead of leaving the previous card's content.
            if (!TextUtils.isEmpty(vCardNick)) {
                mTvVCardNick.setText(vCardNick);
            } else {
                mTvVCardNick.setText("");
            }
            if (!TextUtils.isEmpty(vCardDetail)) {
                mTvVCardDetail.setText(vCardDetail);
            } else {
                mTvVCardDetail.setText("");
            }
        }

    }
}
