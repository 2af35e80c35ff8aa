/*
 * LinkedBlockingQueue whose put never throws InterruptedException: an interrupted put drops the
 * element, restores the thread's interrupt flag and sends an error report through Sniffer.
 * Constructors and put first ask PatchProxy whether a redirect is registered in
 * changeQuickRedirect and, if so, hand the call to PatchProxy.accessDispatch and skip the rest of
 * the body. All other queue operations are inherited unchanged.
 */
package com.meituan.mtmap.mtsdk.core.utils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.mtmap.mtsdk.core.SdkReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * put()被中断时上报异常的阻塞队列
 */
public class CustomLinkedBlockingQueue<E> extends LinkedBlockingQueue<E> {
    /**
     * Static redirect holder checked by every PatchProxy.isSupport call in this class; while it
     * has nothing registered for a method, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.resolve("f239e78f85dd33e1c3e4510e0d25d24c");
    }

    /**
     * No redirect check here; the queue gets LinkedBlockingQueue's default capacity of
     * Integer.MAX_VALUE.
     */
    public CustomLinkedBlockingQueue() {
    }

    public CustomLinkedBlockingQueue(int capacity) {
        super(capacity);
        Object[] os = {new Integer(capacity)};
        ChangeQuickRedirect changeQuickRedirect = CustomLinkedBlockingQueue.changeQuickRedirect;
        // super(capacity) has already built the queue, so a redirect can only add behaviour after
        // construction.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "103fcbe03273e27ff72cf434cf90d8e0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "103fcbe03273e27ff72cf434cf90d8e0");
            return;
        }
    }

    public CustomLinkedBlockingQueue(Collection<? extends E> c) {
        super(c);
        Object[] os = {c};
        ChangeQuickRedirect changeQuickRedirect = CustomLinkedBlockingQueue.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "07f93a51c943cbddb0323ad2a8dfd013",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "07f93a51c943cbddb0323ad2a8dfd013");
            return;
        }
    }

    /**
     * Callers see a plain void put: on a bounded queue it still blocks while full, but an
     * interruption ends in a report rather than an exception.
     */
    @Override
    public void put(E e) {
        Object[] os = {e};
        ChangeQuickRedirect changeQuickRedirect = CustomLinkedBlockingQueue.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c3f7bf92633a31ac53068237c2bb0121",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c3f7bf92633a31ac53068237c2bb0121");
            return;
        }
        // On interruption the element is not added; the caller's interrupt status is restored
        // so the caller can detect it.
        try {
            super.put(e);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ex.printStackTrace();
            Sniffer.smell("MD_map", "mt_sdk", SdkReporter.config.errorType,
                    "CustomLinkedBlockingQueue.put() InterruptedException",
                    SdkReporter.buildDetail(ex.getLocalizedMessage()));
        }
    }
}
