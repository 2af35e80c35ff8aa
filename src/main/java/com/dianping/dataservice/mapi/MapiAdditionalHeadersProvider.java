/*
 * Holds one process-wide header provider and forwards each header request to whichever
 * implementation was registered last. The singleton is built by the nested holder class the first
 * time instance() reaches it, and it starts with no delegate. Until
 * registerAdditionalHeaderProvider is called, getAdditionalHeaders returns null. A later
 * registration replaces the earlier one, and registering null clears it.
 */
package com.dianping.dataservice.mapi;

import com.dianping.apache.http.NameValuePair;
import com.dianping.nvnetwork.Request;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MapiAdditionalHeadersProvider implements IAdditionalHeadersProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a provider is registered; getAdditionalHeaders reads it once per call.
     */
    public IAdditionalHeadersProvider mActualProvider;

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created during SingletonHolder's class initialization, which the JVM runs once, on the
         * first unpatched instance() call.
         */
        public static final MapiAdditionalHeadersProvider instance = new MapiAdditionalHeadersProvider();

        public SingletonHolder() {
        }
    }

    static {
        Paladin.record(2405378895363020393L);
    }

    private MapiAdditionalHeadersProvider() {
        this.mActualProvider = null;
    }

    public static MapiAdditionalHeadersProvider instance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "295eafe44b80a0a4e9d25d8bc8c8df64", 4611686018427387904L) ? (MapiAdditionalHeadersProvider) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "295eafe44b80a0a4e9d25d8bc8c8df64") : SingletonHolder.instance;
    }

    public void registerAdditionalHeaderProvider(IAdditionalHeadersProvider iAdditionalHeadersProvider) {
        this.mActualProvider = iAdditionalHeadersProvider;
    }

    @Override // com.dianping.dataservice.mapi.IAdditionalHeadersProvider
    public List<NameValuePair> getAdditionalHeaders(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "800311ebb6b68d959e82f285b0b35a72", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "800311ebb6b68d959e82f285b0b35a72");
        }
        // Copied to a local so the null check and the call below use the same reference, even if
        // the field is reassigned in between.
        IAdditionalHeadersProvider actualProvider = this.mActualProvider;
        return actualProvider == null ? null : actualProvider.getAdditionalHeaders(request);
    }
}
