/*
 * Extends the API tree node with the settings an event handler carries: the reflected handler
 * method with its listener, parameter and result classes, permission and login requirements,
 * allowed hosts and origins, ordering values and logging rules. The constructor fills only the
 * inherited name and children. Every other field is public and mutable and keeps its Java default
 * (false, 0 or null) until a caller assigns it. The priority constants double at each step: LOW is
 * 10, MEDIUM 20 and HIGH 40.
 */
package com.meituan.msi.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.LoganRule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

@SuppressWarnings("all")
public final class EventSubscription extends ApiNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-210226641099649366L);
    }

    /**
     * 处理优先级低，一般优先级顺序:
     * <p>
     * {@link #PRIORITY_HIGH} > {@link #PRIORITY_MEDIUM} > {@link #PRIORITY_LOW}
     */
    public final static int PRIORITY_LOW = 10;

    /**
     * 处理优先级中，一般优先级顺序:
     * <p>
     * {@link #PRIORITY_HIGH} > {@link #PRIORITY_MEDIUM} > {@link #PRIORITY_LOW}
     */
    public final static int PRIORITY_MEDIUM = PRIORITY_LOW * 2;

    /**
     * 处理优先级高，一般优先级顺序:
     * <p>
     * {@link #PRIORITY_HIGH} > {@link #PRIORITY_MEDIUM} > {@link #PRIORITY_LOW}
     */
    public final static int PRIORITY_HIGH = PRIORITY_MEDIUM * 2;

    public boolean sticky;
    public boolean async;
    public EventSubscription parent;

    public boolean enabled;

    public EventType eventType;
    public boolean debug;

    public boolean foreground;

    public Method handlerMethod;
    public Class<?> listenerClass;
    public Class<?> paramClass;
    public Class<?> resultClass;

    public String permission;
    public boolean requireLogin;

    public int order;

    public float weight;

    public String description;

    public boolean deprecated;

    public String logTag;
    public LoganRule loganRule;

    public Set<String> allowedHosts;
    public Set<String> allowedOrigins;

    public EventSubscription(String name, ArrayList<ApiNode> children) {
        super(name, children);
        // Java requires super to run first, so the patch hook here can only replace what follows
        // it. Since the rest of the body is empty, a dispatched call leaves name and children as
        // super set them.
        Object[] args = {name, children};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f65568d04171aa87f74b2e66eae547cf",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f65568d04171aa87f74b2e66eae547cf");
            return;
        }
    }

}
