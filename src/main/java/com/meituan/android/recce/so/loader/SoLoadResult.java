/*
 * Load result that adds the MTRecceSoManager so type to the library name from SoInfo;
 * DefaultSoLoader fills the name with the manager's message.
 */
package com.meituan.android.recce.so.loader;

import com.meituan.android.recce.so.MTRecceSoManager;
import com.meituan.android.recce.so.SoLoaderRegistry;

public interface SoLoadResult extends SoLoaderRegistry.SoInfo {
    MTRecceSoManager.SoType getSoType();
}
