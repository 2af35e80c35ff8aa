/*
 * Shows the user's recent chats as a list, lets them select one, and returns that chat to the
 * hosting activity as a result. When the views are built, the session list is fetched
 * asynchronously, sorted newest first by stamp and handed to the adapter. Tapping a row toggles
 * the single selection held in chooseInfo, and the confirm button is enabled only while something
 * is selected. Confirming copies the chosen chat's fields, plus msgUuid, into the activity's
 * intent and finishes the activity with RESULT_OK. The fragment registers as a session-list
 * listener under TAG from onCreate to onDestroy, so it can receive name and avatar updates for
 * rows on screen.
 */
package com.sankuai.xm.ui.rosterlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.integration.imageloader.utils.ImgLoadUtils;
import com.sankuai.xm.integration.imageloader.utils.UriHelper;
import com.sankuai.xm.integration.imageloader.view.shape.RoundShape;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseFragment;
import com.sankuai.xm.ui.adapter.PickRecentChatAdapter;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.ISessionListFragmentListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PickRecentChatFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ISessionListFragmentListener {

    /**
     * Extra keys under which onClick writes the chosen chat, so the activity reading the result
     * must use these same names.
     */
    public static final String INTENT_STRING_CHATID = "chatId";
    public static final String INTENT_STRING_CHAT_FORMAT = "chatFormat";
    public static final String INTENT_STRING_CUSTOMER_UID = "customerId";
    public static final String INTENT_STRING_APPID = "appid";
    public static final String INTENT_STRING_CHAT_CHANNEL = "channel";
    public static final String INTENT_STRING_UNREAD = "unReadCount";
    public static final String INTENT_STRING_MSGUUID = "msgUuid";

    public static final String TAG = "PickRecentChatFragment";
    private ListView mListView;
    private PickRecentChatAdapter mListAdapter;
    private UIChatlistInfo chooseInfo;
    private Button mBtnConfirm;

    // 最多可勾选的会话数量
    public int limit = 1;
    /**
     * Not used for display; it is passed back unchanged under INTENT_STRING_MSGUUID when the user
     * confirms.
     */
    public String msgUuid;

    /**
     * Starts empty so the adapter built in initView has a list before the fetch returns; the
     * fetched list later replaces this reference.
     */
    private List<UIChatlistInfo> chatlistInfos = new ArrayList<>();

    /**
     * Only stores the values: limit appears in the toast text shown when a second chat is tapped,
     * and msgUuid is copied into the result.
     */
    public void setParams(int limit ,String msgUuid) {
        this.limit = limit;
        this.msgUuid = msgUuid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal under the same TAG in onDestroy, so the listener manager stops
        // calling back once the fragment is destroyed.
        ListenerManager.getInstance().registerIChatListFragmentListener(TAG, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pick_recent_chat_fragment_layout, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        mBtnConfirm = (Button) root.findViewById(R.id.btn_pick_recent_chat_confirm);
        mBtnConfirm.setText(R.string.chat_btn_ok);
        // Kept disabled until a row is selected, because onClick reads fields of chooseInfo.
        mBtnConfirm.setEnabled(false);
        mBtnConfirm.setOnClickListener(this);
        mListView = (ListView) root.findViewById(R.id.list_pick_recent_chat);
        mListAdapter = new PickRecentChatAdapter(chatlistInfos, getChildFragmentManager());
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        // The callback runs on the UI thread; a null or empty result leaves the current (initially
        // empty) list in place.
        IMKit.getInstance().getSessionList(new OperationUICallback<List<UIChatlistInfo>>() {
            @Override
            public void onResultOnUIThread(List<UIChatlistInfo> uiChatlistInfos) {
                if (uiChatlistInfos != null && !uiChatlistInfos.isEmpty()) {
                    chatlistInfos = uiChatlistInfos;
                    // chatListSort sorts the fetched list in place and returns it, so the field
                    // and the adapter end up holding the same sorted list.
                    mListAdapter.setRecentChatList(chatListSort(chatlistInfos));
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().removeISessionListFragmentListener(TAG);
    }

    @Override
    public void onChatListChange(List<UIChatlistInfo> list) {

    }

    @Override
    public void onChatListDelete(List<UIChatlistInfo> list) {

    }

    /**
     * Posts the refresh to the UI thread, and does nothing while the fragment is detached and
     * getActivity returns null.
     */
    public void notifyDataSetChanged() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_pick_recent_chat_confirm) {
            // Reuses the intent that launched the activity as the result data, so any extras it
            // already carried are returned as well.
            Intent data = getActivity().getIntent();
            data.putExtra(INTENT_STRING_CHATID, chooseInfo.chatId);
            data.putExtra(INTENT_STRING_APPID, chooseInfo.peerAppid);
            data.putExtra(INTENT_STRING_CUSTOMER_UID, chooseInfo.pub_kf_uid);
            data.putExtra(INTENT_STRING_CHAT_FORMAT, chooseInfo.chatFormat);
            data.putExtra(INTENT_STRING_CHAT_CHANNEL, chooseInfo.channel);
            data.putExtra(INTENT_STRING_UNREAD, chooseInfo.unread);
            data.putExtra(INTENT_STRING_MSGUUID, msgUuid);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * Sorts in place by stamp, largest first, and replaces a null list with a new empty one. For
     * example, stamps 5, 9, 7 become 9, 7, 5. Equal stamps compare as 0, and Collections.sort is
     * stable, so ties keep their incoming order.
     */
    public List<UIChatlistInfo> chatListSort(List<UIChatlistInfo> chatlistInfos) {
        if(chatlistInfos == null){
            chatlistInfos = new ArrayList<>();
        }
        Collections.sort(chatlistInfos, new Comparator<UIChatlistInfo>() {
            @Override
            public int compare(UIChatlistInfo o1, UIChatlistInfo o2) {
                if (o1.stamp > o2.stamp) {
                    return -1;
                }
                if (o1.stamp == o2.stamp) {
                    return 0;
                }
                return 1;
            }
        });
        return chatlistInfos;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each row view's tag is the adapter's ViewHolder, and its nick TextView's tag is the
        // row's item; a row without an item is ignored.
        PickRecentChatAdapter.ViewHolder holder = (PickRecentChatAdapter.ViewHolder) view.getTag();
        UIChatlistInfo item = (UIChatlistInfo) holder.tvNick.getTag();
        if(item == null){
            return;
        }

        // Tapping the selected row again (same chatId) clears the selection. Tapping a different
        // row while one is selected only shows a toast built from limit, so chooseInfo never holds
        // more than one chat.
        if(chooseInfo != null && chooseInfo.chatId == item.chatId){
            chooseInfo = null;
            mListAdapter.setChooseInfo(null);
            holder.radioButton.setChecked(false);
        }else{
            if(chooseInfo != null){
                ToastUtils.showToast(getActivity(),getString(R.string.pick_only_choose)+limit+getString(R.string.pick_people));
                return;
            }
            holder.radioButton.setChecked(true);
            chooseInfo = item;
            mListAdapter.setChooseInfo(item);
        }
        // After either branch the button's enabled state follows whether a selection exists.
        if(chooseInfo == null){
            mBtnConfirm.setEnabled(false);
        }else{
            mBtnConfirm.setEnabled(true);
        }
    }

    @Override
    public void onQueryUIInfoRes(long chatId, final UIInfo info) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    int visibleItemCount = mListView.getFirstVisiblePosition();
                    int totalItemCount = mListView.getLastVisiblePosition();
                    int count = totalItemCount - visibleItemCount + 1;
                    for (int i = 0; i < count; i++) {
                        View view = mListView.getChildAt(i);
                        if (view == null) continue;
                        TextView nick = (TextView) view.findViewById(R.id.tv_recent_chat_item_nick);
                        if (nick == null)
                            continue;
                        UIChatlistInfo item = (UIChatlistInfo) nick.getTag();
                        if (item == null) continue;
                        // A row is updated only when its item's chatId equals info.infoId; it then
                        // gets the new name and the avatar loaded into a round shape.
                        if (info != null && item.chatId == info.infoId) {
                            nick.setText(info.name);
                            ImgLoadUtils.loadImg(view.findViewById(R.id.img_recent_chat_item_portrait), UriHelper.urlToUri(info.avatarUrl), new RoundShape());
                        }
                    }
                }
            });
        }
    }
}
