// Stand-in for com.sankuai.titans.debug.adapter.old.IOldWebProxyIntercept: debug web proxy of the old Titans debug implementation (not the original).
package com.sankuai.titans.debug.adapter.old;

public interface IOldWebProxyIntercept {
    void setProxyUrl(String proxyUrl);
}
