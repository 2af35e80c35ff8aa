/*
 * Declares the contract between product-list views and presenters: a presenter hands out its
 * adapter through AdapterProvider and delivers loaded data through DataCallback with a refresh
 * flag, while the view supplies a LifecycleOwner.
 */
package com.sankuai.meituan.retail.product_list;

import android.arch.lifecycle.LifecycleOwner;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

public interface ProductListContract {

    public static interface AdapterProvider extends MarkerInterface {
        MultiTypeAdapter2 getAdapter();
    }

    interface DataCallback<T> {
        void onResult(boolean isRefresh, T data);
    }

    interface ProductListView extends ViewHost {
        LifecycleOwner getLifecycleOwner();

    }
}
