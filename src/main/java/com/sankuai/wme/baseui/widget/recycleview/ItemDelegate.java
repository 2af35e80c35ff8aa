/*
 * Base for delegates that create view holders for one kind of row; subclasses supply
 * createViewHolder, and setPosition reports false unless overridden.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ItemDelegate<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int bindData(D data, int position) {
        return 0;
    }

    public boolean setPosition(int fragmentPosition) {
        return false;
    }

    public abstract BaseViewHolder<D> createViewHolder(@NonNull ViewGroup parent, GroupedAdapter.GroupInfo groupInfo, int innerItemViewType);
}
