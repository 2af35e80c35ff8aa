// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bridge without a JS engine. Native modules are held by their class (and by every interface
 * and superclass they are reachable as); a call on a JS module interface is not run but recorded
 * as a JSCall, in order, so that emitted events can be read back.
 */
public class CatalystInstanceImpl implements CatalystInstance {

    /** One call that native code made into a JS module. */
    public static final class JSCall {
        public final String module;
        public final String method;
        public final Object[] args;

        JSCall(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            return module + "." + method + java.util.Arrays.toString(args);
        }
    }

    private final Map<Class<?>, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final Map<Class<?>, JavaScriptModule> mJSModules = new HashMap<>();
    private final List<JSCall> mJSCalls = Collections.synchronizedList(new ArrayList<JSCall>());

    public CatalystInstanceImpl(Collection<? extends NativeModule> nativeModules) {
        for (NativeModule module : nativeModules) {
            mNativeModules.put(module.getClass(), module);
        }
        for (NativeModule module : nativeModules) {
            for (Class<?> type = module.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                if (!mNativeModules.containsKey(type)) {
                    mNativeModules.put(type, module);
                }
                for (Class<?> implemented : type.getInterfaces()) {
                    if (NativeModule.class.isAssignableFrom(implemented) && !mNativeModules.containsKey(implemented)) {
                        mNativeModules.put(implemented, module);
                    }
                }
            }
        }
        for (NativeModule module : nativeModules) {
            module.initialize();
        }
    }

    @Override
    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        JavaScriptModule module = mJSModules.get(jsInterface);
        if (module == null) {
            final String moduleName = jsInterface.getSimpleName();
            module = (JavaScriptModule) Proxy.newProxyInstance(jsInterface.getClassLoader(),
                    new Class<?>[]{jsInterface}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (method.getDeclaringClass() == Object.class) {
                                switch (method.getName()) {
                                    case "equals":
                                        return proxy == args[0];
                                    case "hashCode":
                                        return System.identityHashCode(proxy);
                                    default:
                                        return "JSModule " + moduleName;
                                }
                            }
                            mJSCalls.add(new JSCall(moduleName, method.getName(), args));
                            return null;
                        }
                    });
            mJSModules.put(jsInterface, module);
        }
        return jsInterface.cast(module);
    }

    /** Every call made into JS modules so far, oldest first. */
    public List<JSCall> getJSCalls() {
        synchronized (mJSCalls) {
            return new ArrayList<>(mJSCalls);
        }
    }

    @Override
    public synchronized <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        return nativeModuleInterface.cast(mNativeModules.get(nativeModuleInterface));
    }
}
