package com.meituan.retrofit2.androidadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;

/**
 * Routes each loader result to exactly one of onSuccess or onError; subclasses supply the request
 * through createCall.
 */
public abstract class CallLoaderCallbacks2<D> implements LoaderManager.LoaderCallbacks<LoadResult<D>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    protected CallLoaderCallbacks2(Context context) {
        this.context = context;
    }

    @Override
    public final Loader<LoadResult<D>> onCreateLoader(final int id, final Bundle args) {
        // The call is not built here; the provider builds it from the captured id and args only
        // when CallLoader asks for it.
        return new CallLoader<>(context, new CallLoader.CallProvider<D>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Call<D> call() {
                // Robust hot-patch dispatch
                Object[] patchArgs = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // When a patch handles this method, its result is returned and createCall is never
                // reached.
                if (PatchProxy.isSupport(patchArgs, this, redirect, false, "0e591f26b5e629528e133537e4106332",
                        4611686018427387904L)) {
                    return (Call) PatchProxy.accessDispatch(patchArgs, this, redirect, false,
                            "0e591f26b5e629528e133537e4106332");
                }
                return createCall(id, args);
            }
        }, true);
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<D>> loader, LoadResult<D> data) {
        dispatchResult(loader, data);
    }

    /**
     * No earlier result is held here, so reset has nothing to clear.
     */
    @Override
    public void onLoaderReset(Loader<LoadResult<D>> loader) {

    }

    /**
     * Create <code>call</code>for {@link CallLoaderCallbacks2}, can't be null.
     *
     * @param id   The ID whose call is to be created.
     * @param args Any arguments supplied by the caller.
     * @return a Call instance.
     */
    public abstract Call<D> createCall(int id, Bundle args);

    /**
     * Whether the loader should be retained; always true.
     *
     * @param id   The ID of the loader.
     * @param args Any arguments supplied by the caller.
     * @return True
     */
    private boolean shouldRetain(int id, Bundle args) {
        return true;
    }

    public abstract void onSuccess(Loader<LoadResult<D>> loader, D data);

    public abstract void onError(Loader<LoadResult<D>> loader, Throwable throwable);

    /**
     * A null data would throw here; a failed result goes to onError with its error.
     */
    private void dispatchResult(Loader<LoadResult<D>> loader, LoadResult<D> data) {
        if (data.isSuccess()) {
            onSuccess(loader, data.getData());
        } else {
            onError(loader, data.getError());
        }
    }
}
