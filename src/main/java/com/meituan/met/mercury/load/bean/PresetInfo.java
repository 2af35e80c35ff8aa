package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

/**
 * A resource preset in the app.
 */
@Keep
public class PresetInfo {
    public String name;
    public String version;

    @Override
    public String toString() {
        return "PresetInfo{name=" + name + ", version=" + version + "}";
    }
}
