/*
 * Declares turning a raw path string into a typed PathInfo result.
 */
package com.meituan.msi.provider;

import com.meituan.msi.bean.PathInfo;

public interface PathResolver {
    PathInfo resolve(String path);
}
