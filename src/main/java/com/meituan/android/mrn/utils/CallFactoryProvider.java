// Stand-in for MRN's CallFactoryProvider (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.engine.MRNLauncherFactory;
import com.meituan.android.singleton.CallFactorySingleton;
import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * The retrofit call factory MRN's requests use: the one the host gave the MRN launcher, else the
 * app's default OkHttp channel.
 */
public class CallFactoryProvider {

    public static RawCall.Factory getCallFactory() {
        MRNLauncher launcher = MRNLauncherFactory.getLauncher();
        RawCall.Factory factory = launcher != null ? launcher.getCallFactory() : null;
        return factory != null ? factory : CallFactorySingleton.getDefaultCallFactory();
    }
}
