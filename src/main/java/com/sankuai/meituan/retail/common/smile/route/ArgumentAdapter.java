/*
 * Feeds a RecyclerView with RouteArgument rows, each showing the key and its display value.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills it from items,
 * which is set directly through the public field. The two private methods repeat the create and
 * bind steps with typed holders.
 */
package com.sankuai.meituan.retail.common.smile.route;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class ArgumentAdapter extends RecyclerView.Adapter {

    static {
        Paladin.record(-7862915968789677353L);
    }

    /**
     * Nothing copies or observes this list, so after replacing or changing it the caller must
     * notify the adapter itself.
     */
    public List<RouteArgument> items;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ArgumentViewHolder holder = (ArgumentViewHolder) viewHolder;
        // A null or empty list leaves the holder as it is; getItemCount is then zero, so binding
        // should not be requested at all.
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        RouteArgument argument = items.get(position);
        holder.keyView.setText(argument.key);
        final String decodeValue = argument.getDisplayValue();
        holder.valueView.setText(decodeValue);
        // Only the last row shows its divider; with 3 items, rows 0 and 1 get INVISIBLE and row 2
        // gets VISIBLE. INVISIBLE keeps the divider's space, so every row has the same height.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the view to the RecyclerView, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.retail_common_item_argument_layout), parent, false);
        return new ArgumentViewHolder(itemView);
    }

    @NonNull
    private ArgumentViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.retail_common_item_argument_layout), parent, false);
        return new ArgumentViewHolder(itemView);
    }

    private void bindItemViewHolder(@NonNull ArgumentViewHolder holder, int position) {
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        RouteArgument argument = items.get(position);
        holder.keyView.setText(argument.key);
        final String decodeValue = argument.getDisplayValue();
        holder.valueView.setText(decodeValue);
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    private void setItems(List<RouteArgument> items1) {
        this.items = items1;
    }
}
