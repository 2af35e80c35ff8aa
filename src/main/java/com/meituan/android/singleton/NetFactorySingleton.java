// Stand-in for the kernel network SDK's factory holder (outside code no registry serves; not the original): the INetFactory set up at launch.
package com.meituan.android.singleton;

import android.app.Application;

import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.kernel.net.NetInitializer;
import com.sankuai.meituan.kernel.net.NetRecordBase;

public final class NetFactorySingleton {

    private static volatile INetFactory factory;

    private NetFactorySingleton() {
    }

    /**
     * Hands the factory its config (application and optional record) and keeps it for get().
     */
    public static synchronized void init(Application application, INetFactory netFactory, NetRecordBase record) {
        if (netFactory == null) {
            return;
        }
        NetInitializer initializer = new NetInitializer();
        initializer.application = application;
        initializer.record = record;
        netFactory.setConfig(initializer);
        factory = netFactory;
    }

    /**
     * The factory from init; null before it.
     */
    public static INetFactory get() {
        return factory;
    }
}
