/*
 * Shows the merchant's list of IM conversations and keeps it in step with the IM connection. The
 * list rows live in chatInfoList, which the inner adapter reads directly, so every change to that
 * list must be followed by notifyDataSetChanged. Full loads come from onStart and onConnected
 * through loadChatList, and incremental changes arrive through onChatListChange; both post their
 * list changes to the UI thread. A tap first asks the server whether IM is switched on and valid
 * before opening the chat, and a long press offers deletion. The fragment registers with IMManager
 * in onCreateView and unregisters in onDestroy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.IMManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.Extension;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchGetRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchResponse;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.ui.chat.ChatParam;
import com.sankuai.xm.ui.chatbridge.listener.ConnectListener;
import com.sankuai.xm.ui.chatlistfragment.ChatListFragment;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.IChatListFragmentListener;
import com.sankuai.xm.ui.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.mtnetwork.DataCallback2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils;

/**
 * 会话列表类
 */
public class IMChatListFragment extends ChatListFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ConnectListener, IChatListFragmentListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; whenever that check reports a
     * redirect, the call is handed to PatchProxy.accessDispatch and the method's own body below it
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = IMChatListFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView; click handlers read it and toggle its clickable state while a
     * switch request is in flight.
     */
    private ListView chatListView;

    private ChatListAdapter2 adapter;
    private EmptyView emptyView;
    /**
     * Network tip bar, shown by onStatusChanged on DISCONNECTED and hidden again only by
     * onConnected.
     */
    private TextView netTipView;
    /**
     * Rows backing the list view; adapter position N is index N of this list, so the adapter,
     * click handlers and merge code all rely on this ordering.
     */
    private List<UIChatlistInfo> chatInfoList;

    /**
     * Starts with an empty list so the adapter's getCount and getView work before the first load
     * finishes.
     */
    public IMChatListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa211ecbdc135ccf6a50fe107f9f2666", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa211ecbdc135ccf6a50fe107f9f2666", new Class[0], Void.TYPE);
        } else {
            // Without this assignment the adapter's getCount would read a null list on the first
            // layout pass.
            this.chatInfoList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "928de673248a49dd9fdebde3b75a6570", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "928de673248a49dd9fdebde3b75a6570", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Builds the view and wires the list to this fragment as both click and long-click
        // listener.
        View view = inflater.inflate(R.layout.fragment_im_chat_list, container, false);
        this.netTipView = (TextView) view.findViewById(R.id.tv_im_net_tips);
        this.chatListView = (ListView) view.findViewById(R.id.lv_chat_list);
        this.chatListView.setOnItemClickListener(this);
        this.chatListView.setOnItemLongClickListener(this);
        this.emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        this.emptyView.setEmptyTextImage(R.drawable.icon_im_empty_msg, "暂无顾客消息");
        // The list view hides itself and shows emptyView whenever the adapter reports a count of
        // zero, such as before the first load or after the last chat is deleted.
        this.chatListView.setEmptyView(this.emptyView);
        this.adapter = new ChatListAdapter2();
        this.chatListView.setAdapter(this.adapter);
        // Registration happens here, before onStart loads the list, so onChatListChange may merge
        // changes into the still-empty list first; it is undone in onDestroy.
        IMManager.getInstance().addChatListListener(this);
        return view;
    }

    /**
     * Reloads the whole list every time the fragment becomes visible again, replacing any rows
     * merged meanwhile.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f093ad23289b3e1b5f94f5f635d2dc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f093ad23289b3e1b5f94f5f635d2dc5", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        loadChatList();
    }

    /**
     * Asks the chat manager for all conversations; the callback can arrive on another thread, so
     * the list swap is posted to the UI thread, and the result is dropped if the fragment is no
     * longer attached to an activity.
     */
    private void loadChatList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "594b0e5e3527222dd3870887555c5123", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "594b0e5e3527222dd3870887555c5123", new Class[0], Void.TYPE);
        } else {
            IMManager.getInstance().getChatManager().getChatList(new IMClient.OperationCallback<List<UIChatlistInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(final List<UIChatlistInfo> result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d411d9a74fa36d88e5ac551cc3536471", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d411d9a74fa36d88e5ac551cc3536471", new Class[]{List.class}, Void.TYPE);
                    } else if (IMChatListFragment.this.getActivity() != null) {
                        IMChatListFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "431cba04707cbdc819a0a473b74b3205", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "431cba04707cbdc819a0a473b74b3205", new Class[0], Void.TYPE);
                                    return;
                                }
                                // The old rows are cleared before the new ones are set; when
                                // result is null the list simply stays empty and the empty view
                                // appears.
                                if (IMChatListFragment.this.chatInfoList != null) {
                                    IMChatListFragment.this.chatInfoList.clear();
                                }
                                if (result != null) {
                                    // The list reference is replaced with the sorted result of
                                    // chatListSort, so later reads through the adapter see the
                                    // sorted rows.
                                    IMChatListFragment.this.chatInfoList = IMChatListFragment.this.chatListSort(result);
                                    AppLogger.logMessage(IMChatListFragment.TAG + "--> method --- refreshIMChatList:chatListSize:" + IMChatListFragment.this.chatInfoList.size());
                                }
                                // Goes through this class's notifyDataSetChanged, which posts the
                                // adapter refresh once more onto the UI thread.
                                IMChatListFragment.this.notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Lets any thread request a redraw: the adapter refresh is always posted to the UI thread, and
     * nothing happens when the fragment has no activity.
     */
    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ff199c855f0bfa6c4e1c8507d56705a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ff199c855f0bfa6c4e1c8507d56705a", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8699e5cbdfb02318f4504b31caaf5af8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8699e5cbdfb02318f4504b31caaf5af8", new Class[0], Void.TYPE);
                    } else {
                        IMChatListFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Left empty: user info lookups do not change this list.
     */
    @Override
    public void onQueryUIInfoRes(long uid, UIInfo uiInfo) {
    }

    /**
     * Merges a batch of changed conversations into the current list instead of reloading it.
     */
    @Override
    public void onChatListChange(final List<UIChatlistInfo> chatList) {
        if (PatchProxy.isSupport(new Object[]{chatList}, this, changeQuickRedirect, false, "043534acab3675497f974e060002d155", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatList}, this, changeQuickRedirect, false, "043534acab3675497f974e060002d155", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (getActivity() != null) {
            // The action_im_change_message local broadcast is sent on the calling thread, before
            // the merge runs, so receivers are told a change arrived even though the rows are
            // updated later on the UI thread.
            Intent changeMessageIntent = new Intent("action_im_change_message");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(changeMessageIntent);
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbd33665161bf3a77955a6eb015fa505", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbd33665161bf3a77955a6eb015fa505", new Class[0], Void.TYPE);
                        return;
                    }
                    // Each changed row is matched by a linear scan of the current list, so a batch
                    // of m changes over n rows costs up to m times n comparisons.
                    for (UIChatlistInfo changedInfo : chatList) {
                        boolean find = false;
                        Iterator it = IMChatListFragment.this.chatInfoList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            UIChatlistInfo chatInfo = (UIChatlistInfo) it.next();
                            // A row matches when chatId, chatFormat and peerAppid are equal and
                            // the pub_kf_uid values are equal or the existing row's pub_kf_uid is
                            // 0; for example an existing row with 0 matches a change carrying 42,
                            // but an existing row with 42 does not match a change carrying 0,
                            // which is then appended as a new row.
                            if (changedInfo.chatId == chatInfo.chatId && chatInfo.chatFormat == changedInfo.chatFormat && changedInfo.peerAppid == chatInfo.peerAppid && (chatInfo.pub_kf_uid == changedInfo.pub_kf_uid || chatInfo.pub_kf_uid == 0)) {
                                find = true;
                                // Fields are copied into the existing object in place, so its
                                // position in the list does not change; pub_kf_uid and the row's
                                // extension are not among the copied fields.
                                chatInfo.body = changedInfo.body;
                                chatInfo.fromNick = changedInfo.fromNick;
                                chatInfo.groupName = changedInfo.groupName;
                                chatInfo.msgStatus = changedInfo.msgStatus;
                                chatInfo.msgType = changedInfo.msgType;
                                chatInfo.msgUuid = changedInfo.msgUuid;
                                chatInfo.peerAppid = changedInfo.peerAppid;
                                chatInfo.sender = changedInfo.sender;
                                chatInfo.stamp = changedInfo.stamp;
                                chatInfo.unread = changedInfo.unread;
                                chatInfo.contentSummary = changedInfo.contentSummary;
                                // Stops at the first match, so at most one existing row is updated
                                // per changed row.
                                break;
                            }
                        }
                        AppLogger.logMessage(IMChatListFragment.TAG + "--> method --- onChatListChange:" + find + " " + changedInfo.chatId + " " + changedInfo.contentSummary);
                        if (!find) {
                            // Unmatched rows are appended to the end of the list, after the rows
                            // from the last full load.
                            IMChatListFragment.this.chatInfoList.add(changedInfo);
                        }
                    }
                    // One refresh after the whole batch, not one per changed row.
                    IMChatListFragment.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns ObjectIdentity's request tag for this fragment; the same value is given to
     * IMSwitchGetRequestBuilder in onItemClick and to cancelRequests in onDestroy, tying the
     * request to this fragment.
     */
    private String getPoiId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73a008168291b9005fd0f22d3bf745b7", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73a008168291b9005fd0f22d3bf745b7", new Class[0], String.class) : ObjectIdentity.getRequestTag(this);
    }

    /**
     * Opening a chat goes through a server round trip: clicks are switched off, the IM switch
     * state is fetched, and only if the shop's IM is on and valid is the chat activity started for
     * the tapped row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "c25ff4ad3b0319b0f7d187a0ab789d09", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "c25ff4ad3b0319b0f7d187a0ab789d09", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Blocks further taps while the request is pending; both onSuccess and onError switch
        // clicking back on.
        this.chatListView.setClickable(false);
        new IMSwitchGetRequestBuilder(getPoiId()).setDataCallBack(new DataCallback2<IMSwitchResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(IMSwitchResponse imSwitchResponse) {
                if (PatchProxy.isSupport(new Object[]{imSwitchResponse}, this, changeQuickRedirect, false, "cc8b894e2cde1e08879019d06ceaab83", 4611686018427387904L, new Class[]{IMSwitchResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{imSwitchResponse}, this, changeQuickRedirect, false, "cc8b894e2cde1e08879019d06ceaab83", new Class[]{IMSwitchResponse.class}, Void.TYPE);
                    return;
                }
                if (IMChatListFragment.this.chatListView != null) {
                    // Clicking is restored before any of the early returns below, so a missing
                    // activity or empty response does not leave the list unclickable.
                    IMChatListFragment.this.chatListView.setClickable(true);
                }
                if (IMChatListFragment.this.getActivity() == null || imSwitchResponse == null || imSwitchResponse.data == null) {
                    return;
                }
                // Checks run in order: a switch value of 0 shows the closed message, otherwise a
                // valid value of 0 shows the invalid message, and only when both are non-zero does
                // the chat open.
                if (imSwitchResponse.data.poiImSwitch == 0) {
                    ToastUtils.showToast(IMChatListFragment.this.getActivity(), IMChatListFragment.this.getResources().getString(R.string.im_switch_close_desc));
                } else if (imSwitchResponse.data.poiImValid == 0) {
                    ToastUtils.showToast(IMChatListFragment.this.getActivity(), IMChatListFragment.this.getResources().getString(R.string.im_invalid_desc));
                } else if (IMChatListFragment.this.chatInfoList != null && position < IMChatListFragment.this.chatInfoList.size()) {
                    UIChatlistInfo info = IMChatListFragment.this.chatInfoList.get(position);
                    if (info != null) {
                        // The row's extension JSON is parsed with Gson; any parse failure is
                        // logged and leaves extension null, in which case wmUserId falls back to
                        // an empty string.
                        Extension extension = null;
                        try {
                            extension = new Gson().fromJson(info.extension, Extension.class);
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                        // The chat parameters are stored on the chat manager before
                        // startChatActivity is called, so the chat screen being opened can read
                        // them; fromEntry is set to 1 and sender names are shown.
                        ChatParam param = new ChatParam();
                        Map<String, Object> otherParams = new HashMap<>();
                        otherParams.put("fromEntry", 1);
                        otherParams.put("wmUserId", extension == null ? "" : extension.user_id);
                        param.setOtherParams(otherParams);
                        param.setShowSenderNameState(ChatParam.SenderNameState.SHOW);
                        IMManager.getInstance().getChatManager().setChatParam(param);
                        // The row's chatId, peerAppid, chatFormat, pub_kf_uid and fromNick
                        // identify the chat to open, and the returned code is handed to
                        // recordChatStart.
                        int ret = IMManager.getInstance().getChatManager().startChatActivity(IMChatListFragment.this.getActivity(), info.chatId, info.peerAppid, info.chatFormat, info.pub_kf_uid, info.fromNick);
                        IMManager.getInstance().recordChatStart(ret);
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "155983ab4194efd3dc623c3a824d3c40", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "155983ab4194efd3dc623c3a824d3c40", new Class[]{ErrorResponse.class}, Void.TYPE);
                } else {
                    // Re-enables clicking on failure; no message is shown for the error.
                    IMChatListFragment.this.chatListView.setClickable(true);
                }
            }
        }).build().submit();
    }

    /**
     * Offers a one-item delete dialog for the pressed row; it returns true in every case,
     * including an out-of-range position, so the long press is consumed and no item click follows
     * it.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "50071d7e504bdb2ba8ee5b004d3f806b", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "50071d7e504bdb2ba8ee5b004d3f806b", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (this.chatInfoList != null && this.chatInfoList.size() > position) {
            final UIChatlistInfo chatInfo = this.chatInfoList.get(position);
            if (chatInfo != null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(item)}, this, changeQuickRedirect, false, "b48054f8e43806cb807dfb35a47915bb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(item)}, this, changeQuickRedirect, false, "b48054f8e43806cb807dfb35a47915bb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Index 0 is the only entry in the dialog's item array.
                        switch (item) {
                            case 0:
                                // Asks the chat manager to delete the chat with the same key
                                // fields used for matching; the callbacks run on the UI thread, so
                                // the list can be changed directly.
                                IMManager.getInstance().getChatManager().deleteChat(chatInfo.chatId, chatInfo.pub_kf_uid, chatInfo.peerAppid, chatInfo.chatFormat, new UICallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onSuccessOnUIThread(Object o) {
                                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "8dcf5f2a145581fdc6c348c6ce5eb4cb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "8dcf5f2a145581fdc6c348c6ce5eb4cb", new Class[]{Object.class}, Void.TYPE);
                                            return;
                                        }
                                        // Removes the first row matching the deleted chat, using
                                        // the same matching rule as onChatListChange, including
                                        // the pub_kf_uid of 0 case.
                                        boolean refresh = false;
                                        Iterator it = IMChatListFragment.this.chatInfoList.iterator();
                                        while (true) {
                                            if (!it.hasNext()) {
                                                break;
                                            }
                                            UIChatlistInfo uiChatlistInfo = (UIChatlistInfo) it.next();
                                            if (chatInfo.chatId == uiChatlistInfo.chatId && uiChatlistInfo.chatFormat == chatInfo.chatFormat && chatInfo.peerAppid == uiChatlistInfo.peerAppid && (uiChatlistInfo.pub_kf_uid == chatInfo.pub_kf_uid || uiChatlistInfo.pub_kf_uid == 0)) {
                                                // Removing through the list while an iterator is
                                                // open is only done because the loop breaks right
                                                // after; another it.next() would throw
                                                // ConcurrentModificationException.
                                                IMChatListFragment.this.chatInfoList.remove(uiChatlistInfo);
                                                refresh = true;
                                                break;
                                            }
                                        }
                                        // Redraws only when a row was actually removed.
                                        if (refresh) {
                                            IMChatListFragment.this.notifyDataSetChanged();
                                        }
                                        // Sent whether or not a matching row was found, so
                                        // listeners refresh after every successful delete. The
                                        // list's context still works once the fragment is detached.
                                        Intent changeMessageIntent = new Intent("action_im_change_message");
                                        LocalBroadcastManager.getInstance(parent.getContext()).sendBroadcast(changeMessageIntent);
                                    }

                                    @Override
                                    public void onFailureOnUIThread(int i, String s) {
                                        if (PatchProxy.isSupport(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, "5e1a36a8cbd43a56fa3d4a050d7b21f0", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, "5e1a36a8cbd43a56fa3d4a050d7b21f0", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                        } else if (IMChatListFragment.this.getActivity() != null) {
                                            ToastUtils.showToast(IMChatListFragment.this.getActivity(), IMChatListFragment.this.getString(R.string.im_delete_chat_fail_desc));
                                        }
                                    }
                                });
                                return;
                            default:
                                return;
                        }
                    }
                }).create();
                // Lets a tap outside the dialog dismiss it without deleting anything.
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        }
        return true;
    }

    /**
     * After the IM connection comes up, the full list is loaded again, replacing merged rows, and
     * the network tip is hidden.
     */
    @Override
    public void onConnected(long status, String message) {
        if (PatchProxy.isSupport(new Object[]{new Long(status), message}, this, changeQuickRedirect, false, "f7a8a8b02842e59ccd5b333551d001ef", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(status), message}, this, changeQuickRedirect, false, "f7a8a8b02842e59ccd5b333551d001ef", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // loadChatList posts its own work to the UI thread, so it is called directly from this
        // callback thread.
        loadChatList();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35007845485e545bc229290cfd56280a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35007845485e545bc229290cfd56280a", new Class[0], Void.TYPE);
                    } else {
                        IMChatListFragment.this.netTipView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Only DISCONNECTED shows the tip; any other status leaves its visibility unchanged, so it
     * stays visible until onConnected hides it.
     */
    @Override
    public void onStatusChanged(ConnectStatus connectStatus) {
        if (PatchProxy.isSupport(new Object[]{connectStatus}, this, changeQuickRedirect, false, "2af1b1325a617d270ddc3c55ef8fa0c4", 4611686018427387904L, new Class[]{ConnectStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connectStatus}, this, changeQuickRedirect, false, "2af1b1325a617d270ddc3c55ef8fa0c4", new Class[]{ConnectStatus.class}, Void.TYPE);
        } else if (getActivity() != null && connectStatus == ConnectStatus.DISCONNECTED) {
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c576cacfd862b1735fecc0357c9c557", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c576cacfd862b1735fecc0357c9c557", new Class[0], Void.TYPE);
                    } else {
                        IMChatListFragment.this.netTipView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onAuthFailed(int authResult) {
    }

    /**
     * Teardown mirrors onCreateView: the chat list listener is removed, IMManager is released, and
     * any requests tagged with getPoiId are passed to cancelRequests.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9230f492bb860c8765a99ac94a11516b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9230f492bb860c8765a99ac94a11516b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        IMManager.getInstance().removeChatListListener(this);
        IMManager.getInstance().release();
        ObjectIdentity.cancelRequests(getPoiId());
    }

    /**
     * Cached in each row view's tag so recycled rows skip the findViewById lookups.
     */
    public static final class ChatItemViewHolder {
        public NetworkImageView avatarView;
        public TextView contentView;
        public TextView nickNameView;
        public TextView timeView;
        public TextView unreadView;
    }

    /**
     * Reads chatInfoList directly without a copy, so it reflects the list exactly as it stands
     * when the list view asks.
     */
    final class ChatListAdapter2 extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6778896f3a6bacceeb1997951d2b3e9", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6778896f3a6bacceeb1997951d2b3e9", new Class[0], Integer.TYPE)).intValue() : IMChatListFragment.this.chatInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "916d8a33f9b1a0efb28697c51bfa39c7", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "916d8a33f9b1a0efb28697c51bfa39c7", new Class[]{Integer.TYPE}, Object.class) : IMChatListFragment.this.chatInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever rows are inserted or removed.
            return (long) position;
        }

        /**
         * Apart from the PatchProxy check, nothing is initialised here; all state comes from the
         * outer fragment.
         */
        public ChatListAdapter2() {
            if (PatchProxy.isSupport(new Object[]{IMChatListFragment.this}, this, changeQuickRedirect, false, "75b3a6206174cff95ea2ca41d629d881", 4611686018427387904L, new Class[]{IMChatListFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IMChatListFragment.this}, this, changeQuickRedirect, false, "75b3a6206174cff95ea2ca41d629d881", new Class[]{IMChatListFragment.class}, Void.TYPE);
            }
        }

        /**
         * Inflates a row and its holder only when no recycled view is supplied, then fills every
         * field on each call, because a recycled view still shows the previous row's data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "b00a823190db9ba5801dd038ccbcc52b", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "b00a823190db9ba5801dd038ccbcc52b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ChatItemViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(IMChatListFragment.this.getActivity(), R.layout.adapter_im_chat_list_item, null);
                holder = new ChatItemViewHolder();
                holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_im_chat_img);
                holder.unreadView = (TextView) convertView.findViewById(R.id.tv_im_chat_unread_num);
                holder.nickNameView = (TextView) convertView.findViewById(R.id.tv_im_chat_nick_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_im_chat_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_im_chat_content);
                convertView.setTag(holder);
            } else {
                holder = (ChatItemViewHolder) convertView.getTag();
            }
            UIChatlistInfo chatInfo = IMChatListFragment.this.chatInfoList.get(position);
            // Unread badge: 0 hides it, 1 to 9 show the number, and anything above 9 shows "9+",
            // for example 3 shows "3" and 12 shows "9+".
            if (chatInfo.unread > 0) {
                holder.unreadView.setVisibility(View.VISIBLE);
                holder.unreadView.setText(chatInfo.unread > 9 ? "9+" : "" + chatInfo.unread);
            } else {
                // Hidden explicitly because a recycled view may still show an earlier row's badge.
                holder.unreadView.setVisibility(View.GONE);
            }
            // The customer name and avatar come from the message body's extension JSON, not from
            // the row's own extension field used in onItemClick; a parse failure is logged and
            // leaves extension null.
            Extension extension = null;
            try {
                extension = new Gson().fromJson(chatInfo.body.getExtension(), Extension.class);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            // The default image is set before the URL, so it is shown while the image loads and
            // when the URL is empty or null.
            holder.avatarView.setDefaultImageResId(R.drawable.icon_im_default_img);
            if (extension != null) {
                holder.avatarView.setImageUrl(extension.c_avatar_url, VolleyImageLoader.getImageLoader());
                String str = extension.c_name;
                TextView textView = holder.nickNameView;
                // An empty or null customer name falls back to the default name string, the same
                // text used when there is no extension at all.
                if (TextUtils.isEmpty(str)) {
                    str = IMChatListFragment.this.getResources().getString(R.string.im_c_name_default);
                }
                textView.setText(str);
            } else {
                holder.nickNameView.setText(IMChatListFragment.this.getResources().getString(R.string.im_c_name_default));
            }
            // The timestamp is formatted by UiUtils for the list, and the preview text is built
            // from the message body by IMManager.
            holder.timeView.setText(UiUtils.getDateFormatForChatList(chatInfo.stamp));
            holder.contentView.setText(IMManager.getInstance().getMessageText(chatInfo.body));
            return convertView;
        }
    }
}
