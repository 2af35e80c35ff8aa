/*
 * Implements IPassportProvider by delegating each method to a static helper, with the debug flag
 * read from DebugConfig and both exception overloads passed to LogUtils3.
 */
package com.meituan.passport.moduleinterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.api.IPassportProvider;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 功能：以Provider的方式提供部分接口
 */
public class PassportProviderImpl implements IPassportProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5246578857559617367L);
    }

    @Override
    public boolean isDebug() {
        // The flag is read on every call, and nothing is cached here.
        return DebugConfig.isDebug();
    }

    /**
     * Both overloads only forward to LogUtils3. This class adds no debug check of its own.
     */
    @Override
    public void throwExceptionIfDebug(String msg) {
        LogUtils3.throwExceptionIfDebug(msg);
    }

    @Override
    public void throwExceptionIfDebug(Throwable t) {
        LogUtils3.throwExceptionIfDebug(t);
    }

}
