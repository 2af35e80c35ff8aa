/*
 * Lets subclasses post events to the shared EventBusHolder bus after a global BusInterceptor gets
 * the chance to veto them. Each path runs a PatchProxy check that can hand the call to a patch,
 * then an optional intercept test, then the post. In debug builds an exception from post
 * propagates. Otherwise it is caught, passed to the interceptor's onException and logged through
 * Logger2. postEventAsync runs the same steps inside a Runnable given to
 * ThreadManager2.postToMain.
 */
package com.meituan.banma.base.common.model;

import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.base.common.ThreadManager2;
import com.meituan.banma.base.common.bus.EventBusHolder;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BusModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one interceptor is shared by every BusModel; null means no event is blocked and
     * release-build failures are only logged.
     */
    public static BusInterceptor busInterceptor;
    public static final String logTag = "a";

    public static void setBusInterceptor(BusInterceptor interceptor) {
        busInterceptor = interceptor;
    }

    private void postEvent(Object event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch registered for this one-argument method takes over the whole call.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "937809f687d9e67d03529a40f4ae69b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "937809f687d9e67d03529a40f4ae69b9");
            return;
        }
        // Repeats the two-argument overload's patch check with checkInterceptor passed as byte 1,
        // so a patch for postEvent(Object, boolean) also covers this path, and the body below
        // matches that overload with checkInterceptor true.
        Object[] objArr2 = {event, (byte) 1};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "87512127a492031af5a91e3d7ac30862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "87512127a492031af5a91e3d7ac30862");
        } else {
            BusInterceptor interceptor = busInterceptor;
            // An event is dropped only when an interceptor exists and its intercept returns true.
            if (!(interceptor != null && interceptor.intercept(event))) {
                // Debug builds post outside the try, so an exception from post reaches the caller
                // instead of being swallowed.
                if (CommonInit.isDebug()) {
                    EventBusHolder.getInstance().post(event);
                    return;
                }
                try {
                    EventBusHolder.getInstance().post(event);
                } catch (Exception e) {
                    // The interceptor is told of the failure first, then the stack trace goes to
                    // Logger2 under logTag.
                    BusInterceptor current = busInterceptor;
                    if (current != null) {
                        current.onException(e);
                    }
                    Logger2.logException(logTag, e);
                }
            }
        }
    }

    private void postEvent(Object obj, boolean checkInterceptor) {
        // The boolean goes into the argument array handed to PatchProxy as byte 1 or 0.
        Object[] objArr = {obj, (byte) (checkInterceptor ? 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87512127a492031af5a91e3d7ac30862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87512127a492031af5a91e3d7ac30862");
            return;
        }
        boolean intercepted = false;
        // When false, intercept is never called and the event is always posted, though onException
        // still hears of release-build failures.
        if (checkInterceptor) {
            BusInterceptor interceptor = busInterceptor;
            if (interceptor != null && interceptor.intercept(obj)) {
                intercepted = true;
            }
        }
        if (!intercepted) {
            if (CommonInit.isDebug()) {
                EventBusHolder.getInstance().post(obj);
                return;
            }
            try {
                EventBusHolder.getInstance().post(obj);
            } catch (Exception e) {
                BusInterceptor interceptor = busInterceptor;
                if (interceptor != null) {
                    interceptor.onException(e);
                }
                Logger2.logException(logTag, e);
            }
        }
    }

    private void postEventAsync(final Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72f0bb67d67d87d9b01c6e33c6e1fb03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72f0bb67d67d87d9b01c6e33c6e1fb03");
        } else {
            // The interceptor is read inside run, so whichever one is set when the Runnable
            // executes decides whether the event is posted.
            ThreadManager2.postToMain(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    BusModel model = BusModel.this;
                    Object obj2 = obj;
                    Object[] objArr2 = {obj2};
                    // Uses the outer class's static redirect, not the Runnable's own field, and
                    // repeats postEvent(Object)'s two patch checks, so patches to either overload
                    // apply here too.
                    ChangeQuickRedirect changeQuickRedirect3 = BusModel.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, model, changeQuickRedirect3, false, "937809f687d9e67d03529a40f4ae69b9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, model, changeQuickRedirect3, false, "937809f687d9e67d03529a40f4ae69b9");
                        return;
                    }
                    Object[] objArr3 = {obj2, (byte) 1};
                    ChangeQuickRedirect changeQuickRedirect4 = BusModel.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr3, model, changeQuickRedirect4, false, "87512127a492031af5a91e3d7ac30862", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr3, model, changeQuickRedirect4, false, "87512127a492031af5a91e3d7ac30862");
                    } else if (!(BusModel.busInterceptor != null && BusModel.busInterceptor.intercept(obj2))) {
                        if (CommonInit.isDebug()) {
                            EventBusHolder.getInstance().post(obj2);
                            return;
                        }
                        try {
                            EventBusHolder.getInstance().post(obj2);
                        } catch (Exception e) {
                            if (BusModel.busInterceptor != null) {
                                BusModel.busInterceptor.onException(e);
                            }
                            Logger2.logException(BusModel.logTag, e);
                        }
                    }
                }
            });
        }
    }
}
