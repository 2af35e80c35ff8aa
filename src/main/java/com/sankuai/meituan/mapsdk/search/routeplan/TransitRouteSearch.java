/*
 * Gives callers a transit route search object that forwards synchronous search, asynchronous
 * search and listener registration to a TransitSearchImpl built from the supplied Context. Each
 * method first asks PatchProxy whether changeQuickRedirect takes the call. If it does, the
 * dispatched result is used and the delegate is skipped. Otherwise the call goes to
 * mTransitSearch, and a null delegate makes searchRoute return null and the other two methods do
 * nothing.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.TransitSearchImpl;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.ITransitRouteSearch;

public final class TransitRouteSearch implements ITransitRouteSearch {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2589223185161065579L);
    }

    /**
     * Public and not final, so it can be replaced or cleared after construction; the null check in
     * each method covers that case.
     */
    public ITransitRouteSearch mTransitSearch;

    public TransitRouteSearch(@NonNull final Context context) {
        if(mTransitSearch == null) {
            mTransitSearch = new TransitSearchImpl(context);
        }
    }

    @Override
    public final TransitRouteResult searchRoute(@NonNull final TransitRouteQuery query) throws MTMapException {
        Object[] args = {query};
        // When PatchProxy reports that changeQuickRedirect handles this call, its dispatched value
        // is returned and the delegate is never reached; the other two methods use the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d7a78d8b56a7afe083ac19faeef40491", 4611686018427387904L)) {
            return (TransitRouteResult) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d7a78d8b56a7afe083ac19faeef40491");
        }
        // Callers must be ready for a null result when no delegate is set, as well as any
        // MTMapException thrown by the delegate.
        return mTransitSearch != null ? mTransitSearch.searchRoute(query) : null;
    }

    @Override
    public final void searchRouteAsync(@NonNull final TransitRouteQuery transitRouteQuery) {
        Object[] args = {transitRouteQuery};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c0764d08766d23d32e39b05a0d5cd831", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c0764d08766d23d32e39b05a0d5cd831");
            return;
        }
        if(mTransitSearch != null) {
            mTransitSearch.searchRouteAsync(transitRouteQuery);
        }
    }

    @Override
    public final void setOnSearchListener(final OnSearchListener onSearchListener) {
        Object[] args = {onSearchListener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "477ca96ef98d36e9820bd4b345af033e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "477ca96ef98d36e9820bd4b345af033e");
            return;
        }
        if(mTransitSearch != null) {
            mTransitSearch.setOnSearchListener(onSearchListener);
        }
    }

    /**
     * Callback passed through setOnSearchListener; it receives the original query together with
     * the result and an int resultCode.
     */
    public interface OnSearchListener {
        void onRouteSearched(TransitRouteQuery query, TransitRouteResult transitRouteResult, int resultCode);
    }
}
