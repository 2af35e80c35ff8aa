/*
 * Shows the saved quick-reply texts as a list inside a chat input panel plugin and sends a tapped
 * entry as a text message. onCreateOptionView inflates the panel, loads replies from
 * QuickReplyStorage into replyItems and wires the list and the edit link. The inner adapter and
 * the click listener both read that same outer field by position, and onOpen replaces the field
 * with a fresh load and tells the adapter to redraw. The edit link closes the panel, logs a click
 * event and opens IMEditQuickReplyActivity; replies changed there appear the next time the panel
 * is opened. Every method first asks PatchProxy whether a patched version should run instead of
 * its own body.
 */
package com.sankuai.wme.im.chat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity;
import com.sankuai.wme.im.bean.IMQuickReplyItem;
import com.sankuai.wme.im.utils.IMReportUtils;
import com.sankuai.wme.im.utils.QuickReplyStorage;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.R;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionActivity;

import java.util.ArrayList;
import java.util.List;

public class IMQuickReplyListTab extends Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView replyListView;
    private TextView editQuickMsgView;
    private QuickReplyAdapter replyAdapter;
    private EmptyView emptyView;
    /**
     * Shared by the adapter and the item-click listener, which both index it by list position; it
     * is replaced as a whole rather than changed in place, so the adapter never holds a copy of
     * it.
     */
    private List<IMQuickReplyItem> replyItems;

    public IMQuickReplyListTab(Context context) {
        super(context);
        // When PatchProxy.isSupport reports a patch for this member, accessDispatch runs that
        // patch and the body below is skipped; this constructor then leaves replyItems null, which
        // is why its readers check for null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "522556b9622807f2ac499d4423c4ea1f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "522556b9622807f2ac499d4423c4ea1f", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.replyItems = new ArrayList();
        }
    }

    public IMQuickReplyListTab(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4006007ad3f854d48868870e30744027", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4006007ad3f854d48868870e30744027", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.replyItems = new ArrayList();
        }
    }

    public IMQuickReplyListTab(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8c8ea15260b47b02b62f4e17319adf51", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8c8ea15260b47b02b62f4e17319adf51", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.replyItems = new ArrayList();
        }
    }

    @Override
    public View onCreateOptionView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "3d563a636bb01dfd62ebf9a0a312bd0a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "3d563a636bb01dfd62ebf9a0a312bd0a", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }
        // Passing false keeps the inflated view unattached to viewGroup, which only supplies
        // layout parameters; the caller receives the root view as the return value.
        View inflate = layoutInflater.inflate(R.layout.im_fragment_quickreply_list, viewGroup, false);
        this.replyListView = (ListView) inflate.findViewById(R.id.lv_quick_reply_list);
        this.editQuickMsgView = (TextView) inflate.findViewById(R.id.tv_edit_quick_msg);
        this.emptyView = (EmptyView) inflate.findViewById(R.id.empty_view);
        // The ListView switches to emptyView by itself whenever the adapter reports zero items,
        // for example when no replies have been stored yet.
        this.replyListView.setEmptyView(this.emptyView);
        this.emptyView.setEmptyTextImage(R.drawable.im_quick_msg_empty, getResources().getString(R.string.string_im_empty_quick_msg));
        // The list is loaded before the adapter is built and attached, so the first getCount
        // already sees the stored replies.
        this.replyItems = QuickReplyStorage.getQuickReplies(getContext());
        this.replyAdapter = new QuickReplyAdapter();
        this.replyListView.setAdapter(this.replyAdapter);
        this.replyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "33c04b78b2fd2c733199cf6f523a705d", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "33c04b78b2fd2c733199cf6f523a705d", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Skips the tap when the list was never loaded or holds no entry at the tapped
                // position.
                if (IMQuickReplyListTab.this.replyItems == null || IMQuickReplyListTab.this.replyItems.get(i) == null) {
                    return;
                }
                // The message is built on every tap, but it is only sent in the branch below.
                TextMessage createTextMessage = IMKitMessageUtils.createTextMessage(IMQuickReplyListTab.this.replyItems.get(i).imQuickReplyMsg);
                // Only send directly when hosted inside a chat session
                if (IMQuickReplyListTab.this.getContext() instanceof SessionActivity) {
                    Context context = IMQuickReplyListTab.this.getContext();
                    // The reporting helper follows the same PatchProxy pattern; without a patch it
                    // sends one click event with the fixed ids below.
                    if (PatchProxy.isSupport(new Object[]{context}, null, IMReportUtils.changeQuickRedirect, true, "44689e31dde16946f0404bf910841bb4", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context}, null, IMReportUtils.changeQuickRedirect, true, "44689e31dde16946f0404bf910841bb4", new Class[]{Context.class}, Void.TYPE);
                    } else {
                        OceanBuilder.with(context).cid("c_waimai_e_3peispqz").bid("b_waimai_e_yuw4rgis_mc").click().send();
                    }
                    IMUIManager.getInstance().sendSimpleMessage(createTextMessage, false);
                }
            }
        });
        this.editQuickMsgView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de3cd70f81e66c7614424edc7811b7e3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de3cd70f81e66c7614424edc7811b7e3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Closes the panel before leaving for the edit screen; onOpen reloads the list
                // when the panel is shown again.
                IMQuickReplyListTab.this.close();
                Context context = IMQuickReplyListTab.this.getContext();
                if (PatchProxy.isSupport(new Object[]{context}, null, IMReportUtils.changeQuickRedirect, true, "bdf57d6511eb5028f3d96a649a541b6f", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context}, null, IMReportUtils.changeQuickRedirect, true, "bdf57d6511eb5028f3d96a649a541b6f", new Class[]{Context.class}, Void.TYPE);
                } else {
                    OceanBuilder.with(context).cid("c_waimai_e_3peispqz").bid("b_waimai_e_kebud9c0_mc").click().send();
                }
                IMQuickReplyListTab.this.getContext().startActivity(new Intent(IMQuickReplyListTab.this.getContext(), (Class<?>) IMEditQuickReplyActivity.class));
            }
        });
        return inflate;
    }

    @Override
    public void onOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6cf105e860f04b7fb08aa2dbef693f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6cf105e860f04b7fb08aa2dbef693f0", new Class[0], Void.TYPE);
            return;
        }
        // Replacing the field is enough for a redraw because the adapter reads the outer list on
        // each call; the null check covers onOpen running before onCreateOptionView has built the
        // adapter.
        this.replyItems = QuickReplyStorage.getQuickReplies(getContext());
        if (this.replyAdapter != null) {
            this.replyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public CharSequence getPluginName() {
        // An empty name is returned, so the plugin is labelled only by the icon from
        // getPluginIcon.
        return "";
    }

    @Override
    public int getPluginIcon() {
        return R.drawable.bg_im_quick_reply_entry;
    }

    /**
     * Holds no data of its own: each call reads the outer replyItems, so notifyDataSetChanged
     * after the field is replaced is all a refresh needs.
     */
    private final class QuickReplyAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private QuickReplyAdapter() {
            if (PatchProxy.isSupport(new Object[]{IMQuickReplyListTab.this}, this, changeQuickRedirect, false, "fcec466fa48e3af381847f6afc8a408a", 6917529027641081856L, new Class[]{IMQuickReplyListTab.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IMQuickReplyListTab.this}, this, changeQuickRedirect, false, "fcec466fa48e3af381847f6afc8a408a", new Class[]{IMQuickReplyListTab.class}, Void.TYPE);
            }
        }

        /**
         * View holder stored as the row view's tag, so recycled rows skip the findViewById lookup.
         */
        final class ReplyHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView replyContentView;

            public ReplyHolder() {
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4e5b3002b45a37fb9f089bc5a74d8b6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4e5b3002b45a37fb9f089bc5a74d8b6", new Class[0], Integer.TYPE)).intValue();
            }
            // Reporting zero for a null list lets the ListView show the empty view instead of
            // failing.
            if (IMQuickReplyListTab.this.replyItems != null) {
                return IMQuickReplyListTab.this.replyItems.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "4270b2e42ea98844ec169c4ea9716c62", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "4270b2e42ea98844ec169c4ea9716c62", new Class[]{Integer.TYPE}, Object.class);
            }
            return IMQuickReplyListTab.this.replyItems.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The position doubles as the id, so ids are stable only until the list is reloaded.
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            ReplyHolder replyHolder;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "5585a8dd7cabe3c098d01020e48ad2b0", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "5585a8dd7cabe3c098d01020e48ad2b0", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A row is inflated and given a holder only when the ListView has no view to recycle;
            // a recycled view already carries its holder in the tag.
            if (view == null) {
                replyHolder = new ReplyHolder();
                view = View.inflate(IMQuickReplyListTab.this.getContext(), R.layout.adapter_im_reply_item, null);
                replyHolder.replyContentView = (TextView) view.findViewById(R.id.tv_reply_content);
                view.setTag(replyHolder);
            } else {
                replyHolder = (ReplyHolder) view.getTag();
            }
            // Text is set only when the list exists and has an entry at this position.
            if (IMQuickReplyListTab.this.replyItems != null && IMQuickReplyListTab.this.replyItems.get(i) != null) {
                replyHolder.replyContentView.setText(IMQuickReplyListTab.this.replyItems.get(i).imQuickReplyMsg);
            }
            return view;
        }
    }
}
