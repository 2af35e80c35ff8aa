/*
 * Supplies a RawRequest call factory for network calls. It returns the factory held by
 * BridgeConstants when one exists. Otherwise it asks BridgeConstants to create a new one whose
 * OkHttp client is customised through BaseRequestOptions.
 */
package com.sankuai.android.share.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.BridgeConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ShareNetworkProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1931155397364935309L);
    }

    public static RawRequest.CallFactory getNetworkFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShareNetworkProvider.changeQuickRedirect;
        // Reuse the shared factory if present, otherwise build one with 60-second timeouts
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a051c66feeb6de1c4c51009d0b08bd45", 4611686018427387904L) ? (RawRequest.CallFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a051c66feeb6de1c4c51009d0b08bd45") : BridgeConstants.getCallFactory() != null ? BridgeConstants.getCallFactory() : BridgeConstants.createCallFactory(new BaseRequestOptions() {
            // This customisation applies only on the creation path; a factory already held by
            // BridgeConstants is returned with whatever timeouts it has.
            @Override
            public final void customizeClient(@NonNull OkHttpClient.Builder builder) {
                builder.connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS);
            }
        });
    }
}
