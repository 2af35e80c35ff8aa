/*
 * Read-only description of a prefetch source that exposes its URL, path and name as strings.
 */
package com.meituan.msc.lib.interfaces.prefetch;

public interface PrefetchInfo {
    String getUrl();

    String getPath();

    String getName();
}
