/*
 * Shows past search records as rows of food names and reports a tapped name to a listener.
 * setItems replaces the list and refreshes the whole view, and getItemCount and onBindViewHolder
 * read that same field, treating a null list as having no rows. Every row comes from one layout,
 * inflated through a LayoutInflater that is created lazily and then kept. Click handlers are
 * attached only while a row is bound, so the listener has to be set before binding for taps to be
 * reported. Most methods first offer the call to PatchProxy and skip their own body when it
 * dispatches a replacement.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.modules.food.search.SearchRecordItem;

import java.util.List;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private List<SearchRecordItem> items;
    /**
     * Taken from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private SearchListener listener;

    /**
     * Stores the list without notifying the view, unlike setItems; when PatchProxy dispatches a
     * replacement, items is not assigned here.
     */
    private SearchHistoryAdapter(@Nullable final List<SearchRecordItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, "4a270f776fbcbc4f08f140a0e71b4505",
                6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "4a270f776fbcbc4f08f140a0e71b4505",
                    new Class[]{List.class}, Void.TYPE);
        } else {
            this.items = items;
        }
    }

    /**
     * Leaves items null, so getItemCount reports 0 until setItems is called.
     */
    public SearchHistoryAdapter() {
        if (PatchProxy
                .isSupport(new Object[0], this, patchRedirect, false, "8dc9032547aa677f843979d7d75ce825",
                        6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8dc9032547aa677f843979d7d75ce825",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * Has no PatchProxy check; a listener set after rows are bound affects only rows bound
     * afterwards.
     */
    public void setListener(final SearchListener listener) {
        this.listener = listener;
    }

    public void setItems(@Nullable final List<SearchRecordItem> items) {
        if (PatchProxy
                .isSupport(new Object[]{items}, this, patchRedirect, false, "dd81bf60e0be34f448a0bfbfe3739133",
                        4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "dd81bf60e0be34f448a0bfbfe3739133",
                    new Class[]{List.class}, Void.TYPE);
        } else {
            this.items = items;
            // Rebinds all visible rows without computing a diff; passing null leaves the list with
            // no rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (PatchProxy
                .isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false,
                        "1d437a04a4e2b90457ba6dff03814cfc", 4611686018427387904L,
                        new Class[]{ViewGroup.class, Integer.TYPE},
                        ViewHolder.class)) {
            return (ViewHolder) PatchProxy
                    .accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false,
                            "1d437a04a4e2b90457ba6dff03814cfc", new Class[]{ViewGroup.class, Integer.TYPE},
                            ViewHolder.class);
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(
                inflater.inflate(R.layout.retail_adapter_search_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (PatchProxy
                .isSupport(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false,
                        "6bad0402bf3f7cae475ed7e8e489b0d8", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false,
                    "6bad0402bf3f7cae475ed7e8e489b0d8", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns before touching the holder, which then keeps the text and click handler from its
        // previous bind.
        if (items == null) {
            return;
        }
        // With no listener no handler is attached, and a holder reused from an earlier bind keeps
        // the handler set at that time.
        if (listener != null) {
            // The record is read now and captured, so a click reports this record's foodName
            // instead of reading the list again when the tap happens.
            final SearchRecordItem item = items.get(position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (PatchProxy
                            .isSupport(new Object[]{v}, this, patchRedirect, false, "adc8040bee4b39d4e7aba2fc17a22d9f",
                                    4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false,
                                "adc8040bee4b39d4e7aba2fc17a22d9f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    listener.onKeywordSelected(item.foodName);
                }
            });
        }
        // The text is set on every bind, whether or not a listener exists.
        viewHolder.tvFoodName.setText(items.get(position).foodName);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6566837c92be3b262ba538239b466d3f",
                4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "6566837c92be3b262ba538239b466d3f", new Class[0], Integer.TYPE)).intValue();
        }
        if (items == null) {
            return 0;
        }
        // One row per record: for example, a list of three records gives three rows.
        return items.size();
    }

    /**
     * Holds the row's text view, which ButterKnife.bind fills from the BindView annotation when
     * the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.tv_get_mobile_captcha)
        public TextView tvFoodName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SearchListener {
        /**
         * Called with the foodName of the tapped row.
         */
        void onKeywordSelected(String keyword);
    }
}
