/*
 * Shows product items as rows with a name, a formatted price and a checkbox, and sends checkbox
 * taps to a SpuSelectionListener that holds the selection state. setGoods replaces the adapter's
 * own copy of the list and redraws every row. Each bind reads the selection back from the listener
 * by item id, so the adapter keeps no selection of its own, and a change the listener rejects is
 * undone on the checkbox. Every method first asks PatchProxy whether a redirect is installed and,
 * if it is, uses the dispatched result instead of its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController.SpuSelectionListener;
import com.sankuai.wme.utils.PriceUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class SelectedGoodsAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private Context context;
    /**
     * The adapter's own list, created empty in the constructor and changed only by setGoods, so
     * later edits to a list passed in don't show here.
     */
    @NonNull
    private List<WmProductSpuVo> goods;
    @NonNull
    private SpuSelectionListener selectListener;

    public SelectedGoodsAdapter(@NonNull Context context, @NonNull SpuSelectionListener selectListener) {
        // When redirected, the fields below are not set by this constructor.
        if (PatchProxy.isSupport(new Object[]{context, selectListener}, this, changeQuickRedirect, false, "697c6e573715c17d98229d086f2219e4", 6917529027641081856L, new Class[]{Context.class, SpuSelectionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, selectListener}, this, changeQuickRedirect, false, "697c6e573715c17d98229d086f2219e4", new Class[]{Context.class, SpuSelectionListener.class}, Void.TYPE);
        } else {
            goods = new ArrayList<>();
            this.context = context;
            this.selectListener = selectListener;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "f2bd446eea58358f072768ea18bca817", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, SelectedViewHolder.class)) {
            return (SelectedViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "f2bd446eea58358f072768ea18bca817", new Class[]{ViewGroup.class, Integer.TYPE}, SelectedViewHolder.class);
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the row's layout params resolve against it.
            return new SelectedViewHolder(LayoutInflater.from(context).inflate(R.layout
                    .layout_item_selected_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "0053680c995821a8a04312af33d12030", 4611686018427387904L, new Class[]{SelectedViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "0053680c995821a8a04312af33d12030", new Class[]{SelectedViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            final SelectedViewHolder tHolder = (SelectedViewHolder) holder;
            // A null item means the position is at or past the end of the list, and the holder
            // then keeps whatever it showed before.
            final WmProductSpuVo item = getGoodsAt(position);
            if (item == null) {
                return;
            }
            tHolder.mGoodsName.setText(item.name);
            // The price shown is skuMaxPrice, turned into a string before PriceUtils formats it.
            tHolder.mGoodsPrice.setText(PriceUtils.formatPrice(String.valueOf(item.skuMaxPrice)));
            // The checked state is set on every bind, so a recycled holder doesn't keep a tick
            // from the item it showed earlier.
            tHolder.mGoodsCheckbox.setChecked(selectListener.isSpuSelected(item.id));
            // Each bind installs a new listener that captures this item and this holder, replacing
            // the one from an earlier bind.
            tHolder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cbe6234210ce0bfdfa65a7eb128c584a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cbe6234210ce0bfdfa65a7eb128c584a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The CheckBox has already toggled itself before onClick runs, so isChecked()
                    // is the state being requested. For example, tapping an unchecked box gives
                    // true and calls setSpuSelected(item, true); if that returns false, the line
                    // below sets the box back to unchecked.
                    boolean success = selectListener.setSpuSelected(item, tHolder.mGoodsCheckbox.isChecked());
                    // selection rejected: revert the checkbox state
                    if (!success) {
                        tHolder.mGoodsCheckbox.setChecked(!tHolder.mGoodsCheckbox.isChecked());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48b89e765052ae74e60babffbd355bf2", 4611686018427387904L, new Class[0], Integer.TYPE) ? goods.size() : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48b89e765052ae74e60babffbd355bf2", new Class[0], Integer.TYPE)).intValue();
    }

    public void setGoods(List<WmProductSpuVo> goodsList) {
        if (PatchProxy.isSupport(new Object[]{goodsList}, this, changeQuickRedirect, false, "652b92c4204d1dc15fe6b25f7a60d359", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goodsList}, this, changeQuickRedirect, false, "652b92c4204d1dc15fe6b25f7a60d359", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first means a null list leaves the adapter empty; notifyDataSetChanged then
        // redraws every row instead of only the changed ones.
        goods.clear();
        if (null != goodsList) {
            goods.addAll(goodsList);
        }
        notifyDataSetChanged();
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int position) {
        // Returns the item only when position is below the list size; for example, with 3 items,
        // position 3 gives null instead of an index error.
        return !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5474a880b4439f0fe825ec0f69f79da4", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSpuVo.class) ? goods.size() > position ? goods.get(position) : null : (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5474a880b4439f0fe825ec0f69f79da4", new Class[]{Integer.TYPE}, WmProductSpuVo.class);
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.goods_name)
        public TextView mGoodsName;
        @BindView(R.id.goods_price)
        public TextView mGoodsPrice;
        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
