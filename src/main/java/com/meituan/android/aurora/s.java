package com.meituan.android.aurora;

/**
 * Launch task run on the main thread.
 */
public abstract class s extends BaseLaunchTask {

    public s(String name) {
        super(name);
    }

    @Override
    public final boolean runsInBackground() {
        return false;
    }
}
