/*
 * Carries a schema URL and a parameter map as one object, which is handed to version-2 response
 * processors along with the cached and request data.
 */
package com.dianping.prenetwork.interceptors;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

//加强版的processor参数
public class GCPNRequestConfig {
    static {
        Paladin.record(40633161686113481L);
    }

    public String schemaUrl;

    public Map<String, Object> params;

    public GCPNRequestConfig() {
    }

    public GCPNRequestConfig(String schemaUrl, Map<String, Object> params) {
        this.schemaUrl = schemaUrl;
        this.params = params;
    }

}
