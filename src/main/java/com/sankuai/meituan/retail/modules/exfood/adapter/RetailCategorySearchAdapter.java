/*
 * Shows a RecyclerView list of ProductBrandBean entries by their value text, optionally capped at
 * a maximum row count. setData copies the given entries into the adapter's own list and clearData
 * empties it, and both redraw all rows. Each bound name TextView is passed to the
 * OnSearchItemListener through onNameBound. A tap marks the entry selected and then reports it
 * through onItemSelected.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.ProductBrandBean;

import java.util.ArrayList;
import java.util.List;

public final class RetailCategorySearchAdapter extends RecyclerView.Adapter<RetailCategorySearchAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * setData refills this list by copying, so later changes to the caller's list do not show
     * here.
     */
    public List<ProductBrandBean> brands;
    public Context context;
    public OnSearchItemListener listener;
    /**
     * At most this many rows are shown; 0 or less shows all.
     */
    public int visibleMaxCount;

    /**
     * Row callbacks. onNameBound gets each name TextView right after its text is set, so the
     * receiver can restyle it. onItemSelected gets the tapped view, its entry already marked
     * selected, and the row's layout position.
     */
    public interface OnSearchItemListener {
        void onItemClick(View view, int i);

        void onItemSelected(View view, ProductBrandBean productBrandBean, int i);

        void onNameBound(TextView textView);
    }

    static {
        Paladin.record(783020983920761983L);
    }

    public RetailCategorySearchAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a8d60be1dfcfe03d3a48f2f279ac979", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a8d60be1dfcfe03d3a48f2f279ac979");
            return;
        }
        this.brands = new ArrayList<>();
        this.context = context;
    }

    public void setData(List<ProductBrandBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "826ec560a84c1cf4d3960e8582b9e407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "826ec560a84c1cf4d3960e8582b9e407");
        } else if (list != null) {
            this.brands.clear();
            this.brands.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void clearData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acd9423758745cb3d40d67e6ca03bf79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acd9423758745cb3d40d67e6ca03bf79");
        } else if (this.brands != null) {
            this.brands.clear();
            notifyDataSetChanged();
        }
    }

    private void refreshItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eedb47e9d05b4a9a9df336c868240e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eedb47e9d05b4a9a9df336c868240e9");
        } else if (!(this.brands == null || i >= this.brands.size())) {
            notifyDataSetChanged();
        }
    }

    private void setListener(OnSearchItemListener onSearchItemListener) {
        this.listener = onSearchItemListener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aeb6466922f873fd8710ce7502a326e7", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aeb6466922f873fd8710ce7502a326e7");
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_item_retail_category_search), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "319aaec3bbfc82d6ba4c640942e5fece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "319aaec3bbfc82d6ba4c640942e5fece");
            return;
        }
        // i is below getItemCount, which never exceeds the list size even with visibleMaxCount
        // set, so it is a valid index into brands.
        final ProductBrandBean productBrandBean = this.brands.get(i);
        viewHolder.mTvCategoryName.setText(productBrandBean.value);
        // onNameBound runs on every bind, including rebinds of recycled rows. It runs after
        // setText, so changes the receiver makes to the TextView are not overwritten by this bind.
        if (this.listener != null) {
            this.listener.onNameBound(viewHolder.mTvCategoryName);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With no listener a tap does nothing and the entry stays unselected.
                // setSelected(true) sets the flag on this entry only, other entries keep their own
                // flag, and no redraw happens here.
                if (RetailCategorySearchAdapter.this.listener != null) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    productBrandBean.setSelected(true);
                    RetailCategorySearchAdapter.this.listener.onItemSelected(view, productBrandBean, layoutPosition);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaa546aff40ce29a22a3262f824ae1b2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaa546aff40ce29a22a3262f824ae1b2")).intValue();
        }
        if (this.brands != null) {
            // With a positive cap the row count is the smaller of the cap and the list size: 10
            // brands with a cap of 5 give 5 rows, and 3 brands give 3 rows.
            return this.visibleMaxCount > 0 ? Math.min(this.brands.size(), this.visibleMaxCount) : this.brands.size();
        }
        return 0;
    }

    /**
     * getItemCount reads this field on each call, so a new cap shows at the next layout or notify
     * call; this setter does not redraw by itself.
     */
    public void setVisibleMaxCount(int visibleMaxCount) {
        this.visibleMaxCount = visibleMaxCount;
    }

    /**
     * Holds the one name TextView of a row, filled by ButterKnife.bind through
     * RetailCategorySearchAdapter$ViewHolder_ViewBinding when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131497875)
        public TextView mTvCategoryName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
