/*
 * Looks up the six notice-row views in the given item view and stores them on the holder's fields,
 * and clears those fields again on unbind. Butter Knife's findRequired lookups throw if a view is
 * missing, so a layout without any of these ids fails at construction rather than later.
 */
package com.sankuai.meituan.retail.view.adapter.spaceVH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ExpandTextView;

public class GroupNoticeVB$ViewHolder_ViewBinding implements Unbinder {
    public GroupNoticeVB.ViewHolder holder;

    @UiThread
    public GroupNoticeVB$ViewHolder_ViewBinding(GroupNoticeVB.ViewHolder holder, View source) {
        // Kept so unbind can reach the holder; a null value marks the binding as already cleared.
        this.holder = holder;
        holder.mCreateTime = Utils.findRequiredViewAsType(source, R.id.noticeCreateTime, "field 'mCreateTime'", TextView.class);
        holder.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'mNoticeContent'", ExpandTextView.class);
        holder.mNoticeEmptyView = Utils.findRequiredViewAsType(source, R.id.noticeEmptyText, "field 'mNoticeEmptyView'", TextView.class);
        holder.mNoticeLayout = Utils.findRequiredView(source, R.id.noticeLayout, "field 'mNoticeLayout'");
        holder.mFoldLayout = Utils.findRequiredView(source, R.id.foldLayout, "field 'mFoldLayout'");
        holder.mFoldText = Utils.findRequiredViewAsType(source, R.id.foldText, "field 'mFoldText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupNoticeVB.ViewHolder holder = this.holder;
        // A second unbind finds the field null and throws, so each binding can be unbound at most
        // once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the view fields, so any later unbind call hits the check above.
        this.holder = null;

        // Nulling every bound field keeps the holder from holding on to the item view's children
        // after unbinding.
        holder.mCreateTime = null;
        holder.mNoticeContent = null;
        holder.mNoticeEmptyView = null;
        holder.mNoticeLayout = null;
        holder.mFoldLayout = null;
        holder.mFoldText = null;
    }
}
