/*
 * Shows the user's IM sessions as a list and lets the user open or delete them. onStart,
 * onConnected and onSessionChanged keep sessionInfos in step with the IM client. refreshChatList
 * then hands a callback to the subclass's fetchChatList, and the list it returns becomes
 * displayedChatInfos, which the adapter renders. A tap first checks an IM switch over the network
 * before opening a session. A long press deletes the session and announces it by local broadcast,
 * which deleteReceiver handles. Every listener and receiver registered in onCreateView is removed
 * again in onDestroyView.
 */
package com.sankuai.wme.im.chat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.im.IMCore;
import com.sankuai.wme.im.R;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.imapi.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.imapi.model.IMSwitchResponse;
import com.sankuai.wme.imapi.util.IMUtils2;
import com.sankuai.wme.im.utils.ChatMessageUtils;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NetworkTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for a chat list. Subclasses supply an optional footer, the click-report type and
 * the logic that turns sessionInfos into the rows shown.
 */
@SuppressWarnings("all")
public abstract class IMChatListFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, IMClient.ConnectListener, IMClient.OnSessionChangeListener {

    /**
     * Values compared against getSourceType() in onItemClick to choose which click report is sent;
     * any other value sends none.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_GROUP = 1;

    protected ListView chatListView;
    protected EmptyView emptyView;

    /**
     * Created in onCreateView, so it is null before then; refreshChatList checks for that before
     * notifying.
     */
    private ChatListAdapter chatAdapter;

    /**
     * Master list of sessions from the IM client. It is rebuilt in loadSessions and patched in
     * place by onSessionChanged and deleteReceiver, all on the UI thread.
     */
    protected List<UIChatlistInfo> sessionInfos = new ArrayList<>();
    /**
     * Rows currently shown. The adapter reads only this list, and refreshChatList replaces it with
     * the subclass result, or an empty list when that result is null.
     */
    private List<UIChatlistInfo> displayedChatInfos = new ArrayList<>();

    /**
     * Runtime subclass name, so log lines tell the single and group lists apart.
     */
    private String logTag = getClass().getSimpleName();

    /**
     * Called twice in onCreateView, once for the null test and once to add it, so it should return
     * the same view each time or null.
     */
    public abstract View getFooterView();

    /**
     * Must eventually call callback.onResult; the callback moves to the UI thread itself, so it
     * may be called from any thread.
     */
    public abstract void fetchChatList(ChatDataCallback callback, String dbgTag);

    /**
     * Expected to return TYPE_SINGLE or TYPE_GROUP.
     */
    public abstract int getSourceType();

    /**
     * Everything registered here is undone in onDestroyView, so the two methods must stay paired.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_chat_list, container, false);
        chatListView = (ListView) view.findViewById(R.id.lv_chat_list);
        chatListView.setOnItemClickListener(this);
        chatListView.setOnItemLongClickListener(this);

        emptyView = (EmptyView) view.findViewById(R.id.empty_view);

        if (getFooterView() != null) {
            chatListView.addFooterView(getFooterView());
        }
        chatListView.setEmptyView(emptyView);

        chatAdapter = new ChatListAdapter();
        chatListView.setAdapter(chatAdapter);

        // Uses the same channel value that loadSessions queries and onDestroyView unregisters; all
        // three must agree.
        IMClient.getInstance().registerSessionChangeListener((short) 1001, this);
        IMCore.getInstance().addConnectListener(this);

        IntentFilter filter = new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.action_im_delete_message");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deleteReceiver, filter);
        return view;
    }

    /**
     * Receives the delete broadcast sent from onItemLongClick. Every registered instance of this
     * fragment gets it, so each list drops the matching session from its own sessionInfos.
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The instanceof test also rejects a missing extra, because instanceof is false for
            // null.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_delete_message".equals(action) && intent.getSerializableExtra("delete_chat") instanceof UIChatlistInfo) {
                UIChatlistInfo chatInfo = (UIChatlistInfo) intent.getSerializableExtra("delete_chat");
                UIChatlistInfo oldChat = findChatInfo(chatInfo);
                if (oldChat != null) {
                    sessionInfos.remove(oldChat);
                }
                // Refreshes even when no entry matched, so the displayed list is re-derived either
                // way.
                refreshChatList(action);
            }
        }
    };

    /**
     * Looks up the entry in sessionInfos that stands for the same conversation as newInfo. chatId,
     * chatFormat and peerAppid must be equal. Returns the first match, or null.
     */
    private UIChatlistInfo findChatInfo(UIChatlistInfo newInfo) {
        for (UIChatlistInfo oldInfo : sessionInfos) {
            if (newInfo.chatId != oldInfo.chatId) {
                continue;
            }
            if (oldInfo.chatFormat != newInfo.chatFormat) {
                continue;
            }
            if (newInfo.peerAppid != oldInfo.peerAppid) {
                continue;
            }
            // A stored pub_kf_uid of 0 acts as a wildcard. For example, old 0 and new 42 match,
            // old 42 and new 42 match, but old 42 and new 7 do not.
            if (oldInfo.pub_kf_uid != newInfo.pub_kf_uid && oldInfo.pub_kf_uid != 0) {
                continue;
            }
            return oldInfo;
        }
        return null;
    }

