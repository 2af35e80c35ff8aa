/*
 * Holds runtime state for a page behind KnbPageInfo: getUrl and setUrl use the name field, and
 * getTitle returns the per-instance id.
 */
package com.meituan.android.knb.core.runtime;

import com.meituan.android.knb.core.utils.IdUtils;
import com.meituan.android.knb.protocol.KnbPageInfo;

public final class RuntimeInfo implements KnbPageInfo {

    public String name;

    public String id;

    public boolean ready;

    public RuntimeInfo() {
        this.name = "";
        this.id = "";
        this.ready = false;
        // Replaces the empty id set just above with a fresh UUID, so each instance gets its own
        // id.
        this.id = IdUtils.generateUUID();
    }

    @Override
    public String getUrl() {
        return this.name;
    }

    @Override
    public void setUrl(String url) {
        this.name = url;
    }

    @Override
    public String getTitle() {
        return this.id;
    }
}
