/*
 * Base adapter for multi-layout lists. It holds a non-null Context and gives each row the view
 * type reported by its own item.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;

public abstract class TypedRecyclerAdapter<T extends TypedListItem> extends BaseRecyclerAdapter<T> {

    public static final int DEFAULT_VIEW_TYPE = 999;//默认viewType

    @NonNull
    public Context context;

    public TypedRecyclerAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * When getItem returns null for a position, the row gets DEFAULT_VIEW_TYPE 999, so subclasses
     * should handle that type.
     */
    @Override
    public int getItemViewType(int position) {
        TypedListItem item = getItem(position);
        if (item != null) {
            return item.getViewType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @NonNull
    private Context getContext() {
        return context;
    }

}
