/*
 * Declares a deprecated source of module, type and description strings, with module non-null.
 */
package com.sankuai.meituan.mapfoundation.sniffer;

import android.support.annotation.NonNull;

@Deprecated
public interface SnifferProvider {

    @NonNull String getModule();

    String getType();

    String getDescribe();
}
