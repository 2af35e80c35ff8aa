/*
 * Contract for keyed cached values: a synchronous optional lookup, callback-based access with and
 * without a timeout, key registration with string options, and a per-key debug switch.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.belnonex.lib.SimpleOptional;
import java.util.Map;

public interface Horn2 {
    public SimpleOptional<String> getCached(String key);
    public void accessCached(String key, HornCallbackHandle callback);
    public void accessCachedWithTimeout(String key, HornCallbackHandle callback, Long timeout);
    public void registerKey(String key, HornCallbackHandle callback, Map<String, String> options);
    public void setDebug(String key, Boolean enable);
}
