/*
 * Lists weight units in a RecyclerView and shows each unit's value text. The selected row is
 * marked by showing its unit_sel_img image, which is hidden on every other row. The adapter keeps
 * its own copy of the units, and setItems can replace it later. getItem gives null for an empty
 * list or a position past the end, and onBindViewHolder skips such rows. A row click only passes
 * the position to an OnUnitSelectListener through WeightUnitAdapter$1; the mark moves only when
 * the caller then calls setSelectedPosition, which rebinds all rows.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public final class WeightUnitAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<WeightUnitData> items;
    private OnUnitSelectListener listener;
    /**
     * Row whose selection image is shown; it starts at 0, so the first unit looks chosen until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    private Context context;

    static {
        PaladinResolver.register("56e069927c27d74c9ceeaf272c46031c");
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param items   数据集合
     */
    public WeightUnitAdapter(final Context context, @NonNull final List<WeightUnitData> items) {
        // When PatchProxy reports a replacement for this constructor, that runs instead and the
        // fields below are not set here.
        if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, "38c077012400fd4abf893cf52ab189fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, items}, this, changeQuickRedirect, false, "38c077012400fd4abf893cf52ab189fc");
            return;
        }
        this.selectedPosition = 0;
        this.context = context;
        // items has no initializer, so it is still null here, and the first branch builds a new
        // list holding copies of the caller's references.
        if (this.items == null) {
            this.items = new ArrayList<>();
            this.items.addAll(items);
        } else {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    // 供点击回调读取当前监听器
    public static OnUnitSelectListener getListener(final WeightUnitAdapter adapter) {
        return adapter.listener;
    }

    /**
     * 设置点击事件
     *
     * @param listener 点击事件
     */
    public void setListener(final OnUnitSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of a clicked row; updating the selection is left to the implementer.
     */
    public interface OnUnitSelectListener {
        /**
         * 选择单位
         *
         * @param pos 位置
         */
        void onItemSelected(final int pos);
    }

    public void setSelectedPosition(final int selectedPosition) {
        if (PatchProxy.isSupport(new Object[]{selectedPosition}, this, changeQuickRedirect, false, "ec68b8bd68021f9443d1f87f8e7c8b92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedPosition}, this, changeQuickRedirect, false, "ec68b8bd68021f9443d1f87f8e7c8b92");
            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds every visible row, so the old row hides its image and the new one shows it; for
        // example, moving from 0 to 2 updates both rows.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "ea8bc48db21d5d17385ecf0d3410726a", 4611686018427387904L)) {
            return (WeightUnitHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "ea8bc48db21d5d17385ecf0d3410726a");
        }
        // Inflates the row with the adapter's context and does not attach it to parent, because
        // RecyclerView adds the view itself. The layout id goes through PaladinResolver.resolve
        // first.
        final View itemView = LayoutInflater.from(context)
                .inflate(PaladinResolver.resolve(R.layout.product_weight_unit_item), parent, false);
        WeightUnitHolder unitHolder = new WeightUnitHolder(itemView);
        return unitHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "ee135cf21c9eb404d721023ca0f25279", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "ee135cf21c9eb404d721023ca0f25279");
            return;
        }
        WeightUnitHolder unitHolder = (WeightUnitHolder) holder;
        WeightUnitData unit = getItem(position);
        // A null unit returns before the text, the image visibility and the click handler are set.
        if (unit == null) {
            return;
        }
        unitHolder.mUnitTv.setText(unit.value);
        // With 3 units and selectedPosition 1, only row 1 shows mUnitSel; rows 0 and 2 are GONE
        // and take no space.
        if (position == selectedPosition) {
            unitHolder.mUnitSel.setVisibility(View.VISIBLE);
        } else {
            unitHolder.mUnitSel.setVisibility(View.GONE);
        }

        // Each bind sets a new handler carrying this bind's position, replacing any handler left
        // on a recycled view.
        unitHolder.itemView.setOnClickListener(new WeightUnitAdapter$1(this, position));
    }

    public void setItems(List<WeightUnitData> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "66c0b7e857f12cb84f33a1d03cd0d0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "66c0b7e857f12cb84f33a1d03cd0d0b4");
            return;
        }

        // Replaces the content in place and keeps selectedPosition as it is, so after a shorter
        // list arrives the index may point past the end.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12faa59f92607913c5a3541eaf5b6ad1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12faa59f92607913c5a3541eaf5b6ad1");
        }
        // Gives 0 when CollectionUtils2.isEmpty finds the list empty, and otherwise the list size.
        return CollectionUtils2.isEmpty(items) ? 0 : items.size();
    }

    @Nullable
    public WeightUnitData getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "a4250ed8b2038a7db6fb1f271e200028", 4611686018427387904L)) {
            return (WeightUnitData) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "a4250ed8b2038a7db6fb1f271e200028");
        }
        // With 2 units, getItem(1) returns the second unit and getItem(2) returns null instead of
        // throwing.
        return CollectionUtils2.isEmpty(items) ||
                (position >= items.size()) ? null : items.get(position);
    }

    public class WeightUnitHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.unit_tv)
        public TextView mUnitTv;
        @BindView(R.id.unit_sel_img)
        public ImageView mUnitSel;

        public WeightUnitHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mUnitTv and mUnitSel through
            // WeightUnitAdapter$WeightUnitHolder_ViewBinding before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
