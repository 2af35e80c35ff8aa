/*
 * Shows a list of goods as rows, each with a name, its max SKU price and a checkbox that starts
 * checked. setGoods copies the caller's list into the adapter's own list and redraws, and
 * getItemCount and onBindViewHolder both read that list. Clicking a row's checkbox asks the select
 * listener whether to accept the toggle, and the change is undone when it refuses. Each patched
 * method first offers its call to PatchProxy, and when a patch takes the call the normal body is
 * skipped.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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
import com.sankuai.meituan.retail.health.poster.base.RetailHealthSelectGoodsViewController;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class RetailHealthSelectedGoodsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Context context;
    @NonNull
    public List<RetailWmProductSpuVo> goods;
    @NonNull
    public RetailHealthSelectGoodsViewController.GoodsSelectListener selectCallback;

    public RetailHealthSelectedGoodsAdapter(@NonNull Context context, @NonNull RetailHealthSelectGoodsViewController.GoodsSelectListener selectCallback) {
        Object[] objArr = {context, selectCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a1f096ae7a9000d8dc278c40f5beb0f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a1f096ae7a9000d8dc278c40f5beb0f");
            return;
        }
        // This class only clears and refills this list and never replaces it.
        this.goods = new ArrayList();
        this.context = context;
        this.selectCallback = selectCallback;
    }

    public final void setGoods(List<RetailWmProductSpuVo> goods2) {
        Object[] objArr = {goods2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ab8268550657b56170cd5ca8ebbfb3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ab8268550657b56170cd5ca8ebbfb3e");
            return;
        }
        // Clearing first means a null argument leaves the list empty, so setGoods(null) after
        // three items makes getItemCount return 0. addAll copies the elements, so later edits to
        // the caller's list are not seen until setGoods runs again.
        this.goods.clear();
        if (goods2 != null) {
            this.goods.addAll(goods2);
        }
        // A full refresh rebinds every visible row, which also sets each checkbox back to checked.
        notifyDataSetChanged();
    }

    @Nullable
    private RetailWmProductSpuVo getGoodsAt(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71818894625a746056b06797d12f34d4", 4611686018427387904L)) {
            return (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71818894625a746056b06797d12f34d4");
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
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d38958dc803f7448d3fb5d9e3091cdc0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d38958dc803f7448d3fb5d9e3091cdc0")).intValue();
        }
        return this.goods.size();
    }

    private List<RetailWmProductSpuVo> getGoods() {
        return this.goods;
    }

    /**
     * The click listener in onBindViewHolder calls this static accessor to reach a given adapter's
     * selectCallback.
     */
    public static RetailHealthSelectGoodsViewController.GoodsSelectListener getSelectCallback(RetailHealthSelectedGoodsAdapter adapter) {
        return adapter.selectCallback;
    }

    static {
        Paladin.record(-268837770893714442L);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99afecfc3085d9594e4928507eed5fd4", 4611686018427387904L)) {
            return (SelectedViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99afecfc3085d9594e4928507eed5fd4");
        }
        // attachToRoot is false so that the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new SelectedViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_health_layout_item_selected_goods), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectedViewHolder selectedViewHolder = (SelectedViewHolder) holder;
        Object[] objArr = {selectedViewHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fe8742db725d73a54fd43496f505c21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fe8742db725d73a54fd43496f505c21");
            return;
        }
        // A null result, for a position past the end of the list, leaves the holder showing
        // whatever an earlier bind put there.
        final RetailWmProductSpuVo aGood = getGoodsAt(position);
        if (aGood != null) {
            selectedViewHolder.mGoodsName.setText(aGood.name);
            selectedViewHolder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(aGood.skuMaxPrice)));
            // Holders are reused between rows, so the checked state is set again on every bind.
            selectedViewHolder.mGoodsCheckbox.setChecked(true);
            // Each bind sets a new listener that replaces the previous item's, so a click reports
            // the good the row now shows.
            selectedViewHolder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Revert the checkbox when the callback rejects the toggle
                    if (!getSelectCallback(RetailHealthSelectedGoodsAdapter.this).onSpuToggled(aGood, selectedViewHolder.mGoodsCheckbox.isChecked())) {
                        // The checkbox has already flipped when onClick runs, so isChecked gives
                        // the new state. For example, unchecking passes false, and if the listener
                        // returns false this line sets it back to true.
                        selectedViewHolder.mGoodsCheckbox.setChecked(!selectedViewHolder.mGoodsCheckbox.isChecked());
                    }
                }
            });
        }
    }

    /**
     * Holds the three views of one row, which ButterKnife fills from the BindView ids when the
     * holder is built.
     */
    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox;
        @BindView(R.id.goods_name)
        public TextView mGoodsName;
        @BindView(R.id.goods_price)
        public TextView mGoodsPrice;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
