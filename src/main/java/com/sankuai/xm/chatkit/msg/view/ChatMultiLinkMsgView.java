/*
 * Renders a chat message that carries several links as a vertical stack of cards. setMessage
 * stores the message, and dealView parses its JSON content through getArticles. It inflates one
 * head card for the first entry and a smaller item card for each later entry into llContent.
 * initView runs from the three-argument constructor and again from setChatType, and picks the
 * container those cards go into. Customizing limits how many title lines each card shows, and card
 * clicks and long clicks go to two optional listeners. Each method first asks PatchProxy whether a
 * redirect exists; if so, it dispatches there and skips its own body.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMultiLinkInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitRichCardItem;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The type parameter makes getCustomizingConfig return the Customizing class below, so dealView
 * reads line limits without a cast.
 */
public class ChatMultiLinkMsgView extends BaseChatMsgView<ChatMultiLinkMsgView.Customizing> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Container for the cards, set by initView. dealView calls removeAllViews on it, so initView
     * must have run before setMessage.
     */
    public LinearLayout llContent = null;

    // 链接点击
    public OnMultiLinkClickListener onMultiLinkClickListener;

    // 链接长按
    public OnMultiLinkLongClickListener onMultiLinkLongClickListener;

    /**
     * href and title come from the ChatKitRichCardItem stored as the tapped card's tag.
     * getArticles copies only keys present in the JSON, so either holds whatever the item has when
     * a key was absent.
     */
    public interface OnMultiLinkClickListener {
        void onLinkClick(View msgView, String href, String title);
    }

    /**
     * contentView is the single tapped card, not the whole message bubble.
     */
    public interface OnMultiLinkLongClickListener {
        void onLinkLongClick(View msgView, View contentView);
    }

    /**
     * First card's title uses mainLine and later cards use otherLine. A limit above DEFAULT_LINES
     * is applied, UNLIMITED_LINES lifts the cap, and DEFAULT_LINES or anything lower keeps the
     * layout's own limit.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 不限制行数
         */
        public static final int UNLIMITED_LINES = -1;
        /**
         * 默认行数
         */
        public static final int DEFAULT_LINES = -2;

        /**
         * 主副标题显示行数
         */
        private int mainLine;
        private int otherLine;

        public Customizing() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93f1596bb092748321782d0c84b31ea6", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93f1596bb092748321782d0c84b31ea6", new Class[0], void.class);
                return;
            }
            // Both limits start at DEFAULT_LINES, so an untouched config leaves every title as the
            // layout defines it.
            mainLine = DEFAULT_LINES;
            otherLine = DEFAULT_LINES;
        }

        public int getMainLinkDescriptLine() {
            return mainLine;
        }

        /**
         * Returns this so both limits can be set in one chained expression.
         */
        public Customizing setMainLinkDescriptLine(int mainLine) {
            this.mainLine = mainLine;
            return this;
        }

        public int getOtherLinksDescriptLine() {
            return otherLine;
        }

        public Customizing setOtherLinksDescriptLine(int otherLine) {
            this.otherLine = otherLine;
            return this;
        }
    }

    /**
     * Delegates down to the three-argument constructor, which is where initView runs.
     */
    public ChatMultiLinkMsgView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "82ee4c5bad8521b28aea1c70e8907d57", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "82ee4c5bad8521b28aea1c70e8907d57", new Class[]{Context.class}, void.class);
            return;
        }
    }

    public ChatMultiLinkMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6f28278dcb5d8736e31729e29695d2f8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6f28278dcb5d8736e31729e29695d2f8", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
    }

    /**
     * Calls the one-argument super constructor and never reaches initView, so the container is
     * built only once setChatType is called.
     */
    public ChatMultiLinkMsgView(Context context, int style) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(style)}, this, changeQuickRedirect, false, "674f8ad341081e626c93b30cd2b650a8", 6917529027641081856L, new Class[]{Context.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(style)}, this, changeQuickRedirect, false, "674f8ad341081e626c93b30cd2b650a8", new Class[]{Context.class, int.class}, void.class);
            return;
        }
        // Read only in initView's non-PubChat branch: 0 selects the left bubble background and any
        // other value the right one.
        this.style = style;
    }

    public ChatMultiLinkMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "23e6045bb7981fbc6802318aa1b05c40", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "23e6045bb7981fbc6802318aa1b05c40", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        // Builds the container using whatever chatType the base class holds at this point;
        // setChatType rebuilds it afterwards.
        initView();
    }

    @Override
    public int getContentLayoutResource() {
        // Names the multi-link layout for every chat type except PubChat, which gets 0 because
        // initView inflates and adds that layout itself.
        return chatType != ChatKitMessage.ChatType.PubChat ? R.layout.xmui_chatmsg_multi_link_pub : 0;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b8cb245056fd189a41710e0eae717a4", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b8cb245056fd189a41710e0eae717a4", new Class[0], void.class);
            return;
        }
        if (chatType != ChatKitMessage.ChatType.PubChat) {
            // Non-PubChat path: the base view creates rlContent from getContentLayoutResource, and
            // the card container is looked up inside it.
            super.initBaseView();
            llContent = (LinearLayout) rlContent.findViewById(R.id.xmui_ll_multi_richcard);
            switch (style) {
                case 0:
                    rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_file_msg_bg_left);
                    break;
                default:
                    rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_file_msg_bg_right);
                    break;
            }
        } else {
            // PubChat path inflates the same layout with no parent, so the LayoutParams below
            // decide its size: full width, height wrapping the cards.
            RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.xmui_chatmsg_multi_link_pub, null);
            llContent = (LinearLayout) contentView.findViewById(R.id.xmui_ll_multi_richcard);
            llContent.setBackgroundResource(R.drawable.xmui_selector_chat_link_bg_pub);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Index 0 puts the content ahead of any children the view already has.
            addView(contentView, 0, lp);
        }

    }

    private void dealView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee9953f939c9bb3b75a21aea88e1eb50", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee9953f939c9bb3b75a21aea88e1eb50", new Class[0], void.class);
            return;
        }
        dealTime();

        // This cast sits outside the try, so message.body must be a ChatKitMultiLinkInfo or the
        // exception reaches the caller.
        ChatKitMultiLinkInfo multiLinkInfo = (ChatKitMultiLinkInfo) message.body;
        List<ChatKitRichCardItem> articles = null;
        try {
            // Clearing first lets a view reused for another message rebuild its cards instead of
            // appending to the old ones.
            llContent.removeAllViews();
            articles = getArticles(multiLinkInfo.content);

            for (int idx = 0; idx < articles.size(); ++idx) {
                View itemView = null;
                int showline;
                // Only the first entry gets the head layout and the main line limit; entries 1 and
                // up share the item layout and the other limit.
                if (idx == 0) {
                    itemView = View.inflate(mContext, R.layout.xmui_chatmsg_multi_richcard_head, null);
                    // Without a config, showline is DEFAULT_LINES, which the check below treats as
                    // leaving the title untouched.
                    if (getCustomizingConfig() != null) {
                        showline = getCustomizingConfig().getMainLinkDescriptLine();
                    } else {
                        showline = Customizing.DEFAULT_LINES;
                    }

                } else {
                    itemView = View.inflate(mContext, R.layout.xmui_chatmsg_multi_richcard_item, null);
                    if (getCustomizingConfig() != null) {
                        showline = getCustomizingConfig().getOtherLinksDescriptLine();
                    } else {
                        showline = Customizing.DEFAULT_LINES;
                    }
                }

                // The card is attached before its data is filled in, so if a later step throws,
                // the half-filled card stays in the list.
                llContent.addView(itemView);

                // deal data
                ChatKitRichCardItem articleInfo = articles.get(idx);

                View ivItem = itemView.findViewById(R.id.xmui_img_multi_item);
                int drawId = R.drawable.xmui_ic_link_default_small;
                // The placeholder is always the small icon; only the load-failure image differs,
                // big for the head card and small for the rest.
                int errorId = (idx == 0) ? R.drawable.xmui_ic_link_default_big : R.drawable.xmui_ic_link_default_small;
                // Images are clipped to rounded corners with a 10dp radius, converted to pixels
                // for this screen.
                ImageLoader.load(articleInfo.getImage())
                        .shape(new RoundRectShape(UiUtils.dp2px(getContext(), 10)))
                        .placeHolderId(drawId)
                        .errorId(errorId)
                        .into(ivItem);

                TextView tvItem = (TextView) itemView.findViewById(R.id.title);
                // Worked cases: showline 3 gives setMaxLines(3). UNLIMITED_LINES (-1) passes the
                // check and, being negative, gives Integer.MAX_VALUE. DEFAULT_LINES (-2) or lower
                // skips the call entirely.
                if (showline > Customizing.DEFAULT_LINES) {
                    tvItem.setMaxLines(showline < 0 ? Integer.MAX_VALUE : showline);
                }
                tvItem.setText(articleInfo.getTitle());

                // Both listeners read the item back from the tag, so a card with no tag is ignored
                // by them.
                itemView.setTag(articleInfo);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ae142effaf2bb590ae4f553078c7e705", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ae142effaf2bb590ae4f553078c7e705", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Every tap is counted under code 6 and logged, even when no click
                            // listener is set.
                            SessionClickStatisticsContext.reportMsg(6);
                            MLog.i("session_click", "%s::onClick::%s %s", TAG, 6, "MSG_MULTI_LINK");
                            if (onMultiLinkClickListener != null) {
                                ChatKitRichCardItem viewTag = (ChatKitRichCardItem) view.getTag();
                                if (viewTag != null) {
                                    onMultiLinkClickListener.onLinkClick(ChatMultiLinkMsgView.this, viewTag.getLink(), viewTag.getTitle());
                                }
                            }
                        }
                    }
                });

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a3889f7ede7e16df0d1faefcb0614cb6", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a3889f7ede7e16df0d1faefcb0614cb6", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                        }
                        // The long click is consumed only when a listener exists and the card
                        // carries its item. Otherwise the method returns false and the event
                        // continues to other handlers.
                        if (onMultiLinkLongClickListener != null) {
                            ChatKitRichCardItem viewTag = (ChatKitRichCardItem) view.getTag();
                            if (viewTag != null) {
                                onMultiLinkLongClickListener.onLinkLongClick(ChatMultiLinkMsgView.this, view);
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        } catch (Exception ex) {
            // Any failure stops the loop. Cards built before it stay shown, and the error is
            // logged and reported.
            UILog.e("ChatMultiLinkMsgView.dealView,parse view,ex=" + ex.toString());
            ExceptionStatisticsContext.reportDaily("chatkit", "ChatMultiLinkMsgView::dealView", ex);
        }

    }

    public void setMessage(ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "f446441b749ba1044f08e39081f6f709", 6917529027641081856L, new Class[]{ChatKitMessage.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "f446441b749ba1044f08e39081f6f709", new Class[]{ChatKitMessage.class}, void.class);
            return;
        }
        // A null message is ignored, and the previous message and cards stay as they were.
        if (message != null) {
            this.message = message;
            dealView();
        }
    }

    public void setChatType(ChatKitMessage.ChatType chatType) {
        if (PatchProxy.isSupport(new Object[]{chatType}, this, changeQuickRedirect, false, "7547a5277b2dedad63dc705dc45265bb", 6917529027641081856L, new Class[]{ChatKitMessage.ChatType.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{chatType}, this, changeQuickRedirect, false, "7547a5277b2dedad63dc705dc45265bb", new Class[]{ChatKitMessage.ChatType.class}, void.class);
        } else {
            // The type must be stored before initView, since initView branches on it to choose the
            // container.
            this.chatType = chatType;
            initView();
        }
    }

    /**
     * 解析消息体
     */
    public List<ChatKitRichCardItem> getArticles(String articlesStr) {
        if (PatchProxy.isSupport(new Object[]{articlesStr}, this, changeQuickRedirect, false, "12041eb99ddf42005bbea14c382a9b8b", 6917529027641081856L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{articlesStr}, this, changeQuickRedirect, false, "12041eb99ddf42005bbea14c382a9b8b", new Class[]{String.class}, List.class);
        }

        // Never returns null. Unparsable or null input gives an empty list, and a failure partway
        // keeps the entries already added. For example, [{"title":"a"},{"link":"x","title":"b"}]
        // yields two items, with the first item's link left unset.
        List<ChatKitRichCardItem> articles = new ArrayList<ChatKitRichCardItem>();
        try {
            JSONArray jsonArray = new JSONArray(articlesStr);
            for (int idx = 0; idx < jsonArray.length(); ++idx) {
                // Each array element is turned back into text and parsed again, so an element that
                // is not a JSON object throws and ends the loop.
                JSONObject jsonArticle = new JSONObject(jsonArray.get(idx).toString());

                ChatKitRichCardItem article = new ChatKitRichCardItem();

                // Each key is copied only when present; missing keys leave that field as the new
                // item holds it.
                if (jsonArticle.has("title")) {
                    article.setTitle(jsonArticle.getString("title"));
                }
                if (jsonArticle.has("image")) {
                    article.setImage(jsonArticle.getString("image"));
                }
                if (jsonArticle.has("content")) {
                    article.setContent(jsonArticle.getString("content"));
                }
                if (jsonArticle.has("link")) {
                    article.setLink(jsonArticle.getString("link"));
                }

                articles.add(article);
            }
        } catch (Exception ex) {
            // The raw input string is included in the log to show which content failed to parse.
            UILog.e("ChatMultiLinkMsgView.getArticles,str= " + articlesStr + ",ex=" + ex.toString());
            ExceptionStatisticsContext.reportDaily("chatkit", "ChatMultiLinkMsgView::getArticles", ex);
        }

        return articles;
    }

    /**
     * Pass null to stop forwarding taps; the statistics report in the click handler still runs.
     */
    public void setOnMultiLinkClickListener(OnMultiLinkClickListener listener) {
        this.onMultiLinkClickListener = listener;
    }

    /**
     * With no long-click listener, long presses on cards are not consumed.
     */
    public void setOnMultiLinkLongClickListener(OnMultiLinkLongClickListener listener) {
        this.onMultiLinkLongClickListener = listener;
    }
}
