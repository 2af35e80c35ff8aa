package com.meituan.mmp.lib;

/**
 * A business's rule for one mini program, found through ServiceLoader by the app id: whether a
 * package version must be force-updated.
 */
public interface ForceUpdateHandler {

    boolean needForceUpdate(String bizVersion);
}
