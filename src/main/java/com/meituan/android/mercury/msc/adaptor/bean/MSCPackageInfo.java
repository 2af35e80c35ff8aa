package com.meituan.android.mercury.msc.adaptor.bean;

import android.support.annotation.Keep;

/**
 * One package of an app: its name and ddd, the resource name the "msc" loader loads it by.
 */
@Keep
public class MSCPackageInfo {

    public String name;
    public String ddd;

    public String getName() {
        return name;
    }

    public String getDdd() {
        return ddd;
    }

    @Override
    public String toString() {
        return "MSCPackageInfo{name=" + name + ", ddd=" + ddd + "}";
    }
}
