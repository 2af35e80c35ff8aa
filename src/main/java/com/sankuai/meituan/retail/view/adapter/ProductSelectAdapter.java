/*
 * Backs a RecyclerView that lists product rows, optionally followed by one load-more footer row,
 * and lets the user tick up to MAX_SELECTED_COUNT products. The viewTypes list holds the row
 * order: setProducts rebuilds it, appendProducts extends it, showLoadMore adds a footer entry, and
 * getItemCount, getItemViewType and onBindViewHolder read from it. Each product row's root view
 * carries its product and position as tags set in ProductViewHolder.bind. The shared
 * ProductClickListener reads those tags on a tap, toggles the product's isChecked flag, keeps
 * selectedProducts in step and tells the SelectionListener whether anything is selected. Being
 * abstract, the class leaves view-holder creation to subclasses.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ProductSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Upper bound on selectedProducts; selectProduct refuses a tenth pick and shows a toast
     * instead.
     */
    public static final int MAX_SELECTED_COUNT = 9;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row type codes stored in ViewType.type; rows are built with the literals 0 and 1, which
     * match these two constants.
     */
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_PRODUCT = 0;
    /**
     * Ticked products in the order they were picked, kept in step with each product's isChecked
     * flag by the click listener.
     */
    public ArrayList<WmProductSpuVo> selectedProducts = new ArrayList<>();
    public SelectionListener listener;
    /**
     * One listener instance is shared by every product row.
     */
    public final ProductClickListener clickListener = new ProductClickListener();
    /**
     * Row model for the list: index i here is adapter position i.
     */
    public ArrayList<ViewType> viewTypes = new ArrayList<>();

    /**
     * Appends one product row per element of arrayList2 to arrayList, in order, and returns that
     * same list, so a caller that assigns the result to the field keeps the same instance. Null or
     * empty input leaves the list unchanged. For example, 2 existing rows plus 3 products gives 5
     * rows.
     */
    private ArrayList<ViewType> toViewTypes(ArrayList<ViewType> arrayList, ArrayList<WmProductSpuVo> arrayList2) {
        Object[] objArr = {arrayList, arrayList2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect is installed and accepts this call, the call is dispatched to it
        // and its result returned; otherwise the body below runs. Many methods in this class open
        // with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "331aa84ea420c541b4d0c1401f0f2df0", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "331aa84ea420c541b4d0c1401f0f2df0");
        } else if (arrayList2 == null || arrayList2.isEmpty()) {
            return arrayList;
        } else {
            Iterator<WmProductSpuVo> it = arrayList2.iterator();
            while (it.hasNext()) {
                arrayList.add(new ViewType(0, it.next()));
            }
            return arrayList;
        }
    }

    private ArrayList<ViewType> getViewTypes() {
        return this.viewTypes;
    }

    private ArrayList<WmProductSpuVo> getSelectedProducts() {
        return this.selectedProducts;
    }

    /**
     * Empties the row model without notifying the RecyclerView, so a caller must issue a notify
     * afterwards for the view to match.
     */
    private void clearViewTypes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e30280f77d2278528f511a8467a1107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e30280f77d2278528f511a8467a1107");
            return;
        }
        this.viewTypes.clear();
    }

    private void setSelectedProducts(ArrayList<WmProductSpuVo> arrayList) {
        this.selectedProducts = arrayList;
    }

    private void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    /**
     * Replaces all rows with one product row per element and empties the selection list, then
     * redraws everything. Any footer is dropped as well, because the row list is cleared first.
     */
    public final void setProducts(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b780a3a44642910f25df66b8d14eab9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b780a3a44642910f25df66b8d14eab9f");
            return;
        }
        this.viewTypes.clear();
        this.selectedProducts.clear();
        this.viewTypes = toViewTypes(this.viewTypes, arrayList);
        notifyDataSetChanged();
    }

    /**
     * Adds product rows after whatever rows exist now and refreshes the whole list rather than
     * only the new range.
     */
    public final void appendProducts(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a7f4ec2eae716b4e6decb32bad1d1a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a7f4ec2eae716b4e6decb32bad1d1a5");
            return;
        }
        this.viewTypes = toViewTypes(this.viewTypes, arrayList);
        notifyDataSetChanged();
    }

    /**
     * Adds the footer only when the last row is not already one, so repeated calls leave a single
     * footer. The insert notice targets the new index: 7 rows become 8, and position 7 is
     * announced.
     */
    public final void showLoadMore() {
        if (!hasLoadMore()) {
            this.viewTypes.add(new ViewType(1, null));
            notifyItemInserted(this.viewTypes.size() - 1);
        }
    }

    /**
     * Returns true only when the last row has type 1. An empty list returns false before the
     * lookup, which would otherwise ask for index -1 and throw.
     */
    public boolean hasLoadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "276c5a157ae4a0e91b3e24537b76ab30", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "276c5a157ae4a0e91b3e24537b76ab30")).booleanValue();
        } else if (getItemCount() == 0) {
            return false;
        } else {
            return this.viewTypes.get(this.viewTypes.size() - 1).type == 1;
        }
    }

    /**
     * Returns the stored type code, 0 for products and 1 for the footer; RecyclerView passes this
     * value to the subclass's onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int i) {
        return this.viewTypes.get(i).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Product holders get their position and product attached as tags for the click listener,
        // and the footer holder switches its label to the no-more text. Any other holder type is
        // left untouched.
        if (viewHolder instanceof ProductViewHolder) {
            ((ProductViewHolder) viewHolder).bind(i, this.viewTypes.get(i).data);
        } else if (viewHolder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) viewHolder).showNoMoreText(i);
        }
    }

    @Override
    public int getItemCount() {
        return this.viewTypes.size();
    }

    /**
     * Called after every tap on a product row; the boolean is true when at least one product
     * remains selected.
     */
    public interface SelectionListener {
        void onSelectionChanged(View view, boolean z);
    }

    /**
     * One row of the model: a type code, plus the product for product rows or null for the footer.
     * The order of fields in writeToParcel must match the read order in the Parcel constructor.
     */
    public static class ViewType implements Parcelable {
        /**
         * Rebuilds rows from a Parcel through the Parcel constructor.
         */
        public static final Creator<ViewType> CREATOR = new Creator<ViewType>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ViewType createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12718e835419e8a5ce96a3863d2780d0", 4611686018427387904L)) {
                    return (ViewType) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12718e835419e8a5ce96a3863d2780d0");
                }
                return new ViewType(parcel);
            }

            @Override
            public final ViewType[] newArray(int i) {
                return new ViewType[i];
            }

            // Does the same work as createFromParcel and uses the same dispatch key.
            private ViewType parseViewType(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12718e835419e8a5ce96a3863d2780d0", 4611686018427387904L)) {
                    return (ViewType) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12718e835419e8a5ce96a3863d2780d0");
                }
                return new ViewType(parcel);
            }

            private ViewType[] newViewTypeArray(int i) {
                return new ViewType[i];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        public WmProductSpuVo data;
        public int type;

        @Override
        public int describeContents() {
            return 0;
        }

        public ViewType(int i, WmProductSpuVo wmProductSpuVo) {
            Object[] objArr = {Integer.valueOf(i), wmProductSpuVo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d53085cd4e0712018774542d3e47c842", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d53085cd4e0712018774542d3e47c842");
                return;
            }
            this.type = i;
            this.data = wmProductSpuVo;
        }

        /**
         * Reads the type first and then the product, the same order writeToParcel writes them. The
         * product class's loader lets the Parcel find that class's creator.
         */
        public ViewType(Parcel parcel) {
            this.type = parcel.readInt();
            this.data = (WmProductSpuVo) parcel.readParcelable(WmProductSpuVo.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.type);
            parcel.writeParcelable(this.data, i);
        }
    }

    /**
     * Toggles selection for the tapped product row, using the tags that ProductViewHolder.bind put
     * on its root view.
     */
    private final class ProductClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ProductClickListener() {
            Object[] objArr = {ProductSelectAdapter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d58b9d14c67bef48626b6b603f45ac87", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d58b9d14c67bef48626b6b603f45ac87");
            }
        }

        @Override
        public final void onClick(View view) {
            // Both tags must already be set when a tap arrives. Because bind sets them on every
            // bind, they carry the row's latest position.
            WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) view.getTag(R.id.retail_food_list_item_id);
            int intValue = ((Integer) view.getTag(R.id.retail_food_list_item_position_id)).intValue();
            // The product's own isChecked flag, not membership in selectedProducts, decides
            // whether this tap selects or deselects.
            if (wmProductSpuVo.isChecked) {
                deselectProduct(wmProductSpuVo, intValue);
            } else {
                selectProduct(wmProductSpuVo, intValue);
            }
            // Fires even when selectProduct refused the pick at the limit; the flag then reports
            // the unchanged selection.
            if (ProductSelectAdapter.this.listener != null) {
                ProductSelectAdapter.this.listener.onSelectionChanged(view, !ProductSelectAdapter.this.selectedProducts.isEmpty());
            }
        }

        /**
         * With 9 products already selected, a tenth tap shows a toast naming the limit and changes
         * nothing. Otherwise the product is marked, added once (contains prevents a duplicate
         * entry), and its row is redrawn so the checked state shows.
         */
        private void selectProduct(WmProductSpuVo wmProductSpuVo, int i) {
            Object[] objArr = {wmProductSpuVo, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "671e93fdd8c457ffe051f9eb9c2eac5b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "671e93fdd8c457ffe051f9eb9c2eac5b");
            } else if (ProductSelectAdapter.this.selectedProducts.size() >= MAX_SELECTED_COUNT) {
                ToastUtils2.showToast(String.format("一次最多支持发送%s个商品", new Object[]{Integer.valueOf(MAX_SELECTED_COUNT)}));
            } else {
                wmProductSpuVo.isChecked = true;
                if (!ProductSelectAdapter.this.selectedProducts.contains(wmProductSpuVo)) {
                    ProductSelectAdapter.this.selectedProducts.add(wmProductSpuVo);
                }
                ProductSelectAdapter.this.notifyItemChanged(i);
            }
        }

        /**
         * Clears the flag, removes the first equal entry from the selection list (nothing happens
         * if it is absent) and redraws the row.
         */
        private void deselectProduct(WmProductSpuVo wmProductSpuVo, int i) {
            Object[] objArr = {wmProductSpuVo, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bc2654de7c62503677bfd51ffaa9ec2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bc2654de7c62503677bfd51ffaa9ec2");
                return;
            }
            wmProductSpuVo.isChecked = false;
            ProductSelectAdapter.this.selectedProducts.remove(wmProductSpuVo);
            ProductSelectAdapter.this.notifyItemChanged(i);
        }
    }

    /**
     * Holder for a product row. ButterKnife binds any annotated view fields from the row, and the
     * root view gets the adapter's shared click listener.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final View rootView;

        public ProductViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            this.rootView.setOnClickListener(ProductSelectAdapter.this.clickListener);
        }

        /**
         * Stores the product and its adapter position on the root view under two id keys;
         * ProductClickListener.onClick reads them back with the same keys.
         */
        public void bind(int i, WmProductSpuVo wmProductSpuVo) {
            this.rootView.setTag(R.id.retail_food_list_item_id, wmProductSpuVo);
            this.rootView.setTag(R.id.retail_food_list_item_position_id, Integer.valueOf(i));
        }
    }

    /**
     * Holder for the single footer row at the end of the list.
     */
    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadMoreViewHolder(View view) {
            super(view);
            Object[] objArr = {ProductSelectAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5321785ebd3b4ecb6f561f6346c6b1c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5321785ebd3b4ecb6f561f6346c6b1c");
            }
        }

        /**
         * Replaces the footer text with the no-more string resource, so a bound footer always
         * reads as the end of the list.
         */
        private void showNoMoreText(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f14fe998094c7be8d2a54931cb53e28", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f14fe998094c7be8d2a54931cb53e28");
                return;
            }
            ((TextView) this.itemView.findViewById(R.id.tv_load_more_desc)).setText(R.string.retail_goods_selector_product_no_more);
        }
    }
}
