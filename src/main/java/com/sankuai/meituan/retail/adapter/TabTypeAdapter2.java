/*
 * Binds a popup list of tag entries, showing each entry's label and count and setting bold type on
 * the selected entry. Both bind entry points, bindItemView and onBindViewHolder, lead to bindItem.
 * bindItem runs the base binding, then compares the row's item with the selection model's selected
 * item by equals. It then shows the count in either a dot view or a plain count view, depending on
 * the entry's sell status. createViewHolder builds a CountViewHolder, which looks up both count
 * views in the row layout that getItemLayoutId names.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.Selectable;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;

public final class TabTypeAdapter2 extends BasePopupAdapter<GetCountByTagIdFormatEntity, TabTypeAdapter2.CountViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4306322359974863597L);
    }

    /**
     * Passes no selection to the base adapter and is private, so only code inside this class can
     * use it.
     */
    private TabTypeAdapter2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "946091324d0845ffabc025e2d7e3bce6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "946091324d0845ffabc025e2d7e3bce6");
        }
    }

    /**
     * The selection is handed to the base adapter; bindItem later reads the selected item from
     * selectionModel.
     */
    public TabTypeAdapter2(Context context, Selectable selection) {
        super(context, selection);
        if (PatchProxy.isSupport(new Object[]{context, selection}, this, changeQuickRedirect, false, "25df11c96fd55cefc4ca5fc8d367f988", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, selection}, this, changeQuickRedirect, false, "25df11c96fd55cefc4ca5fc8d367f988");
        }
    }

    /**
     * Sends base-class binding calls through bindItem, so both entry points render a row the same
     * way.
     */
    @Override
    public final void bindItemView(@NonNull CountViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    /**
     * Casts the holder without a check, so a holder of any other type throws ClassCastException;
     * createViewHolder only ever builds CountViewHolder.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CountViewHolder) holder, position);
    }

    private void bindItem(@NonNull CountViewHolder holder, int position) {
        // When PatchProxy reports a patch for this method, the patched body runs and the rest is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "0167bb134654171ea92d06d20301c34c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "0167bb134654171ea92d06d20301c34c");
            return;
        }
        // Runs the base binding first so the typeface and count settings below are applied after
        // it.
        super.bindItemView(holder, position);
        // False when there is no selection model or nothing is selected; because equals is used,
        // every item equal to the selected one is marked selected.
        boolean isSelect = selectionModel != null && selectionModel.getSelectItem() != null && selectionModel.getSelectItem().equals(items.get(position));
        if (holder.countView != null) {
            holder.countView.setSelected(isSelect);
            holder.countView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (holder.textView != null) {
            holder.textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // A null entry returns here, so its count, dot and label views keep whatever the recycled
        // view last showed.
        GetCountByTagIdFormatEntity data = items.get(position);
        if (data == null) {
            return;
        }
        // For sell status 3 or 11 the count goes into the dot view and the plain count view is
        // hidden; otherwise the reverse. Both views get their visibility on every bind because row
        // views are reused.
        if (data.getSellStatus() == 3 || data.getSellStatus() == 11) {
            if (holder.countView != null) {
                holder.countView.setVisibility(View.GONE);
            }
            if (holder.dotView != null) {
                holder.dotView.setVisibility(View.VISIBLE);
                holder.dotView.setText(String.valueOf(data.getCount()));
            }
        } else {
            if (holder.countView != null) {
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(String.valueOf(data.getCount()));
            }
            if (holder.dotView != null) {
                holder.dotView.setVisibility(View.GONE);
            }
        }
        holder.textView.setText(data.getLabelOrigin());
    }


    /**
     * 获取itemViewId
     */
    @Override
    public final int getItemLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80ef3451449c01ff193a952097401198", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80ef3451449c01ff193a952097401198");
        }
        // Returns the row layout id passed through Paladin.trace.
        return Paladin.trace(R.layout.retail_layout_tab_type_item_tab);
    }


    @Override
    public final CountViewHolder createViewHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "62f0ebcde7d4618042c522a4035c59af", 4611686018427387904L)) {
            return (CountViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "62f0ebcde7d4618042c522a4035c59af");
        }
        return new CountViewHolder(itemView);
    }

    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter; textView comes
     * from PopupViewHolder.
     */
    public final class CountViewHolder extends PopupViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView countView;
        public TextView dotView;

        public CountViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{TabTypeAdapter2.this, itemView}, this, changeQuickRedirect, false, "67c5da31807e6510f13cd0c836e7cf25", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TabTypeAdapter2.this, itemView}, this, changeQuickRedirect, false, "67c5da31807e6510f13cd0c836e7cf25");
                return;
            }
            // findViewById returns null when the layout lacks an id, which is why bindItem
            // null-checks both views.
            countView = (TextView) itemView.findViewById(R.id.tv_num);
            dotView = (TextView) itemView.findViewById(R.id.tv_num_dot);
        }
    }
}
