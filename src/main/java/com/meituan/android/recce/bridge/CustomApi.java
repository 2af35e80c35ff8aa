/*
 * Base class for bridge APIs that JavaScript calls by name: a subclass declares one method marked
 * with RecceInterface, and dispatch or invoke find that method by reflection, turn a JSON argument
 * array into Java values, and call it on this instance. The activity, Recce context and bridge
 * container are held through weak references that the caller sets before a call, and subclasses
 * read them back through the getters. getParamsList and getResultList read the same annotation to
 * describe the method's inputs and outputs.
 */
package com.meituan.android.recce.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.google.gson.JsonArray;
import com.meituan.android.recce.context.HostRunData;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CustomApi {

    public static final String TAG = "RecceCustomApi";

    /**
     * Weak references, so a bridge instance does not keep the activity, context or container
     * alive; each getter returns null once its target is collected or was never set.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<RecceContext2> recceContextRef;
    public WeakReference<BridgeManager2> containerRef;

    /**
     * A null argument is ignored rather than clearing the reference, so once set, these references
     * can only be replaced by another non-null object.
     */
    public final void setActivity(Activity activity) {
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public final Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            return null;
        }
    }

    public final RecceContext2 getRecceContext() {
        if (recceContextRef != null && recceContextRef.get() != null) {
            return recceContextRef.get();
        } else {
            return null;
        }
    }

    public final void setRecceContext(RecceContext2 recceContext) {
        if (recceContext != null) {
            recceContextRef = new WeakReference<>(recceContext);
        }
    }

    /**
     * Returns an empty string when the context is gone or its business context has no bundle, so
     * callers never get null from this method.
     */
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public final String getContextName() {
        RecceContext2 context = getRecceContext();
        if (context == null) {
            return "";
        }

        HostRunData data = context.getBusinessContext().getBundle();
        if (data == null) {
            return "";
        }
        return data.bundleName;
    }

    public final BridgeManager2 getContainer() {
        if (containerRef != null && containerRef.get() != null) {
            return containerRef.get();
        } else {
            return null;
        }
    }

    public final void setContainer(BridgeManager2 container) {
        if (container != null) {
            containerRef = new WeakReference<>(container);
        }
    }

    /**
     * Passes the caller's callback into any JsCallback2 parameter; the annotated method's own
     * return value is discarded.
     */
    public final void dispatch(JsonArray arguments, JsCallback2 callback) throws Exception {
        Method recceMethod = findRecceMethod();
        recceMethod.invoke(this, convertArgs(recceMethod.getParameterTypes(), arguments, callback));
    }

    /**
     * For synchronous calls: no callback is supplied, so any JsCallback2 parameter receives null,
     * and the annotated method must return a byte array or this throws.
     */
    public byte[] invoke(JsonArray arguments) throws Exception {
        Method recceMethod = findRecceMethod();
        Object object = recceMethod.invoke(this, convertArgs(recceMethod.getParameterTypes(), arguments, null));
        if (!(object instanceof byte[])) {
            throw new Exception(toString() + " return type is not byte[]");
        }

        return (byte[]) object;
    }

    /**
     * Returns the first method carrying RecceInterface in the array that getDeclaredMethods
     * yields, so a subclass is expected to declare exactly one; inherited methods are not
     * searched.
     */
    @SuppressLint("NewApi")
    private Method findRecceMethod() throws Exception {
        Method[] methods = getClass().getDeclaredMethods();

        if (methods.length <= 0) {
            throw new Exception("interface instance\"" + toString() + "\" has no implementation");
        }

        for (Method method : methods) {
            RecceInterface recceCall = method.getAnnotation(RecceInterface.class);
            // From API 24, the declared-only annotation lookup is used and its result replaces the
            // one from getAnnotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recceCall = method.getDeclaredAnnotation(RecceInterface.class);
            }

            if (recceCall != null) {
                // Makes non-public annotated methods callable through invoke.
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            }
        }

        throw new Exception("interface instance\"" + toString() + "\" method not found");
    }

    /**
     * Uses the same scan as findRecceMethod but returns the annotation's paramsList without
     * touching accessibility.
     */
    @SuppressLint("NewApi")
    public final String[] getParamsList() throws Exception {
        Method[] methods = getClass().getDeclaredMethods();

        if (methods.length <= 0) {
            throw new Exception("interface instance\"" + toString() + "\" has no implementation");
        }

        for (Method method : methods) {
            RecceInterface recceCall = method.getAnnotation(RecceInterface.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recceCall = method.getDeclaredAnnotation(RecceInterface.class);
            }

            if (recceCall != null) {
                return recceCall.paramsList();
            }
        }

        throw new Exception("paramsList is null " + toString());
    }

    @SuppressLint("NewApi")
    public final String[] getResultList() throws Exception {
        Method[] methods = getClass().getDeclaredMethods();

        if (methods.length <= 0) {
            throw new Exception("interface instance\"" + toString() + "\" has no implementation");
        }

        for (Method method : methods) {
            RecceInterface recceCall = method.getAnnotation(RecceInterface.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recceCall = method.getDeclaredAnnotation(RecceInterface.class);
            }

            if (recceCall != null) {
                return recceCall.resultList();
            }
        }

        throw new Exception("resultList is null " + toString());
    }

    /**
     * Each parameter index reads the JSON element at the same index, so a JsCallback2 parameter
     * still uses up a position: for types (String, JsCallback2, String) and arguments
     * ["a","x","b"], slot 0 converts "a", slot 1 gets the callback, slot 2 converts "b", and "x"
     * is never read.
     */
    private Object[] convertArgs(Class[] paramTypes, JsonArray arguments, JsCallback2 callback) {
        Object[] newArgs = new Object[paramTypes.length];

        // With a null argument array, every slot stays null, including any callback slot.
        if (arguments == null) {
            return newArgs;
        }

        for (int i = 0; i < paramTypes.length; i++) {
            Class argType = paramTypes[i];

            if (argType.equals(JsCallback2.class)) {
                newArgs[i] = callback;
            } else {
                // Converters are looked up by exact parameter class, so a subclass or a primitive
                // type not present as a key is rejected.
                if (!ParamConverter.getTypeConverters().containsKey(argType)) {
                    Log.d(TAG, "recce bridge do not support args of type " + argType);
                    throw new RuntimeException("recce bridge do not support args of type " + argType);
                }

                Method converter = ParamConverter.getTypeConverters().get(argType);

                if (converter == null) {
                    Log.d(TAG, "fail to convert param " + i + " to type" + argType);
                    throw new RuntimeException("fail convert param " + i + " to type" + argType);
                }

                // parameters beyond the supplied arguments are converted from null
                try {
                    if (i >= arguments.size()) {
                        // The cast makes reflection pass one null argument to the static
                        // converter; a bare null would be taken as an empty argument array.
                        newArgs[i] = converter.invoke(null, (Object) null);
                    } else {
                        newArgs[i] = converter.invoke(null, arguments.get(i));
                    }
                } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
                    Log.d(TAG, "can't convert param " + i + " to type" + argType, e);
                    throw new RuntimeException("can't convert param " + i + " to type" + argType, e);
                }
            }
        }

        return newArgs;
    }
}
