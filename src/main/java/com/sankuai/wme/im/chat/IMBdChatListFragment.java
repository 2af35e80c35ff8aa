/*
 * Shows a filtered list of the IM sessions of channel 1016, or a single placeholder BD entry when
 * there are none. onCreateView requests the BD condition for the current POI's bdId, and only a
 * condition with bdSupport 1 starts loadSessions. That result passes through
 * IMBdChatListFragment$2 to the UI thread, is cut down by filterSessions, stored in sessions and
 * drawn by refreshView. The sessions and conditionBd fields are shared with the adapter and the
 * helper classes through the static accessors. Session changes and reconnects start a new load,
 * and the listeners registered in onCreateView are removed in onDestroyView.
 */
package com.sankuai.wme.im.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.im.IMCore;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.request.IMConditionBdResponse;
import com.sankuai.wme.im.request.IMConditionRequestBdBuilder;
import com.sankuai.wme.imapi.util.IMUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.SessionProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the connect listener and the session-change listener. Only onConnected and
 * onSessionChanged do work; the other callbacks are empty.
 */
public class IMBdChatListFragment extends BaseFragment implements IMClient.ConnectListener, IMClient.OnSessionChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in onCreateView sets these view fields and unbinder.unbind in onDestroyView
     * releases them, so they are only usable between those two calls.
     */
    @BindView(R.id.txt_turn_off)
    public EmptyView emptyView;
    @BindView(R.id.img_boot_bottom)
    public ListView lvChatList;
    @BindView(com.sankuai.wme.im.R.id.ll_root)
    public ImageView ivImChatImg;
    @BindView(R.id.ll_change_name_tips)
    public TextView tvImChatUnreadNum;
    @BindView(R.id.et_change_poi_name)
    public TextView tvImChatNickName;
    @BindView(R.id.asv_audit_name)
    public TextView tvImChatDate;
    @BindView(R.id.asv_audit_plaque)
    public TextView tvImChatContent;
    /**
     * Shown only in the no-sessions state, where refreshView fills the ivImChatImg and tvImChat
     * views with default texts and images.
     */
    @BindView(R.id.iv_poi_logo)
    public LinearLayout llBdImEntry;
    /**
     * Created in onCreateView. It reads sessions directly instead of keeping a copy, so after
     * sessions is replaced, refreshView only has to call notifyDataSetChanged.
     */
    private ChatListAdapter adapter;
    /**
     * Filtered sessions shown by the list. It is null before the first load completes, and
     * whenever filterSessions gets a null list or runs without a BD condition.
     */
    private List<Session> sessions;
    /**
     * BD condition from the server, null until the condition request returns data. bdSupport gates
     * loading, and bdXmId is the peer id that filterSessions matches.
     */
    private IMConditionBd conditionBd;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;

    public IMBdChatListFragment() {
        // When a Robust patch is loaded for this constructor, PatchProxy runs the patch; otherwise
        // nothing extra happens. The same guard opens many of the methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90bb7647297af59a7de34cb2752ca29c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90bb7647297af59a7de34cb2752ca29c", new Class[0], Void.TYPE);
        }
    }

    // Accessors used by the listener and callback classes of this fragment.
    public static IMConditionBd getConditionBd(IMBdChatListFragment fragment) {
        return fragment.conditionBd;
    }

    /**
     * Returns its argument, so a caller can assign and use the value in one expression.
     */
    public static IMConditionBd setConditionBd(IMBdChatListFragment fragment, IMConditionBd conditionBd) {
        fragment.conditionBd = conditionBd;
        return conditionBd;
    }

    /**
     * Replaces the list reference that the adapter reads. The caller in IMBdChatListFragment$2$1
     * follows it with updateViewState so the list is redrawn.
     */
    public static List setSessions(IMBdChatListFragment fragment, List sessions) {
        fragment.sessions = sessions;
        return sessions;
    }

    /**
     * May return null; see filterSessions.
     */
    public static List applySessionFilter(IMBdChatListFragment fragment, List list) {
        return fragment.filterSessions(list);
    }

    public static void startLoadSessions(IMBdChatListFragment fragment) {
        fragment.loadSessions();
    }

    public static void updateViewState(IMBdChatListFragment fragment) {
        fragment.refreshView();
    }

    public static List getSessions(IMBdChatListFragment fragment) {
        return fragment.sessions;
    }

    @Override // com.sankuai.wme.baseui.fragment.BaseFragment
    @Nullable
    public final String getPageName() {
        return "c_waimai_e_o0gvasw3";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "185ee2f85c539ed7eb3f9208dbe698d3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "185ee2f85c539ed7eb3f9208dbe698d3", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.sankuai.wme.im.R.layout.im_fragment_bd_chat_list, container, false);
        // Binding must happen before any of the bound view fields below are used.
        this.unbinder = ButterKnife.bind(this, view);
        this.emptyView.setEmptyTextImage(com.sankuai.wme.im.R.drawable.icon_im_empty_msg, getString(com.sankuai.wme.im.R.string.string_im_bd_no_message));
        // ListView shows emptyView in its own place while the adapter reports zero items.
        // refreshView and the condition callback also set its visibility directly.
        this.lvChatList.setEmptyView(this.emptyView);
        this.adapter = new ChatListAdapter();
        this.lvChatList.setAdapter(this.adapter);
        // Without a current POI, no condition request is sent and conditionBd stays null.
        // onSessionChanged then never reloads and the placeholder entry ignores clicks. Only
        // onConnected can still load sessions, and filterSessions then returns null.
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoiInfo();
        // Hidden until refreshView chooses between the list and the placeholder entry.
        this.llBdImEntry.setVisibility(View.GONE);
        if (poiInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            // The POI's bdId is sent as a string; for example, a bdId of 123 goes out as "123".
            map.put("bdId", String.valueOf(poiInfo.bdId));
            WMNetwork.request(WMNetwork.getService(IMConditionRequestBdBuilder.class).getIMConditionBd(map), new ResponseCallback<IMConditionBdResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(@NonNull IMConditionBdResponse iMConditionBdResponse) {
                    if (PatchProxy.isSupport(new Object[]{iMConditionBdResponse}, this, changeQuickRedirect, false, "702abe35aaf161bfec798b996db10ce9", 4611686018427387904L, new Class[]{IMConditionBdResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iMConditionBdResponse}, this, changeQuickRedirect, false, "702abe35aaf161bfec798b996db10ce9", new Class[]{IMConditionBdResponse.class}, Void.TYPE);
                    } else if (iMConditionBdResponse.data != null) {
                        IMBdChatListFragment.this.conditionBd = iMConditionBdResponse.data;
                        // Only bdSupport equal to 1 enables the chat list. Any other value shows
                        // the empty view and hides both the list and the placeholder entry.
                        if (IMBdChatListFragment.this.conditionBd.bdSupport == 1) {
                            IMBdChatListFragment.this.loadSessions();
                        } else {
                            IMBdChatListFragment.this.lvChatList.setVisibility(View.GONE);
                            IMBdChatListFragment.this.emptyView.setVisibility(View.VISIBLE);
                            IMBdChatListFragment.this.llBdImEntry.setVisibility(View.GONE);
                        }
                    }
                }
            }, getNetWorkTag());
        }
        // Registered on every onCreateView and removed in onDestroyView. The channel 1016 used
        // here must match the one in loadSessions and in the unregister call.
        IMClient.getInstance().registerSessionChangeListener((short) 1016, this);
        IMCore.getInstance().registerConnectListener(this);
        return view;
    }

    /**
     * Queries all sessions of channel 1016 without filtering. The result arrives in
     * IMBdChatListFragment$2, which moves it to the UI thread for filterSessions, setSessions and
     * refreshView. This is called after a supported BD condition arrives, on session changes and
     * on reconnect.
     */
    private void loadSessions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e91f6990b5cdbd0ba70a8cd4dd3475d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e91f6990b5cdbd0ba70a8cd4dd3475d4", new Class[0], Void.TYPE);
        } else {
            IMCore.getInstance().getIMClient().getAllSessionByChannel((short) 1016, new IMBdChatListFragment$2(this));
        }
    }

    // Keeps the session with the BD and every session that has unread messages.
    private List<Session> filterSessions(List<Session> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "dcbd20cf730f4d879cfdbb44681b87a4", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "dcbd20cf730f4d879cfdbb44681b87a4", new Class[]{List.class}, List.class);
        }
        // Returns null, not an empty list, when either the input or conditionBd is null.
        // refreshView treats null and empty alike as no sessions.
        ArrayList arrayList = null;
        if (!(list == null || this.conditionBd == null)) {
            arrayList = new ArrayList();
            for (Session session : list) {
                // A session whose last message peer is bdXmId is added here only when it has no
                // unread messages, so the unread check below cannot add it twice. Examples: a BD
                // session with 0 unread is added here; a BD session with 2 unread is skipped here
                // and added below. Another peer's session with 0 unread is dropped, and one with 3
                // unread is added below. Input order is kept.
                if (!(session == null || session.getIMMessage() == null || session.getIMMessage().getPeerUid() != this.conditionBd.bdXmId)) {
                    if (session.getUnRead() <= 0) {
                        arrayList.add(session);
                    }
                }
                if (session.getUnRead() > 0) {
                    arrayList.add(session);
                }
            }
        }
        return arrayList;
    }

    private void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55a087bd21a485d9d6df72ca390deef3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55a087bd21a485d9d6df72ca390deef3", new Class[0], Void.TYPE);
        } else if (isAdded()) {
            // When sessions are null or empty, the list and empty view are hidden and the
            // placeholder entry is shown. It gets the default avatar, name and tip text, with no
            // unread count or date, and clicking it runs the complaint check in
            // IMBdChatListFragment$3.
            if (this.sessions == null || this.sessions.size() <= 0) {
                this.lvChatList.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.GONE);
                this.llBdImEntry.setVisibility(View.VISIBLE);
                this.ivImChatImg.setImageResource(com.sankuai.wme.im.R.drawable.im_icon_bd_default_img);
                this.tvImChatNickName.setText(com.sankuai.wme.im.R.string.string_bd_name_default);
                this.tvImChatUnreadNum.setVisibility(View.GONE);
                this.tvImChatDate.setVisibility(View.GONE);
                this.tvImChatContent.setText(com.sankuai.wme.im.R.string.im_contact_bd_tips);
                // setOnClickListener replaces the previous listener, so repeated refreshes do not
                // stack handlers.
                this.llBdImEntry.setOnClickListener(new IMBdChatListFragment$3(this));
                return;
            }
            // With sessions present, the placeholder is hidden and the list is shown. The adapter
            // reads the new sessions on notifyDataSetChanged.
            this.llBdImEntry.setVisibility(View.GONE);
            this.lvChatList.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.VISIBLE);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override // com.sankuai.xm.im.IMClient.OnSessionChangeListener
    public void onSessionChanged(List<Session> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "96f6f4af8bf0dd32e2f92a5153e85348", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "96f6f4af8bf0dd32e2f92a5153e85348", new Class[]{List.class}, Void.TYPE);
        } else if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59024f98dfddcc161e7158e136619a3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59024f98dfddcc161e7158e136619a3b", new Class[0], Void.TYPE);
                    } else if (IMBdChatListFragment.this.conditionBd != null && IMBdChatListFragment.this.conditionBd.bdSupport == 1) {
                        IMBdChatListFragment.this.loadSessions();
                    }
                }
            });
        }
    }

    /**
     * Deletions trigger no reload, so the list changes only on the next load.
     */
    @Override // com.sankuai.xm.im.IMClient.OnSessionChangeListener
    public void onSessionDeleted(List<Session> list) {
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78d15bb0d5ad2acb012639f6c8ea958e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78d15bb0d5ad2acb012639f6c8ea958e", new Class[0], Void.TYPE);
            return;
        }
        // Releases the bound views and undoes both listener registrations made in onCreateView,
        // keeping them paired across view recreation.
        super.onDestroyView();
        this.unbinder.unbind();
        IMCore.getInstance().unregisterConnectListener(this);
        IMClient.getInstance().unregisterSessionChangeListener((short) 1016, this);
    }

    /**
     * Connection status changes and authentication errors are ignored.
     */
    @Override // com.sankuai.xm.im.IMClient.ConnectListener
    public void onStatusChanged(ConnectStatus connectStatus) {
    }

    @Override // com.sankuai.xm.im.IMClient.ConnectListener
    public void onAuthError(int i) {
    }

    @Override // com.sankuai.xm.im.IMClient.ConnectListener
    public void onConnected(long j, String str) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, "5ee7f86e6f8ea902088251da8cd48b50", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, "5ee7f86e6f8ea902088251da8cd48b50", new Class[]{Long.TYPE, String.class}, Void.TYPE);
        } else {
            // Unlike onSessionChanged, a reconnect reloads without checking conditionBd. If no
            // condition has arrived, filterSessions returns null and the placeholder entry is
            // shown.
            loadSessions();
        }
    }

    /**
     * Works over the outer sessions field without copying it, so its count and rows always follow
     * the latest list set by setSessions.
     */
    final class ChatListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ChatListAdapter() {
            if (PatchProxy.isSupport(new Object[]{IMBdChatListFragment.this}, this, changeQuickRedirect, false, "b8dac85f086af538a4312f41f610e900", 6917529027641081856L, new Class[]{IMBdChatListFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IMBdChatListFragment.this}, this, changeQuickRedirect, false, "b8dac85f086af538a4312f41f610e900", new Class[]{IMBdChatListFragment.class}, Void.TYPE);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18d6b384d9f4914ec6a8f4eea75f74d9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18d6b384d9f4914ec6a8f4eea75f74d9", new Class[0], Integer.TYPE)).intValue();
            }
            // Null sessions count as zero rows, so ListView requests no rows from getItem or
            // getView.
            if (IMBdChatListFragment.this.sessions != null) {
                return IMBdChatListFragment.this.sessions.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "93114809d39eb17e9bb97983f5d19834", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "93114809d39eb17e9bb97983f5d19834", new Class[]{Integer.TYPE}, Object.class);
            }
            return IMBdChatListFragment.this.sessions.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // Ids are just positions, so they change whenever a reload changes the list order.
            return (long) i;
        }

        @Override
        public final View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "cc99b67facba726a4bd44b94b60613e3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "cc99b67facba726a4bd44b94b60613e3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Rows are recycled. A new row is inflated, with its child views cached in a
            // ViewHolder tag, only when ListView passes no old row to reuse.
            if (view == null) {
                ViewHolder viewHolder2 = new ViewHolder();
                View inflate = View.inflate(IMBdChatListFragment.this.getActivity(), com.sankuai.wme.im.R.layout.im_adapter_bd_chat_list_item, null);
                viewHolder2.entryLayout = (LinearLayout) inflate.findViewById(com.sankuai.wme.im.R.id.ll_bd_im_entry);
                viewHolder2.chatImage = (ImageView) inflate.findViewById(com.sankuai.wme.im.R.id.iv_im_chat_img);
                viewHolder2.unreadNum = (TextView) inflate.findViewById(com.sankuai.wme.im.R.id.tv_im_chat_unread_num);
                viewHolder2.nickName = (TextView) inflate.findViewById(com.sankuai.wme.im.R.id.tv_im_chat_nick_name);
                viewHolder2.content = (TextView) inflate.findViewById(com.sankuai.wme.im.R.id.tv_im_chat_content);
                viewHolder2.date = (TextView) inflate.findViewById(com.sankuai.wme.im.R.id.tv_im_chat_date);
                inflate.setTag(viewHolder2);
                viewHolder = viewHolder2;
                view = inflate;
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Avatar and nickname are always the defaults; only the unread count, content and date
            // come from the session.
            viewHolder.chatImage.setImageResource(com.sankuai.wme.im.R.drawable.im_icon_bd_default_img);
            final Session session = IMBdChatListFragment.this.sessions.get(i);
            viewHolder.nickName.setText(com.sankuai.wme.im.R.string.string_bd_name_default);
            if (session != null) {
                // Unread badge: 0 hides it, 1 to 9 show the number, and anything above 9 shows
                // "9+". For example, 5 gives "5" and 12 gives "9+".
                if (session.getUnRead() == 0) {
                    viewHolder.unreadNum.setVisibility(View.GONE);
                } else {
                    viewHolder.unreadNum.setVisibility(View.VISIBLE);
                    viewHolder.unreadNum.setText(session.getUnRead() > 9 ? "9+" : session.getUnRead() + "");
                }
                // Content and date are written only when the session has a last message. getSts is
                // formatted as epoch milliseconds in 24-hour HH:mm, for example 14:05, without a
                // day.
                if (session.getIMMessage() != null) {
                    viewHolder.content.setText(IMCore.getInstance().getMessageSummary(session.getIMMessage()));
                    viewHolder.date.setText(new SimpleDateFormat("HH:mm").format(Long.valueOf(session.getIMMessage().getSts())));
                }
            }
            // A fresh listener is set on every bind, so a recycled row opens the session of its
            // current position, captured in the final session variable.
            viewHolder.entryLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8eb6ed9eb5e589884aa5ecbe44e5584c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8eb6ed9eb5e589884aa5ecbe44e5584c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Records the entry click, then opens the session by its id through the IM UI
                    // manager, with the SessionProvider supplying an IMBDChatFragment. The value
                    // returned by startSession is passed to IMCore.onSessionStarted.
                    IMUtils.onEntryClick(IMBdChatListFragment.this.getActivity());
                    IMCore.getInstance().onSessionStarted(IMCore.getInstance().getIMUIManager().startSession(IMBdChatListFragment.this.getActivity(), session.getSessionId(), new SessionProvider() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.xm.imui.session.SessionProvider
                        public final SessionFragment createSessionFragment() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ab49e6f07ff412522e120e61cf6ab07", 4611686018427387904L, new Class[0], SessionFragment.class)) {
                                return (SessionFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ab49e6f07ff412522e120e61cf6ab07", new Class[0], SessionFragment.class);
                            }
                            return new IMBDChatFragment();
                        }
                    }));
                }
            });
            return view;
        }

        /**
         * Caches one row's child views, so findViewById runs once per inflated row instead of on
         * every bind.
         */
        final class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public LinearLayout entryLayout;
            public ImageView chatImage;
            public TextView content;
            public TextView date;
            public TextView nickName;
            public TextView unreadNum;

            public ViewHolder() {
            }
        }
    }
}
