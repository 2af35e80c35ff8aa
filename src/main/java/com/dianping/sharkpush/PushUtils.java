package com.dianping.sharkpush;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.util.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class PushUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Random start keeps ids from separate launches apart; getAndIncrement wraps past
     * Integer.MAX_VALUE, so ids may be negative.
     */
    public static final AtomicInteger reqId = new AtomicInteger(new Random(System.nanoTime()).nextInt());

    /**
     * @return 返回本次请求的reqId
     */
    public static int generateRequestId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Atomic, so concurrent callers get distinct ids unless a patch supplies the value.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8af8078e6e0fd4562cd69cd66a9ac1e9",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                "8af8078e6e0fd4562cd69cd66a9ac1e9")).intValue() : reqId.getAndIncrement();
    }

    public static void log(String str, String str2) {
        // Console only when DEBUG is set; Logan always records it.
        if (SharkPush.DEBUG) {
            Log.d(str + ":" + str2);
        }
        Logan.w(str + ":" + str2, 11);
    }
}
