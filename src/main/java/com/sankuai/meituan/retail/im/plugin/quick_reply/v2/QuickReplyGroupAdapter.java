/*
 * Shows quick-reply group names as tappable text rows and highlights one selected row. setGroups
 * copies the groups and the current group type into the adapter and redraws. onBindViewHolder then
 * sets each row's name and selected look from selectedPosition. A tap does not change the
 * selection itself: it only reports the row index and group type to the OnGroupSelectListener. The
 * highlight moves only when the caller then calls setSelectedPosition.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.QuickReplyGroup;

import java.util.ArrayList;
import java.util.List;

public final class QuickReplyGroupAdapter extends RecyclerView.Adapter <GroupViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 分组数据
     */
    private List<QuickReplyGroup> groups;
    /**
     * 选中的Pos
     */
    private int selectedPosition;
    /**
     * 当前分组类型
     */
    private QuickReplyGroupType groupType;
    /**
     * 选中变化回调
     */
    private OnGroupSelectListener listener;

    static {
        Paladin.record(-7666905727132241240L);
    }

    /**
     * Starts with an empty list and selectedPosition 0, so the first row is highlighted once
     * groups arrive. In each method, when PatchProxy.isSupport reports a redirect, the call goes
     * to PatchProxy.accessDispatch and the body here is skipped.
     */
    public QuickReplyGroupAdapter(Context context, OnGroupSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "71170ddaccbf1e033d89f80a6a878295", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "71170ddaccbf1e033d89f80a6a878295");
            return;
        }
        groups = new ArrayList<>();
        selectedPosition = 0;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3f0fb5e0f0b2551a6e772a72be59ccea", 4611686018427387904L)) {
            return (GroupViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3f0fb5e0f0b2551a6e772a72be59ccea");
        }
        // The row layout's root must be a TextView, because onBindViewHolder casts itemView to
        // TextView.
        return new GroupViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_new_quick_reply_group_item), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "1bbb85215e6112eafcdc858f063b0143", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "1bbb85215e6112eafcdc858f063b0143");
            return;
        }
        // Skips binding when no data has arrived or the position is past the end of the list; the
        // row then keeps whatever it showed before.
        if (CollectionUtils2.isEmpty(groups) || position >= groups.size()) {
            return;
        }
        QuickReplyGroup group = groups.get(position);
        TextView tvReplyItem = (TextView) holder.itemView;
        tvReplyItem.setText(group.replyGroupName);
        // Example: with selectedPosition 2, row 2 gets the selected state and #FF6A00 text, while
        // rows 0, 1 and 3 get #666666.
        tvReplyItem.setSelected(selectedPosition == position);
        tvReplyItem.setTextColor(Color.parseColor(selectedPosition == position ? "#FF6A00" : "#666666"));
        // The listener receives the position captured at bind time and the current groupType;
        // nothing here updates selectedPosition.
        tvReplyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupSelected(position, groupType);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12715416c2a8d680dd2d4702a3df4500", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12715416c2a8d680dd2d4702a3df4500")).intValue();
        }
        return groups.size();
    }

    public void setGroups(List<QuickReplyGroup> groups, QuickReplyGroupType groupType) {
        if (PatchProxy.isSupport(new Object[]{groups, groupType}, this, changeQuickRedirect, false, "5d16bd5d3f97a9768917e9da187ee54f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{groups, groupType}, this, changeQuickRedirect, false, "5d16bd5d3f97a9768917e9da187ee54f");
            return;
        }
        // The caller's list is copied into the adapter's own list, so later additions or removals
        // in the caller's list do not reach the adapter. Null or empty input leaves zero rows, and
        // selectedPosition is not reset.
        this.groups.clear();
        if (!CollectionUtils2.isEmpty(groups)) {
            this.groups.addAll(groups);
        }
        // groupType is stored so each later tap reports which type these indices belong to.
        this.groupType = groupType;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "1ddf501458e44c9649e26187d74b0976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "1ddf501458e44c9649e26187d74b0976");
            return;
        }
        // Redraws only on an actual change, and notifyDataSetChanged rebinds every row so the old
        // and new selected rows both update. Example: from 0, setSelectedPosition(3) highlights
        // row 3 and greys row 0; a second call with 3 does nothing.
        if (this.selectedPosition != pos) {
            this.selectedPosition = pos;
            notifyDataSetChanged();
        }
    }
}
