/*
 * Runs the receiving side of a remote call: dispatchCall loads the named class, builds the
 * argument array, finds the target method, invokes it and wraps the result in a ParamMap. Methods
 * are looked up first by MethodName annotation value, then by Java name plus argument types, with
 * hits kept in methodCache. Instance methods run on an object from objectCache, a public
 * no-argument constructor, or a public static method returning the class. The params field is
 * shared state written by prepareParams and read by lookup and invocation, so it must be prepared
 * first. describeClass exposes a class's static fields as a ParamMap.
 */
package com.sankuai.wm.webview.multipro.core;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.wm.webview.multipro.utils.ModifierChecks;
import com.sankuai.wm.webview.multipro.utils.StaticFieldUtils;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves and invokes the target method of a remote call.
 */

public class RemoteWorker {

    /**
     * Instances keyed by className.hashCode(); an entry is added once and reused for every later
     * instance call on that class.
     */
    public ConcurrentHashMap<Integer, Object> objectCache = new ConcurrentHashMap<>();

    /**
     * Holds both lookup kinds; keys hash the class name, the method key and either the argument
     * signature or the literal annotation, so the two kinds get separate entries.
     */
    public ConcurrentHashMap<Integer, Method> methodCache = new ConcurrentHashMap<>();

    /**
     * Argument array of the call being dispatched, rebuilt by prepareParams on each dispatchCall
     * and read by findMethod, paramSignature and invokeMethod.
     */
    public Object[] params = null;

    public ClassLoader classLoader = RemoteWorker.class.getClassLoader();

    public static final String TAG = "RemoteWorker";
    /**
     * Used to post context-taking void methods to the main thread; see invokeMethod.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ParamMap describeClass(String clazzName) {
        try {
            // Resolves the class with the same loader dispatchCall uses; an unknown name ends in a
            // null return.
            ParamMap syncData = StaticFieldUtils.toParamMap(classLoader.loadClass(clazzName));
            return syncData;
        } catch (ClassNotFoundException e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    /**
     * Responsible for the final invocation.
     */
    public final ParamMap dispatchCall(String className, String methodName, ParamMap paramMap,
                                       IStartActivityListener startActivityListener,
                                       IMultiProListener resultListener) throws RemoteException {
        try {
            AppLogger.logInfo(TAG, className + "    " + methodName);
            Class clazz = classLoader.loadClass(className);
            // Must run before the lookups, since findMethod matches against params and keys its
            // cache on them.
            prepareParams(paramMap, resultListener);
            Method targetMethod = findAnnotatedMethod(className, methodName, clazz);
            // Fallback: methodName is treated as a Java method name when no annotation value
            // matches it.
            if (targetMethod == null) {
                targetMethod = findMethod(className, methodName, clazz);
            }
            if (targetMethod == null) {
                AppLogger.logError(TAG, "cannot find the method " + methodName);
                WebProcessSniffer.reportSmell("remote_call_method", "handle_remote_method_error", "targetMethod is null",
                        "className: " + className + " ; methodName: " + methodName);
                return new ParamMap();

            }
            // Static methods need no target object and are invoked with a null receiver.
            if (ModifierChecks.isStaticMethod(targetMethod)) {
                Object res = invokeMethod(targetMethod, null, params, paramMap, startActivityListener);
                AppLogger.logInfo(TAG, "result of static method :" + methodName + " ;class : " + className + " ;result : " + res);
                // The result is wrapped even when invokeMethod returned null, as it does for calls
                // posted to the main thread.
                return new ParamMap().build(res);
            }
            Object targetObject = getTargetObject(className, clazz);

            if (targetObject == null) {
                WebProcessSniffer.reportSmell("remote_call_method", "handle_remote_target_object_error", "targetObj is null",
                        "className: " + className + " ; methodName: " + methodName);
                return new ParamMap();
            }

            Object res = invokeMethod(targetMethod, targetObject, params, paramMap, startActivityListener);
            AppLogger.logInfo(TAG, "result of method :" + res + " ; methodName = " + methodName);
            return new ParamMap().build(res);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            WebProcessSniffer.reportSmell("remote_call_method", "handle_remote_worker_exception", "remote worker handle exception:className: " + className + " ; methodName:" + methodName,
                    e.toString());
        }
        // Reached only after an exception, so failures return an empty ParamMap instead of
        // propagating.
        return new ParamMap();
    }

    /**
     * Dropping both caches only costs speed: later calls repeat the reflective lookups and
     * instance creation.
     */
    private void clearCaches() {
        AppLogger.logInfo(TAG, "onTrimMemory");
        methodCache.clear();
        objectCache.clear();
    }

    @Nullable
    private <T> Method findMethod(String className, String methodName, Class<T> clazz) {
        Method targetMethod = null;
        // The key includes the argument runtime types, so a call with different argument classes
        // does a fresh search.
        int methodKey = (className + methodName + paramSignature()).hashCode();
        Method m = methodCache.get(methodKey);
        if (m != null) {
            return m;
        }
        Method[] allMethods = clazz.getMethods();
        // The first method in getMethods order whose non-null arguments all fit wins; a null
        // argument matches any parameter type.
        for (Method met : allMethods) {
            Class<?>[] paramTypes = met.getParameterTypes();
            // Only public methods, inherited ones included, are candidates, and the parameter
            // count must equal params.length, which counts any appended result listener.
            if (met.getName().equals(methodName) && paramTypes.length == params.length) {
                int i = 0;
                for (; i < paramTypes.length; i++) {
                    if (params[i] == null)
                        continue; // for placeholder, null is just a placeholder.
                    if (!paramTypes[i].isInstance(params[i])) {
                        break; // param type didn't match.
                    }
                }
                // i reaches the end only when no break happened, meaning every argument matched.
                if (i == paramTypes.length) {
                    targetMethod = met;
                    break;
                }
            }
        }
        if (targetMethod == null) {
            return null;
        }
        methodCache.put(methodKey, targetMethod);
        return targetMethod;
    }

