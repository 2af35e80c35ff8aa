/*
 * Wraps an object behind a dynamic proxy for one interface so that calls to methods annotated
 * RunInUIThread, made off the main thread, run on the main thread instead. Annotated method names
 * are scanned once per interface and cached; an interface without any gets the target back
 * unproxied. On each call, void methods are posted and return at once, while others block the
 * caller until the main thread yields a result.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.maps.annotation.RunInUIThread;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * UIThread 专用保护器。
 * 此类是一个 Proxy 类：使用 dynamic proxy，在 invoke 里面判断方法是否标注了 {@link RunInUIThread}，
 * 若在子线程调用，则转到主线程执行。
 */
public final class UIThreadInsurer implements InvocationHandler {

    public static final String TAG = "[UIThreadInsurer] ";

    public Object target;

    // 标示是否打印对Proxy对象的调用
    public boolean logArgs;

    /**
     * Holds names only, not signatures, so every overload sharing an annotated method's name is
     * routed to the main thread.
     */
    public Set<String> specialMethods;

    // 避免每次都去反射
    public static final Map<Class<?>, Set<String>> specialMethodCache;

    static {
        Paladin.record(6180027167689184987L);
        specialMethodCache = new ConcurrentHashMap<Class<?>, Set<String>>();
    }

    public static Object createProxy(Object target, Class<?> interfaceClass) {
        return createLoggingProxy(target, interfaceClass, false);
    }

    /**
     * Returns null if either argument is null. Its only caller is createProxy, which always passes
     * logArgs as false.
     */
    private static Object createLoggingProxy(Object target, Class<?> interfaceClass, boolean logArgs) {
        if (target == null || interfaceClass == null) {
            return null;
        }
        // 1. 检测是否有特殊的方法
        boolean hasSpecialMethods = hasSpecialMethods(interfaceClass);
        if (!hasSpecialMethods) {
            return target;
        }

        // 2. 创建proxy
        UIThreadInsurer handler = new UIThreadInsurer(target, interfaceClass, logArgs);

        // The proxy implements only interfaceClass and is defined in the target's class loader, so
        // the interface must be visible from that loader.
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), new Class[]{interfaceClass}, handler);
    }

    private UIThreadInsurer(Object target, Class<?> interfaceClass, boolean logArgs) {
        this.target = target;
        this.logArgs = logArgs;
        // Normally a cache hit, because hasSpecialMethods has just stored the set; the fallback
        // rescans without storing anything.
        specialMethods = specialMethodCache.get(interfaceClass);
        if (specialMethods == null) {
            specialMethods = collectSpecialMethods(interfaceClass);
        }
    }

    private static boolean hasSpecialMethods(Class<?> interfaceClass) {

        // A cached entry always holds a non-empty set, because empty results are never stored; an
        // interface with no annotated methods is therefore rescanned on every createProxy call.
        if (specialMethodCache.containsKey(interfaceClass)) {
            return true;
        }

        Set<String> set = collectSpecialMethods(interfaceClass);
        if (set.isEmpty()) {
            return false;
        }

        specialMethodCache.put(interfaceClass, set);
        return true;
    }

    private static Set<String> collectSpecialMethods(Class<?> interfaceClass) {
        Set<String> specialMethods = new HashSet<String>();

        // getMethods includes public methods inherited from superinterfaces, so an annotation on a
        // parent interface's method also counts.
        Method[] methods = interfaceClass.getMethods();
        if (methods.length == 0) {
            return specialMethods;
        }

        for (Method m : methods) {
            Annotation[] annotations = m.getAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof RunInUIThread) {
                    specialMethods.add(m.getName());
                    break;
                }
            }
        }
        LogUtil.logInfo(TAG + "Interface: " + interfaceClass.getName() + ", specialMethods: " + specialMethods);
        return specialMethods;
    }

    @Override
    public Object invoke(Object o, final Method method, final Object[] args) throws Throwable {


        if (target == null) {
            return null;
        }

        if (logArgs) {
            LogUtil.logDebug(TAG + "objectHashCode=" + target.hashCode() + ", class=" + target.getClass().getName() + ", method="
                    + method.getName() + ", arguments=" + Arrays.toString(args));
        }

        // On the main thread, annotated methods fall through to the direct call, so nothing is
        // posted there.
        if (!MainThreadExecutor.isMainThread() && specialMethods.contains(method.getName())) {
            // 非主线程调用特殊的方法，必须保护
            LogUtil.logWarn(TAG + "Current method(" + method.getName() + ") was called from sub thread! Should call from UIThread!");
            // 必须在主线程运行
            if (method.getReturnType().equals(void.class)) {

                // Fire-and-forget: the caller gets null immediately, and any exception the target
                // throws on the main thread is only logged and never reaches the caller.
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(target, args);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            logInvocationFailure(method, e);
                        }
                    }
                });

                return null;
            } else {
                // The caller blocks until the main thread runs the call. A failure inside the
                // target arrives as ExecutionException; that, or an interrupt of the waiting
                // thread, is logged and turned into a null result.
                FutureTask futureTask = new FutureTask(new MethodCallable(target, method, args));
                MainThreadExecutor.runOnMainThread(futureTask);
                try {
                    return futureTask.get();
                } catch (ExecutionException | InterruptedException e) {
                    logInvocationFailure(method, e);
                    return null;
                }
            }
        }

        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so callers see the target's own exception, as they
            // would without the proxy; the wrapper itself is thrown only when it has no cause.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    private void logInvocationFailure(Method method, Exception exception) {
        LogUtil.logError(TAG + "failed to call method `" + method.getName() + "`, exceptionMessage: " + Log.getStackTraceString(exception));
    }


    /**
     * Adapts a reflective call to Callable so that FutureTask can carry the return value or
     * exception back to the waiting thread.
     */
    public static final class MethodCallable implements Callable<Object> {
        public Object target;
        public Method method;
        public Object[] args;

        public MethodCallable(Object target, Method method, Object[] args) {
            this.target = target;
            this.method = method;
            this.args = args;
        }

        @Override
        public Object call() throws Exception {
            return method.invoke(target, args);
        }
    }
}
