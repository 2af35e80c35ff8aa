package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.ExpandableBean;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter;

import java.util.List;

/**
 * The expand/collapse row at the end of a folded list. A tap splices the bean's children into the
 * list before this row, or takes them out again, and then tells the click listener so the page can
 * redraw the list.
 */
public class ExpandableDelegate extends BaseViewHolderAdapter<ExpandableBean, ExpandableDelegate.VH> {

    public interface OnExpandableClickListener {
        void onExpandableClick(String spuId);
    }

    private OnExpandableClickListener clickListener;

    public void setClickListener(OnExpandableClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH vh, final ExpandableBean bean, int position) {
        if (bean == null) {
            return;
        }
        vh.labelTV.setText(bean.isExpanded() ? "收起" : "展开");
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(v, bean);
                if (clickListener != null) {
                    clickListener.onExpandableClick(bean.spuId);
                }
            }
        });
    }

    private void toggle(View row, ExpandableBean bean) {
        List items = null;
        if (row.getParent() instanceof RecyclerView && ((RecyclerView) row.getParent()).getAdapter() instanceof MultiTypeAdapter) {
            items = ((MultiTypeAdapter) ((RecyclerView) row.getParent()).getAdapter()).getItems();
        }
        if (bean.isExpanded()) {
            bean.setExpanded(false);
            if (items != null && bean.children != null) {
                items.removeAll(bean.children);
            }
        } else {
            bean.setExpanded(true);
            if (items != null && bean.children != null) {
                items.addAll(items.indexOf(bean), bean.children);
            }
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_expandable_item);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView labelTV;

        public VH(View itemView) {
            super(itemView);
            labelTV = itemView.findViewById(R.id.tv_expandable_label);
        }
    }
}
