/*
 * Holds one process-wide ExecutorProvider that callers install with setProvider, after which both
 * static getters forward to it.
 */
package com.meituan.android.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;

public final class ExecutorUtils {
    public static ExecutorProvider provider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6062259092969055532L);
    }

    public static Executor getExecutor() {
        // provider must be installed first; before setProvider runs, this throws
        // NullPointerException.
        return provider.getExecutor();
    }

    public static Executor getDefaultExecutor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExecutorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e8f6c6432d7482154ea271e374e8cb01", 4611686018427387904L)) {
            return (Executor) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e8f6c6432d7482154ea271e374e8cb01");
        }
        // Unlike getExecutor, this runs the PatchProxy check before forwarding; the same
        // setProvider precondition applies.
        return provider.getDefaultExecutor();
    }

    public static void setProvider(ExecutorProvider executorProvider) {
        // Replaces any earlier provider for all later calls to both getters.
        provider = executorProvider;
    }

    public interface ExecutorProvider {
        Executor getExecutor();

        Executor getDefaultExecutor();
    }
}
