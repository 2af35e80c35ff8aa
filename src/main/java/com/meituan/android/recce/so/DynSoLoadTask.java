/*
 * Reports to a SoLoadCallback at most once, first checking for an already loaded library and
 * otherwise trying to load the wasai_platform_dyn library itself.
 */
package com.meituan.android.recce.so;

public final class DynSoLoadTask implements Runnable {

    public final boolean[] flags;
    public final MTRecceSoManager.SoLoadCallback callback;

    private DynSoLoadTask(boolean[] flags, MTRecceSoManager.SoLoadCallback callback) {
        this.flags = flags;
        this.callback = callback;
    }

    public static Runnable create(boolean[] flags, MTRecceSoManager.SoLoadCallback callback) {
        return new DynSoLoadTask(flags, callback);
    }

    @Override
    public final void run() {
        // flags[0] 保证回调只执行一次
        if (!flags[0]) {
            flags[0] = true;
            // The order matters: a library that is already loaded reports UnKnown type without a
            // second load, and only a load that succeeds here is reported as Remote.
            if (MTRecceSoManager.getLoadedFlag().get()) {
                callback.onResult(true, MTRecceSoManager.SoType.UnKnown, "");
            } else if (MTRecceSoManager.loadSo("wasai_platform_dyn")) {
                callback.onResult(true, MTRecceSoManager.SoType.Remote, "");
            } else {
                // A failure passes a null SoType, so callbacks must not dereference it when the
                // flag is false.
                callback.onResult(false, null, "dynSoLoadFail");
            }
        }
    }
}
