// Stand-in for the DynLoader SDK's init callback (outside code no registry serves; not the original).
package com.meituan.android.loader;

/**
 * Told once the loader has finished setting itself up.
 */
public interface InitFinishCallback {

    void onInitFinish();
}
