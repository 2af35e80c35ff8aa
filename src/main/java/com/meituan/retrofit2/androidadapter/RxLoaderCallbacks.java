package com.meituan.retrofit2.androidadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Same success and error routing as CallLoaderCallbacks2, but the request comes as an rx
 * Observable.
 */
public abstract class RxLoaderCallbacks<D> implements LoaderManager.LoaderCallbacks<LoadResult<D>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    protected RxLoaderCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public final Loader<LoadResult<D>> onCreateLoader(final int id, final Bundle args) {
        // createObservable runs immediately, on the calling thread, and must not return null.
        // Subscribed work runs on the io scheduler and results arrive on the Android main thread.
        return new RxLoader<>(context, createObservable(id, args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), true);
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<D>> loader, LoadResult<D> data) {
        dispatchResult(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<D>> loader) {

    }

    /**
     * Create {@link Observable} for {@link RxLoaderCallbacks}, can't be null.
     *
     * @param id   The ID whose request is to be created.
     * @param args Any arguments supplied by the caller.
     * @return an Observable instance.
     */
    public abstract Observable<D> createObservable(int id, Bundle args);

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
