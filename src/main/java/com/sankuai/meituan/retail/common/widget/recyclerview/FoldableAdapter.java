package com.sankuai.meituan.retail.common.widget.recyclerview;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that can fold its list down to the first item and unfold it again. Collapsing moves
 * every item after the first into hiddenItems. Expanding appends them back after the visible items
 * and empties hiddenItems, and each step refreshes all rows and then notifies the optional
 * listener.
 */
public final class FoldableAdapter extends DefaultMultiTypeAdapter {
    static {
        Paladin.record(-6341205511056671611L);
    }

    public List<Object> hiddenItems;
    public Listener listener;

    public FoldableAdapter() {
        super();
        this.hiddenItems = new ArrayList<>();
    }

    public interface Listener {
        void onCollapsed();

        void onExpanded();
    }

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    private void collapse() {
        // With zero or one item there is nothing to hide, so neither the list nor the listener is
        // touched.
        if (getItemCount() <= 1) {
            return;
        }
        // Example: items [A, B, C] become items [A] and hiddenItems [B, C].
        Object firstVisibleItem = items.remove(0);
        hiddenItems.addAll(items);
        items.clear();
        items.add(firstVisibleItem);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCollapsed();
        }
    }

    private void expand() {
        // Skips an empty list; getItemCount also yields 0 when items is null.
        if (getItemCount() < 1) {
            return;
        }
        // Hidden items are appended after whatever is visible, so [A] with hidden [B, C] goes back
        // to [A, B, C].
        items.addAll(hiddenItems);
        hiddenItems.clear();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onExpanded();
        }
    }
}
