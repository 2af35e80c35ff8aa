/*
 * Produces request id strings from one process-wide atomic counter that is seeded with a random
 * value when the class loads, so concurrent callers get consecutive, non-repeating ids until the
 * counter wraps.
 */
package com.dianping.nvnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    //从乱数开始
    public static final AtomicInteger reqId;

    static {
        Paladin.record(8660360423328090819L);
        // The seed lies in -99..99 because the remainder keeps the sign of nextInt().
        reqId = new AtomicInteger(new Random(System.nanoTime()).nextInt() % 100);
    }

    public static String generateHttpRequestId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RequestUtils.changeQuickRedirect;
        // Unless PatchProxy dispatches the call elsewhere, masking to the low 28 bits keeps the id
        // non-negative: a counter of -5 yields 268435451.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3439ccaba03ab2ce4ec46e1c300132df", 6917529027641081856L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3439ccaba03ab2ce4ec46e1c300132df") : Integer.toString(reqId.getAndIncrement() & 268435455);
    }
}
