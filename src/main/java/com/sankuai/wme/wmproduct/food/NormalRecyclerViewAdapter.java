/*
 * Shows a list of strings as single text rows in a RecyclerView, with a second list marking which
 * strings are shown disabled. setItems and setDisabledItems copy the given lists into the
 * adapter's own lists and trigger a full rebind. onBindViewHolder looks up each row's string by
 * position, then sets its text, its enabled state and a click handler. A click passes the row's
 * current string to the listener set through setListener, if there is one.
 */
package com.sankuai.wme.wmproduct.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NormalRecyclerViewAdapter extends RecyclerView.Adapter {
    private static final String TAG = NormalRecyclerViewAdapter.class.getSimpleName();

    private List<String> items;
    private List<String> disabledItems;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(String string);
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public NormalRecyclerViewAdapter(Context context) {
        items = new ArrayList<>();
        disabledItems = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private void setItemsAndDisabled(List<String> items, List<String> disabledItems) {
        setItems(items);
        setDisabledItems(disabledItems);
    }
    /**
     * Replaces the contents rather than the list reference, so the adapter keeps its own copy and
     * later changes to the caller's list go unseen; a null argument makes addAll throw.
     */
    public final void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * The full rebind is what applies the new set, since enabled state is computed only in
     * onBindViewHolder.
     */
    public final void setDisabledItems(List<String> disabledItems) {
        this.disabledItems.clear();
        this.disabledItems.addAll(disabledItems);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalTextViewHolder(inflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NormalTextViewHolder viewHolder = (NormalTextViewHolder) holder;
        final String item = getItem(position);
        // An empty or out-of-range item clears the text and disables the row before returning, so a
        // recycled holder shows nothing of its previous item; its listener is kept.
        if (TextUtils.isEmpty(item)) {
            viewHolder.mTextView.setText(item);
            viewHolder.mTextView.setEnabled(false);
            return;
        }

        // At click time the handler reads the string again from getAdapterPosition instead of
        // capturing item, so it reports the row's current string after inserts or moves; a
        // position with no item, such as -1 while the holder is detached, gives null and the click
        // is dropped.
        viewHolder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // 禁用的不触发点击事件
                final String item = getItemAt(NormalRecyclerViewAdapter.this, viewHolder.getAdapterPosition());
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                if (getListener(NormalRecyclerViewAdapter.this) != null) {
                    getListener(NormalRecyclerViewAdapter.this).onItemClick(item);
                }
            }
        });
        // Disabled rows still get the click handler; setEnabled(false) on the TextView is what
        // stops their clicks from being performed.
        if(isDisabled(item)) {
            viewHolder.mTextView.setEnabled(false);
            LogUtils.log(TAG, "Enable = false,"+item +"     position= " +position);
        }else {
            viewHolder.mTextView.setEnabled(true);
        }
        viewHolder.mTextView.setText(item);
    }

    public static NormalRecyclerViewAdapter.OnItemClickListener getListener(NormalRecyclerViewAdapter adapter) {
        return adapter.listener;
    }

    public static String getItemAt(NormalRecyclerViewAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1, e.g. position 3 with 3
     * items, and callers treat that as an empty row.
     */
    private String getItem(int position) {
        if(items == null) {
            return null;
        }
        if(position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    // Provide a reference to the views for each data item
    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view) public TextView mTextView;

        public NormalTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Linear scan with exact, case-sensitive equals: with disabledItems ["a", "b"], "b" returns
     * true after two comparisons and "A" returns false.
     */
    private boolean isDisabled(String foodId) {
        boolean ret = false;
        for (String item : disabledItems) {
            if(item.equals(foodId)) {
                ret = true;
                break;
            }
        }
        return ret;
    }
}
