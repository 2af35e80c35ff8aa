/*
 * Public front for IP location queries that hands each call to an IIPLocateSearch delegate, which
 * the constructor builds as an IPLocateSearcher from the given Context. getIPLocate returns the
 * delegate's result directly. getIPLocateAsync returns nothing here, so any result must come back
 * through the delegate, which is also the object that receives the listener from
 * setOnSearchListener.
 */
package com.sankuai.meituan.mapsdk.search.locate;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.IPLocateSearcher;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IIPLocateSearch;

/**
 * IP定位接口类
 */
public final class IPLocateSearch implements IIPLocateSearch {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8115822023864375024L);
    }

    /**
     * Public and mutable, so outside code can replace or clear it; each forwarding method checks
     * it for null before use.
     */
    public IIPLocateSearch mIPLocateSearch;

    public IPLocateSearch(@NonNull Context context) {
        // The field has no initializer, so it is still null at this point and a new delegate is
        // always created.
        if (this.mIPLocateSearch == null) {
            this.mIPLocateSearch = new IPLocateSearcher(context);
        }

    }

    public final IPLocateResult getIPLocate(@NonNull IPLocateQuery query) throws MTMapException {
        // Returns null instead of throwing when no delegate is set; any MTMapException comes from
        // the delegate's own getIPLocate.
        return this.mIPLocateSearch != null ? this.mIPLocateSearch.getIPLocate(query) : null;
    }
    public final void getIPLocateAsync(@NonNull IPLocateQuery query) {
        if (this.mIPLocateSearch != null) {
            this.mIPLocateSearch.getIPLocateAsync(query);
        }

    }

    public final void setOnSearchListener(IPLocateSearch.OnSearchListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "0b2ec656bcea578cc49ca1927cb7915a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "0b2ec656bcea578cc49ca1927cb7915a");
        } else {
            if (this.mIPLocateSearch != null) {
                this.mIPLocateSearch.setOnSearchListener(listener);
            }

        }
    }

    public interface OnSearchListener {
        /**
         * The callback receives the query, the result and an int errorCode passed through
         * unchanged; this class gives the code no meaning of its own.
         */
        void onIPLocateSearched(IPLocateQuery query, IPLocateResult result, int errorCode);
    }
}
