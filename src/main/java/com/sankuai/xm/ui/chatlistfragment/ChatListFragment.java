/*
 * Shows the session list in a ListView and keeps it ordered with pinned chats first and newer
 * timestamps above older ones. initView loads the initial list from IMKit. From onCreate to
 * onDestroy the fragment stays registered with ListenerManager, so onChatListChange,
 * onChatListDelete and onQueryUIInfoRes can merge updates, drop rows or refresh names and
 * portraits. Every change goes through mChatlistInfos, which chatListSort re-sorts and which is
 * handed to ChatListAdapter before the adapter redraws. Taps open a chat, long presses offer
 * delete or mark-read, and onTabClick jumps to the next unread row.
 */
package com.sankuai.xm.ui.chatlistfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseFragment;
import com.sankuai.xm.ui.adapter.ChatListAdapter;
import com.sankuai.xm.ui.chat.ChatSetting;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.ISessionListFragmentListener;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts both as the click and long-click listener for its own ListView and as the session-list
 * listener that ListenerManager calls back into.
 */
public class ChatListFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        ISessionListFragmentListener {
    private static final String TAG = "ChatListFragment";
    /**
     * Static redirect slot passed to every PatchProxy.isSupport and accessDispatch call in this
     * class. Each anonymous inner class declares its own slot. When isSupport reports a redirect,
     * the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView mListView;
    private ChatListAdapter mListAdapter;
    /**
     * Backing list for the rows, shared with the adapter. It is replaced by the sorted result once
     * the initial load returns. The adapter must be re-pointed with setChatList whenever the
     * reference or its order changes.
     */
    public List<UIChatlistInfo> mChatlistInfos;
    private LinearLayout mllNetStatus;
    private TextView mTvNet;

