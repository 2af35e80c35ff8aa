package com.meituan.android.aurora;

import android.app.Application;

/**
 * Task run on the main thread when it is next idle.
 */
public abstract class Leisure extends r {

    public Leisure(String name) {
        super(name);
    }

    public abstract void execute(Application application);

    @Override
    public final void a(Application application) {
        execute(application);
    }

    @Override
    public final boolean c() {
        return true;
    }
}
