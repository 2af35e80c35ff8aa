/*
 * Shows a list of canned reply texts as a tab of the chat panel, and sends the tapped text as a
 * chat message through the chat screen's fragment. Setup inflates the list, then picks a list
 * type. When the chat parameters carry a non-empty wmUserId, local orders for that user are read
 * on the DB thread: type 1 is used when there are none, otherwise type 0. The list is then fetched
 * with a request tagged for this instance, and the response replaces the items field that both the
 * adapter and the click handler read. Detaching cancels tagged requests and holds back any load
 * whose type lookup finishes while detached until the next attach.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.xm.ui.chat.ChatCenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.IMQuickReplyItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMQuickReplyListBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMQuickReplyListResponse;
import com.sankuai.xm.chatkit.panel.BaseTabHost;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.ui.activity.ChatActivity;
import com.sankuai.xm.ui.activity.ChatFragment;
import com.sankuai.xm.ui.chat.ChatParam;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.StringUtils;

/**
 * Every constructor builds state the same way: items starts as an empty list and listType as 0
 * before initView runs.
 */
public class IMQuickReplyListTab extends BaseTabHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private QuickReplyAdapter adapter;
    /**
     * Backing data for both the adapter and the click handler; each successful response replaces
     * it as a whole rather than editing it, and it may become null if a response carries no data.
     */
    private List<IMQuickReplyItem> items;
    /**
     * Request type passed to the builder: 0 by default, then set to 1 or back to 0 by the order
     * lookup before the load that uses it.
     */
    private int listType;
    /**
     * True from onDetachedFromWindow until the next onAttachedToWindow; it starts false, so a
     * lookup that finishes before the first attach loads at once.
     */
    private boolean detached;
    /**
     * Set when the order lookup finishes while detached; the next attach clears it and runs the
     * held-back load.
     */
    private boolean loadPending;

    public IMQuickReplyListTab(Context context) {
        super(context);
        // When a patch is installed for this constructor, PatchProxy runs it in place of the body
        // below and returns, leaving items, listType and the views to the patch.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e4fec6f9e836bf31f08341dd0015dc30", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e4fec6f9e836bf31f08341dd0015dc30", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.items = new ArrayList();
        this.listType = 0;
        initView();
    }

    public IMQuickReplyListTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "16b4f31f7521623677db669798757902", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "16b4f31f7521623677db669798757902", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.items = new ArrayList();
        this.listType = 0;
        initView();
    }

    public IMQuickReplyListTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "6b1008458a7df495cb866d04b2b3bf94", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "6b1008458a7df495cb866d04b2b3bf94", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.items = new ArrayList();
        this.listType = 0;
        initView();
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6390a427defa78e02d313e081534e2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6390a427defa78e02d313e081534e2f", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root adds the layout straight into the tab, so the list view
        // is looked up inside this view.
        View root = View.inflate(getContext(), R.layout.fragment_quickreply_list, this);
        this.listView = (ListView) root.findViewById(R.id.lv_quick_reply_list);
        this.adapter = new QuickReplyAdapter();
        this.listView.setAdapter(this.adapter);
        // Position i indexes the current items list, the same list the adapter counted, so a tap
        // maps to the row shown.
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "2ada8aca4487f1297a13ab228f1c9abc", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "2ada8aca4487f1297a13ab228f1c9abc", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                TextMessage message = IMKitMessageUtils.createTextMessage(IMQuickReplyListTab.this.items.get(i).remark);
                // The cast requires the tab to be hosted in a ChatActivity context; any other host
                // context makes this throw ClassCastException.
                ChatFragment fragment = (ChatFragment) ((ChatActivity) IMQuickReplyListTab.this.getContext()).getSupportFragmentManager().findFragmentById(R.id.list);
                // If no fragment is registered under R.id.list, the tap is ignored and nothing is
                // sent.
                if (fragment != null) {
                    fragment.sendMessage(message, false);
                }
            }
        });
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10af90cf0f4958aa1e4c37ab11bdc531", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10af90cf0f4958aa1e4c37ab11bdc531", new Class[0], Void.TYPE);
            return;
        }
        // Without chat parameters there is no user to look up, so the default type 0 is loaded
        // straight away.
        final ChatParam chatParam = ChatCenter.getInstance().getChatParam();
        if (chatParam == null) {
            loadQuickReplies();
            return;
        }
        // A missing wmUserId becomes an empty string, so the check below treats absent and empty
        // values alike and loads with type 0.
        final String wmUserId = chatParam.getOtherParam("wmUserId") == null ? "" : chatParam.getOtherParam("wmUserId").toString();
        if (StringUtils.isEmpty(wmUserId)) {
            loadQuickReplies();
        } else {
            // The order lookup reads the local database, so it runs on the DB thread and passes
            // its result to onCallback; only then is the type known and the load started.
            new ThreadManager.BackgroundTask<Void, List<?>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public List<?> doInBackground(Void v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns the locally stored orders for this user; only whether the list is
                    // null or empty is used from it.
                    return PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d3777a19ef0d30e783f7cb99fb93d340", 4611686018427387904L, new Class[]{Void.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d3777a19ef0d30e783f7cb99fb93d340", new Class[]{Void.class}, List.class) : OrderDbUtils.getOrdersByUserId(wmUserId);
                }

                @Override
                public void onCallback(List<?> list) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7b900355ee14c1d9616a5c806ac0b9e4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7b900355ee14c1d9616a5c806ac0b9e4", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // Type 1 is requested when no local order exists for this user
                    if (list == null || list.size() == 0) {
                        IMQuickReplyListTab.this.listType = 1;
                    } else {
                        IMQuickReplyListTab.this.listType = 0;
                    }
                    // The tab may have been detached while the lookup ran, and its requests were
                    // cancelled then, so the load is held back and replayed on the next attach
                    // instead of being started now.
                    if (IMQuickReplyListTab.this.detached) {
                        IMQuickReplyListTab.this.loadPending = true;
                        return;
                    }
                    IMQuickReplyListTab.this.loadQuickReplies();
                }
            }.post(ThreadManager.ThreadType.DB);
        }
    }

    // Per-instance tag used to cancel this view's requests
    private String getRequestTag() {
        Exist.b(Exist.a() ? 1 : 0);
        // Unless a patch supplies the tag, it is the class name joined to this instance's
        // hashCode, for example a hashCode of 12345 gives the class name followed by "12345", so
        // tabs with different hash codes get different tags.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d86c59d7bd5e626c900e35c91d9f28e6", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d86c59d7bd5e626c900e35c91d9f28e6", new Class[0], String.class) : PatchProxy.isSupport(new Object[]{this}, null, ObjectIdentity.changeQuickRedirect, true, "ef795c2eee8fd4031fb708950aeadb79", 4611686018427387904L, new Class[]{View.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{this}, null, ObjectIdentity.changeQuickRedirect, true, "ef795c2eee8fd4031fb708950aeadb79", new Class[]{View.class}, String.class) : getClass().getName() + hashCode();
    }

    /**
     * Cancels in-flight requests carrying this tab's tag, then marks the tab detached so that a
     * late order lookup holds back its load instead of sending a new request.
     */
    @Override
    public void onDetachedFromWindow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6897afc523fa90869b4f578153b67b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6897afc523fa90869b4f578153b67b5", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        ObjectIdentity.cancelRequest(getRequestTag());
        this.detached = true;
    }

    /**
     * Clears the detached mark and, if a lookup finished while detached, runs that held-back load
     * now with the listType the lookup set.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
        if (this.loadPending) {
            this.loadPending = false;
            loadQuickReplies();
        }
    }

    /**
     * Builds and submits the list request with the current listType and this tab's tag; the tag is
     * what lets onDetachedFromWindow cancel it.
     */
    private void loadQuickReplies() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c470cd4b2a77c321160d1d90fdea4291", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c470cd4b2a77c321160d1d90fdea4291", new Class[0], Void.TYPE);
            return;
        }
        IMQuickReplyListBuilder builder = new IMQuickReplyListBuilder(getRequestTag());
        builder.setType(this.listType);
        builder.setDataCallBack(new DataCallback<IMQuickReplyListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(IMQuickReplyListResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5a9369f951621d2d2f66a4b7aeff4a91", 4611686018427387904L, new Class[]{IMQuickReplyListResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5a9369f951621d2d2f66a4b7aeff4a91", new Class[]{IMQuickReplyListResponse.class}, Void.TYPE);
                } else if (response != null) {
                    IMQuickReplyListTab.this.items = response.data;
                    IMQuickReplyListTab.this.adapter.notifyDataSetChanged();
                }
            }
        }).build().submit();
    }

    /**
     * Reads the outer items field directly, so swapping that field and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private final class QuickReplyAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private QuickReplyAdapter() {
            if (PatchProxy.isSupport(new Object[]{IMQuickReplyListTab.this}, this, changeQuickRedirect, false, "ee62c008957ac69460a98b7c52531a54", 4611686018427387904L, new Class[]{IMQuickReplyListTab.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IMQuickReplyListTab.this}, this, changeQuickRedirect, false, "ee62c008957ac69460a98b7c52531a54", new Class[]{IMQuickReplyListTab.class}, Void.TYPE);
            }
        }

        @Override
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c78740bd31f9a1d16a94e2fe39c088ed", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c78740bd31f9a1d16a94e2fe39c088ed", new Class[0], Integer.TYPE)).intValue();
            }
            // A null items list, as left by a response without data, shows as zero rows.
            return IMQuickReplyListTab.this.items != null ? IMQuickReplyListTab.this.items.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            // ListView only asks for positions below getCount(), which is 0 when items is null, so
            // get(i) is reached only with a valid index.
            return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "187c0320d083c5ee84aeefb253284977", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "187c0320d083c5ee84aeefb253284977", new Class[]{Integer.TYPE}, Object.class) : IMQuickReplyListTab.this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            // Positions serve as ids, so ids are not stable across list replacements.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Integer(i), convertView, parent}, this, changeQuickRedirect, false, "a588603cdae1a34c6d61ffcde25e22b3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), convertView, parent}, this, changeQuickRedirect, false, "a588603cdae1a34c6d61ffcde25e22b3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder viewHolder;
            // A new row is inflated once and keeps its ViewHolder in the view tag; recycled rows
            // reuse the held TextView and skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(IMQuickReplyListTab.this.getContext(), R.layout.adapter_im_reply_item, null);
                viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_reply_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Shows the remark text, the same text a tap on this row sends.
            viewHolder.contentText.setText(IMQuickReplyListTab.this.items.get(i).remark);
            return convertView;
        }

        /**
         * Holds the row's text view so recycled rows can be rebound without another lookup.
         */
        final class ViewHolder {
            public TextView contentText;

            ViewHolder() {
            }
        }
    }

    @Override
    public void show(Object o) {

    }
}
