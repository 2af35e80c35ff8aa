/*
 * Shows SpProductDetail search results in a RecyclerView, one row per product with image, name,
 * category path, specification, weight and unit. The adapter owns its product list:
 * replaceProducts copies a new list into it, clearProducts empties it, and both call
 * notifyDataSetChanged so the RecyclerView asks getItemCount again and rebinds its rows.
 * onCreateViewHolder inflates the row layout and ViewHolder fills its fields through ButterKnife;
 * onBindViewHolder then writes the product into those fields. An optional RetailSearchListener is
 * told when a name view is bound and when a row is clicked. Each method first offers its call to
 * PatchProxy and skips its own body when the call is redirected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpProductDetail;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class RetailSearchResultAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate rows, format the row strings and load product images.
     */
    private Context context;
    /**
     * Optional; while it is null, binding and clicks report to nobody.
     */
    private RetailSearchListener listener;
    /**
     * Created empty in the constructor and only changed in place afterwards, so the adapter does
     * not hold on to the caller's list.
     */
    private List<SpProductDetail> products;

    /**
     * The anonymous click listener calls this to read the listener at click time, so a listener
     * set after a row was bound still receives that row's clicks.
     */
    public static RetailSearchListener getListener(RetailSearchResultAdapter retailSearchResultAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return retailSearchResultAdapter.listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        final ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        if (PatchProxy.isSupport(new Object[]{viewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "60bce37b40feb7a1bd80f69eef405cd6", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "60bce37b40feb7a1bd80f69eef405cd6", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // i comes from the RecyclerView and lies below getItemCount, that is, within 0 to
        // products.size() - 1.
        final SpProductDetail spProductDetail = this.products.get(i);
        viewHolder2.mTvRetailFoodName.setText(spProductDetail.name);
        // The category path is comma separated and is shown with ">" separators, for example
        // "Food,Snacks,Chips" becomes "Food>Snacks>Chips". An empty or null path is passed to
        // setText unchanged.
        String str = spProductDetail.category.namePath;
        if (!TextUtils.isEmpty(str)) {
            str = str.replace(",", ">");
        }
        viewHolder2.mTvRetailFoodCategory.setText(str);
        viewHolder2.mRetailFoodSpec.setText(this.context.getString(R.string.retail_food_specifications, spProductDetail.specifications));
        // weight is boxed to Integer so it can fill the format argument of the retail_food_weight
        // string.
        viewHolder2.mRetailFoodWeight.setText(this.context.getString(R.string.retail_food_weight, Integer.valueOf(spProductDetail.weight)));
        viewHolder2.mRetailFoodUnit.setText(this.context.getString(R.string.retail_food_unit, spProductDetail.unit));
        FoodUtil.displayFoodImage(this.context, spProductDetail.pic, viewHolder2.mIvRetailFood);
        // Runs on every bind, after the name text is set, so the listener sees the final text and
        // can adjust the view further.
        if (this.listener != null) {
            this.listener.onNameBound(viewHolder2.mTvRetailFoodName);
        }
        // Each bind replaces the row's previous click listener, so a recycled row reports only its
        // current product. The product is captured at bind time, but the position is read with
        // getLayoutPosition at click time.
        viewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f7eabb9576acd71874f379d7127cb8ee", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f7eabb9576acd71874f379d7127cb8ee", new Class[]{View.class}, Void.TYPE);
                } else if (RetailSearchResultAdapter.getListener(RetailSearchResultAdapter.this) != null) {
                    RetailSearchResultAdapter.getListener(RetailSearchResultAdapter.this).onItemClick(view, spProductDetail, viewHolder2.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "e9e3312d9e0e0bbb66a5f65508a169d3", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "e9e3312d9e0e0bbb66a5f65508a169d3", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // attachToRoot is false so that the RecyclerView adds the row itself while the parent's
        // layout params still apply.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_retail_food_search_record, viewGroup, false));
    }

    /**
     * The fields are public so that the separate injector class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_retail_food)
        public ImageView mIvRetailFood;
        @InjectView(R.id.tv_retail_food_spec)
        public TextView mRetailFoodSpec;
        @InjectView(R.id.tv_retail_food_unit)
        public TextView mRetailFoodUnit;
        @InjectView(R.id.tv_retail_food_weight)
        public TextView mRetailFoodWeight;
        @InjectView(R.id.tv_retail_food_category)
        public TextView mTvRetailFoodCategory;
        @InjectView(R.id.tv_retail_food_name)
        public TextView mTvRetailFoodName;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through
            // RetailSearchResultAdapter$ViewHolder$$ViewInjector.inject; onBindViewHolder reads
            // them, so this must finish before any bind.
            ButterKnife.inject(this, view);
        }
    }

    public RetailSearchResultAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fb72e92061107453c8ca67bff86b7bfa", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fb72e92061107453c8ca67bff86b7bfa", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.products = new ArrayList();
        this.context = context;
    }

    /**
     * onItemClick receives the clicked row view, its product and its current layout position.
     * onNameBound receives the name TextView after its text is set.
     */
    public interface RetailSearchListener {
        void onItemClick(View view, SpProductDetail spProductDetail, int i);

        void onNameBound(TextView textView);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument do not
     * show. A null argument is ignored and leaves the current rows in place, whereas an empty list
     * clears them.
     */
    public final void replaceProducts(ArrayList<SpProductDetail> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "662fcc967bb2b55e7eeebb393b2461fa", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "662fcc967bb2b55e7eeebb393b2461fa", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (arrayList != null) {
            this.products.clear();
            this.products.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and refreshes the RecyclerView, which then shows no rows.
     */
    public final void clearProducts() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92efcf01147c80025edfaf659f28ffe6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92efcf01147c80025edfaf659f28ffe6", new Class[0], Void.TYPE);
        } else if (this.products != null) {
            this.products.clear();
            notifyDataSetChanged();
        }
    }

    // The threshold is fixed at 10; the argument is not used.
    public final void notifyIfLargeList(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(10)}, this, changeQuickRedirect, false, "946540e66d5c51af92b6c2a6a6fd6730", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(10)}, this, changeQuickRedirect, false, "946540e66d5c51af92b6c2a6a6fd6730", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.products != null && 10 < this.products.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Passing null stops the callbacks. Existing rows pick up the change at their next click, and
     * onNameBound picks it up at their next bind.
     */
    public final void setListener(RetailSearchListener retailSearchListener) {
        this.listener = retailSearchListener;
    }

    @Override
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2161be6a6228514f8c79d835563a4c5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2161be6a6228514f8c79d835563a4c5", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 instead of failing when there is no list.
        if (this.products != null) {
            return this.products.size();
        }
        return 0;
    }
}
