/*
 * Hands out a reporter only when none is current. getReporter takes the inherited lock and, if
 * currentReporter is null, returns whatever createReporter builds; otherwise it returns null.
 * Subclasses override createReporter, and its default here returns null, so a subclass that
 * doesn't override it never gets a reporter.
 */
package com.meituan.mtwebkit.internal.mode;

import com.meituan.mtwebkit.internal.ErrorCodes;
import com.meituan.mtwebkit.internal.reporter.EnvReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reporter 的提供者
 */
public abstract class BaseReporterProvider extends ErrorCodes {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 当前没有 reporter 时创建一个新的，否则返回 null
     */
    @Override
    public final EnvReporter.Reporter getReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e7adda945ce9287dbfdd7c9b22fe629", 4611686018427387904L)) {
            return (EnvReporter.Reporter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e7adda945ce9287dbfdd7c9b22fe629");
        }
        synchronized (lock) {
            return currentReporter == null ? createReporter() : null;
        }
    }

    /**
     * 创建 Reporter
     */
    @Override
    public EnvReporter.Reporter createReporter() {
        return null;
    }
}
