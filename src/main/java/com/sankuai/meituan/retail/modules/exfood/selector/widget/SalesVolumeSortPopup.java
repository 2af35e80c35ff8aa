/*
 * A popup with an arrow that lists three sales-volume sort choices and reports the chosen one. The
 * choices live in sortItems with the first one selected, and the adapter displays them. Picking a
 * row marks only that row selected, calls the listener, refreshes the list and closes the popup.
 * reset returns the selection to the first choice without notifying the listener.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.SalesVolumeEntity;
import com.sankuai.meituan.retail.modules.exfood.view.model.ItemHeadDecoration;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.widget.popupwindow.ArrowPopupWindow;
import com.sankuai.meituan.retail.widget.rv.infoadapter.OnChildItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 销量排序弹窗
 */
public final class SalesVolumeSortPopup extends ArrowPopupWindow implements OnChildItemClickListener {

    public final SalesVolumeAdapter adapter = new SalesVolumeAdapter();
    /**
     * Three options with values 0, 1 and 2, in display order; only the first starts selected,
     * which is the state reset restores.
     */
    public final List<SalesVolumeEntity> sortItems = new ArrayList<>(Arrays.asList(
            new SalesVolumeEntity(ContextUtil.getString(R.string.retail_goods_selector_sale_volume_default), 0, true),
            new SalesVolumeEntity(ContextUtil.getString(R.string.retail_goods_selector_sale_volume_asc), 1, false),
            new SalesVolumeEntity(ContextUtil.getString(R.string.retail_goods_selector_sale_volume_desc), 2, false)
    ));

    /**
     * Notified once per row click with the chosen entity; may be null.
     */
    public OnSalesVolumeSelectListener listener;

    public View contentView;

    public final View indicatorView;
    public final RecyclerView recyclerView;

    @SuppressLint("InflateParams")
    public SalesVolumeSortPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // content
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_select_product_right_menu_pop_window), null);
        }
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可以被点击在窗口外，会自动消失
        setOutsideTouchable(true);
        // 设置可以获得popupwindow焦点
        setFocusable(true);

        // The arrow indicator and the list are looked up once and handed to showWithArrow on every
        // show.
        indicatorView = contentView.findViewById(R.id.ivPoint);
        recyclerView = contentView.findViewById(R.id.recyclerView);

        ItemHeadDecoration.Builder config = ItemHeadDecoration.Builder.create();
        config.radius = 10.0f;
        config.margin = 0;
        ItemHeadDecoration builder = config.build();
        builder.attachTo(recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ProductUtil.disableItemAnimation(recyclerView);
        indicatorView.setVisibility(View.INVISIBLE);
        // Row clicks come back to onItemChildClick, which owns the selection logic.
        adapter.itemClickListener = this;
        adapter.setData(sortItems);
    }

    /**
     * Ignores plain drop-down placement and always shows through showWithArrow with this popup's
     * indicator, list and content.
     */
    @Override
    public void showAsDropDown(View anchor) {
        showWithArrow(anchor, indicatorView, recyclerView, contentView);
    }

    /**
     * Example: tapping position 2 clears items 0 and 1, sets item 2, passes item 2 to listener,
     * then redraws and dismisses. The flags change even when no listener is set, and a position
     * outside the data throws from data.get.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        List<SalesVolumeEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).selected = position == i;
        }
        final SalesVolumeEntity item = data.get(position);
        if (null != listener) {
            listener.onSalesVolumeSelected(item);
        }
        adapter.notifyDataSetChanged();
        dismiss();
    }

    /**
     * Selects the first option and redraws, without calling listener or dismissing.
     */
    public void reset() {
        List<SalesVolumeEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).selected = i == 0;
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSalesVolumeSelectListener(OnSalesVolumeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the chosen sort option; the entity it receives already has selected set to
     * true.
     */
    public interface OnSalesVolumeSelectListener {
        void onSalesVolumeSelected(SalesVolumeEntity entity);
    }
}
