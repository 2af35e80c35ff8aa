/*
 * Base type for per-method link handlers: invoke receives a proxied call's arguments and returns
 * the call's result; from IotLink's proxy the array is never null. The private createInvoker only
 * delegates to AnnotatedLink.createInvoker unless PatchProxy takes the call, and
 * IotLink.getInvoker performs the same check and delegation itself.
 */
package com.meituan.banma.matrix.link;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public abstract class LinkInvoker<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract T invoke(Object[] objArr);

    private static <T> LinkInvoker<T> createInvoker(Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e48a8b25f537f1c5e25e64edb52e18f2", 4611686018427387904L)) {
            return (LinkInvoker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e48a8b25f537f1c5e25e64edb52e18f2");
        }
        return AnnotatedLink.createInvoker(method);
    }
}
