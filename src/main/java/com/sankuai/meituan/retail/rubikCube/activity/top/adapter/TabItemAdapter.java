/*
 * Binds RubikTabItem entries into tab rows showing the name and a tip icon, which appears only for
 * items with a description. Tapping the icon inflates a small content view and shows that item's
 * description in a BubblePopup below the icon. When fewer than four items exist, each row is
 * widened to an equal share of the screen width. Both bind entry points go through one private
 * method, which relies on each holder being the TabViewHolder built by createViewHolder.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.bubble.BubblePopup;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.Selectable;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * tab item适配器，有描述的item显示提示图标，点击后以气泡展示描述
 */
public final class TabItemAdapter extends BasePopupAdapter<RubikTabItem, PopupViewHolder> {

    static {
        Paladin.record(-6854676018365352683L);
    }

    private TabItemAdapter(Context context) {
        super(context);
    }

    public TabItemAdapter(Context context, Selectable listener) {
        super(context, listener);
    }

    @Override
    public final int getItemLayoutId() {
        return Paladin.trace(R.layout.retail_layout_item_tab);
    }

    @Override
    public final TabViewHolder createViewHolder(View view) {
        return new TabViewHolder(view);
    }

    @Override
    public final void bindItemView(@NonNull PopupViewHolder holder, int position) {
        // The cast is needed because the base signature passes PopupViewHolder, while the tip icon
        // exists only on TabViewHolder.
        bindItemViewHolder((TabViewHolder)holder,position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TabViewHolder)holder,position);
    }

    private void bindItemViewHolder(@NonNull TabViewHolder holder, int position) {
        super.bindItemView(holder, position);
        final TabViewHolder viewHolder = holder;
        // A null item returns before text, icon, click handler and width are set, so a recycled
        // row keeps what it last displayed.
        if (items.get(position) == null) {
            return;
        }
        holder.textView.setText(items.get(position).getName());
        // A null or empty description hides the icon with GONE, so it takes no space in the row.
        holder.tipIcon.setVisibility(TextUtils.isEmpty(items.get(position).getDescription()) ? View.GONE : View.VISIBLE);
        holder.tipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_layout_popup_view), null);
                TextView content = (TextView) contentView.findViewById(R.id.tv_content);
                // The position is read at click time instead of using the bound one, since the row
                // may have moved or been removed after binding; an invalid index such as
                // NO_POSITION (-1) ends the click with nothing shown.
                int position = viewHolder.getAdapterPosition();
                if (!CollectionUtils2.isValidIndex(items, position)) {
                    return;
                }
                content.setText(items.get(position).getDescription());
                new BubblePopup(context, contentView).showAtGravity(v, Gravity.BOTTOM);
            }
        });
        adjustItemWidth(holder);
    }

    /**
     * 如果给定的item总数小于4，那么需要实时调整item的宽度
     *
     * @param viewHolder item
     */
    private void adjustItemWidth(@NonNull TabViewHolder viewHolder) {
        if (CollectionUtils2.getSize(items) < 4) {
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            // Example: a 1080-pixel-wide screen with 3 items gives each row 360 pixels; with 4 or
            // more items the layout's own width is kept.
            params.width = DisplayUtil2.getScreenWidth(context) / CollectionUtils2.getSize(items);
            viewHolder.itemView.setLayoutParams(params);
        }
    }

    /**
     * 带提示图标的tab item
     */
    public final class TabViewHolder extends PopupViewHolder {
        /**
         * Visibility and click handler are reset on every bind.
         */
        public ImageView tipIcon;

        public TabViewHolder(View view) {
            super(view);
            tipIcon = (ImageView) view.findViewById(R.id.tip_icon);
        }
    }
}