    /**
     * Reloads on every start, so sessions that changed while the fragment was stopped are picked
     * up.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadSessions("onStart");
    }

    /**
     * Asks the IM client for all sessions on the channel. The answer arrives asynchronously, so
     * the work is moved to the UI thread before sessionInfos is touched.
     */
    private void loadSessions(final String dbgTag) {
        IMClient client = IMCore.getInstance().getIMClient();
        client.getAllSessionByChannel((short) 1001, new IMClient.OperationCallback<List<Session>>() {
            @Override
            public void onResult(final List<Session> chatLists) {
                // If the fragment is detached by the time the result arrives, the result is
                // dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            // When chatLists is null, sessionInfos stays cleared, and the refresh
                            // below shows whatever the subclass derives from an empty list.
                            if (sessionInfos != null) {
                                sessionInfos.clear();
                            }
                            if (chatLists != null) {
                                // Replaces the list object rather than filling it, so any outside
                                // reference to the old list keeps the cleared copy.
                                sessionInfos = UIMessageHandler.chatList2UIChatlistInfos(chatLists);
                                LogUtils.logInfo(logTag + "--> method --- refreshIMChatList:chatListSize:" + sessionInfos.size());
                            }
                            refreshChatList(dbgTag);
                        }
                    });
                }
            }
        });

    }

    /**
     * The parameter is only a debug label. It shadows the field of the same name, which is why the
     * log inside uses IMChatListFragment.this.logTag.
     */
    public final void refreshChatList(final String logTag) {
        ChatDataCallback callback = new ChatDataCallback() {
            @Override
            public final void onResult(List<UIChatlistInfo> chatInfos) {
                // The adapter must change only on the UI thread, so the subclass may answer from
                // any thread, and results that arrive after detach are ignored.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            LogUtils.logDebug(IMChatListFragment.this.logTag, "onGetIMChatShowData logTag:" + logTag + " size:" + (chatInfos == null ? -1 : chatInfos.size()));
                            displayedChatInfos = chatInfos == null ? new ArrayList<UIChatlistInfo>() : chatInfos;
                            if (chatAdapter != null) {
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        };
        // The subclass decides how and when the callback is called; nothing here waits for it.
        fetchChatList(callback, logTag);
    }

    @Override
    public String getNetWorkTag() {
        return NetworkTagUtils.getTag(this);
    }

    /**
     * Renders displayedChatInfos. Row views are recycled through ChatItemHolder, so every field
     * set in getView must be reset for each item.
     */
    final class ChatListAdapter extends BaseAdapter {

        public ChatListAdapter() {
        }

        @Override
        public final int getCount() {
            return displayedChatInfos.size();
        }

        @Override
        public final Object getItem(int position) {
            return displayedChatInfos.get(position);
        }

        /**
         * The position doubles as the id, so ids are not stable across refreshes.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Binds one session row: unread badge, avatar and name from the JSON extension, tag
         * labels, a shadow decided in the background, time and message summary.
         */
        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {

            final ChatItemHolder holder;
            // Views are looked up once per new row and cached in the holder stored as the row's
            // tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.im_adapter_chat_list_item, null);
                holder = new ChatItemHolder();
                holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_im_chat_img);
                holder.unreadView = (TextView) convertView.findViewById(R.id.tv_im_chat_unread_num);
                holder.nickNameView = (TextView) convertView.findViewById(R.id.tv_im_chat_nick_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_im_chat_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_im_chat_content);
                holder.tagsLayout = (FlowLayout) convertView.findViewById(R.id.fl_tags);
                holder.shadowView = (FrameLayout) convertView.findViewById(R.id.fl_shadow);
                convertView.setTag(holder);
            } else {
                holder = (ChatItemHolder) convertView.getTag();
            }

            final UIChatlistInfo chatInfo = displayedChatInfos.get(position);
            // Counts above 9 are capped. For example, 12 shows "9+", 3 shows "3", and 0 hides the
            // badge.
            if (chatInfo.unread > 0) {
                holder.unreadView.setVisibility(View.VISIBLE);
                holder.unreadView.setText(chatInfo.unread > 9 ? "9+" : "" + chatInfo.unread);
            } else {
                holder.unreadView.setVisibility(View.GONE);
            }

            // The extension is parsed from the message body's extension JSON. A parse failure is
            // logged and leaves extension null, which gives the default avatar and name.
            Extension extension = null;
            try {
                Gson gson = new Gson();
                extension = gson.fromJson(chatInfo.body.getExtension(), Extension.class);
            } catch (Exception e) {
                LogUtils.logException(e);
            }

            // The corner radius comes from a dimension resource and is converted to whole pixels.
            RoundRectShape rect = new RoundRectShape(getResources().getDimensionPixelOffset(R.dimen.im_avatar_corner_radius));
            ImageLoader.load(extension == null ? null : extension.c_avatar_url)
                    .shape(rect)
                    .scale(1)
                    .placeHolderId(R.drawable.icon_im_default_img)
                    .errorId(R.drawable.icon_im_default_img)
                    .into(holder.avatarView);

            // Tags and shadow are reset first because a recycled row may still show the previous
            // item's state.
            holder.tagsLayout.removeAllViews();
            holder.shadowView.setVisibility(View.GONE);
            // Marks which item this row is bound to now; the background task checks this tag
            // before applying its result.
            holder.shadowView.setTag(chatInfo);
            holder.tagsLayout.setMaxLine(1);
            // 4dp and 2dp label padding in pixels. At density 2.0 these become 8px and 4px, and
            // the int cast drops any fraction.
            int paddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            int paddingTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            // Each non-empty extension field, order count and favourite flag, adds one label with
            // the same style. setMaxLine(1) keeps them on a single line.
            if (extension != null) {
                holder.nickNameView.setText(TextUtils.isEmpty(extension.c_name) ? getResources().getString(R.string.im_c_name_default) : extension.c_name);
                if (!TextUtils.isEmpty(extension.poi_order_count)) {

                    LabelStyle.Builder builder = new LabelStyle.Builder(getActivity());
                    builder.text = extension.poi_order_count;
                    builder.textColorRes = getResources().getColor(R.color.gray_91949E);
                    builder.textSize = getResources().getDimensionPixelSize(R.dimen.text_size_micro);
                    builder.backgroundRes = R.drawable.im_bg_green_stroke;
                    builder.paddingHorizontal = paddingLeftRight;
                    builder.paddingVertical = paddingTopBottom;
                    LabelStyle tag = builder.build();
                    holder.tagsLayout.addView(LabelViewFactory.createTextView(getActivity(), tag));
                }
                if (!TextUtils.isEmpty(extension.is_favorite_poi)) {

                    LabelStyle.Builder builder = new LabelStyle.Builder(getActivity());
                    builder.text = extension.is_favorite_poi;
                    builder.textColorRes = getResources().getColor(R.color.gray_91949E);
                    builder.textSize = getResources().getDimensionPixelSize(R.dimen.text_size_micro);
                    builder.backgroundRes = R.drawable.im_bg_green_stroke;
                    builder.paddingHorizontal = paddingLeftRight;
                    builder.paddingVertical = paddingTopBottom;
                    LabelStyle tag = builder.build();
                    holder.tagsLayout.addView(LabelViewFactory.createTextView(getActivity(), tag));
                }
                // Decide the shadow visibility off the UI thread, then apply it
                new ThreadManager.ThreadTask<Extension, Boolean>() {

                    @Override
                    public final Boolean doInBackground(Extension extension) {
                        return ChatMessageUtils.getExtensionType(extension) == 0 && ChatMessageUtils.checkExtension(extension);
                    }

                    @Override
                    public final void onPostExecute(Boolean showShadow) {
                        // The row may have been recycled for another item while the task ran.
                        // Comparing the tag by identity discards the stale result.
                        if (holder.shadowView.getTag() != chatInfo) {
                            return;
                        }
                        if (showShadow) {
                            holder.shadowView.setVisibility(View.VISIBLE);
                        } else {
                            holder.shadowView.setVisibility(View.GONE);
                        }
                    }
                }.withParam(extension).execute(ThreadManager.ThreadType.DB);

            } else {
                holder.nickNameView.setText(getResources().getString(R.string.im_c_name_default));
            }

            // Only the hour and minute are shown, so a message from an earlier day looks the same
            // as one from today.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            holder.timeView.setText(simpleDateFormat.format(chatInfo.stamp));

            holder.contentView.setText(IMCore.getInstance().getMessageSummary(chatInfo.body));
            return convertView;
        }
    }

    /**
     * Opening a session is gated by a server-side switch that is fetched on every tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Disabled to block repeated taps while the request runs. handleSwitchResponse enables it
        // again on both the success and error paths.
        chatListView.setEnabled(false);
        if (getSourceType() == TYPE_SINGLE) {
            IMUtils2.reportSingleChatItemClick(getActivity());
        } else if (getSourceType() == TYPE_GROUP) {
            IMUtils2.reportGroupChatItemClick(getActivity());
        }

        // The request is sent with the fragment's network tag, so onDestroyView can cancel it.
        ResponseCallback switchCallback = new ResponseCallback() {
            @Override
            public final void onSuccess(BaseResponse response) {
                handleSwitchResponse((IMSwitchResponse) response);
            }

            private void handleSwitchResponse(IMSwitchResponse response) {
                if (chatListView != null) {
                    chatListView.setEnabled(true);
                }
                // A null response, the error case, only re-enables the list and does nothing else.
                if (getActivity() == null || response == null || response.data == null) {
                    return;
                }

                // A poiImValid of 0 shows the "invalid" toast instead of opening the session.
                if (response.data.poiImValid == 0) {
                    ToastUtils2.showToast(getActivity(), getResources().getString(R.string.im_invalid_desc));
                } else {

                    // The list may have been refreshed while the request ran, so position is
                    // checked against the current displayedChatInfos and may now point at a
                    // different session.
                    if (displayedChatInfos == null || position >= displayedChatInfos.size()) {
                        return;
                    }
                    UIChatlistInfo chatInfo = displayedChatInfos.get(position);
                    if (chatInfo == null) {
                        return;
                    }

                    // Here the extension is read from chatInfo.extension, not from the body as in
                    // getView. A parse failure leaves wmUserId as an empty string.
                    Gson gson = new Gson();
                    Extension extension = null;
                    try {
                        extension = gson.fromJson(chatInfo.extension, Extension.class);
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                    // 传递会话需要的一些默认参数
                    SessionParams sessionParams = new SessionParams();
                    Bundle bundle = sessionParams.getExtraParamBundle();
                    if (null != bundle) {
                        bundle.putInt("fromEntry", 1);
                        bundle.putString("wmUserId", extension == null ? "" : extension.user_id);
                    }
                    // The session screen is built by the provider as an IMChatFragment. The
                    // returned value is handed to IMCore unchanged.
                    int sessionId = IMCore.getInstance().getUIManager().startSession(getActivity(), SessionId.obtain(chatInfo.body), new SessionProvider() {
                        @Override
                        public SessionFragment createSessionFragment() {
                            return new IMChatFragment();
                        }
                    }, sessionParams);
                    IMCore.getInstance().handleStartSessionResult(sessionId);
                }
            }

            // Calls the base handling first, then falls through to handleSwitchResponse(null) so
            // the list is enabled again.
            @Override
            public final void onErrorResponse(@NonNull ResponseError error) {
                super.onErrorResponse(error);
                handleSwitchResponse(null);
            }
        };

        IMSwitchGetRequestBuilder requestBuilder = WMNetwork.getService(IMSwitchGetRequestBuilder.class);
        WMNetwork.sendRequest(requestBuilder.request(), switchCallback, getNetWorkTag());
    }

    /**
     * Always returns true, so a long press never also fires onItemClick, even when the position is
     * out of range.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (displayedChatInfos == null || displayedChatInfos.size() <= position) {
            return true;
        }
        final UIChatlistInfo chatInfo = displayedChatInfos.get(position);
        if (chatInfo == null) {
            return true;
        }

        // The dialog has a single option, so which is always 0 when a choice is made.
        String[] delOptions = new String[]{"删除"};
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setItems(delOptions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: //删除
                        // The row leaves the list only in the success callback, and only through
                        // the broadcast, so every registered list instance updates the same way.
                        IMCore.getInstance().getIMClient().deleteSessionSync(SessionId.obtain(chatInfo.body), false, new UICallback() {
                            @Override
                            public final void onSuccessOnUIThread(Object data) {
                                // Looks up the stored entry again, because the session may have
                                // been removed or replaced while the delete ran. If no match is
                                // found, nothing is broadcast.
                                UIChatlistInfo info = findChatInfo(chatInfo);
                                if (info != null) {
                                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_im_delete_message");
                                    intent.putExtra("delete_chat", info);
                                    // The list's own context still works once this fragment is detached.
                                    LocalBroadcastManager.getInstance(parent.getContext()).sendBroadcast(intent);
                                }
                            }

                            @Override
                            public final void onFailureOnUIThread(int errorCode, String errorMsg) {
                                if (getActivity() != null) {
                                    ToastUtils2.showToast(getActivity(), getString(R.string.im_delete_chat_fail_desc));
                                }
                            }
                        });
                        break;
                }
            }

        }).create();
        // A touch outside the dialog dismisses it without deleting.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return true;
    }


    @Override
    public void onAuthError(int i) {

    }

    @Override
    public void onStatusChanged(ConnectStatus status) {

    }

    /**
     * Reloads the full session list after each connect, since changes may have been missed while
     * disconnected.
     */
    @Override
    public void onConnected(long l, String i) {
        loadSessions("onConnected");
    }

    /**
     * Merges the changed sessions into sessionInfos on the UI thread, then refreshes once for the
     * whole batch.
     */
    @Override
    public void onSessionChanged(final List<Session> sessionList) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    for (Session session : sessionList) {
                        UIChatlistInfo newInfo = UIMessageHandler.chatList2UIChatlistInfo(session);
                        if (newInfo != null && newInfo.body != null) {
                            LogUtils.logDebug(logTag, "Extension:" + newInfo.body.getExtension());
                        }
                        // The match rules are the same as in findChatInfo, including the zero
                        // pub_kf_uid wildcard, so both stay consistent.
                        boolean isFindOld = false;
                        for (UIChatlistInfo oldInfo : sessionInfos) {
                            if (newInfo.chatId != oldInfo.chatId) {
                                continue;
                            }
                            if (oldInfo.chatFormat != newInfo.chatFormat) {
                                continue;
                            }
                            if (newInfo.peerAppid != oldInfo.peerAppid) {
                                continue;
                            }
                            if (oldInfo.pub_kf_uid != newInfo.pub_kf_uid && oldInfo.pub_kf_uid != 0) {
                                continue;
                            }
                            // Fields are copied into the existing object instead of replacing it,
                            // so its position in sessionInfos and any reference held by a row stay
                            // valid. The identifying fields chatId, chatFormat and pub_kf_uid are
                            // not copied.
                            oldInfo.body = newInfo.body;
                            oldInfo.fromNick = newInfo.fromNick;
                            oldInfo.groupName = newInfo.groupName;
                            oldInfo.msgStatus = newInfo.msgStatus;
                            oldInfo.msgType = newInfo.msgType;
                            oldInfo.msgUuid = newInfo.msgUuid;
                            oldInfo.peerAppid = newInfo.peerAppid;
                            oldInfo.sender = newInfo.sender;
                            oldInfo.stamp = newInfo.stamp;
                            oldInfo.unread = newInfo.unread;
                            oldInfo.contentSummary = newInfo.contentSummary;
                            oldInfo.extension = newInfo.extension;
                            isFindOld = true;
                            break;
                        }
                        LogUtils.logInfo(logTag + "--> method --- onChatListChange:" + isFindOld + " " + newInfo.chatId + " " + newInfo.contentSummary);
                        // A session with no match is appended to the end. Any ordering is left to
                        // the subclass's fetchChatList.
                        if (!isFindOld) {
                            sessionInfos.add(newInfo);
                        }
                    }
                    refreshChatList("onSessionChanged");
                }
            });
        }
    }

    /**
     * Deletions are handled through deleteReceiver instead, so this callback does nothing.
     */
    @Override
    public void onSessionDeleted(List<Session> list) {

    }

    /**
     * Undoes every registration made in onCreateView, so IM callbacks and broadcasts stop reaching
     * a destroyed list. It also cancels the switch requests sent with this tag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMCore.getInstance().removeConnectListener(this);
        IMClient.getInstance().unregisterSessionChangeListener((short) 1001, this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deleteReceiver);
        NetworkTagUtils.cancelRequests(getNetWorkTag());
    }

    /**
     * Caches one row's child views. The row keeps it through setTag, and getView reads it back
     * with getTag.
     */
    public static final class ChatItemHolder {
        public ImageView avatarView;
        public FrameLayout shadowView;
        public TextView unreadView;
        public TextView nickNameView;
        public TextView timeView;
        public TextView contentView;

        public FlowLayout tagsLayout;
    }
}
