// Stand-in for com.sankuai.titans.debug.adapter.old.IOldTitansDebug: old-style Titans debug implementation (not the original).
package com.sankuai.titans.debug.adapter.old;

public interface IOldTitansDebug {
    IOldWebProxyIntercept getWebProxy();
}
