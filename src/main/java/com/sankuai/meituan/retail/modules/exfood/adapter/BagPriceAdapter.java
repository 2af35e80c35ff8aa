/*
 * Shows a list of bag prices as tappable text items in a RecyclerView, one item per entry of
 * prices. Binding writes each price as a label, highlights any item whose price matches
 * selectedPrice, and attaches a tap handler. A tap stores that item's price as the new
 * selectedPrice, tells the optional OnItemClickListener, and redraws the whole list so only
 * matching items stay highlighted. Several methods first ask PatchProxy whether a redirect is
 * registered for that call; if so, they hand the call to it and skip their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.NumberUtils;

import java.util.List;

public final class BagPriceAdapter extends RecyclerView.Adapter {

    /**
     * Read by the PatchProxy checks in the guarded constructors and view-holder creation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<Double> prices;
    /**
     * Price of the highlighted item. It starts at 0 unless a constructor sets it, and each tap
     * replaces it.
     */
    public double selectedPrice = 0;
    public OnItemClickListener listener;

    static {
        Paladin.record(9023982639186126395L);
    }

    /**
     * Keeps the given list reference itself rather than a copy. Later changes to the caller's list
     * therefore show up on the next refresh.
     */
    public BagPriceAdapter(Context context,List<Double> prices, double selectedPrice, OnItemClickListener listener) {
        Object[] r1 = {context, prices, new Double(selectedPrice), listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, it receives the boxed arguments
        // and no field is assigned here.
        if (PatchProxy.isSupport(r1, this, changeQuickRedirect2, false, "d2de62287213950551bdbef9a2c57b7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(r1, this, changeQuickRedirect2, false, "d2de62287213950551bdbef9a2c57b7c");
            return;
        }
        this.context = context;
        this.prices = prices;
        this.selectedPrice = selectedPrice;
        this.listener = listener;
    }

    private BagPriceAdapter(Context context, List<Double> prices) {
        Object[] r1 = {context, prices};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(r1, this, changeQuickRedirect2, false, "89ef19b4873e77d33c73811727e09dd5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(r1, this, changeQuickRedirect2, false, "89ef19b4873e77d33c73811727e09dd5");
            return;
        }
        this.selectedPrice = 0;
        this.context = context;
        this.prices = prices;
    }

    /**
     * Leaves prices and listener null. getItemCount then returns 0, and taps skip the listener
     * until the private setters fill them in.
     */
    private BagPriceAdapter(Context context) {
        this.selectedPrice = 0;
        this.context = context;
    }

    private void setPrices(List<Double> prices) {
        this.prices = prices;
    }

    private void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private BagPriceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        Object[] r4 = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(r4, this, changeQuickRedirect2, false, "1ffa4a214191773ba5f2a0f38a6d4824", 4611686018427387904L)) {
            return (BagPriceViewHolder) PatchProxy.accessDispatch(r4, this, changeQuickRedirect2, false, "1ffa4a214191773ba5f2a0f38a6d4824");
        }
        // Inflates the item layout with attachToRoot false, because RecyclerView attaches item
        // views itself. The layout id passes through Paladin.trace first.
        return new BagPriceViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_adapter_retail_bag_price_item), parent, false));
    }

    /**
     * Repeats createItemHolder's steps with the same PatchProxy key, so either path yields a
     * BagPriceViewHolder wrapping the inflated item.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] r4 = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(r4, this, changeQuickRedirect2, false, "1ffa4a214191773ba5f2a0f38a6d4824", 4611686018427387904L)) {
            return (BagPriceViewHolder) PatchProxy.accessDispatch(r4, this, changeQuickRedirect2, false, "1ffa4a214191773ba5f2a0f38a6d4824");
        }
        return new BagPriceViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_adapter_retail_bag_price_item), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Uses the holder's adapter position instead of the i argument. The click handler below
        // captures this value, so a tap reads the price at the position the item had when it was
        // bound.
        int adpPos = holder.getAdapterPosition();
        if (holder instanceof BagPriceViewHolder) {
            // The Double unboxes for this comparison, so only a price of exactly 0 is shown as 免费
            // (free). Every other price gets the yuan suffix.
            if (prices.get(adpPos) == 0) {
                BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setText("免费");
            } else {
                // The Double is concatenated in its default string form, so 1.0 shows as 1.0元 and
                // 0.5 as 0.5元.
                BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setText(prices.get(adpPos) + "元");
            }
            // The match goes through NumberUtils.doubleEquals. With prices [0.0, 0.5, 1.0] and
            // selectedPrice 0.5, only the second item gets the selected background and the F89800
            // text color.
            if (NumberUtils.doubleEquals(this.prices.get(adpPos), this.selectedPrice)) {
                BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setBackgroundResource(Paladin.trace(R.drawable.retail_bg_retail_doggy_bag_price_selected));
                BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setTextColor(this.context.getResources().getColor(R.color.retail_product_base_color_F89800));
            } else {
                BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setBackgroundResource(Paladin.trace(R.drawable.retail_bg_retail_doggy_bag_price_unselected));
                BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setTextColor(this.context.getResources().getColor(R.color.retail_doggy_bag_price_unselected));
            }
            // Every bind sets a fresh listener, so a recycled view never keeps the handler from
            // its earlier position.
            BagPriceViewHolder.getPriceView((BagPriceViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // remember the tapped price, then redraw so the selection highlight moves
                    BagPriceAdapter.this.selectedPrice = BagPriceAdapter.this.prices.get(adpPos).doubleValue();
                    if (BagPriceAdapter.this.listener != null) {
                        BagPriceAdapter.this.listener.onItemClick(view, adpPos);
                    }
                    // A full refresh is used because the previously highlighted position is not
                    // stored. Rebinding every item is what clears the old highlight.
                    BagPriceAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public static final class BagPriceViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView priceView;

        /**
         * Static accessor used throughout onBindViewHolder. The view is looked up once in the
         * constructor, not on every bind.
         */
        public static TextView getPriceView(BagPriceViewHolder holder) {
            return holder.priceView;
        }

        public BagPriceViewHolder(View itemView) {
            super(itemView);
            // If the inflated layout has no tv_bag_price_item, findViewById yields null and the
            // first bind fails on setText.
            this.priceView = (TextView) itemView.findViewById(R.id.tv_bag_price_item);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, which covers the constructor that takes only a context.
        return this.prices == null ? 0 : this.prices.size();
    }
}
