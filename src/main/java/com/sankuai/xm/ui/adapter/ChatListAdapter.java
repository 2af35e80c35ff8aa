/*
 * Feeds a list view with chat conversation entries while handing the building of each row to a
 * UInfoChatFragment. The constructor copies the given entries into the adapter's own list. It then
 * adds that fragment under TAG through the supplied FragmentManager without a container view, and
 * runs the transaction at once. getView looks the fragment up by TAG on every call and asks it to
 * build or refill the row for the entry at that position.
 */
package com.sankuai.xm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.chatlistfragment.UInfoChatFragment;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ChatListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ChatListAdapter";
    /**
     * Used by initFragments to add the fragment and by getView to find it again, so it must be
     * assigned before initFragments runs.
     */
    private FragmentManager fm;

    /**
     * One chat row's child views, from nickname, message and time to portrait and unread badge;
     * every field starts null.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tvNick = null;
        public TextView tvMsg = null;
        public TextView tvTime = null;
        public ImageView imgMsgType = null;
        public ImageView imgSendFail = null;
        public ProgressBar progressBar = null;
        public TextView tvUnreadNum = null;
        public SimpleDraweeView imgPortrait = null;
        public ImageView topDialog = null;
        public ImageView notify = null;
        public ImageView unreadIcon = null;
    }

    /**
     * The single backing list read by getCount, getItem and getView; setChatList empties and
     * refills this same instance rather than replacing it.
     */
    public List<UIChatlistInfo> mChatListInfos;

    public ChatListAdapter(List<UIChatlistInfo> data, FragmentManager fm) {
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // in its place and the body below is skipped; the other methods follow the same pattern
        // and return the dispatched result.
        if (PatchProxy.isSupport(new Object[]{data, fm}, this, changeQuickRedirect, false, "bf74b553cff66fff118f23784f9933ea", 4611686018427387904L, new Class[]{List.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, fm}, this, changeQuickRedirect, false, "bf74b553cff66fff118f23784f9933ea", new Class[]{List.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // The list must exist before setChatList, which clears it; a null data argument would make
        // addAll throw NullPointerException.
        mChatListInfos = new ArrayList<>();
        setChatList(data);
        // Assigned before initFragments because that method begins a transaction on fm.
        this.fm = fm;
        initFragments();
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aef69bc3cc0dfdc87385772d6721388d", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aef69bc3cc0dfdc87385772d6721388d", new Class[0], Integer.TYPE)).intValue() : mChatListInfos.size();
    }

    @Override
    public Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d241c5fb0c601015e0e3d08ad0074260", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d241c5fb0c601015e0e3d08ad0074260", new Class[]{Integer.TYPE}, Object.class) : mChatListInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The id is just the position, so the same entry can get a different id after setChatList
        // reorders the list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), convertView, viewGroup}, this, changeQuickRedirect, false, "f3157ce9993f5a585a3f81ec115ee214", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), convertView, viewGroup}, this, changeQuickRedirect, false, "f3157ce9993f5a585a3f81ec115ee214", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        Fragment fragment = fm.findFragmentByTag(TAG);
        UIChatlistInfo item = mChatListInfos.get(i);
        // convertView is passed through so the fragment can reuse a recycled row instead of
        // inflating a new one.
        return (fragment == null || item == null) ? null : ((UInfoChatFragment) fragment).getContentView(convertView, item);
    }

    /**
     * Copies the entries, so later edits to the caller's list do not reach the adapter; passing 5
     * entries after 3 makes getCount return 5.
     */
    public void setChatList(List<UIChatlistInfo> data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "64f1d4be2e948ff3c6816507518d6091", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "64f1d4be2e948ff3c6816507518d6091", new Class[]{List.class}, Void.TYPE);
            return;
        }
        mChatListInfos.clear();
        mChatListInfos.addAll(data);
    }

    public void initFragments() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20340f74a6cff33a31ddb6ca1ebf612f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20340f74a6cff33a31ddb6ca1ebf612f", new Class[0], Void.TYPE);
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(new UInfoChatFragment(), TAG);
        // After add the transaction holds one operation, so commit runs;
        // executePendingTransactions applies it at once so findFragmentByTag in getView can see
        // the fragment right away.
        if (!transaction.isEmpty()) {
            transaction.commit();
            fm.executePendingTransactions();
        }
    }


}
