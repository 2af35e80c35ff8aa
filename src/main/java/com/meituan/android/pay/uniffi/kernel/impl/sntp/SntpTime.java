/*
 * Exposes the SNTP-corrected clock as a static millisecond timestamp by delegating directly to
 * SntpClock.currentTimeMillis.
 */
package com.meituan.android.pay.uniffi.kernel.impl.sntp;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;

/**
 * Sntp当前时间
 * 提供静态时间方法
 */
public final class SntpTime {


    static {
        Paladin.record(-8346077265361660498L);
    }

    /**
     * 获取 SNTP 校准后的当前时间
     *
     * @return 当前时间戳（毫秒）
     */
    public static long currentTimeMillis() {

        return SntpClock.currentTimeMillis();
    }
}
