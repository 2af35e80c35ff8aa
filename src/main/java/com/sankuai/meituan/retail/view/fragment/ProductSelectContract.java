/*
 * Declares the contract between product-selection screens and the code that drives them.
 * SelectStateCallback is a marker listener that may switch loading and empty indicators, both
 * doing nothing unless overridden. ProductSelectView is the view side: it exposes and swaps the
 * adapter, toggles checkability, progress and pull-to-refresh, asks for a redraw, and supplies its
 * activity, lifecycle owner and title.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;

public interface ProductSelectContract {

    interface SelectStateCallback extends MarkerInterface {

        // No implementer or caller in the tree yet; default no-ops so implementers may skip them.
        default void setLoadingVisible(boolean visible) {
        }

        default void setEmptyVisible(boolean visible) {
        }
    }

    interface ProductSelectView extends ViewHost {

        ProductSelectAdapter getAdapter();

        void setAdapter(ProductSelectAdapter adapter);

        void setCheckable(boolean checkable);

        void dismissProgress();

        void setRefreshEnabled(boolean enable);

        void notifyDataSetChanged();

        FragmentActivity getActivity();

        LifecycleOwner getLifecycleOwner();

        String getTitle();
    }
}
