/*
 * Declares the contracts for a product-selection screen. SelectionHost<T, N, P> extends the
 * selection-change listener for P and exposes the selected P list and an editable flag. Its change
 * callbacks carry a type code or a T item, together with an N entity and an index, and it has a
 * reset hook. SelectionPresenter receives separate manual and automatic counts.
 */
package com.sankuai.meituan.retail.base.block;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;

import java.util.List;

public final class ProductSelectContracts {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6780815359669908608L);
    }

    public interface SelectionHost<T, N, P> extends BaseProductSelectChangeListener<P> {
        String getSelectionTag();
        List<P> getSelectedList();
        boolean isEditable();
        void onItemsChanged(int changedType, N changedEntity, int index);
        void onItemChanged(T product, N changedEntity, int index);
        void onReset();
        FragmentActivity getHostActivity();
    }

    public interface SelectionPresenter extends MarkerInterface {
        void onSelectionCountChanged(int manualCount, int autoCount);
    }
}
