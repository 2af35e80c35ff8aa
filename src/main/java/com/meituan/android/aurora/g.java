package com.meituan.android.aurora;

/**
 * Launch task run on the background executor.
 */
public abstract class g extends BaseLaunchTask {

    public g(String name) {
        super(name);
    }

    public g(String name, int priority) {
        super(name, priority);
    }

    @Override
    public boolean runsInBackground() {
        return true;
    }
}
