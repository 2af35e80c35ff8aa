package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

/**
 * A resource named by id and version, as the server lists bundles to delete.
 */
@Keep
public class ResourceIdVersion {
    public String id;
    public String version;

    @Override
    public String toString() {
        return "ResourceIdVersion{id=" + id + ", version=" + version + "}";
    }
}
