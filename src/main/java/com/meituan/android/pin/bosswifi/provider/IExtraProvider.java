/*
 * Base class a host app extends to supply Extras; wake-up parameters and both service-creation
 * hooks are optional and return null unless overridden, and @Keep stops shrinkers from stripping
 * or renaming it.
 */
package com.meituan.android.pin.bosswifi.provider;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public abstract class IExtraProvider {
    public abstract Extras getExtras();

    public Map<String, Object> getWakeUpParams() {
        return null;
    }

    /**
     * create service
     */
    public <T> T createService(Class<T> cls, String serviceName) {
        return null;
    }

    public <T> T createService(Class<T> cls, String group, String serviceName) {
        return null;
    }

}
