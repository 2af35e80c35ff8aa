package com.meituan.msc.jse.bridge;

import org.json.JSONArray;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the Java side of JS modules: a proxy of the module's interface whose calls become
 * JS calls of the same module (the interface's simple name) and method, with the arguments as a
 * JSON array. One proxy per interface.
 */
public final class JavaScriptModuleRegistry {

    private final Map<Class<? extends JavaScriptModule>, JavaScriptModule> moduleInstances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T extends JavaScriptModule> T getJavaScriptModule(JSFunctionCaller caller, Class<T> moduleInterface) {
        JavaScriptModule module = moduleInstances.get(moduleInterface);
        if (module == null) {
            module = (JavaScriptModule) Proxy.newProxyInstance(moduleInterface.getClassLoader(),
                    new Class[]{moduleInterface}, new ModuleInvocationHandler(caller, moduleInterface));
            moduleInstances.put(moduleInterface, module);
        }
        return (T) module;
    }

    private static final class ModuleInvocationHandler implements InvocationHandler {
        private final JSFunctionCaller caller;
        private final Class<? extends JavaScriptModule> moduleInterface;

        ModuleInvocationHandler(JSFunctionCaller caller, Class<? extends JavaScriptModule> moduleInterface) {
            this.caller = caller;
            this.moduleInterface = moduleInterface;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return moduleInterface.getSimpleName() + " JS module";
                }
            }
            JSONArray arguments = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    arguments.put(arg == null ? org.json.JSONObject.NULL : MSCReadableArray.toJson(arg));
                }
            }
            caller.callFunction(moduleInterface.getSimpleName(), method.getName(), arguments);
            return null;
        }
    }
}
