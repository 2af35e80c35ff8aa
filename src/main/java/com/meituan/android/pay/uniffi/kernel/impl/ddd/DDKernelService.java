/*
 * Implements the Iddd service interface by forwarding each call to the static methods of
 * ResourceLoader. Results come back through ResourceLoader.ResultCallback as a primitive flag and
 * a string. Each anonymous adapter boxes the flag and passes both values to the caller's
 * IdddCallbackImpl.onResponse, and skips the call when that callback is null. Nullable boxed
 * arguments are normalised here: toStrategy turns an Integer strategy code into a DDLoadStrategy,
 * and a null test flag becomes false.
 */
package com.meituan.android.pay.uniffi.kernel.impl.ddd;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.Iddd;
import com.meituan.android.pay.uniffi.kernel.IdddCallbackImpl;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDKernelService implements Iddd {
    static {
        Paladin.record(-4782204532672120145L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void createDdd(String str) {
    }

    @Override
    public final void fetchResource(String str, String str2, String str3, final IdddCallbackImpl idddCallbackImpl) {
        Object[] objArr = {str, str2, str3, idddCallbackImpl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered PatchProxy redirect takes over the whole call. Otherwise the three strings
        // go unchanged to ResourceLoader.loadResource, which asks the loader for business str for
        // a specified resource.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffc6596482fffd1130b1aaf67b82c3d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffc6596482fffd1130b1aaf67b82c3d3");
        } else {
            ResourceLoader.loadResource(str, str2, str3, new ResourceLoader.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(boolean z, String str4) {
                    // The callback is captured as final from the enclosing call. When it is null
                    // the result is dropped, so a caller that passes null gets no notice of
                    // success or failure.
                    IdddCallbackImpl idddCallbackImpl2 = idddCallbackImpl;
                    if (idddCallbackImpl2 != null) {
                        idddCallbackImpl2.onResponse(Boolean.valueOf(z), str4);
                    }
                }
            });
        }
    }

    @Override
    public final void loadPresetResources(String str, final IdddCallbackImpl idddCallbackImpl) {
        Object[] objArr = {str, idddCallbackImpl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9ecfe3662c6157b83ffb04c565b62bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9ecfe3662c6157b83ffb04c565b62bb");
        } else {
            // Fetches the full resource list of business str. On success str2 carries a JSON array
            // of ResourceInfo objects; on failure it is an empty string with false.
            ResourceLoader.loadAllResources(str, new ResourceLoader.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(boolean z, String str2) {
                    IdddCallbackImpl idddCallbackImpl2 = idddCallbackImpl;
                    if (idddCallbackImpl2 != null) {
                        idddCallbackImpl2.onResponse(Boolean.valueOf(z), str2);
                    }
                }
            });
        }
    }

    @Override
    public final void loadResource(String str, String str2, Integer num, final IdddCallbackImpl idddCallbackImpl) {
        Object[] objArr = {str, str2, num, idddCallbackImpl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c510a7ee92bb1577aab8f89dff7d011", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c510a7ee92bb1577aab8f89dff7d011");
        } else {
            // The strategy code is converted before the request is sent, so a null or out-of-range
            // num still issues a load, using LOCAL_FIRST.
            ResourceLoader.loadResourceWithStrategy(str, str2, toStrategy(num), new ResourceLoader.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(boolean z, String str3) {
                    // Unlike the other adapters in this class, this onResult has its own
                    // PatchProxy check, and the boolean reaches it as a byte: 1 for true and 0 for
                    // false.
                    Object[] objArr2 = {Byte.valueOf(z ? (byte) 1 : 0), str3};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2ac47cedbbed93d5d31269d548e90dbd", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2ac47cedbbed93d5d31269d548e90dbd");
                        return;
                    }
                    IdddCallbackImpl idddCallbackImpl2 = idddCallbackImpl;
                    if (idddCallbackImpl2 != null) {
                        idddCallbackImpl2.onResponse(Boolean.valueOf(z), str3);
                    }
                }
            });
        }
    }

    @Override
    public final void setTestEnv(String str, Boolean bool) {
        Object[] objArr = {str, bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1affa1abb13ccece061f6ec61c6ba304", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1affa1abb13ccece061f6ec61c6ba304");
            return;
        }
        // A null flag is treated as false, so setTestEnv("x", null) switches the test mode of
        // business x off rather than leaving it unchanged.
        if (bool == null) {
            bool = false;
        }
        ResourceLoader.setEnabled(str, bool.booleanValue());
    }

    // Maps the numeric strategy code to a load strategy; unknown or missing codes fall back to LOCAL_FIRST.
    private DDLoadStrategy toStrategy(Integer num) {
        Object[] objArr = {num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Codes map as follows: 0 LOCAL_FIRST, 1 NET_FIRST, 2 LOCAL_ONLY, 3 NET_ONLY, 4 SPECIFIED,
        // 5 REMOTE_BUNDLES, 6 LOCAL_OR_NET, 7 LOCAL_DOWNLOAD, 8 PRELOAD_META, 9 CACHEMETA_OR_NET.
        // For example, 3 fails the tests for 0, 1 and 2 and stops at NET_ONLY, while 12 or -1
        // falls through all ten tests.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cce6a88f9ffc28dc90c9a96e693a04a", 4611686018427387904L) ? (DDLoadStrategy) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cce6a88f9ffc28dc90c9a96e693a04a") : num == null ? DDLoadStrategy.LOCAL_FIRST : num.intValue() != 0 ? num.intValue() != 1 ? num.intValue() != 2 ? num.intValue() != 3 ? num.intValue() != 4 ? num.intValue() != 5 ? num.intValue() != 6 ? num.intValue() != 7 ? num.intValue() != 8 ? num.intValue() != 9 ? DDLoadStrategy.LOCAL_FIRST : DDLoadStrategy.CACHEMETA_OR_NET : DDLoadStrategy.PRELOAD_META : DDLoadStrategy.LOCAL_DOWNLOAD : DDLoadStrategy.LOCAL_OR_NET : DDLoadStrategy.REMOTE_BUNDLES : DDLoadStrategy.SPECIFIED : DDLoadStrategy.NET_ONLY : DDLoadStrategy.LOCAL_ONLY : DDLoadStrategy.NET_FIRST : DDLoadStrategy.LOCAL_FIRST;
    }
}