    public ChatListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aed224f6b2f630b5ec02e48117b4b1aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aed224f6b2f630b5ec02e48117b4b1aa", new Class[0], Void.TYPE);
        } else {
            // Created here, before onCreateView runs, so initView can hand a non-null list to
            // ChatListAdapter before any session data arrives.
            mChatlistInfos = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "269506997e43ce491f2a2f583730bf4c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "269506997e43ce491f2a2f583730bf4c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered under the key "ChatListFragment". onDestroy removes it with the same key, so
        // both strings have to stay identical for the removal to find this fragment.
        ListenerManager.getInstance().registerIChatListFragmentListener("ChatListFragment", this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "36a0c4af63c89d6414b2e46e463f9a3d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "36a0c4af63c89d6414b2e46e463f9a3d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.chatlist_fragment_layout, container, false);
        // initView must run before the view is returned, because it wires the adapter to the list
        // and starts the session load that fills it.
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "05c9044db97e68b55c0b14639e66e88d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "05c9044db97e68b55c0b14639e66e88d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        mllNetStatus = (LinearLayout) view.findViewById(R.id.ll_net_status);
        mTvNet = (TextView) view.findViewById(R.id.tv_net_status);
        // The network status bar starts hidden.
        mllNetStatus.setVisibility(View.GONE);
        mListView = (ListView) view.findViewById(R.id.list_chatlist);
        // The adapter receives the current list object together with the child fragment manager.
        mListAdapter = new ChatListAdapter(mChatlistInfos, getChildFragmentManager());
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

        // Asynchronous load of the stored sessions. The callback runs on the UI thread, so it may
        // touch the adapter directly.
        IMKit.getInstance().getSessionList(new OperationUICallback<List<UIChatlistInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResultOnUIThread(final List<UIChatlistInfo> result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e709304025d4076e2520ceafa2a427d0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e709304025d4076e2520ceafa2a427d0", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null or empty result leaves mChatlistInfos as it is, including any entries
                // that onChatListChange added while the load was in flight.
                if (result == null || result.isEmpty()) {
                    return;
                }
                // chatListSort sorts the result in place and returns the same list, so
                // mChatlistInfos now refers to the callback's list. setChatList re-points the
                // adapter at it before the redraw.
                mChatlistInfos = chatListSort(result);
                mListAdapter.setChatList(mChatlistInfos);
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Sorts the given list in place and returns it, or returns a new empty list when given null.
     * Pinned entries (topDialog true) come before unpinned ones, and within each group a larger
     * stamp comes first. Example: A pinned with stamp 5, B unpinned with stamp 9 and C unpinned
     * with stamp 3 sort as A, B, C, because A's pin outranks B's newer stamp.
     */
    public List<UIChatlistInfo> chatListSort(List<UIChatlistInfo> chatlistInfoList) {
        if (PatchProxy.isSupport(new Object[]{chatlistInfoList}, this, changeQuickRedirect, false, "1f2b9efd377fe782b5dd4b8fc8e0e24b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<UIChatlistInfo>) PatchProxy.accessDispatch(new Object[]{chatlistInfoList}, this, changeQuickRedirect, false, "1f2b9efd377fe782b5dd4b8fc8e0e24b", new Class[]{List.class}, List.class);
        }
        if (chatlistInfoList == null) {
            chatlistInfoList = new ArrayList<>();
        }
        Collections.sort(chatlistInfoList, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Object obj, Object obj2) {
                // Raw Comparator bridge: it casts both arguments and forwards them to the typed
                // overload below.
                return compare((UIChatlistInfo) obj, (UIChatlistInfo) obj2);
            }

            public int compare(UIChatlistInfo u1, UIChatlistInfo u2) {
                if (PatchProxy.isSupport(new Object[]{u1, u2}, this, changeQuickRedirect, false, "588c5ab0c0e7a97e2351ad96cadcf063", 4611686018427387904L, new Class[]{UIChatlistInfo.class, UIChatlistInfo.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{u1, u2}, this, changeQuickRedirect, false, "588c5ab0c0e7a97e2351ad96cadcf063", new Class[]{UIChatlistInfo.class, UIChatlistInfo.class}, Integer.TYPE)).intValue();
                }
                if (u1.topDialog && !u2.topDialog) {
                    return -1;
                } else if (!u1.topDialog && u2.topDialog) {
                    return 1;
                } else {
                    // Equal stamps return 0. Collections.sort is stable, so such entries keep
                    // their current relative order.
                    return u1.stamp > u2.stamp ? -1 : u1.stamp == u2.stamp ? 0 : 1;
                }
            }
        });
        return chatlistInfoList;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7d8412b7fbbc92965cebbd0b7632261f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7d8412b7fbbc92965cebbd0b7632261f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only forwards to the superclass once the PatchProxy check passes.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f62a9e56d04dcb964937e102923a0a74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f62a9e56d04dcb964937e102923a0a74", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "0d658d3773899cc5cfbb27ca610133dd", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "0d658d3773899cc5cfbb27ca610133dd", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        //进入对话页面
        ChatListAdapter.ViewHolder viewHolder = (ChatListAdapter.ViewHolder) view.getTag();
        // The chat data is read from the tag on the row holder's nickname view, not by indexing
        // mChatlistInfos with position. A row whose nickname view has no tag opens nothing.
        UIChatlistInfo chatlistInfo = (UIChatlistInfo) viewHolder.tvNick.getTag();
        if (chatlistInfo != null) {
            // The title passed on is the nickname text currently shown, which onQueryUIInfoRes may
            // have rewritten in the name(id) form.
            IMKit.getInstance().startChatActivity(getActivity(), chatlistInfo.chatId, chatlistInfo.peerAppid, chatlistInfo.chatFormat,
                    chatlistInfo.pub_kf_uid, viewHolder.tvNick.getText().toString());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e4154fcc65661e8c734c04dda3fc222a", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e4154fcc65661e8c734c04dda3fc222a", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Looks the nickname view up in the pressed row, because that view's tag carries the row's
        // UIChatlistInfo.
        TextView textView = (TextView) view.findViewById(R.id.tv_chat_list_item_nick);
        if (textView == null) {
            // Returning true marks the long press as consumed, so the ListView does not follow it
            // with an item click, even on these early returns where no dialog appears.
            return true;
        }
        final UIChatlistInfo chatlistInfo = (UIChatlistInfo) textView.getTag();
        if (chatlistInfo == null) {
            return true;
        }
        // 长按弹出删除对话的对话框
        String[] items = getActivity().getResources().getStringArray(R.array.chatlist_items_long_click);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(textView.getText())
                .setItems(items, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d8afa82dd9c80d2a9248081f1b656fc5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d8afa82dd9c80d2a9248081f1b656fc5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        switch (which) {
                            case 0:
                                deleteChat(chatlistInfo);
                                break;
                            case 1:
                                // 设置会话已读
                                setChatRead(chatlistInfo);
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        // Touching outside the dialog closes it without choosing an option.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return true;
    }

    @Override
    public void onQueryUIInfoRes(final long req, final UIInfo uiInfo) {
        if (PatchProxy.isSupport(new Object[]{new Long(req), uiInfo}, this, changeQuickRedirect, false, "2432154059cf80e9b9fe86d4d3ce6315", 4611686018427387904L, new Class[]{Long.TYPE, UIInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(req), uiInfo}, this, changeQuickRedirect, false, "2432154059cf80e9b9fe86d4d3ce6315", new Class[]{Long.TYPE, UIInfo.class}, Void.TYPE);
            return;
        } else if (getActivity() == null) {
            return;
        }
        // The update runs on the UI thread and touches only the row views currently on screen.
        // Rows match when their chat id equals uiInfo.infoId, and mChatlistInfos itself is not
        // changed.
        getActivity().runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b617fd7bca17947521f20091a12307", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b617fd7bca17947521f20091a12307", new Class[0], Void.TYPE);
                    return;
                }
                int start = mListView.getFirstVisiblePosition();
                int end = mListView.getLastVisiblePosition();
                // getChildAt counts from the first visible row, so the loop covers end - start + 1
                // children. For example, with rows 3 to 7 visible it checks children 0 to 4.
                for (int position = 0; position < end - start + 1; position++) {
                    View view = mListView.getChildAt(position);
                    if (view == null) {
                        continue;
                    }
                    TextView textView = (TextView) view.findViewById(R.id.tv_chat_list_item_nick);
                    if (textView == null) {
                        continue;
                    }
                    UIChatlistInfo chatlistInfo = (UIChatlistInfo) textView.getTag();
                    // A null uiInfo matches no row, so nothing is changed.
                    if (chatlistInfo == null || uiInfo == null || chatlistInfo.chatId != uiInfo.infoId) {
                        continue;
                    }
                    // The nickname becomes the name followed by the id in parentheses. For
                    // example, name "abc" with infoId 1001 shows as "abc(1001)".
                    textView.setText(uiInfo.name + "(" + uiInfo.infoId + ")");
                    SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.img_chat_list_item_portrait);
                    // ChatSetting chooses between a circular portrait and a square one whose
                    // corners are rounded by 10dp, converted to pixels for this screen.
                    if (ChatSetting.getInstance().isUseRoundPortrait()) {
                        RoundingParams roundingParams = RoundingParams.asCircle();
                        draweeView.getHierarchy().setRoundingParams(roundingParams);
                    } else {
                        // 设置圆角，px
                        RoundingParams roundingParams = RoundingParams.fromCornersRadius((float) UiUtils.dp2px(getActivity(), 10.0F));
                        draweeView.getHierarchy().setRoundingParams(roundingParams);
                    }
                    if (!TextUtils.isEmpty(uiInfo.avatarUrl)) {
                        Uri uri = Uri.parse(uiInfo.avatarUrl);
                        draweeView.setImageURI(uri);
                    } else {
                        int defaultResource;
                        // uiInfo.type values 2 and 3 each select their own drawable, and every
                        // other value falls back to the default portrait.
                        switch (uiInfo.type) {
                            case 2:
                                defaultResource = R.drawable.default_group_portrait;
                                break;
                            case 3:
                                defaultResource = R.drawable.ic_launcher;
                                break;
                            default:
                                defaultResource = R.drawable.xmui_default_portrait;
                                break;
                        }
                        draweeView.setImageURI(Uri.parse("res:///" + defaultResource));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4664ce189f270b72a3eb7bd0a7537969", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4664ce189f270b72a3eb7bd0a7537969", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        UILog.d("ChatListFragment.this = " + this);
        // Unregisters with the key used in onCreate, so ListenerManager no longer holds this
        // destroyed fragment.
        ListenerManager.getInstance().removeISessionListFragmentListener("ChatListFragment");
    }

    /**
     * Chats were deleted: their rows go, matched the way {@link #deleteChat} matches them.
     */
    @Override
    public void onChatListDelete(final List<UIChatlistInfo> deletes) {
        // An empty batch has nothing to remove, and without an activity there is no UI to update.
        if (deletes == null || deletes.isEmpty() || getActivity() == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean hasChange = false;
                // For each deleted entry, only the first matching row is removed. The break right
                // after remove also ends the inner for-each, which avoids the
                // ConcurrentModificationException that continuing after a removal would raise.
                for (UIChatlistInfo deleted : deletes) {
                    for (UIChatlistInfo chat : mChatlistInfos) {
                        // A row matches when chatId, chatFormat and peerAppid are equal, and when
                        // pub_kf_uid is equal or the stored row's value is 0. A stored 0 matches
                        // any incoming value; for example, a stored row with pub_kf_uid 0 matches
                        // a deletion carrying 42.
                        if (deleted.chatId == chat.chatId && chat.chatFormat == deleted.chatFormat
                                && deleted.peerAppid == chat.peerAppid
                                && (chat.pub_kf_uid == deleted.pub_kf_uid || chat.pub_kf_uid == 0)) {
                            mChatlistInfos.remove(chat);
                            hasChange = true;
                            break;
                        }
                    }
                }
                // The re-sorted list is handed to the adapter only when at least one row was
                // removed.
                if (hasChange) {
                    mListAdapter.setChatList(chatListSort(mChatlistInfos));
                }
            }
        });
    }

    @Override
    public void onChatListChange(final List<UIChatlistInfo> chatlistInfos) {
        if (PatchProxy.isSupport(new Object[]{chatlistInfos}, this, changeQuickRedirect, false, "79164910eafafa3f11e97900f1f91157", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatlistInfos}, this, changeQuickRedirect, false, "79164910eafafa3f11e97900f1f91157", new Class[]{List.class}, Void.TYPE);
            return;
        } else if (getActivity() == null) {
            return;
        }
        // Merges changed or new chats into mChatlistInfos on the UI thread, then re-sorts and
        // redraws.
        getActivity().runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19bc9ebc70ea12c30ff964826471cdf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19bc9ebc70ea12c30ff964826471cdf8", new Class[0], Void.TYPE);
                    return;
                }
                // An incoming chat that matches an existing row, under the same rule as
                // onChatListDelete, overwrites that row's message fields in place. chatId,
                // chatFormat, pub_kf_uid and topDialog are not copied, so the row keeps its stored
                // pin state. Unmatched chats are appended.
                for (UIChatlistInfo chat : chatlistInfos) {
                    UILog.d("onChatListChange, chat = " + chat.unread + ",content =" + chat.contentSummary);
                    boolean isExist = false;
                    for (UIChatlistInfo chat1 : mChatlistInfos) {
                        if (chat.chatId == chat1.chatId && chat1.chatFormat == chat.chatFormat &&
                                chat.peerAppid == chat1.peerAppid &&
                                (chat1.pub_kf_uid == chat.pub_kf_uid || chat1.pub_kf_uid == 0)) {
                            chat1.body = chat.body;
                            chat1.fromNick = chat.fromNick;
                            chat1.groupName = chat.groupName;
                            chat1.msgStatus = chat.msgStatus;
                            chat1.msgType = chat.msgType;
                            chat1.msgUuid = chat.msgUuid;
                            chat1.peerAppid = chat.peerAppid;
                            chat1.sender = chat.sender;
                            chat1.stamp = chat.stamp;
                            chat1.unread = chat.unread;
                            chat1.contentSummary = chat.contentSummary;

                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        mChatlistInfos.add(chat);
                    }
                }
                // Merged stamps can reorder rows, so the whole list is re-sorted. For example, a
                // row whose new stamp exceeds every other unpinned stamp moves to the top of the
                // unpinned group.
                mListAdapter.setChatList(chatListSort(mChatlistInfos));
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Posts the adapter refresh to the UI thread, so callers on any thread can use it.
     */
    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8ec978905ab8904e22ee206cbfedf20", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8ec978905ab8904e22ee206cbfedf20", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            // getActivity() is dereferenced here, so a detached fragment skips the refresh.
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d7fc986483dc7f889a1b4fe40b1e53e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d7fc986483dc7f889a1b4fe40b1e53e", new Class[0], Void.TYPE);
                    } else {
                        mListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Gathers every chat with a positive unread count and reports them together to
     * MessageTransferManager. When none are unread, an empty list is still passed.
     */
    public void setAllChatRead() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "861922b96cfc046355708a0af48fd676", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "861922b96cfc046355708a0af48fd676", new Class[0], Void.TYPE);
        } else {
            ArrayList<UIChatlistInfo> chatlist = new ArrayList<>();
            for (UIChatlistInfo chatlistInfo : mChatlistInfos) {
                if (chatlistInfo.unread > 0) {
                    chatlist.add(chatlistInfo);
                }
            }
            MessageTransferManager.getInstance().notifyChatsRead(chatlist);
        }
    }

    /**
     * Reports a single chat as read, but only when it has unread messages. A chat at 0 unread
     * triggers no call.
     */
    public void setChatRead(UIChatlistInfo chatlistInfo) {
        if (PatchProxy.isSupport(new Object[]{chatlistInfo}, this, changeQuickRedirect, false, "0b7607c3b1ae224812edf7ad5e24fac3", 4611686018427387904L, new Class[]{UIChatlistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatlistInfo}, this, changeQuickRedirect, false, "0b7607c3b1ae224812edf7ad5e24fac3", new Class[]{UIChatlistInfo.class}, Void.TYPE);
        } else if (chatlistInfo.unread > 0) {
            ArrayList<UIChatlistInfo> chatlist = new ArrayList<>();
            chatlist.add(chatlistInfo);
            MessageTransferManager.getInstance().notifyChatsRead(chatlist);
        }
    }

    /**
     * Asks IMKit to delete the chat. The local row stays until IMKit reports success, and is then
     * removed under the same matching rule as onChatListDelete.
     */
    public void deleteChat(final UIChatlistInfo chatlistInfo) {
        if (PatchProxy.isSupport(new Object[]{chatlistInfo}, this, changeQuickRedirect, false, "311e0215ac01bae35f3a013c8d1910fb", 4611686018427387904L, new Class[]{UIChatlistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatlistInfo}, this, changeQuickRedirect, false, "311e0215ac01bae35f3a013c8d1910fb", new Class[]{UIChatlistInfo.class}, Void.TYPE);
        } else {
            IMKit.getInstance().deleteChat(chatlistInfo.chatId, chatlistInfo.pub_kf_uid, chatlistInfo.peerAppid,
                    chatlistInfo.chatFormat, new UICallback<Void>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSuccessOnUIThread(Void aVoid) {
                            if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "f9b8effce5cde4b42633cf567f443db2", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "f9b8effce5cde4b42633cf567f443db2", new Class[]{Void.class}, Void.TYPE);
                                return;
                            }
                            boolean hasChange = false;
                            for (UIChatlistInfo chat : mChatlistInfos) {
                                if (chatlistInfo.chatId == chat.chatId && chat.chatFormat == chatlistInfo.chatFormat &&
                                        chatlistInfo.peerAppid == chat.peerAppid &&
                                        (chat.pub_kf_uid == chatlistInfo.pub_kf_uid || chat.pub_kf_uid == 0)) {

                                    // Removing and breaking at once keeps the for-each from
                                    // advancing over a modified list.
                                    mChatlistInfos.remove(chat);
                                    hasChange = true;
                                    break;
                                }
                            }
                            if (hasChange) {
                                mListAdapter.setChatList(chatListSort(mChatlistInfos));
                                // Unlike the initial load, this path also requests a redraw after
                                // re-pointing the adapter.
                                notifyDataSetChanged();
                            }
                        }

                        public void onFailureOnUIThread(int code, String msg) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "c010f4d0228602cf4a2e4fb486b5bde5", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "c010f4d0228602cf4a2e4fb486b5bde5", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                return;
                            }
                            // On failure, only a short toast is shown and the row stays in the
                            // list.
                            Toast.makeText(getActivity(), "会话删除失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Scrolls to the first chat with unread messages that lies after the first visible row. When
     * none is found, it goes back to the top.
     */
    public void onTabClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3017f191204fed05bf50e7eb13ba949a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3017f191204fed05bf50e7eb13ba949a", new Class[0], Void.TYPE);
            return;
        } else if (mListView == null || mListAdapter == null) {
            return;
        }

        //包含HeaderView
        int headerCount = mListView.getHeaderViewsCount();
        // Adapter indexes exclude header views, so the header count is subtracted here and added
        // back in setSelection. Example: with 1 header and first visible position 4, firstPosition
        // is 3 and the scan starts at data index 4; an unread chat at index 6 selects list
        // position 7.
        int firstPosition = mListView.getFirstVisiblePosition() - headerCount;
        int count = mListAdapter.getCount();
        for (int i = firstPosition + 1; i < count; i++) {
            // The i >= 0 check covers a first visible position inside the headers. For example, 2
            // headers with position 0 visible gives firstPosition -2, so the first i is -1 and is
            // skipped. Indexing mChatlistInfos with the adapter's count relies on both holding the
            // same list.
            if (i >= 0 && mChatlistInfos.get(i).unread > 0) {
                mListView.setSelection(i + headerCount);
                return;
            }
        }
        // With no unread chat below the current view, the list returns to position 0.
        mListView.setSelection(0);
    }
}
