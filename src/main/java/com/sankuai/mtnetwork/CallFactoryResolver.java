/*
 * Chooses the call factory for requests: a factory stored on the NetworkManager singleton, for
 * example through MtNetworkPlugin.setCallFactory, wins; otherwise the lazily built OkHttp default
 * from CallFactoryProvider is used.
 */
package com.sankuai.mtnetwork;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

public final class CallFactoryResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3462871505547331327L);
    }

    public static RawRequest.CallFactory resolveCallFactory(Context context) {
        if (NetworkManager.getInstance().rawCallFactory != null) {
            return NetworkManager.getInstance().rawCallFactory;
        } else {
            return CallFactoryProvider.getCallFactory(context);
        }
    }

}
