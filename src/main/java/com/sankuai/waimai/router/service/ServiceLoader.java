package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.core.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The router's services: implementations registered by name under an interface name and a key
 * (g.a, from generated/a), made by reflection when asked for, once each when registered as
 * singletons. The registrations in generated/a are read on first use. A class that cannot be made
 * is reported to core.d and left out.
 */
public class ServiceLoader<T> {
    private static final Map<String, ServiceLoader<?>> LOADERS = new HashMap<>();
    private static boolean registered;

    private final Map<String, String> implementations = new LinkedHashMap<>();
    private final Map<String, Boolean> singletons = new HashMap<>();
    private final Map<String, Object> instances = new HashMap<>();

    private ServiceLoader() {
    }

    private static synchronized ServiceLoader<?> of(String interfaceName) {
        ServiceLoader<?> loader = LOADERS.get(interfaceName);
        if (loader == null) {
            loader = new ServiceLoader<>();
            LOADERS.put(interfaceName, loader);
        }
        return loader;
    }

    static synchronized void put(String interfaceName, String key, String implementationName, boolean singleton) {
        ServiceLoader<?> loader = of(interfaceName);
        loader.implementations.put(key, implementationName);
        loader.singletons.put(key, singleton);
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> type) {
        synchronized (ServiceLoader.class) {
            if (!registered) {
                registered = true;
                com.sankuai.waimai.router.generated.a.a();
            }
        }
        return (ServiceLoader<T>) of(type.getName());
    }

    /**
     * One instance of every implementation, in registration order.
     */
    public List<T> getAll() {
        List<String> keys;
        synchronized (ServiceLoader.class) {
            keys = new ArrayList<>(implementations.keySet());
        }
        List<T> services = new ArrayList<>();
        for (String key : keys) {
            T service = get(key);
            if (service != null) {
                services.add(service);
            }
        }
        return services;
    }

    /**
     * The implementation registered under key, or null.
     */
    @SuppressWarnings("unchecked")
    public T get(String key) {
        String name;
        boolean singleton;
        synchronized (ServiceLoader.class) {
            name = implementations.get(key);
            if (name == null) {
                return null;
            }
            singleton = Boolean.TRUE.equals(singletons.get(key));
            if (singleton && instances.containsKey(key)) {
                return (T) instances.get(key);
            }
        }
        try {
            T service = (T) Class.forName(name).getConstructor().newInstance();
            if (singleton) {
                synchronized (ServiceLoader.class) {
                    if (instances.containsKey(key)) {
                        return (T) instances.get(key);
                    }
                    instances.put(key, service);
                }
            }
            return service;
        } catch (ReflectiveOperationException | LinkageError error) {
            d.b(new IllegalStateException("cannot make service " + name, error));
            return null;
        }
    }
}
