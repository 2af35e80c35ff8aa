/*
 * Shows quick-reply phrases in a chat input panel plugin and sends a tapped phrase as a text
 * message in the current session. Each time the panel opens, stored replies from SessionRepository
 * replace the contents of the shared replyItems list. Matched recommendations for the session's
 * user or chat id are then requested and placed ahead of the stored replies. ReplyAdapter renders
 * replyItems directly, so each change to the list is followed by refreshTabViews. A reply added
 * through the dialog is inserted after the recommended block and the whole list is written back to
 * the repository. Sends and recommendation displays are reported as tracking events keyed by a
 * session type and id derived from the channel.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.adapter.base.IBase;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.im.chat.bean.MatchedReplyData;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.right.api.ReplyApi;
import com.sankuai.wme.im.utils.ImChatHelper;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快捷回复列表的入口以及页面
 */

public class IMQuickReplyListTab extends Plugin {
    public static final String TAG = "IMQuickReplyListTab";

    /**
     * These ButterKnife-bound views stay null until onCreateOptionView binds them, which is why
     * refreshTabViews checks tvAddQuickMsg for null.
     */
    @BindView(R.id.lv_reply_list)
    public ListView mLvReplyList;
    @BindView(R.id.emptyView)
    public EmptyView mEmptyView;
    public ReplyAdapter adapter;
    /**
     * The adapter, the item click listener and both loaders all read or change this one list.
     * Recommended items form a prefix, followed by stored replies. List positions equal ListView
     * row positions.
     */
    public List<IMQuickReplyItem> replyItems = new ArrayList<>();
    /**
     * loadMatchedReplies fills chatUserId and chatId per channel. They stay set between panel
     * openings.
     */
    public long chatUserId;
    public long chatId;
    public View footerView;
    /**
     * getProgressDialog creates this once and then reuses it.
     */
    public SafeProgressDialog progressDialog;
    @BindView(R.id.tv_add_quick_msg)
    public TextView tvAddQuickMsg;

    public IMQuickReplyListTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMQuickReplyListTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMQuickReplyListTab(Context context) {
        super(context);
    }

    /**
     * 创建快捷回复选项视图
     */
    @Override
    public View onCreateOptionView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the view is returned to the caller instead of being added
        // to parent here.
        View view = inflater.inflate(Paladin.trace(R.layout.im_fragment_quickreply_list), parent, false);
        // Binds the @BindView fields and the @OnClick handler onAddQuickMsg against views inside
        // this layout only.
        ButterKnife.bind(this, view);

        AppLogger.logInfo(TAG, "OnCreateOptionView");

        mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.im_quick_msg_empty), getResources().getString(R.string.string_im_empty_quick_msg));
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmptyView.setSubEmptyText(null);
        // The ListView shows mEmptyView whenever the adapter count is zero.
        mLvReplyList.setEmptyView(mEmptyView);

        adapter = new ReplyAdapter();
        mLvReplyList.setAdapter(adapter);
        footerView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.layout_im_quick_reply_manager), null);
        footerView.findViewById(R.id.tv_manager_quick_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuickReplyEditor();
            }
        });
        // The footer is inflated after ButterKnife.bind has run, so its own tv_add_quick_msg needs
        // this explicit listener to reach onAddQuickMsg.
        footerView.findViewById(R.id.tv_add_quick_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddQuickMsg();
            }
        });

        // The footer row comes after the last reply, so its position equals replyItems.size().
        mLvReplyList.addFooterView(footerView);
        mLvReplyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rejects footer clicks and stale positions. For example, with three replies the
                // footer is at position 3, which is not less than the size, so nothing is sent.
                if (replyItems == null || position >= replyItems.size() || replyItems.get(position) == null) {
                    return;
                }

                IMQuickReplyItem item = replyItems.get(position);
                TextMessage message = IMKitMessageUtils.createTextMessage(item.imQuickReplyMsg);

                // The tracking event reads message.getMsgId() before the message is handed to
                // sendSimpleMessage.
                reportReplySent(item, message, getUserID());

                //发送消息
                IMUIManager.getInstance().sendSimpleMessage(message, false);
            }
        });

        AdapterManager.getInstance().getAdapter(IBase.class).attach(getActivity());

        return view;
    }

    /**
     * 加载智能推荐的回复话术
     */
    private void loadMatchedReplies() {
        // Picks the id for the recommendation request by channel. Channel 1001 takes the user id
        // from the serialized chat_info extra. Channel 1025 uses the session's chat id. Any other
        // channel returns without a request.
        SessionContext sessionContext = SessionContext.obtain(getContext());

        SessionId sessionId = sessionContext.getSessionId();
        if (sessionId == null) {
            return;
        }

        if (sessionId.getChannel() == 1001) {
            // A failure while reading the bundle, such as a missing bundle or a chat_info of
            // another type, is logged. The method then continues with whatever chatUserId and
            // chatId already hold.
            try {
                Bundle b = sessionContext.getParams().getExtraParamBundle();
                long userId = 0;
                if (b.containsKey("chat_info") && b.getSerializable("chat_info") != null) {
                    IMUserChatInfo info = (IMUserChatInfo) b.getSerializable("chat_info");
                    userId = info.userId;
                    chatUserId = userId;
                }
                chatId = 0;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        } else if (sessionId.getChannel() == 1025) {
            chatId = sessionId.getChatId();
            chatUserId = 0;
        } else {
            return;
        }

        // With no usable id no request is made, and the list keeps only the stored replies already
        // loaded.
        if (chatUserId == 0 && chatId == 0) {
            return;
        }

        ReplyApi.loadMatchedReply(getContext(), chatUserId, chatId, new ReplyApi.MatchedRepliesCallback() {
            @Override
            public void onMatchedReplies(List<MatchedReplyData> list) {
                if (!CollectionUtil.isEmpty(list)) {
                    List<IMQuickReplyItem> items = new ArrayList<>();
                    for (MatchedReplyData mtr : list) {
                        items.add(new IMQuickReplyItem(mtr.content, true, mtr.id));
                    }
                    // Prepends the recommendations. For example, stored [A, B] and matched [R1,
                    // R2] become [R1, R2, A, B].
                    replyItems.addAll(0, items);

                    // Only the first recommended item is reported as displayed.
                    reportReplyEvent(replyItems.get(0), getUserID());
                }
                refreshTabViews();
            }
        });
    }

    /**
     * The add button is visible only while the list is empty. The adapter is notified because it
     * reads replyItems directly.
     */
    private void refreshTabViews() {
        if (tvAddQuickMsg != null) {
            tvAddQuickMsg.setVisibility(CollectionUtil.isEmpty(replyItems) ? View.VISIBLE : View.GONE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_add_quick_msg)
    public void onAddQuickMsg() {
        OceanEventTracker.trackClickBackEntry(getContext());//添加快捷回复点击
        ImChatHelper.showAddQuickReplyDialog(getContext(), new ImChatHelper.QuickReplyCallback() {
            @Override
            public void onQuickReplyAdded(IMQuickReplyItem quickReply) {
                if (replyItems == null) {
                    replyItems = new ArrayList<>();
                }
                // 新增的回复插在所有推荐回复之后
                int insertPosition = 0;
                for (IMQuickReplyItem item : replyItems) {
                    if (!item.mIsRecommend) {
                        break;
                    }
                    insertPosition++;
                }
                replyItems.add(insertPosition, quickReply);
                // The whole list, recommended entries included, is passed to setQuickReplies and
                // to the remote update. The update receives the shared progress dialog.
                SessionRepository.getInstance().setQuickReplies(replyItems);
                SessionRepository.getInstance().updateQuickReplyRemote(ObjectIdentity.getIdentity(getContext()),
                        IMQuickReplyItem.creatQuickReplyStrs(replyItems), getProgressDialog());
                refreshTabViews();
            }
        });
    }


    @NonNull
    @Override
    public CharSequence getPluginName() {
        return "";
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.bg_im_quick_reply_entry);
    }

    /**
     * Created lazily on first use. It can be cancelled with back but not by touching outside it.
     */
    private SafeProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new SafeProgressDialog(getContext());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(getContext().getResources().getString(R.string.loading));
        }
        return progressDialog;
    }

    /**
     * 是否可点击自动关闭
     */
    @Override
    public boolean isPluginClickClosable() {
        return true;
    }

    /**
     * 打开快捷回复编辑界面并关闭输入面板
     */
    private void openQuickReplyEditor() {
        // Closes the panel before navigating to the editor page.
        close();
        OceanEventTracker.trackClickRefreshEntry(getContext());//快捷回复列表--管理快捷回复入口点击

        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/im/edit/quick/reply").open(getContext());
    }

    /**
     * 当面板打开时会被调用
     *
     * @see #onClose()
     */
    @Override
    public void onOpen() {
        // The entry icon uses image level 1 while open and 0 after onClose.
        updateIconViewImageLevel(1);
        AppLogger.logInfo(TAG, "onOpen");

        // Reloads on every opening, so replies edited elsewhere show up the next time the panel
        // opens.
        loadQuickReplies();
    }

    /**
     * 当面板关闭时会被调用
     *
     * @see #onOpen()
     */
    @Override
    public void onClose() {
        updateIconViewImageLevel(0);
    }

    /**
     * 打开面板时，快捷回复是否为默认显示的选项
     */
    @Override
    public boolean isDefaultFocused() {
        // Focused by default unless the channel is 1036 or 1050. A missing session also counts as
        // focused.
        SessionId sessionId = SessionContext.obtain(getContext()).getSessionId();

        return sessionId == null || (sessionId.getChannel() != 1036 && sessionId.getChannel() != 1050);
    }

    /**
     * 调用此方法刷新最新的快捷回复话术
     */
    private void loadQuickReplies() {
        // clear plus addAll replaces the contents in place, so the adapter keeps reading the same
        // list object. Recommendations load only after this, so they are prepended to the fresh
        // list.
        SessionRepository.getInstance().loadQuickReplies("", null, false, new SessionRepository.QuickReplyListener() {
            @Override
            public void onQuickRepliesLoaded(List<IMQuickReplyItem> list) {
                replyItems.clear();
                replyItems.addAll(list);
                loadMatchedReplies();
                refreshTabViews();
            }
        });
    }

    //刷新添加按钮的显示状态和列表
    private void refreshEmptyState() {
        if (tvAddQuickMsg != null) {
            tvAddQuickMsg.setVisibility(CollectionUtil.isEmpty(replyItems) ? View.VISIBLE : View.GONE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选项视图的adapter
     */
    private final class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The footer is not counted here because ListView adds it separately.
            return replyItems == null ? 0 : replyItems.size();
        }

        @Override
        public Object getItem(int position) {
            return replyItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates and caches the TextView once per row view, then reuses it through the tag
            // on recycled views.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(getContext(), Paladin.trace(R.layout.adapter_im_reply_item), null);
                vh.replyText = convertView.findViewById(R.id.tv_reply_content);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            if (replyItems == null || replyItems.get(position) == null) {
                return convertView;
            }

            IMQuickReplyItem item = replyItems.get(position);

            SpannableStringBuilder builder = new SpannableStringBuilder(item.imQuickReplyMsg);

            // Bold is applied before the label image is appended, so it covers only the reply
            // text. The label drawable is sized to 30×15 dp.
            if (item.mIsRecommend) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String content = getContext().getString(R.string.im_quick_reply_msg_recommend);
                Drawable drawable = TextResources.getDrawable(Paladin.trace(R.drawable.icon_im_info_recommend));
                drawable.setBounds(0, 0, DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(15.0F));

                MarginImageSpan.appendImageSpan(builder, content, drawable, 5, 0);
            }

            vh.replyText.setText(builder);

            return convertView;
        }

        /**
         * adapter使用的视图holder
         */
        final class ViewHolder {
            public TextView replyText;
        }
    }

    /**
     * Channels 1025 and 1036 use the chat id as a string, and channel 1001 reads wmUserId from the
     * extra bundle. Other channels, or no session, give an empty string.
     */
    private String getUserID() {
        String userId = "";
        SessionContext sessionContext = SessionContext.obtain(getContext());
        SessionId sessionId = sessionContext.getSessionId();
        if (sessionId == null) {
            return userId;
        }
        if (sessionId.getChannel() == 1025 || sessionId.getChannel() == 1036) {
            userId = String.valueOf(sessionId.getChatId());
        } else if (sessionId.getChannel() == 1001) {
            Bundle bd = SessionContext.obtain(getContext()).getParams().getExtraParamBundle();
            userId = bd.getString("wmUserId");
        }
        return userId;
    }

    private void reportReplySent(IMQuickReplyItem item, IMMessage message, String userId) {
        // An empty user id skips the report, so sends on channels for which getUserID returns an
        // empty string are never tracked.
        if (message == null || item == null || TextHighlightUtils.isEmptyOrNullText(userId)) {
            return;
        }

        // reply_type is 5 for recommended items and 1 for stored ones. Session type is 2 for
        // channel 1025, 1 for channel 1001, 5 for channel 1036 and 3 otherwise.
        int replyType = item.mIsRecommend ? 5 : 1;
        SessionId sessionId = SessionContext.obtain(getContext()).getSessionId();
        String sessionIdStr = MonitorKeys.buildDailyKey(userId);
        int sessionType = 3;

        // Channels 1025 and 1036 report the raw user id as session_id. The others keep the daily
        // key built from it.
        if (sessionId.getChannel() == 1025) {
            sessionType = 2;
            sessionIdStr = "" + userId;
        } else if (sessionId.getChannel() == 1001) {
            sessionType = 1;
        } else if (sessionId.getChannel() == 1036) {
            sessionType = 5;
            sessionIdStr = "" + userId;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("reply_type", replyType);
        params.put("session_type", sessionType);
        params.put("session_id", sessionIdStr);
        params.put("msg_id", message.getMsgId());
        params.put("im_msg_content", item.imQuickReplyMsg);
        if (item.mIsRecommend) {
            params.put("from_msg_id",item.mRecommendId);
        }

        OceanEventTracker.trackClickOrderParams(getContext(), params); // 快捷回复成功发送
    }

    /**
     * Reports that a recommendation was shown, using the same channel mapping as reportReplySent
     * but without a separate 1036 case. Channel 1036 therefore gets type 3 and the daily key.
     */
    private void reportReplyEvent(IMQuickReplyItem item, String userId) {
        if (item == null) {
            return;
        }

        int sessionType = 3;
        SessionId sessionId = SessionContext.obtain(getContext()).getSessionId();
        String sessionIdStr = MonitorKeys.buildDailyKey(userId);

        if (sessionId.getChannel() == 1025) {
            sessionType = 2;
            sessionIdStr = "" + userId;
        } else if (sessionId.getChannel() == 1001) {
            sessionType = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("session_type", sessionType);
        params.put("session_id", sessionIdStr);
        // from_msg_id is added only for recommended items, so the event for a stored reply carries
        // just the session fields.
        if (item.mIsRecommend) {
            params.put("from_msg_id", item.mRecommendId);
        }

        OceanEventTracker.trackViewWithParams(getContext(), params);//快捷回复列表上屏；
    }


}
