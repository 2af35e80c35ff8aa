/*
 * Adapts a host OfflineCreator to the OfflineLoaderCreator interface of the offline_rs bindings,
 * so the binding side can ask it for loader instances. Each createOfflineInstance call passes the
 * held creator and the optional reporter to UniFFIOfflinePluginImpl.createLoader. That method
 * builds a new IRecceOfflineInstance or throws OfflineException.
 */
package com.meituan.android.mtb.container.offline;

import com.meituan.android.mtb.offline.OfflineCreator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import uniffi.offline_rs.IRecceOfflineInstance;
import uniffi.offline_rs.OfflineException;
import uniffi.offline_rs.OfflineLoaderCreator;
import uniffi.offline_rs.OfflineReporter;

public final class OfflineCreatorAdapter implements OfflineLoaderCreator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OfflineCreator loader;

    private static OfflineLoaderCreator wrap(OfflineCreator handle) {
        return new OfflineCreatorAdapter(handle);
    }

    public OfflineCreatorAdapter(OfflineCreator loader1) {
        this.loader = loader1;
    }

    @Override
    public final IRecceOfflineInstance createOfflineInstance(SimpleOptional<OfflineReporter> reporter) throws OfflineException {
        Object[] objArr = {reporter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered patch for this method, the patched code supplies
        // the instance and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "781247a1da900d0968d165c39cb53f63", 4611686018427387904L)) {
            return (IRecceOfflineInstance) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "781247a1da900d0968d165c39cb53f63");
        }
        return UniFFIOfflinePluginImpl.createLoader(loader, reporter);
    }
}
