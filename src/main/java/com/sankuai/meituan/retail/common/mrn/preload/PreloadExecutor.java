/*
 * Lazily created singleton that hands runnables to ThreadManager's IO thread type. The holder
 * class delays creating INSTANCE until the first getInstance call, and class initialization
 * creates it only once.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.thread.ThreadManager;

public final class PreloadExecutor {
    static {
        Paladin.record(-5757725025456664807L);
    }

    private static final class SingletonHolder {

        public static final PreloadExecutor INSTANCE = new PreloadExecutor();

        public static PreloadExecutor getInstance() {
            return INSTANCE;
        }
    }

    public static PreloadExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    private PreloadExecutor() {
    }

    public void execute(Runnable r) {
        // A null runnable is ignored without error.
        if (r == null) {
            return;
        }

        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, r);
    }
}
