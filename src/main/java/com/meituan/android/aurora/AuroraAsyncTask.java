package com.meituan.android.aurora;

/**
 * {@link AuroraTask} run on the background executor.
 */
public abstract class AuroraAsyncTask extends AuroraTask {

    public AuroraAsyncTask(String name) {
        super(name);
    }

    @Override
    public final boolean runsInBackground() {
        return true;
    }
}