    private String paramSignature() {
        // Example: params {"x", null, 5} gives "3,java.lang.String,,java.lang.Integer", since a
        // null slot contributes an empty name.
        StringBuilder sb = new StringBuilder().append(params.length);
        for (Object p : params) {
            sb.append(',').append(p == null ? "" : p.getClass().getName());
        }
        return sb.toString();
    }

    private <T> Method findAnnotatedMethod(String className, String methodKeyValue, Class<T> clazz) {
        if (TextUtils.isEmpty(methodKeyValue)) {
            return null;
        }
        Method result = null;
        // Unlike findMethod, this key ignores argument types, so one annotated method serves every
        // argument list.
        int methodKey = (className + methodKeyValue + "annotation").hashCode();
        Method m = methodCache.get(methodKey);
        if (m != null) {
            return m;
        }
        Method[] allMethods = clazz.getMethods();
        // Runs before matching so that in debug builds a duplicate annotation value throws instead
        // of the first match being taken.
        validateMethodNames(allMethods);
        for (Method met : allMethods) {
            MethodName methodName = met.getAnnotation(MethodName.class);
            if (methodName != null) {
                String keyValue = methodName.value();
                if (keyValue.equals(methodKeyValue)) {
                    result = met;
                    break;
                }
            }
        }
        // A private match is rejected here and not cached, so the search repeats on later calls.
        if (result == null || ModifierChecks.isPrivateMethod(result)) {
            return null;
        }
        methodCache.put(methodKey, result);
        return result;
    }

    private void validateMethodNames(Method[] allMethods) {
        if (!AppEnv.isDebugMode()) { // ensure validate in the debug environment for the better performance.
            return;
        }
        Set<String> nameKeySet = new HashSet<>();
        for (Method method : allMethods) {
            MethodName methodName = method.getAnnotation(MethodName.class);
            // Unannotated methods add null to the set, which never trips the duplicate check
            // because that check requires a non-null key.
            String nameKey = methodName == null ? null : methodName.value();
            if (nameKey != null && nameKeySet.contains(nameKey)) {
                AppLogger.logError(TAG, "cannot use same name value for annotations 'MethodName' for two different method. ");
                // The message, in Chinese, names the duplicated annotation value.
                throw new RuntimeException("同一类中不能出现多个值相同的注解 @MethodName, " + nameKey + "在多个方法重复使用。");
            } else {
                nameKeySet.add(nameKey);
            }
        }
    }


    @Nullable
    private <T> Object getTargetObject(String className, Class<T> clazz) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // from cache.
        Object s = objectCache.get(className.hashCode());
        if (s != null) {
            return s;
        }
        // maybe there is a constructor to create an instance.
        try {
            // Any failure here, such as a missing public no-argument constructor, is logged and
            // falls through to the static-method search.
            s = clazz.newInstance();
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "cannot intantiate the Object by public constructor");
        }
        if (s == null) {
            // the class has a public static method for getting this instance.
            for (Method meth : clazz.getDeclaredMethods()) {
                AppLogger.logInfo(TAG, "method:" + meth.getName());
                if (ModifierChecks.isStaticMethod(meth) && ModifierChecks.isPublicMethod(meth)) {
                    if (meth.getReturnType().equals(clazz)) {
                        s = meth.invoke(null);
                        break;
                    }
                }
            }
        }
        // A null instance is not cached, so the search repeats on the next call.
        if (objectCache.get(className.hashCode()) == null && s != null) {
            objectCache.put(className.hashCode(), s);
        }
        return s;
    }

    private Object invokeMethod(Method method, Object targetObject, Object[] params,
                                ParamMap paramMap, IStartActivityListener startActivityListener) throws InvocationTargetException, IllegalAccessException {
        // void methods that take a context are invoked later on the main thread and return null.
        if (paramMap != null && paramMap.containContext() && mainHandler != null && method.getReturnType().equals(Void.TYPE)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MultiProcessContext multiProContext = new MultiProcessContext();
                        multiProContext.attachListener(startActivityListener);
                        // replace the context placeholder with a context bound to the caller.
                        params[paramMap.contextPos] = multiProContext;
                        method.invoke(targetObject, params);
                    } catch (IllegalAccessException e) {
                        // Exceptions from the posted call are only printed; the caller has already
                        // received null.
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            });
            AppLogger.logInfo(TAG, "invoke async return null");
            return null;
        }
        AppLogger.logInfo(TAG, "invoke sync return real value");
        return method.invoke(targetObject, params);
    }

    private void prepareParams(ParamMap paramMap, IMultiProListener resultListener) {
        // Example: two arguments plus a result listener give a three-slot array with the listener
        // at index 2, so a matching method must take the listener as its last parameter.
        int paramCount = paramMap == null ? 0 : paramMap.size();
        if (resultListener != null) {
            params = new Object[paramCount + 1];
            params[paramCount] = resultListener;
        } else {
            params = new Object[paramCount];
        }
        if (paramMap != null) {
            // Copies the first size() entries of getParamsArray into the front of the array,
            // leaving any listener slot at the end intact.
            System.arraycopy(paramMap.getParamsArray(), 0, params, 0, paramCount);
        }
    }

}
