/*
 * Abstract presenter for product lists that owns the list adapter and the data callback. The
 * constructor installs a no-op callback; attachView then builds the adapter with createAdapter,
 * lets the subclass fill it through bindAdapter, and swaps in createCallback's result when it is
 * non-null. The fragment reads listAdapter directly when it sets up its list, so attachView has to
 * run first.
 */
package com.sankuai.meituan.retail.product_list;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

public abstract class ProductListPresenter extends BasePresenter2<ProductListContract.ProductListView> implements
        ProductListContract.AdapterProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until attachView runs, and still null afterwards if createAdapter is overridden to
     * return null.
     */
    public MultiTypeAdapter2 listAdapter;
    public ProductListContract.DataCallback<List<WmProductSpuVo>> defaultCallback;
    /**
     * Raw-typed current callback; it starts as defaultCallback, and attachView only ever replaces
     * it with a non-null callback.
     */
    public ProductListContract.DataCallback resultCallback;

    public ProductListPresenter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45957d0aeaf8f8a0f75f51cb02af08e3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "45957d0aeaf8f8a0f75f51cb02af08e3");
            return;
        }
        // No-op callback, used until a subclass supplies its own one.
        defaultCallback = new ProductListContract.DataCallback<List<WmProductSpuVo>>() {
            @Override
            public void onResult(boolean isRefresh, List<WmProductSpuVo> data) {

            }
        };
        resultCallback = defaultCallback;
    }


    @Override
    public void attachView(ProductListContract.ProductListView viewHost, @Nullable Bundle bundle) {
        Object[] args = {viewHost, bundle};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b463f04181e6abd5bd3c1dcf38fe842",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b463f04181e6abd5bd3c1dcf38fe842");
            return;
        }
        super.attachView(viewHost, bundle);
        listAdapter = createAdapter();
        // bindAdapter is called only for a non-null adapter, so subclass implementations receive a
        // real instance.
        final MultiTypeAdapter2 adapter = listAdapter;
        if (adapter != null) {
            bindAdapter(adapter);
        }

        final ProductListContract.DataCallback callback = createCallback();
        // A null from createCallback keeps the previous callback, normally the no-op default.
        if (callback != null) {
            resultCallback = callback;
        }

    }


    /**
     * Hands back resultCallback typed to whatever T the caller infers, through an unchecked
     * conversion from the raw field.
     */
    private <T> ProductListContract.DataCallback<T> getItemTouchHelper() {
        return resultCallback;
    }

    public MultiTypeAdapter2 createAdapter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1c4e81db58175f11c9046df30a9193b",
                4611686018427387904L)) {
            return (MultiTypeAdapter2) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c1c4e81db58175f11c9046df30a9193b");
        }
        // The default is an empty MultiTypeAdapter2; bindAdapter is where subclasses populate it.
        return new MultiTypeAdapter2();
    }

    @Override
    public MultiTypeAdapter2 getAdapter() {
        return listAdapter;
    }


    public abstract void bindAdapter(MultiTypeAdapter2 adapter);

    public abstract <T> ProductListContract.DataCallback<T> createCallback();


}
