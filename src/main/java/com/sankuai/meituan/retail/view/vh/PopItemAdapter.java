/*
 * Binds category items to rows of a popup list. The row whose id matches the selection model's
 * selected item is marked selected and drawn in bold. Both bind entry points, the popup base's
 * bindItemView and RecyclerView's onBindViewHolder, route to bindPopItem, so a row looks the same
 * on either path. createViewHolder builds PopItemHolder, and the binder casts back to it.
 * showCount is set by the public constructor and decides whether each row shows its SPU count.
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
 * 分类弹窗列表adapter
 */
public final class PopItemAdapter extends BasePopupAdapter<MagicCubeCategoryBean, PopupViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1964040258786363181L);
    }

    /**
     * Read on every bind, so a change shows only on rows that are bound again.
     */
    public boolean showCount;

    private PopItemAdapter(Context context) {
        super(context);
        // If a patch takes over construction, the rest of the constructor is skipped.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,false,"3fb90c6e4daed904de4e4cf57b4ac54d",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{context},this,changeQuickRedirect,false,"3fb90c6e4daed904de4e4cf57b4ac54d");
            return;
        }
    }

    public PopItemAdapter(Context context, Selectable<MagicCubeCategoryBean> selectionModel, boolean showCount) {
        super(context, selectionModel);
        // The boolean reaches the patch boxed as a Byte, 1 for true and 0 for false.
        if(PatchProxy.isSupport(new Object[]{context,selectionModel,new Byte(showCount?(byte)1:(byte)0)},this,changeQuickRedirect,false,"5e2150a2b604f574c8d0b667c309f640",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{context,selectionModel,new Byte(showCount?(byte)1:(byte)0)},this,changeQuickRedirect,false,"5e2150a2b604f574c8d0b667c309f640");
            return;
        }
        this.showCount = showCount;
    }

    @Override
    public final int getItemLayoutId() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"3133011122de5a5e236f83848b28a0a9",4611686018427387904L)){
            return (Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"3133011122de5a5e236f83848b28a0a9");
        }
        return Paladin.trace(R.layout.retail_layout_tab_type_item_pop);
    }

    @Override
    public final PopupViewHolder createViewHolder(View item) {
        if(PatchProxy.isSupport(new Object[]{item},this,changeQuickRedirect,false,"7399297e539b982f59665481f122128e",4611686018427387904L)){
            return (PopItemHolder)PatchProxy.accessDispatch(new Object[]{item},this,changeQuickRedirect,false,"7399297e539b982f59665481f122128e");
        }
        return new PopItemHolder(item);
    }

    @Override
    public final void bindItemView(@NonNull PopupViewHolder holder, int position) {
        // The cast holds only while createViewHolder returns PopItemHolder. Both bind overrides
        // rely on that.
        bindPopItem((PopItemHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPopItem((PopItemHolder) holder, position);
    }

    /**
     * 绑定分类数据
     */
    private void bindPopItem(@NonNull final PopItemHolder holder, final int position) {
        if(PatchProxy.isSupport(new Object[]{holder,position},this,changeQuickRedirect,false,"e02c7c575dd694d8dc8c668b8cc9ccd5",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,position},this,changeQuickRedirect,false,"e02c7c575dd694d8dc8c668b8cc9ccd5");
            return;
        }
        // The base binding runs first, so the settings below are the last ones written to the row.
        super.bindItemView(holder, position);
        boolean isSelect = false;
        // Selection is matched by getId(). For example, if the selected item's id is 7 and the
        // item at this position also has id 7, this row is styled as selected. When a selection
        // exists, this line reads the item at position.
        if (selectionModel != null && selectionModel.getSelectItem() != null && selectionModel.getSelectItem().getId() == items.get(position).getId()) {
            isSelect = true;
        }
        // findViewById returns null when the layout lacks an id, hence each check. Both the
        // selected and unselected looks are written, so a recycled row drops an earlier row's bold
        // or selected state.
        if (holder.tvNum != null) {
            holder.tvNum.setSelected(isSelect);
            holder.tvNum.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (holder.textView != null){
            holder.textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (holder.clRoot != null){
            holder.clRoot.setSelected(isSelect);
        }
        if (holder.underLine != null){
            // The underline is hidden for every row, selected or not, and keeps its space in the
            // layout.
            holder.underLine.setVisibility(View.INVISIBLE);
        }
        MagicCubeCategoryBean categoryBean = items.get(position);
        if (categoryBean == null) {
            // For a null item the name and count are left untouched, so a recycled row keeps what
            // it last showed.
            return;
        }
        if (holder.textView != null){
            holder.textView.setText(categoryBean.getName());
        }
        if (holder.tvNum != null) {
            // When showCount is false the count view is GONE and frees its space, and its text is
            // not updated. When true, getSpuCount() 12 shows "12".
            holder.tvNum.setVisibility(showCount ? View.VISIBLE : View.GONE);
            if (showCount){
                holder.tvNum.setText(String.valueOf(categoryBean.getSpuCount()));
            }
        }
    }

    /**
     * 分类弹窗item
     */
    public final class PopItemHolder extends PopupViewHolder {

        public View clRoot;
        public TextView tvNum;

        /**
         * Adds the root container and the count view to the views PopupViewHolder already looks
         * up. Either is null when the item layout lacks that id, and bindPopItem checks for that.
         */
        public PopItemHolder(View itemView) {
            super(itemView);
            if(PatchProxy.isSupport(new Object[]{PopItemAdapter.this,itemView},this,changeQuickRedirect,false,"1b028524f9d125b6fa04f5ee6e4e4638",6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{PopItemAdapter.this,itemView},this,changeQuickRedirect,false,"1b028524f9d125b6fa04f5ee6e4e4638");
                return;
            }
            clRoot = itemView.findViewById(R.id.cl_root);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
