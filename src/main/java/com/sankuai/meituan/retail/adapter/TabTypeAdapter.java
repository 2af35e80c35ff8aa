/*
 * Binds tag entries for a popup list, with each row showing a GetCountByTagIdFormatEntity's
 * original label and its count. BasePopupAdapter supplies the items list and selectionModel used
 * here. RecyclerView's onBindViewHolder and the base class's bindItemView both lead to
 * bindTabViewHolder. That method runs the base binding first, then applies selected styling to the
 * one row whose item equals the selection model's selected item. It then hides the underline and
 * fills in the label and count.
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

public final class TabTypeAdapter extends BasePopupAdapter<GetCountByTagIdFormatEntity, TabTypeAdapter.TabTypeViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3453319387100752283L);
    }

    /**
     * Instantiates a new Tab type adapter.
     *
     * @param context       the context
     * @param selectionModel the selection model
     */
    public TabTypeAdapter(Context context, Selectable selectionModel) {
        super(context, selectionModel);
        Object[] objArr = {context, selectionModel};
        // This check comes after super(...) because Java requires the superclass constructor to
        // run first. A patch can therefore replace only the rest of the constructor, and that part
        // is empty here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f68e0c210b614ddbd1fd2a0d2ad69a19", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f68e0c210b614ddbd1fd2a0d2ad69a19");
            return;
        }
    }

    /**
     * Instantiates a new Tab type adapter.
     *
     * @param context the context
     */
    private TabTypeAdapter(Context context) {
        // Uses the base constructor that takes no Selectable. bindTabViewHolder handles a null
        // selectionModel by treating every row as unselected.
        super(context);
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5644ea5222558a1f27a5d91ef916a90", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5644ea5222558a1f27a5d91ef916a90");
            return;
        }
    }

    @Override // com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter
    public final int getItemLayoutId() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1a4498339d9f5cf3f00f563a236222a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1a4498339d9f5cf3f00f563a236222a");
        }
        // The row layout must contain cl_root and tv_num for TabTypeViewHolder to find them. A
        // missing view leaves its field null, and its styling step is then skipped.
        return Paladin.trace(R.layout.retail_layout_tab_type_item_pop);
    }

    @Override // com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter
    public final TabTypeViewHolder createViewHolder(View view) {
        return createTabViewHolder(view);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter, com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast expects every holder to come from createViewHolder, which always returns a
        // TabTypeViewHolder.
        bindTabViewHolder((TabTypeViewHolder) viewHolder, i);
    }

    /**
     * Bind item view
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override // com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter
    public final void bindItemView(@NonNull TabTypeViewHolder holder, int position) {
        // Both binding entry points share one routine. bindTabViewHolder calls super.bindItemView,
        // not this override, so the call does not loop back here.
        bindTabViewHolder(holder, position);
    }

    private TabTypeViewHolder createTabViewHolder(View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "960454cc1507b0dd4d245298167582af", 4611686018427387904L)) {
            return (TabTypeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "960454cc1507b0dd4d245298167582af");
        }
        return new TabTypeViewHolder(view);
    }

    private void bindTabViewHolder(@NonNull TabTypeViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a9a88c678f4c7f8981c81d035563c2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a9a88c678f4c7f8981c81d035563c2c0");
            return;
        }
        // The base binding runs first, so the typeface, selection state and text set below win
        // over anything it sets on the same views.
        super.bindItemView(holder, position);
        // Equality is tested with the selected item's equals against this row's entity. Example:
        // if the selection equals items.get(2), only row 2 turns bold and selected. If there is no
        // model or no selection, every row is plain.
        boolean isSelected = this.selectionModel != null && this.selectionModel.getSelectItem() != null && this.selectionModel.getSelectItem().equals(this.items.get(position));
        if (holder.numberView != null) {
            holder.numberView.setSelected(isSelected);
            holder.numberView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (holder.textView != null) {
            holder.textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (holder.rootView != null) {
            holder.rootView.setSelected(isSelected);
        }
        if (holder.underLine != null) {
            // The underline is hidden on every row, whether or not the row is selected.
            holder.underLine.setVisibility(View.INVISIBLE);
        }
        GetCountByTagIdFormatEntity item = this.items.get(position);
        // For a null entry the selection styling above still applies, but the label and count keep
        // whatever the holder showed before.
        if (item == null) {
            return;
        }
        holder.textView.setText(item.getLabelOrigin());
        if (holder.numberView != null) {
            holder.numberView.setVisibility(View.VISIBLE);
            // Example: a count of 12 is shown as "12". The number view is made visible every time
            // the row is bound.
            holder.numberView.setText(String.valueOf(item.getCount()));
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. textView and underLine are
     * not declared here, so they are inherited from PopupViewHolder.
     */
    public final class TabTypeViewHolder extends PopupViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View rootView;
        public TextView numberView;

        /**
         * Instantiates a new Tab type view holder.
         *
         * @param view the view
         */
        public TabTypeViewHolder(View view) {
            super(view);
            // TabTypeAdapter.this is passed along because an inner class's constructor receives
            // its outer instance as a hidden first argument.
            Object[] objArr = {TabTypeAdapter.this, view};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f5eee05d474a0f4095ad774a6c04f91", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f5eee05d474a0f4095ad774a6c04f91");
                return;
            }
            // findViewById returns null when the id is absent, which is why the binding code
            // checks these fields for null.
            this.rootView = view.findViewById(R.id.cl_root);
            this.numberView = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
