/*
 * Fills the Opener slot with a router that opens nothing: each open call throws a RuntimeException
 * instead of navigating.
 */
package com.meituan.android.pay.uniffi.kernel.impl.router;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.Opener;

/**
 * 未实现的 {@link Opener}：open(url) 总是抛出 RuntimeException。
 */
public final class StubUrlRouter implements Opener {

    static {
        Paladin.record(865939143588019347L);
    }

    @Override
    public void open(String url) {
        throw new RuntimeException("not implemented");
    }
}
