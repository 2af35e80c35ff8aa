/*
 * RecyclerView view holder for a placeholder row that can be shown or taken out of the layout.
 */
package com.sankuai.meituan.retail.card2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7707838347859284660L);
    }

    public PlaceholderViewHolder(View view) {
        super(view);
    }

    // 通过修改ItemLayoutParams来界定显示不显示
    private void setItemVisible(boolean visible) {
        // The cast needs itemView to already carry RecyclerView.LayoutParams. Hiding sets GONE and
        // shrinks the params to 0 by 0, and showing restores full width and content height. The
        // params are reassigned so the new size is laid out.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = 0;
            layoutParams.height = 0;
        }
        itemView.setLayoutParams(layoutParams);
    }
}
