/*
 * Base presenter that hides its view behind a dynamic proxy, so calls made through getView reach
 * the real view only while the presenter is attached, not destroyed, and the view is still
 * reachable. The constructor calls attachView, which keeps the view only through a WeakReference
 * in ViewProxyHandler and builds the proxy over interfaces taken from the view's class. isAttached
 * combines the attached and destroyed flags with that reference; after detachView, proxied calls
 * return null and runOnUiThread drops its actions. The activity is resolved on demand from the
 * view when the view is an activity or a fragment.
 */
package com.meituan.android.scan.presenter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

public abstract class BasePresenter2<VIEW> implements Presenter<VIEW> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every presenter shares one Handler bound to the main looper.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public VIEW view;
    /**
     * Left null by the code here, so getActivity2 resolves the activity from the view on each
     * call; detachView clears it.
     */
    public FragmentActivity activity;
    public ViewProxyHandler viewProxyHandler;
    /**
     * Set by attachView and not cleared by detachView, so after detaching only destroyed marks the
     * presenter as gone.
     */
    public boolean attached;
    public boolean destroyed;

    public BasePresenter2(VIEW view) {
        Object[] patchArgs = {view};
        // If PatchProxy dispatches the constructor, attachView is skipped and view,
        // viewProxyHandler and both flags keep their defaults.
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        // The flags are reset before attachView so that attached ends up true once the proxy
        // exists.
        this.destroyed = false;
        this.attached = false;
        attachView(view);
    }

    private boolean checkState() {
        return false;
    }


    public final FragmentActivity getActivity2() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
        }
        // The check uses attached, not isAttached, so after detachView it still resolves while the
        // view is reachable; a collected view gives null.
        if (activity == null && attached) {
            return resolveActivity(viewProxyHandler.getViewInstance());
        }
        return activity;
    }

    /**
     * Returns null for a null view or one that is neither a FragmentActivity nor a support
     * Fragment; a fragment not yet added gives whatever getActivity returns, which may be null.
     */
    private FragmentActivity resolveActivity(VIEW view) {
        Object[] patchArgs = {view};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
        }
        FragmentActivity activity = null;
        if (view != null) {
            if (view instanceof FragmentActivity) {
                activity = (FragmentActivity) view;
            } else if (view instanceof Fragment) {
                activity = ((Fragment) view).getActivity();
            }
        }
        return activity;
    }

    public final void runOnUiThread(Runnable action) {
        Object[] patchArgs = {action};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        runOnUiThreadIf(action, true);
    }

    private void runOnUiThreadIf(Runnable action, boolean requireAttached) {
        Object[] patchArgs = {action, Byte.valueOf(requireAttached ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        // When requireAttached is set and isAttached is false the action is silently dropped. Off
        // the main thread it is posted and runs later, on the main thread it runs at once and
        // synchronously.
        if (!requireAttached || isAttached()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(action);
            } else {
                action.run();
            }
        }
    }

    private void runOnUiThreadDelayed(Runnable action) {
        Object[] patchArgs = {action};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        // Attachment is checked only at posting time, not when the action finally runs.
        if (isAttached()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(action);
            } else {
                // On the main thread the action waits 100 ms, while from another thread it is
                // posted without delay.
                mainHandler.postDelayed(action, 100);
            }
        }
    }

    @Override
    @CallSuper
    public final void attachView(@NonNull VIEW view) {
        Object[] patchArgs = {view};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        // Calling this again replaces the handler and the proxy, but destroyed is never reset
        // here, so a presenter detached once stays unattached.
        this.attached = true;
        this.viewProxyHandler = new ViewProxyHandler(view);
        ClassLoader loader = this.getClass().getClassLoader();
        Class<?> cls = view.getClass();
        // The proxy forwards each call through viewProxyHandler, which holds the real view weakly
        // so the presenter does not keep it alive.
        this.view = (VIEW) Proxy.newProxyInstance(loader, collectInterfaces(cls), this.viewProxyHandler);
    }

    private Class<?>[] collectInterfaces(Class<?> cls) {
        Object[] patchArgs = {cls};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Class[]) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
        }
        // The set removes duplicate interfaces, which Proxy.newProxyInstance rejects with
        // IllegalArgumentException; the resulting order follows the set, not the declaration
        // order.
        Class[] concatArrays = collectAllInterfaces(cls);
        return (Class[]) new HashSet(Arrays.asList(concatArrays)).toArray(new Class[0]);
    }

    private Class<?>[] collectAllInterfaces(Class<?> cls) {
        Object[] patchArgs = {cls};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Class[]) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
        }
        Class<?>[] interfaces = cls.getInterfaces();
        if (cls.getSuperclass() != null && collectAllInterfaces(cls.getSuperclass()) != null) {
            return concatArrays(interfaces, new Class[][]{});
        }
        return interfaces;
    }

    @Override
    public final boolean isAttached() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
        }
        // All four must hold: attached, not destroyed, a handler present and its weak reference
        // still set.
        return this.attached && !this.destroyed && this.viewProxyHandler != null && this.viewProxyHandler.isViewAlive();
    }

    @Override
    @CallSuper
    public final void detachView() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        // Neither the proxy nor the weak reference is cleared; setting destroyed alone makes
        // isAttached false.
        this.destroyed = true;
        this.activity = null;
    }

    /**
     * Copies first into an array sized for first plus every non-null rest array, then appends the
     * non-empty ones in order; lengths 2 and [3, null, 1] give 6. With no rest arrays, first
     * itself is returned, not a copy.
     */
    private  static <T> T[] concatArrays( @NonNull T[] first,  @NonNull T[]... rest) {
        Object[] patchArgs = {first, rest};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (T[]) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "");
        }
        int restLength = rest.length;
        int firstLength = first.length;
        T[] result = first;
        int resultLen = firstLength;
        if (restLength > 0) {
            result = first;
            resultLen = firstLength;
            for (int i = 0; i < restLength; i++) {
                // Null entries count as length zero so they add no room.
                resultLen += rest[i] != null ? rest[i].length : 0;
            }
            // Arrays.copyOf keeps the runtime component type of first, so the later cast to T[]
            // holds.
            Object[] copy = Arrays.copyOf(first, resultLen);
            for (int i = 0; i < restLength; i++) {
                if (rest[i] == null) {
                    continue;
                }
                if (rest[i].length == 0) {
                    continue;
                }
                System.arraycopy(rest[i], 0, copy, firstLength, rest[i].length);
                // firstLength is reused as the write offset for the next appended array.
                firstLength += rest[i].length;
            }
            result = (T[]) copy;
        }
        return result;

    }

    @Override
    public final VIEW getView() {
        // Returns the proxy, not the real view, so calls on it may return null once the presenter
        // is detached.
        return this.view;
    }

    // Forwards calls on the view proxy to the real view only while the presenter is attached and the view is alive.
    private final class ViewProxyHandler implements InvocationHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak so the proxy alone does not stop the view from being garbage collected.
         */
        public WeakReference<VIEW> viewRef;

        public ViewProxyHandler(VIEW view) {
            Object[] patchArgs = {BasePresenter2.this, view};
            if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
                return;
            }
            this.viewRef = new WeakReference<>(view);
        }

        private boolean isViewAlive() {
            Object[] patchArgs = new Object[0];
            if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            }
            // False when no reference was stored or the view has already been collected.
            return (viewRef == null || viewRef.get() == null) ? false : true;
        }

        private VIEW getViewInstance() {
            Object[] patchArgs = new Object[0];
            if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (VIEW) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            }
            // May return null once the view has been collected; resolveActivity accepts that.
            return viewRef.get();
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object[] patchArgs = {proxy, method, args};
            if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            }
            // The attachment check runs on every call, so a proxy made earlier stops forwarding
            // once its presenter is detached.
            if (BasePresenter2.this.isAttached()) {
                VIEW view = viewRef.get();
                if (view != null) {
                    // Exceptions from the view arrive wrapped in InvocationTargetException, which
                    // the proxy rethrows as UndeclaredThrowableException unless the interface
                    // method declares it.
                    return method.invoke(view, args);
                }
            }
            // For a view method with a primitive return type this null makes the proxy throw
            // NullPointerException when unboxing.
            return null;
        }
    }
}
