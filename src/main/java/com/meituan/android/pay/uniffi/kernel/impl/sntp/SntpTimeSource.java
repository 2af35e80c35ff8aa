/*
 * Supplies TimeSource with the SNTP-corrected time, widening the long millisecond value from
 * SntpTime into a boxed Double.
 */
package com.meituan.android.pay.uniffi.kernel.impl.sntp;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.TimeSource;

/**
 * {@link TimeSource} 的默认实现类
 */
public final class SntpTimeSource implements TimeSource {

    static {
        Paladin.record(-7598318700922858907L);
    }

    @Override
    public Double currentTimeMillis() {
        return (double) SntpTime.currentTimeMillis();
    }
}
