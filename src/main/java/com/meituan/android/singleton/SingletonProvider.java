package com.meituan.android.singleton;

import com.meituan.android.common.locate.MasterLocator;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;

/**
 * The app's shared MasterLocator, as set up by MasterLocatorHolder.
 */
public final class SingletonProvider {

    public static MasterLocator get() {
        return MasterLocatorHolder.getInstance().masterLocator;
    }
}
