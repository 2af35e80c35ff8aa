/*
 * Creates threads that all carry the single name given to the constructor. No counter is added, so
 * several threads from one factory get identical names, and no other thread property is set.
 */
package com.sankuai.meituan.retail.common.notice.framework.executor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2018160944631635492L);
    }

    public final String threadName;

    public NamedThreadFactory(@NonNull String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, threadName);
    }

}
