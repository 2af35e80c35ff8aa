/*
 * Routes any object to the single-argument method of a component that accepts that object's class,
 * by reflection. The constructor gets a map from parameter type to public method. The map is built
 * once per component class and kept in a static cache shared by all instances. inject tries the
 * target's runtime class, then each superclass in turn, and invokes the first method found on the
 * stored component. getComponent returns that component.
 */
package com.meituan.epassport.injector;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class ComponentReflectionInjector<T> implements Injector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by component class. Each map is filled inside the lock before being put, and is only
     * read afterwards.
     */
    private static ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> cache;
    private Class<T> mComponentClass;
    private T mComponent;
    private HashMap<Class<?>, Method> mMethods;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ffd8417fbc693ca35856a92d24e99ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ffd8417fbc693ca35856a92d24e99ad", new Class[0], Void.TYPE);
        } else {
            cache = new ConcurrentHashMap<>();
        }
    }

    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        if (PatchProxy.isSupport(new Object[]{componentClass, component}, this, changeQuickRedirect, false, "de66f3e1e1f9e5734777b49c3531de38", 6917529027641081856L, new Class[]{Class.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{componentClass, component}, this, changeQuickRedirect, false, "de66f3e1e1f9e5734777b49c3531de38", new Class[]{Class.class, Object.class}, Void.TYPE);
            return;
        }
        this.mComponentClass = componentClass;
        this.mComponent = component;
        this.mMethods = getMethods(componentClass);
    }

    public T getComponent() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mComponent;
    }

    public void inject(Object target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "1950bb3839871ef17fc8736f152d54b7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "1950bb3839871ef17fc8736f152d54b7", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        Class<?> clazz = target.getClass();
        Method injectMethod = this.mMethods.get(clazz);
        // Lookup uses exact classes and climbs superclasses only; interfaces are never checked.
        // Example: B extends A and only A has an overload. get(B) is null, so the loop moves to A
        // and stops with A's method. If nothing up to Object matches, getSuperclass returns null
        // and the loop breaks.
        while (injectMethod == null) {
            Class<?> superClass = clazz.getSuperclass();
            if (superClass == null) {
                break;
            }
            injectMethod = this.mMethods.get(superClass);
            clazz = superClass;
        }
        if (injectMethod == null) {
            throw new RuntimeException(String.format("No %s injecting method exists in %s mComponent", new Object[]{target.getClass(), this.mComponentClass}));
        }
        try {
            injectMethod.invoke(this.mComponent, new Object[]{target});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static HashMap<Class<?>, Method> getMethods(Class<?> clazz) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{clazz}, null, changeQuickRedirect, true, "f7363226dcbdf3d4da411ffc7735faee", 4611686018427387904L, new Class[]{Class.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{clazz}, null, changeQuickRedirect, true, "f7363226dcbdf3d4da411ffc7735faee", new Class[]{Class.class}, HashMap.class);
        }
        HashMap<Class<?>, Method> methods = cache.get(clazz);
        if (methods == null) {
            // The unlocked get serves the common case. The second get inside the lock keeps two
            // threads that both missed from each building a map.
            synchronized (cache) {
                methods = cache.get(clazz);
                if (methods == null) {
                    methods = new HashMap<>();
                    Method[] methodArr = clazz.getMethods();
                    int length = methodArr.length;
                    for (int i = 0; i < length; i++) {
                        Class<?>[] parameterTypes = methodArr[i].getParameterTypes();
                        // Public one-parameter methods, inherited ones included, are keyed by
                        // their parameter type. Two methods with the same parameter type leave
                        // only the one that getMethods lists later.
                        if (parameterTypes.length == 1) {
                            methods.put(parameterTypes[0], methodArr[i]);
                        }
                    }
                    cache.put(clazz, methods);
                }
            }
        }
        return methods;
    }
}
