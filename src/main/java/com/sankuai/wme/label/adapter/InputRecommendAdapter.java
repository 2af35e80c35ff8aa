/*
 * Shows a list of recommended label names in a RecyclerView, one TextView row per
 * FoodLabelKeyInfo. The caller supplies the data with setItems, which replaces the list and
 * triggers a full rebind, and can register two optional callbacks: one that may restyle each row's
 * TextView right after its text is set, and one notified with the clicked row's position. A null
 * or empty list yields zero rows. Most methods first check PatchProxy and hand the call to a
 * registered handler in patchRedirect instead of running their own body.
 */
package com.sankuai.wme.label.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;

import java.util.List;

public final class InputRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used only to get a LayoutInflater when creating rows.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes made to the caller's list show up only after the
     * adapter is told of them.
     */
    private List<FoodLabelKeyInfo> items;
    private OnItemClickListener itemClickListener;
    private OnBindTextListener textBindListener;

    /**
     * Its mRecommendText field is filled by ButterKnife.bind in the constructor, through the
     * generated InputViewHolder binding.
     */
    public static class InputViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(2131494126)
        public TextView mRecommendText;

        public InputViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on every bind with the row's TextView after its text is set, so it can override
     * styling but should not rely on being called once per row.
     */
    public interface OnBindTextListener {
        void onTextBind(TextView textView);
    }

    /**
     * position is the holder's layout position at click time, not the position captured when the
     * row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static {
        b.a("69601e3bfb055531226e38f8ec26506a");
    }

    public InputRecommendAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6822c8ec2a9edd745e6b4cf8ee10f540", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6822c8ec2a9edd745e6b4cf8ee10f540");
        } else {
            this.context = context;
        }
    }

    public final void setItems(List<FoodLabelKeyInfo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1da08ac875044ed75dab265d4fc60628", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1da08ac875044ed75dab265d4fc60628");
            return;
        }
        // The list reference replaces any earlier one; passing null is allowed and makes
        // getItemCount return 0.
        this.items = list;
        // Rebinds every visible row, since the adapter keeps no per-item diff.
        notifyDataSetChanged();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54df437fcd7a24bf4884301f9b282905", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "54df437fcd7a24bf4884301f9b282905");
        }
        // attachToRoot is false so RecyclerView can add the inflated row itself.
        return new InputViewHolder(LayoutInflater.from(this.context).inflate(b.a(R.layout.layout_input_recommend_item), viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        Object[] objArr = {viewHolder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb9fa7839b82bf2f4bef8ebace5ae72b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb9fa7839b82bf2f4bef8ebace5ae72b");
        } else if (viewHolder instanceof InputViewHolder) {
            InputViewHolder inputViewHolder = (InputViewHolder) viewHolder;
            // Safe to index here only because RecyclerView asks for positions below getItemCount,
            // which is 0 whenever items is null.
            FoodLabelKeyInfo foodLabelKeyInfo = this.items.get(position);
            inputViewHolder.mRecommendText.setText(foodLabelKeyInfo.labelName);
            if (this.textBindListener != null) {
                // Runs after setText, so text set by the listener wins; a recycled row gets the
                // callback again on each bind.
                this.textBindListener.onTextBind(inputViewHolder.mRecommendText);
            }
            // The tag records the bind-time position, which can go stale if rows move without a
            // rebind.
            inputViewHolder.itemView.setTag(Integer.valueOf(position));
            inputViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "22c10c11f3d1b7475be7026e98e686cf", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "22c10c11f3d1b7475be7026e98e686cf");
                    } else if (InputRecommendAdapter.this.itemClickListener != null) {
                        // Reads the live layout position of the captured holder, so after a shift
                        // without rebinding the reported index still matches the row's current
                        // place, and a click with no listener set does nothing.
                        InputRecommendAdapter.this.itemClickListener.onItemClick(view, viewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public final void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public final void setTextBindListener(OnBindTextListener onBindTextListener) {
        this.textBindListener = onBindTextListener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d8f0fdc393a3e700efcc0e194e2931a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d8f0fdc393a3e700efcc0e194e2931a")).intValue();
        }
        // A null list and an empty list both count as zero rows, which keeps onBindViewHolder from
        // being called on a null list.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Returns the stored reference itself, which is null until setItems is called with a list.
     */
    @Nullable
    public final List<FoodLabelKeyInfo> getItems() {
        return this.items;
    }
}
