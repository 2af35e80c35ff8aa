/*
 * Lets the user pick one member of the current group chat to mention, or a select-all entry, and
 * returns that choice to the calling activity. onCreate reads the gid and uid extras, builds the
 * title bar and list, then asks GroupController for the member list of the current session. The
 * member callback creates the adapter, whose constructor puts the select-all entry first, and then
 * appends every non-null member except the one matching the uid extra. Each row loads its member's
 * name and avatar asynchronously from a vcard. A tap packs that row's uid and displayed name into
 * a one-item AtInfo list, sets RESULT_OK and finishes.
 */
package com.sankuai.xm.imui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.base.BaseActivity;
import com.sankuai.xm.imui.common.entity.AtInfo;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.controller.group.GroupController;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.theme.Theme;
import com.sankuai.xm.imui.theme.ThemeManager;
import com.sankuai.xm.integration.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectAtMemberActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Patch hook shared by every method here: when PatchProxy.isSupport reports a patch for a
     * method, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView mListView;

    /**
     * Single backing list for the adapter and for click positions. It is created in the
     * constructor, so it is never null, and it is filled only inside the member-list callback.
     */
    private List<GroupMember> mMembers;

    private long mGid;

    /**
     * Uid taken from the intent; the member with this uid is left out of the list.
     */
    private long mUid;

    private DefaultTitleBarAdapter mTitleBar;
    private LayoutInflater mInflater;

    public SelectAtMemberActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4856ef51e5ec2ffc5870ab45a8e22036", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4856ef51e5ec2ffc5870ab45a8e22036", new Class[0], Void.TYPE);
        } else {
            // The list must exist before onCreate, because the adapter and onItemClick read it
            // without null checks.
            mMembers = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f858a92d18b8b02314b7b902936360c3", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f858a92d18b8b02314b7b902936360c3", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.xm_sdk_activity_select_at_member);

            mInflater = LayoutInflater.from(this);

            mTitleBar = new DefaultTitleBarAdapter();
            mTitleBar.onAttach(this);
            mTitleBar.createView(this, (ViewGroup) findViewById(R.id.fragment_toolbar));
            mTitleBar.setTitle(R.string.xm_sdk_select_select_2_remind);
            mTitleBar.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "468cb72b386c59f62726329ff6060ebc", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "468cb72b386c59f62726329ff6060ebc", new Class[]{View.class}, Void.TYPE);
                    } else {
                        finish();
                    }
                }
            });

            mListView = (ListView) findViewById(R.id.person_list);
            // The null divider removes the separator lines between rows.
            mListView.setDivider(null);

            mListView.setOnItemClickListener(this);

            // Missing extras default to 0. A gid of 0 skips the member fetch, so the list never
            // gets an adapter and stays empty.
            mGid = getIntent().getLongExtra("gid", 0);
            mUid = getIntent().getLongExtra("uid", 0);

            // Runs after mTitleBar and mListView are assigned, since onThemeChanged dereferences
            // both.
            initTheme();

            getGroupMember(mGid);
        }
    }

    /**
     * @param gid 群Id
     */
    private void getGroupMember(long gid) {
        if (PatchProxy.isSupport(new Object[]{gid}, this, changeQuickRedirect, false, "e7be41218a18506c65d28239c96bf320", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gid}, this, changeQuickRedirect, false, "e7be41218a18506c65d28239c96bf320", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // gid serves only as a zero check here; the members themselves are requested for the
        // session held by SessionCenter.
        if (gid != 0) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            GroupController.getInstance().getGroupMemberList(sessionId, false, new OperationUICallback<List<GroupMember>>() {
                @Override
                public void onResultOnUIThread(final List<GroupMember> groupMembers) {
                    if (PatchProxy.isSupport(new Object[]{groupMembers}, this, changeQuickRedirect, false, "ece91400ea53ab12cc9b0eeab4fc51bc", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{groupMembers}, this, changeQuickRedirect, false, "ece91400ea53ab12cc9b0eeab4fc51bc", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // The adapter must be built before the loop, because its constructor puts
                        // the select-all entry at index 0, ahead of the real members. For example,
                        // members [7, 8, 9] with uid extra 8 give mMembers [-1, 7, 9].
                        GroupMemberListAdapter adapter = new GroupMemberListAdapter();
                        if (groupMembers != null) {
                            for (GroupMember groupMember : groupMembers) {
                                if (groupMember != null && groupMember.getUid() != mUid) {
                                    mMembers.add(groupMember);
                                }
                            }
                        }
                        // The adapter is attached only after the list is filled, so its first
                        // getCount sees every entry.
                        mListView.setAdapter(adapter);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "64de0bee7ddf70a46ff1c40bb6c28992", 6917529027641081856L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "64de0bee7ddf70a46ff1c40bb6c28992", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // position indexes mMembers directly, the same index getView used to build the row.
        // Position 0 is the select-all entry with uid -1.
        GroupMember groupMember = mMembers.get(position);
        ItemViewHolder mItemViewHolder = (ItemViewHolder) view.getTag();
        Intent intent = new Intent();
        ArrayList<AtInfo> atInfoList = new ArrayList<>(1);
        // The name comes from the row's TextView, not from the member. It is therefore the
        // select-all string for uid -1, or whatever the vcard callback has set, which is empty if
        // that result has not arrived yet. Concatenating with "" turns the CharSequence into a
        // String.
        atInfoList.add(new AtInfo(groupMember.getUid(), "" + mItemViewHolder.name.getText()));
        intent.putParcelableArrayListExtra("at_info_list", atInfoList);
        // Only a row tap sets a result; the back button just finishes.
        setResult(RESULT_OK, intent);
        finish();
    }

    private class GroupMemberListAdapter extends BaseAdapter {
        /**
         * Role given to the synthetic select-all member.
         */
        private static final String ROLE_PARTICIPANT = "participant";

        public GroupMemberListAdapter() {
            if (PatchProxy.isSupport(new Object[]{SelectAtMemberActivity.this}, this, changeQuickRedirect, false, "e3beb8784032c3d2ec1e54d9a5889e95", 6917529027641081856L, new Class[]{SelectAtMemberActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SelectAtMemberActivity.this}, this, changeQuickRedirect, false, "e3beb8784032c3d2ec1e54d9a5889e95", new Class[]{SelectAtMemberActivity.class}, Void.TYPE);
            } else {
                // uid -1 stands for the "select all" entry
                GroupMember groupMember = new GroupMember(mGid, -1L, ROLE_PARTICIPANT);
                // The constructor adds to the shared list as a side effect, so each new adapter
                // adds one more select-all entry.
                mMembers.add(groupMember);
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "312e0063993fba5e0ac983ac9a1b1efa", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "312e0063993fba5e0ac983ac9a1b1efa", new Class[0], Integer.TYPE)).intValue();
            } else {
                return mMembers.size();
            }
        }

        @Override
        public Object getItem(final int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e8610388f6d01d063bd0515c0c8b5f59", 6917529027641081856L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e8610388f6d01d063bd0515c0c8b5f59", new Class[]{Integer.TYPE}, Object.class);
            } else {
                return mMembers.get(position);
            }
        }

        @Override
        public long getItemId(final int position) {
            // Ids are plain positions, so onItemClick's id argument equals its position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "444c5a0f3009bf15ef2e1414355cf99c", 6917529027641081856L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "444c5a0f3009bf15ef2e1414355cf99c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                GroupMember groupMember = mMembers.get(position);
                ItemViewHolder mItemViewHolder;
                // A recycled row already carries its holder as a tag. A new row gets a fresh
                // holder, which is filled with the inflated views and then stored as the tag.
                if (null != convertView) {
                    mItemViewHolder = (ItemViewHolder) convertView.getTag();
                } else {
                    mItemViewHolder = new ItemViewHolder();
                }
                if (null == convertView) {
                    convertView = mInflater.inflate(R.layout.xm_sdk_select_at_member_item, parent, false);
                    mItemViewHolder.avatar = convertView.findViewById(R.id.avatar);
                    mItemViewHolder.name = (TextView) convertView.findViewById(R.id.name);
                    convertView.setTag(mItemViewHolder);
                }
                // The holder records which member it now shows before any async load starts, so
                // that a late result can be checked against it.
                mItemViewHolder.uid = groupMember.getUid();
                // -1 marks the select-all entry: it shows a fixed string and the default portrait
                // and makes no vcard request.
                if (groupMember.getUid() == -1L) {
                    mItemViewHolder.name.setText(R.string.xm_sdk_select_all);
                    mItemViewHolder.avatar.setBackgroundResource(R.drawable.xm_sdk_default_portrait);
                } else {
                    // The row is cleared first so that a recycled row does not keep showing the
                    // previous member's name while the vcard loads.
                    mItemViewHolder.name.setText("");
                    mItemViewHolder.avatar.setBackgroundResource(R.drawable.xm_sdk_default_portrait);

                    SessionId sessionId = SessionCenter.getInstance().getSessionId();
                    final ItemViewHolder holder = mItemViewHolder;
                    final long uid = groupMember.getUid();
                    IMUIManager.getInstance().getVCard(groupMember.getUid(), 1, sessionId.getChannel(), new OperationUICallback<VCardInfo>() {
                        @Override
                        public void onResultOnUIThread(final VCardInfo vCardInfo) {
                            if (PatchProxy.isSupport(new Object[]{vCardInfo}, this, changeQuickRedirect, false, "c7aa0f1f394f56a0c94573e010522dbd", 6917529027641081856L, new Class[]{VCardInfo.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{vCardInfo}, this, changeQuickRedirect, false, "c7aa0f1f394f56a0c94573e010522dbd", new Class[]{VCardInfo.class}, Void.TYPE);
                            } else if (vCardInfo != null && holder.uid == uid) {
                                holder.name.setText(vCardInfo.name);
                                // The default portrait serves both while the image loads and if
                                // the load fails.
                                ImageLoader.load(vCardInfo.avatarUrl).scale(1).errorId(R.drawable.xm_sdk_default_portrait).placeHolderId(R.drawable.xm_sdk_default_portrait).into(holder.avatar);
                            }
                        }
                    });
                }
                return convertView;
            }
        }
    }

    /**
     * Caches a row's views plus the uid it is currently bound to; it is stored as the row view's
     * tag.
     */
    private static final class ItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View avatar;
        public TextView name;
        /**
         * Member uid currently bound to this row, or -1 for select-all; async vcard results are
         * compared against it.
         */
        public long uid;
    }

    @Override
    public void onThemeChanged(final Theme theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "14816e6a80cd5fa031bb2f088f711ba2", 6917529027641081856L, new Class[]{Theme.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "14816e6a80cd5fa031bb2f088f711ba2", new Class[]{Theme.class}, Void.TYPE);
            return;
        }
        // Applies the theme to the title bar, the status bar, the page background and, as the
        // content area, the list background.
        mTitleBar.onThemeChanged(theme);
        ThemeManager.setStatusBarColor(theme.getStatusBarColor(), this);
        ThemeManager.setBackColor(theme.getPageBackgroundResource(), theme.getPageBackgroundColor(), getActivityContentView());
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(), mListView);
    }
}
