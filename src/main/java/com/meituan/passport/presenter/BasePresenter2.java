/*
 * Base presenter that never gives subclasses the real view: attach wraps it in a dynamic proxy
 * whose handler holds the view only through a weak reference and forwards calls only while
 * isAttached holds. isAttached combines the attached flag set by attach, the unbound flag set by
 * detach, and whether the weak reference still resolves, so after detach, or once the view is
 * collected, every call through view is dropped. The same check gates runOnMainThread, which runs
 * work inline on the main thread or posts it to a Handler shared by all instances. getActivity3
 * finds the host Activity from the view when no activity is stored. Most methods first offer their
 * call to a registered ChangeQuickRedirect patch and run their own body only when no patch takes
 * it.
 */
package com.meituan.passport.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meituan.passport.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public abstract class BasePresenter2<VIEW> implements Presenter<VIEW> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads and shared by every presenter; it posts to the main looper from
     * any thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the proxy built in attach, not the real view, so callers can reach it only through
     * interfaces that the real view's class hierarchy implements.
     */
    public VIEW view;
    public Activity activity;
    /**
     * Set by detach and not reset by attach, so after detach isAttached stays false even if attach
     * runs again.
     */
    public boolean unbound = false;
    public boolean attached = false;
    public ViewHandler viewHandler;


    public BasePresenter2(VIEW view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a registered patch supports this call, the patch handles it in full and the body
        // below is skipped; the same pattern opens most methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0c020a5836388446e44059e01c77a42", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0c020a5836388446e44059e01c77a42");
            return;
        }
        // A null view fails here at getClass, so a constructed presenter always holds a proxy in
        // view.
        attach(view);
    }

    /**
     * Resolves the host Activity: the view itself if it is one, or else the Activity of a support
     * or platform Fragment, which can be null while that fragment is not added; any other type, or
     * a null view, gives null.
     */
    private Activity findActivity(VIEW view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77f643a27c5f0baee5058cb1dfbe979b", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77f643a27c5f0baee5058cb1dfbe979b");
        }
        Activity activity2 = null;
        if (view != null) {
            if (view instanceof Activity) {
                activity2 = (Activity) view;
            } else if (view instanceof Fragment) {
                activity2 = ((Fragment) view).getActivity();
            } else if (view instanceof android.app.Fragment) {
                activity2 = ((android.app.Fragment) view).getActivity();
            }
        }
        return activity2;
    }

    public final Activity getActivity3() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abba5b974f2bca88007458415f74ee81", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abba5b974f2bca88007458415f74ee81");
        } else if (this.activity == null && this.attached) {
            return findActivity((VIEW) ViewHandler.viewOf(this.viewHandler));
        } else {
            return this.activity;
        }
    }

    /**
     * Runs the task on the main thread, inline when already there and posted otherwise; it is
     * dropped when the presenter is not attached at call time.
     */
    public final void runOnMainThread(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb28315c6c52978ea45e4d082ff4d8e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb28315c6c52978ea45e4d082ff4d8e1");
        } else {
            runWhenAttached(runnable, true);
        }
    }

    private void runWhenAttached(Runnable runnable, boolean z) {
        Object[] objArr = {runnable, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d70b6bd6411c100793bd5d99d1e4b700", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d70b6bd6411c100793bd5d99d1e4b700");
        } else if (z && !isAttached()) {
        } else {
            // Attachment is checked only at this point, so a posted runnable still runs later even
            // if the view goes away in the meantime.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(runnable);
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Unlike runWhenAttached, a caller already on the main thread gets a 100 ms delay instead of
     * an inline run, so the task runs after the current message; from another thread it is posted
     * with no delay.
     */
    private void postWhenAttached(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8aff8db7f37dc50ed4c3edc630a5785", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8aff8db7f37dc50ed4c3edc630a5785");
        } else if (isAttached()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(runnable);
            } else {
                mainHandler.postDelayed(runnable, 100);
            }
        }
    }

    // Wraps the view in a proxy that drops calls once the view is gone or the presenter is detached.
    @Override
    @CallSuper
    public final void attach(@NonNull VIEW view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3510303a43636aec220eefd1e72a76f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3510303a43636aec220eefd1e72a76f");
            return;
        }
        attached = true;
        viewHandler = new ViewHandler(view2);
        // Proxy.newProxyInstance implements only interfaces, so view can be used only as an
        // interface type, and casting it to the concrete view class throws ClassCastException.
        // Calling attach again replaces viewHandler; the old proxy then checks the new handler's
        // liveness through isAttached but still forwards to its own view.
        this.view = (VIEW) Proxy.newProxyInstance(getClass().getClassLoader(), getProxyInterfaces(view2.getClass()), viewHandler);
    }

    private Class<?>[] getProxyInterfaces(Class<?> cls) {
        Object[] objArr = {cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9107de5a464bf009b494e1aa36535f07", 4611686018427387904L)) {
            return (Class[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9107de5a464bf009b494e1aa36535f07");
        }
        List asList = Arrays.asList(collectInterfaces(cls));
        return (Class[]) new HashSet(asList).toArray(new Class[0]);
    }

    // Interfaces of the class and all of its superclasses.
    private Class<?>[] collectInterfaces(Class<?> cls) {
        Object[] objArr = {cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d73021c1c879ffbd8d2b392aa75fdd2", 4611686018427387904L)) {
            return (Class[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d73021c1c879ffbd8d2b392aa75fdd2");
        }
        // getInterfaces lists only directly declared interfaces, which is enough because a proxy
        // that implements an interface also implements its superinterfaces.
        Class<?>[] interfaces = cls.getInterfaces();
        // Recursion ends at Object, whose superclass is null; the results are joined with the
        // subclass's interfaces first.
        if (cls.getSuperclass() == null) {
            return interfaces;
        }
        Class<?>[] collectInterfaces = collectInterfaces(cls.getSuperclass());
        return collectInterfaces == null ? interfaces : CollectionUtils2.concatArrays(interfaces, new Class[][]{collectInterfaces});
    }

    private boolean alwaysFalse() {
        return false;
    }

    @Override
    public final boolean isAttached() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // All four conditions must hold: attach ran, detach has not, a handler exists, and the
        // weakly held view has not been collected.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81acce64272d81e700282f973a8603ae", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81acce64272d81e700282f973a8603ae")).booleanValue() : attached && !unbound && viewHandler != null && ViewHandler.isViewAlive(viewHandler);
    }

    @Override
    @CallSuper
    public final void onStart() {
    }

    @Override
    @CallSuper
    public final void onStop() {
    }

    @Override
    public final VIEW getView2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ba697d767c35ef054dd3c9680e17506", 4611686018427387904L)) {
            return (VIEW) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ba697d767c35ef054dd3c9680e17506");
        }
        System.out.println(this.view);
        return this.view;
    }

    @Override
    @CallSuper
    public void detach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8e06c1ada371043f4f9a966d365256c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8e06c1ada371043f4f9a966d365256c");
            return;
        }
        // Only flags the presenter and leaves the weak reference alone, but isAttached now returns
        // false, so the proxy drops calls and runOnMainThread discards tasks; getActivity3 keeps
        // resolving from the view because attached stays true.
        unbound = true;
        activity = null;
    }

    @Override
    @CallSuper
    public final void onDestroy() {
    }

    // Forwards calls to the weakly held view while the presenter is attached, otherwise ignores them.
    private final class ViewHandler implements InvocationHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak so that the presenter does not keep a finished Activity or Fragment from being
         * garbage collected.
         */
        public WeakReference<VIEW> viewRef;

        private boolean hasView() {
            return viewRef != null && viewRef.get() != null;
        }

        private VIEW getView() {
            return viewRef.get();
        }

        public ViewHandler(VIEW view) {
            Object[] objArr = {BasePresenter2.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b85f89ddb8422e1524752f6ffababc26", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b85f89ddb8422e1524752f6ffababc26");
                return;
            }
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
            // Liveness is checked through the outer presenter, and the view is read into a local
            // so it cannot be collected between the null check and the call. A dropped call
            // returns null, which the proxy turns into a NullPointerException for methods with a
            // primitive return type.
            if (isAttached()) {
                VIEW view = viewRef.get();
                if (view != null) {
                    // Exceptions from the view arrive wrapped in InvocationTargetException, which
                    // the proxy rethrows as UndeclaredThrowableException unless the interface
                    // method declares it.
                    return method.invoke(view, objArr);
                }
            }
            System.out.println("ignore method call:" + method.getName());
            return null;
        }

        public static Object viewOf(BasePresenter2.ViewHandler viewHandler) {
            // Returns the real view, not the proxy, or null once it has been collected.
            return viewHandler.viewRef.get();
        }

        public static boolean isViewAlive(BasePresenter2.ViewHandler viewHandler) {
            return viewHandler.viewRef != null && viewHandler.viewRef.get() != null;
        }
    }
}
