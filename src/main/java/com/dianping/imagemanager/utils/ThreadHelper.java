/*
 * Thread factory that names threads from a base name and a running counter and makes them
 * non-daemon with normal priority.
 */
package com.dianping.imagemanager.utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadHelper {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		b.a("ed42516f7226a45b5bb24cbcc2f82ffe");
	}
	
    /**
     * The factory is its own counter through AtomicInteger, so concurrent newThread calls still
     * get distinct numbers.
     */
    public static class ThreadFactoryImpl extends AtomicInteger implements ThreadFactory {

        public static ChangeQuickRedirect changeQuickRedirect;

		public String name;

        public ThreadFactoryImpl(String name) {
            Object[] args = {name};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5ce858198e37d4f7bef8e01bd8608777", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5ce858198e37d4f7bef8e01bd8608777");
                return;
            }
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
        	Object[] args = {r};
        	if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e06f7e16f07ff903508b74f7c82e0483", 4611686018427387904L)) {
				return (Thread) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e06f7e16f07ff903508b74f7c82e0483");
			}
        	
        	// With name "decode", successive threads are "decode#0", "decode#1", and so on.
        	Thread t = new Thread(r, name + "#" + getAndIncrement());
            // A new Thread inherits the daemon flag and priority of the thread creating it, so
            // both are reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }

    }
}
