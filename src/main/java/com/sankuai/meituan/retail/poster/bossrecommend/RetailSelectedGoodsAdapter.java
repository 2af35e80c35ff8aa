/*
 * Supplies a RecyclerView with rows for a list of product SPU items, each showing the name, the
 * top price and a checkbox that starts ticked. setGoods replaces the backing list and redraws.
 * onCreateViewHolder and onBindViewHolder pass their work to private helpers that inflate a row
 * and fill it from the item at that position. A click on a row's checkbox asks the
 * SelectionCallback to accept the new state, and the box is flipped back when the callback
 * refuses.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.base.RetailSelectGoodsViewController;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class RetailSelectedGoodsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public List<RetailWmProductSpuVo> goods;
    @NonNull
    public Context context;
    @NonNull
    public RetailSelectGoodsViewController.SelectionCallback listener;

    static {
        Paladin.record(-81982424519002967L);
    }

    public RetailSelectedGoodsAdapter(@NonNull Context context, @NonNull RetailSelectGoodsViewController.SelectionCallback listener) {
        Object[] objArr = {context, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, the call goes there and returns
        // early, and goods, context and listener are not assigned on that path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "895a7aa0c5307b22266ae84e200d36c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "895a7aa0c5307b22266ae84e200d36c0");
            return;
        }
        this.goods = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * pos is the view type that RecyclerView passes in. It does not pick a layout here; it only
     * travels to the patch dispatch.
     */
    private SelectedViewHolder inflateViewHolder(@NonNull ViewGroup parent, int pos) {
        Object[] objArr = {parent, new Integer(pos)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7ccb7312da99208317c8bec4a43fa61", 4611686018427387904L)) {
            return (SelectedViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7ccb7312da99208317c8bec4a43fa61");
        }
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching it to the RecyclerView.
        return new SelectedViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_layout_item_selected_goods), parent, false));
    }

    private void bindViewHolder(@NonNull final SelectedViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aafec99cf0caf7a93117ef90f88ef09a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aafec99cf0caf7a93117ef90f88ef09a");
            return;
        }
        final RetailWmProductSpuVo spuVo = getGoodsAt(position);
        // For a position past the end, getGoodsAt returns null, and the holder keeps the text and
        // listener from its previous binding.
        if (spuVo != null) {
            holder.mGoodsName.setText(spuVo.name);
            holder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(spuVo.skuMaxPrice)));
            // Every row stands for a selected item, so the box is ticked again on each bind. This
            // also resets a box that was flipped in a recycled holder.
            holder.mGoodsCheckbox.setChecked(true);
            // Because this is a click listener, the setChecked calls made in this method do not
            // reach the callback.
            holder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Revert the checkbox when the listener rejects the change.
                    if (!RetailSelectedGoodsAdapter.this.listener.onSpuCheckChanged(spuVo, holder.mGoodsCheckbox.isChecked())) {
                        // When onClick runs, the CheckBox has already toggled, so isChecked() is
                        // the new state. For example, an untick passes false, and a refusal sets
                        // the box back to true.
                        holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                    }
                }
            });
        }
    }

    public final void setGoods(List<RetailWmProductSpuVo> goods2) {
        Object[] objArr = {goods2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fab8f00baeb88dda1c95ae49c6990a6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fab8f00baeb88dda1c95ae49c6990a6f");
            return;
        }
        // Clearing first means a null argument empties the list instead of being ignored.
        this.goods.clear();
        if (goods2 != null) {
            this.goods.addAll(goods2);
        }
        // A full refresh covers rows that are added, removed or reordered in one call.
        notifyDataSetChanged();
    }

    @Nullable
    private RetailWmProductSpuVo getGoodsAt(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8de769955245f0dbc0899526677561e8", 4611686018427387904L)) {
            return (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8de769955245f0dbc0899526677561e8");
        } else if (this.goods.size() > position) {
            return this.goods.get(position);
        } else {
            return null;
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec7f2c0437562a34893b23bce2854bbc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec7f2c0437562a34893b23bce2854bbc")).intValue();
        }
        // The count reads goods directly, so it is current as soon as setGoods returns.
        return this.goods.size();
    }

    private List<RetailWmProductSpuVo> getGoods() {
        return this.goods;
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_im_platform_session_item_layout)
        public CheckBox mGoodsCheckbox;
        @BindView(R.layout.retail_im_pub_title_bar_layout)
        public TextView mGoodsName;
        @BindView(R.layout.retail_im_pub_title_bar_middle_view)
        public TextView mGoodsPrice;

        public SelectedViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the three view fields through
            // RetailSelectedGoodsAdapter$SelectedViewHolder_ViewBinding, so they are non-null once
            // this constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only SelectedViewHolder instances.
        bindViewHolder((SelectedViewHolder) viewHolder, i);
    }
}
