// Stand-in for the kernel network SDK's bridge to the app's network factories (outside code no registry serves; not the original): it hands out the factories that NetFactorySingleton and CallFactorySingleton hold.
package com.meituan.android.singleton;

import android.support.annotation.NonNull;

import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.retrofit2.raw.c;

public final class BridgeConstants {

    private BridgeConstants() {
    }

    /**
     * The INetFactory set up at launch; null before it.
     */
    public static INetFactory getNetFactory() {
        return NetFactorySingleton.get();
    }

    /**
     * The app's shared default (plain OkHttp) call factory.
     */
    public static c.a getCallFactory() {
        return CallFactorySingleton.getDefaultCallFactory();
    }

    /**
     * The shared call factory of the named channel ("okhttp", "defaultokhttp", "oknv", "nvnetwork" ...).
     */
    public static c.a getCallFactory(String name) {
        return CallFactorySingleton.getCallFactory(name);
    }

    public static c.a obtainCallFactory(String name) {
        return CallFactorySingleton.getCallFactory(name);
    }

    /**
     * A new call factory with the given client options, made by the launch-time INetFactory; the
     * shared default factory while there is none.
     */
    public static RawRequest.CallFactory createCallFactory(@NonNull BaseRequestOptions options) {
        INetFactory factory = NetFactorySingleton.get();
        return factory != null ? factory.createCallFactory(options) : CallFactorySingleton.getDefaultCallFactory();
    }
}
