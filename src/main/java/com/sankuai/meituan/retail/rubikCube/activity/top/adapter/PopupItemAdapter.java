/*
 * Binds RubikTabItem names into popup list rows built from the retail_layout_item_pop layout. The
 * base adapter supplies items, context and selection handling; this class picks the layout,
 * creates plain PopupViewHolder rows, and after the base binding sets the name and hides the
 * divider.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.Selectable;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;

/**
 * 弹窗列表的普通item适配器，不显示底部分割线
 */
public final class PopupItemAdapter extends BasePopupAdapter<RubikTabItem, PopupViewHolder> {

    static {
        Paladin.record(-8331798321997495411L);
    }

    private PopupItemAdapter(Context context) {
        super(context);
    }

    public PopupItemAdapter(Context context, Selectable listener) {
        super(context, listener);
    }

    @Override
    public final int getItemLayoutId() {
        return Paladin.trace(R.layout.retail_layout_item_pop);
    }

    @Override
    public final PopupViewHolder createViewHolder(View view) {
        return new PopupViewHolder(view);
    }

    @Override
    public final void bindItemView(@NonNull PopupViewHolder holder, int position) {
        // The base binding runs first, so the name text and divider state set below override
        // whatever it left on the row.
        super.bindItemView(holder, position);
        holder.textView.setText(items.get(position).getName());
        // The layout may lack an underline view; INVISIBLE hides it but keeps the space it
        // occupies.
        if (holder.underLine != null) {
            holder.underLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on each holder coming from createViewHolder, which always builds a
        // PopupViewHolder.
        bindItemView((PopupViewHolder) holder, position);
    }
}
