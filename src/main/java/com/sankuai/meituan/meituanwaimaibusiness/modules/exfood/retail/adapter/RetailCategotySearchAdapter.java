/*
 * A RecyclerView adapter that lists the names of CategorySpBrand entries. It keeps its own list:
 * setBrands copies entries into it and clearBrands empties it. onBindViewHolder sets each name,
 * then passes the TextView to the listener's onTextBound so the caller can adjust it. A click
 * reports the bound brand and the row's layout position through OnItemClickListener. Each method
 * first asks PatchProxy whether the call should be dispatched elsewhere.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.CategorySpBrand;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class RetailCategotySearchAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own list, created in the constructor and only cleared or refilled afterwards.
     */
    private List<CategorySpBrand> brands;
    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * A single listener handles both row clicks and the per-bind callback for the name view.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, CategorySpBrand brand, int position);

        void onTextBound(TextView textView);
    }

    public RetailCategotySearchAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "afc49b8a984e06607fa9cc440e12be42", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "afc49b8a984e06607fa9cc440e12be42", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starts empty, so the adapter shows 0 rows before setBrands is called.
        brands = new ArrayList<>();
        this.context = context;
    }

    public void setBrands(ArrayList<CategorySpBrand> brands) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{brands}, this, changeQuickRedirect, false, "309fc6350d1667636b56f642d5296c10", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{brands}, this, changeQuickRedirect, false, "309fc6350d1667636b56f642d5296c10", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null argument leaves the current rows unchanged, while an empty list clears them.
        if (brands != null) {
            // Clearing and then copying means later changes to the caller's list do not reach the
            // adapter until setBrands is called again.
            this.brands.clear();
            this.brands.addAll(brands);
            notifyDataSetChanged();
        }
    }

    public void clearBrands() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5248816a4911875f4fea79948f9a91e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5248816a4911875f4fea79948f9a91e9", new Class[0], Void.TYPE);
        } else if (brands != null) {
            brands.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores nothing; it only triggers a full refresh when position is below the row count. With 3
     * brands, position 1 refreshes and 3 does nothing.
     */
    public void onPositionChanged(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7ad6bebad937994e7e9240040d6ba6f2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7ad6bebad937994e7e9240040d6ba6f2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (brands != null && position < brands.size()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a patch, returns the size of the adapter's list, or 0 when it is null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dc2b099a0d87d6be35a065fbeb175bc", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dc2b099a0d87d6be35a065fbeb175bc", new Class[0], Integer.TYPE)).intValue() : brands != null ? brands.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        // The parent supplies layout params, while attachToRoot is false so RecyclerView can
        // attach the row itself.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5ca8541e90a5925652ca996eb227e4d2", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5ca8541e90a5925652ca996eb227e4d2", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) : new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retail_category_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        final ViewHolder mHolder = (ViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{mHolder, new Integer(position)}, this, changeQuickRedirect, false, "6615c929f56000d766edd663b0fbbffb", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mHolder, new Integer(position)}, this, changeQuickRedirect, false, "6615c929f56000d766edd663b0fbbffb", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Final so the click listener below reports the brand that was bound here, while the
        // position is read at click time.
        final CategorySpBrand brand = brands.get(position);

        mHolder.mTvCategoryName.setText(brand.name);
        // Called on every bind, after setText, so the listener always sees the name that belongs
        // to this row.
        if (onItemClickListener != null) {
            onItemClickListener.onTextBound(mHolder.mTvCategoryName);
        }
        // Each bind replaces the row's click listener, so a recycled row reports only its newest
        // brand.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7b7d52090536746745c70480b778ce6e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7b7d52090536746745c70480b778ce6e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (onItemClickListener != null) {
                    // The layout position at click time can differ from the position used during
                    // binding if rows have moved since.
                    int position = mHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, brand, position);
                }
            }
        });
    }

    /**
     * ButterKnife.inject in the constructor fills mTvCategoryName through the injector class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_category_name)
        public TextView mTvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
