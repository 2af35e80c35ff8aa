/*
 * Forwards each of the SDK's four log methods to one LogUtils2 method, passing tag and variable
 * arguments unchanged; d goes to info and w goes to debug.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

public class LogSpiImpl implements ILogSpi {

    static {
        Paladin.record(7799764038549311962L);
    }

    @Override
    public void d(String tag, Object... args) {
        LogUtils2.info(tag, args);
    }

    @Override
    public void i(String tag, Object... args) {
        LogUtils2.logInfo(tag, args);
    }

    @Override
    public void e(String tag, Object... args) {
        LogUtils2.error(tag, args);
    }

    @Override
    public void w(String tag, Object... args) {
        LogUtils2.debug(tag, args);
    }
}
