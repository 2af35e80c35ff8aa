/*
 * Fixed settings for the c base class. Core and max sizes come from JarvisConstants and scale with
 * CPU count: 4 CPUs give core max(8, min(7, 32)) = 8 and max 9, while 8 CPUs give 15 and 17. b, d,
 * e, f and i return the constants 1, 10, 10, 10 and 0.
 */
package com.sankuai.wme.jarvis;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.c;

/**
 * Jarvis Threadpool 配置类
 */
public final class ThreadPoolConfig extends c {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7817624682704713634l);
    }

    @Override
    public int a() {
        return JarvisConstants.CORE_POOL_SIZE;
    }

    @Override
    public int c() {
        return JarvisConstants.MAX_POOL_SIZE;
    }

    @Override
    public int b() {
        return 1;
    }

    @Override
    public int d() {
        return 10;
    }

    @Override
    public long e() {
        return 10;
    }

    @Override
    public int f() {
        return 10;
    }

    @Override
    public long i() {
        return 0L;
    }
}
