/*
 * Marker type with no members that extends SoLoaderType and serves as DefaultSoLoader's first type
 * argument.
 */
package com.meituan.android.recce.so.loader;

import com.meituan.android.recce.so.SoLoaderRegistry;

public interface DefaultSoLoaderType extends SoLoaderRegistry.SoLoaderType {
}
