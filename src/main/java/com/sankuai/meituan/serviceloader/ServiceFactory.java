/*
 * Creates a service object on demand by looking up a service name in a map from names to class
 * names, then instantiating the mapped class through the stored class loader. The constructor
 * stores the inputs. load checks the name and passes it to loadService, which resolves the class
 * name and calls ClassInstantiator. Most methods first ask PatchProxy whether a redirect is
 * registered on changeQuickRedirect. If one is, they return what accessDispatch gives and skip
 * their own body.
 */
package com.sankuai.meituan.serviceloader;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;

public final class ServiceFactory<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-374743447151072099L);
    }

    public String serviceName;
    public Map<String, String> classNames;
    public ClassLoader classLoader;

    /**
     * The parameter order differs from the field order. When the redirect handles construction,
     * all three fields stay null.
     */
    public ServiceFactory(Map<String, String> classNames, String serviceName, ClassLoader classLoader) {
        if (PatchProxy.isSupport(new Object[]{classNames, serviceName, classLoader}, this, changeQuickRedirect, false,
                "fe9b92a2eb328656d5188c52b4cb7cab",
                6917529027641081856L
        )) {
            PatchProxy.accessDispatch(new Object[]{classNames, serviceName, classLoader}, this,
                    changeQuickRedirect, false,
                    "fe9b92a2eb328656d5188c52b4cb7cab"
            );
        } else {
            this.serviceName = serviceName;
            this.classNames = classNames;
            this.classLoader = classLoader;
        }
    }

    private String getServiceName() {
        return this.serviceName;
    }

    /**
     * Returns null for a null or empty name without touching the map, so a factory built without a
     * name never instantiates anything.
     */
    public final T load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1b015883a414d961c5becf6aa4e4d58d",
                4611686018427387904L
        )) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1b015883a414d961c5becf6aa4e4d58d"
            );
        } else {
            return TextUtils.isEmpty(this.serviceName) ? null : this.loadService(this.serviceName);
        }
    }

    private Set<String> getServiceNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c28e00b00c8f49a6b781aa050762fe06",
                4611686018427387904L
        )) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c28e00b00c8f49a6b781aa050762fe06"
            );
        } else {
            return this.classNames.keySet();
        }
    }

    /**
     * Example: with classNames {"pay" -> "a.b.PayImpl"}, the name "pay" yields
     * ClassInstantiator.instantiate(classLoader, "a.b.PayImpl"), while "cart", which is absent
     * from the map, yields null. classNames must not be null here, or get throws
     * NullPointerException.
     */
    private T loadService(String serviceName) {
        if (PatchProxy.isSupport(new Object[]{serviceName}, this, changeQuickRedirect, false,
                "b3b77fbd6f4815141da51bcffdd5d67c",
                4611686018427387904L
        )) {
            return (T) PatchProxy.accessDispatch(new Object[]{serviceName}, this, changeQuickRedirect, false,
                    "b3b77fbd6f4815141da51bcffdd5d67c"
            );
        } else if (TextUtils.isEmpty(serviceName)) {
            return null;
        } else {
            String className = this.classNames.get(serviceName);
            // The cast to T is unchecked, so a class of the wrong type fails only where the caller
            // uses the result.
            return TextUtils.isEmpty(className) ? null : (T) ClassInstantiator.instantiate(this.classLoader, className);
        }
    }
}
