// Stand-in for the DynLoader SDK's load-progress callback (outside code no registry serves; not the original).
package com.meituan.android.loader;

/**
 * Callback a SoLoader2 reports loading progress and results to. No code in this build calls or
 * implements its methods, so none are declared.
 */
public interface Callback2 {
}
