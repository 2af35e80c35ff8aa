/*
 * Feeds a list of products in which the user ticks the ones to relate. Each row shows a thumbnail,
 * an optional video-length badge, the name, the price and a checkbox. The selection lives in one
 * set that the rows and the listener share, and membership is decided by product id. A tap runs
 * the row's checkbox handler: it applies the MAX_SELECTED_COUNT cap, updates the set through the
 * static accessors, hands the listener the live set and refreshes the list. setProducts supplies
 * the rows, setSelectedProducts replaces the selection, and getView restores each checkbox from
 * the set.
 */
package com.sankuai.wme.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RelateFoodAdapter extends BaseAdapter {

    /**
     * Patch hook that PatchProxy reads at the top of each guarded method; the nested types declare
     * the same kind of field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * At most this many products can be checked at once. The cap is enforced only on checkbox
     * taps; setSelectedProducts copies whatever it is given.
     */
    public static final int MAX_SELECTED_COUNT = 3;
    /**
     * Used to inflate rows, convert dp to pixels, configure image requests and show the limit
     * toast.
     */
    public Context context;
    /**
     * Row source, stored by reference; null means zero rows.
     */
    public List<WmProductSpuVo> products;
    /**
     * The listener receives this same set object rather than a copy, so it sees later taps too.
     */
    public Set<WmProductSpuVo> selectedProducts = new HashSet<>();

    /**
     * Optional; when null, selection changes only show up in the list itself.
     */
    public OnSelectionChangedListener listener;

    static {
        Paladin.record(3708000642419504372L);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(Set<WmProductSpuVo> selectedProducts);
    }

    /**
     * These static accessors are how the anonymous checkbox handler reads and changes adapter
     * state.
     */
    public static boolean isSelectedIn(RelateFoodAdapter adapter, WmProductSpuVo product) {
        return adapter.isSelected(product);
    }

    public static Context getContext(RelateFoodAdapter adapter) {
        return adapter.context;
    }

    public static void removeSelectedIn(RelateFoodAdapter adapter, WmProductSpuVo product) {
        Object[] objArr = {product};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(objArr, adapter, changeQuickRedirect2, false, "5001f295a0c00ff22b31d5517237fd64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, adapter, changeQuickRedirect2, false, "5001f295a0c00ff22b31d5517237fd64");
        } else if (adapter.selectedProducts != null) {
            Iterator<WmProductSpuVo> iterator = adapter.selectedProducts.iterator();
            // Removes only the first entry whose id matches, and returns right after remove so the
            // iterator is never advanced over the changed set.
            while (iterator.hasNext()) {
                WmProductSpuVo p = iterator.next();
                if (p.id == product.id) {
                    adapter.selectedProducts.remove(p);
                    return;
                }
            }
        }
    }

    public static Set getSelectedProductsOf(RelateFoodAdapter adapter) {
        return adapter.selectedProducts;
    }

    public static OnSelectionChangedListener getListenerOf(RelateFoodAdapter adapter) {
        return adapter.listener;
    }

    /**
     * A null set counts as zero selected.
     */
    public static int countSelectedOf(RelateFoodAdapter adapter) {
        return adapter.selectedProducts == null ? 0 : adapter.selectedProducts.size();
    }

    public RelateFoodAdapter(Context context) {
        this.context = context;
    }

    public final void setProducts(List<WmProductSpuVo> products) {
        Object[] objArr = {products};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36610c6210d4425072eb4325e63da1fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36610c6210d4425072eb4325e63da1fa");
            return;
        }
        // Keeps the caller's list, not a copy, then redraws every row.
        this.products = products;
        notifyDataSetChanged();
    }

    public void setSelectedProducts(List<WmProductSpuVo> products) {
        Object[] objArr = {products};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84c2dc39c8998aede80c78d6bd45e4c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84c2dc39c8998aede80c78d6bd45e4c4");
            return;
        }
        // Clearing first drops entries missing from the new list; a null list makes HashSet.addAll
        // throw a NullPointerException.
        selectedProducts.clear();
        selectedProducts.addAll(products);
        if (listener != null) {
            // The listener is told before the redraw and receives the adapter's own set.
            listener.onSelectionChanged(selectedProducts);
        }
        notifyDataSetChanged();
    }

    private Set<WmProductSpuVo> getSelectedProducts() {
        return selectedProducts;
    }

    private void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public final Object getItem(int position) {
        // No null guard: getCount returns 0 for a null list, so the list asks for no position
        // then.
        return products.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setProducts reorders the rows.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and the holder stored in its
        // tag lets later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, Paladin.trace(R.layout.adapter_relation_food_item), null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_food_icon);
            holder.videoTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_video_time);
            holder.videoTimeText = (TextView) convertView.findViewById(R.id.tv_video_time);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_food_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_food_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_food_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WmProductSpuVo product = products.get(position);
        // The thumbnail target is a 65 dp square, converted to pixels for the current display.
        int imageSize = DisplayUtil2.dpToPx(context, 65.0F);
        // The badge needs a video object with a positive id; a length of 15 shows as 15s. GONE
        // clears a badge left from a recycled row.
        if (product.wmProductVideo != null && product.wmProductVideo.wmProductVideoId > 0L) {
            holder.videoTimeLayout.setVisibility(View.VISIBLE);
            holder.videoTimeText.setText(String.valueOf(product.wmProductVideo.length + "s"));
        } else {
            holder.videoTimeLayout.setVisibility(View.GONE);
        }
        ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
        requestBuilder.context = context;
        requestBuilder.enabled = true;
        ImageConfig.ImageRequestBuilder loadBuilder = requestBuilder.load(product.getPicUrl());
        loadBuilder.defaultImageResId = Paladin.trace(R.drawable.ic_food_default);
        loadBuilder.resize(imageSize, imageSize).into(holder.image);

        holder.nameText.setText(product.name);
        // Multi-SKU products show getMultiSkuPriceStr. Other products show discountPrice unless it
        // equals -1.0, when price is used instead: price 12.5 with discountPrice -1.0 shows ¥12.5,
        // and with discountPrice 9.9 shows ¥9.9.
        if (product.isMultipleSku()) {
            holder.priceText.setText("¥" + product.getMultiSkuPriceStr());
        } else {
            holder.priceText.setText("¥" + (product.discountPrice == -1.0 ? product.price : product.discountPrice));
        }
        // The listener is swapped in before the box state is restored below. setChecked on a
        // recycled row therefore fires a handler bound to this row's product, not the one the view
        // showed before.
        holder.checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // selecting beyond the limit is rejected with a toast and the box is reverted
                        if (isChecked && RelateFoodAdapter.countSelectedOf(RelateFoodAdapter.this) >= MAX_SELECTED_COUNT && !isSelectedIn(RelateFoodAdapter.this, product)) {
                            ToastUtils2.showToast(RelateFoodAdapter.getContext(RelateFoodAdapter.this), RelateFoodAdapter.getContext(RelateFoodAdapter.this).getString(R.string.string_relation_food_limit_desc));
                            // Example: with three products ticked, ticking a fourth gives count 3
                            // >= 3, so the box is unticked. That re-enters this handler with
                            // isChecked false, and since the product is not in the set, the second
                            // pass only notifies and refreshes.
                            buttonView.setChecked(!isChecked);
                            return;
                        }
                        if (isChecked) {
                            // The id check keeps a second instance with an id already in the set
                            // from being added.
                            if (!isSelectedIn(RelateFoodAdapter.this, product)) {
                                getSelectedProductsOf(
                                        RelateFoodAdapter.this).add(product);
                            }
                        } else if (RelateFoodAdapter.isSelectedIn(RelateFoodAdapter.this, product)) {
                            // Removal goes by id because the set may hold a different instance
                            // with the same id.
                            removeSelectedIn(RelateFoodAdapter.this, product);
                        }
                        if (RelateFoodAdapter.getListenerOf(RelateFoodAdapter.this) != null) {
                            RelateFoodAdapter.getListenerOf(RelateFoodAdapter.this).onSelectionChanged(getSelectedProductsOf(RelateFoodAdapter.this));
                        }
                        // Redraws all rows so each one re-reads its checked state from the set.
                        RelateFoodAdapter.this.notifyDataSetChanged();
                    }
                });
        // Every path sets the box explicitly, so a recycled view never keeps another product's
        // tick.
        if (selectedProducts != null) {
            if (isSelected(product)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    /**
     * A linear scan comparing ids, so a product counts as selected when the set holds any object
     * with its id; a null set means nothing is selected.
     */
    private boolean isSelected(WmProductSpuVo product) {
        Object[] objArr = {product};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f870ead211c47a8c72f9e2ffa5f19bd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f870ead211c47a8c72f9e2ffa5f19bd")).booleanValue();
        } else if (selectedProducts == null) {
            return false;
        } else {
            for (WmProductSpuVo p : selectedProducts) {
                if (p.id == product.id) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Holds one row's child views, stored as that row view's tag.
     */
    static final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView image;
        public TextView nameText;
        public TextView priceText;
        public CheckBox checkBox;
        public LinearLayout videoTimeLayout;
        public TextView videoTimeText;

        public ViewHolder() {}
    }

    /**
     * Same id-based removal as removeSelectedIn, but with a for-each loop; returning right after
     * remove keeps the loop from stepping over the changed set.
     */
    private void removeSelected(WmProductSpuVo product) {
        Object[] objArr = {product};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5001f295a0c00ff22b31d5517237fd64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5001f295a0c00ff22b31d5517237fd64");
        } else if (selectedProducts != null) {
            for (WmProductSpuVo p : selectedProducts) {
                if (p.id == product.id) {
                    selectedProducts.remove(p);
                    return;
                }
            }
        }
    }

    private int getSelectedCount() {
        return selectedProducts == null ? 0 : selectedProducts.size();
    }
}
