/*
 * Binds category items to tab rows, styling the row whose id matches the selection model's
 * selected item as bold and selected. It follows PopItemAdapter but uses the tab item layout and
 * always hides the dot badge. It also writes the count text even when showCount hides it.
 * bindItemView and onBindViewHolder both feed bindTabItem, which casts to the TabItemHolder built
 * by createViewHolder.
 */
package com.sankuai.meituan.retail.view.vh;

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
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;

/**
 * 分类Tab列表adapter
 */
public final class TabItemAdapter extends BasePopupAdapter<MagicCubeCategoryBean, PopupViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8819554240763412323L);
    }

    /**
     * Checked on every bind, so a change reaches only rows that are rebound.
     */
    public boolean showCount;

    private TabItemAdapter(Context context) {
        super(context);
        // If a patch takes over construction, the constructor returns before any further
        // statement.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,false,"9190fbb3a04dc1703919e0d20330e527",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{context},this,changeQuickRedirect,false,"9190fbb3a04dc1703919e0d20330e527");
            return;
        }
    }

    public TabItemAdapter(Context context, Selectable<MagicCubeCategoryBean> selectionModel, boolean showCount) {
        super(context, selectionModel);
        if(PatchProxy.isSupport(new Object[]{context,selectionModel,new Byte(showCount?(byte)1:(byte)0)},this,changeQuickRedirect,false,"deb416722e663f351a9094b5739c5f72",6917529027641081856L)){
            // showCount is passed to the patch boxed as a Byte, 1 for true and 0 for false.
            PatchProxy.accessDispatch(new Object[]{context,selectionModel,new Byte(showCount?(byte)1:(byte)0)},this,changeQuickRedirect,false,"deb416722e663f351a9094b5739c5f72");
            return;
        }
        this.showCount = showCount;
    }

    @Override
    public final int getItemLayoutId() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"f87d0e8198aa112196e4750123a7e10e",4611686018427387904L)){
            return (Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"f87d0e8198aa112196e4750123a7e10e");
        }
        return Paladin.trace(R.layout.retail_layout_tab_type_item_tab);
    }

    @Override
    public final PopupViewHolder createViewHolder(View item) {
        if(PatchProxy.isSupport(new Object[]{item},this,changeQuickRedirect,false,"a352d64eada2bee2a673c20f8c2b5d83",4611686018427387904L)){
            return (TabItemHolder)PatchProxy.accessDispatch(new Object[]{item},this,changeQuickRedirect,false,"a352d64eada2bee2a673c20f8c2b5d83");
        }
        return new TabItemHolder(item);
    }

    @Override
    public final void bindItemView(@NonNull PopupViewHolder holder, int position) {
        // An unchecked cast: createViewHolder must keep returning TabItemHolder for either bind
        // path to work.
        bindTabItem((TabItemHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTabItem((TabItemHolder) holder, position);
    }

    /**
     * 绑定分类数据
     */
    private void bindTabItem(@NonNull final TabItemHolder holder, final int position) {
        if(PatchProxy.isSupport(new Object[]{holder,position},this,changeQuickRedirect,false,"5d55e7a2737747e5ca95254c48b50fc9",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,position},this,changeQuickRedirect,false,"5d55e7a2737747e5ca95254c48b50fc9");
            return;
        }
        // Calling the base binding first lets the styling and text below override it.
        super.bindItemView(holder, position);
        boolean isSelect = false;
        // A row counts as selected when its item's getId() equals the selected item's id. For
        // example, ids 3 and 3 make this row bold. When a selection is present, this reads the
        // item at position.
        if (selectionModel != null && selectionModel.getSelectItem() != null && selectionModel.getSelectItem().getId() == items.get(position).getId()) {
            isSelect = true;
        }
        // The selected and unselected styles are both applied, so a recycled tab loses a previous
        // row's bold text.
        if (holder.tvNum != null) {
            holder.tvNum.setSelected(isSelect);
            holder.tvNum.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (holder.textView != null){
            holder.textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        MagicCubeCategoryBean categoryBean = items.get(position);
        // A null item leaves the name and count from the row's last bind in place.
        if (categoryBean == null) {
            return;
        }

        if (holder.tvNum != null) {
            // The text is written regardless of showCount, and the line after it sets the final
            // visibility. For example, getSpuCount() 0 writes "0", which is shown only when
            // showCount is true.
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(String.valueOf(categoryBean.getSpuCount()));
            holder.tvNum.setVisibility(showCount ? View.VISIBLE : View.GONE);
        }
        if (holder.tvNumDot != null){
            // The dot badge is hidden for every tab and gives up its space.
            holder.tvNumDot.setVisibility(View.GONE);
        }
        if (holder.textView != null){
            holder.textView.setText(categoryBean.getName());
        }
    }

    /**
     * 分类Tab item
     */
    public final class TabItemHolder extends PopupViewHolder {

        public TextView tvNum;
        public TextView tvNumDot;

        /**
         * Looks up the count view and the dot badge in addition to the PopupViewHolder views.
         * findViewById leaves either one null if the tab layout lacks that id.
         */
        public TabItemHolder(View itemView) {
            super(itemView);
            if(PatchProxy.isSupport(new Object[]{TabItemAdapter.this,itemView},this,changeQuickRedirect,false,"241a6c1845f5c208ecd806122f6dfde9",6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{TabItemAdapter.this,itemView},this,changeQuickRedirect,false,"241a6c1845f5c208ecd806122f6dfde9");
                return;
            }
            tvNum = itemView.findViewById(R.id.tv_num);
            tvNumDot = itemView.findViewById(R.id.tv_num_dot);
        }
    }
}
