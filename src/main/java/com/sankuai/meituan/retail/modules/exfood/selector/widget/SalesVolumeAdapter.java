/*
 * Binds sales-volume sort options into list rows, showing each option's label in green when it is
 * selected and in the normal text color otherwise. Rows are created from one item layout, and each
 * holder looks up its label view once.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.SalesVolumeEntity;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.widget.rv.infoadapter.HeaderFooterAdapter;
import com.sankuai.meituan.retail.widget.rv.infoadapter.InflatedViewHolder;

public final class SalesVolumeAdapter extends HeaderFooterAdapter<SalesVolumeEntity> {

    /**
     * Both colors are resolved once when the class is initialized and shared by every instance.
     */
    public static final int selectedColor;
    public static final int normalColor;

    static {
        selectedColor = ContextUtil.getColor(R.color.retail_green);
        normalColor = ContextUtil.getColor(R.color.retail_goods_selector_item_text_normal);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SalesVolumeViewHolder(Paladin.trace(R.layout.retail_select_product_right_menu_pop_window_item), parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of other types, and null entries in the data, are left untouched.
        if (!(holder instanceof SalesVolumeViewHolder)) {
            return;
        }
        final SalesVolumeEntity item = getData().get(position);
        if (null == item) {
            return;
        }
        SalesVolumeViewHolder vh = (SalesVolumeViewHolder) holder;
        vh.labelView.setText(item.label);
        // The color depends only on item.selected, so callers change the highlight by updating
        // that flag and refreshing the adapter.
        vh.labelView.setTextColor(item.selected ? selectedColor : normalColor);
    }

    static final class SalesVolumeViewHolder extends InflatedViewHolder {

        public final TextView labelView;

        public SalesVolumeViewHolder(int resId, ViewGroup parent) {
            super(resId, parent);
            // Looked up once per holder so that binding does not search the view tree again.
            labelView = itemView.findViewById(R.id.textView);
        }
    }
}
