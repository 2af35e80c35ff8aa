/*
 * Creates native UI components by tag and routes numbered operations from a node pointer to the
 * matching component. createComponent finds a factory for the tag, builds the component and stores
 * the node id on it. dispatchComponentCall looks components up by pointer in a ComponentRegistry
 * and runs one numbered operation: child insertion or removal, attributes, listeners, properties,
 * animation, layout queries, measurement or destruction. Both methods first ask PatchProxy about
 * the call, and when it reports support they return its dispatched result instead of running their
 * own body.
 */
package com.sankuai.waimai.machpro.instance;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.MachPro;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.ComponentRegistry;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.component.ComponentFactory;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.waimai.machpro.util.ThreadUtils;

/**
 * Component相关的辅助方法
 */
public final class ComponentHelper2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4973780551368698029L);
    }

    /**
     * 创建Component
     */
    public static MPComponent<? extends View> createComponent(MPContext context, String tag, long componentId) {
        // Arguments are packed in declared order, which is the order the dispatched call receives
        // them in.
        Object[] objects = {context, tag, componentId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "64054166f83e9a12c39147895b0008f0", 4611686018427387904L)) {
            return (MPComponent) PatchProxy.accessDispatch(objects, null, redirect, true, "64054166f83e9a12c39147895b0008f0");
        }
        // A null factory means no factory is known for this tag.
        ComponentFactory componentFactory = MachPro.getInstance().getComponentFactory(tag);
        if (componentFactory == null) {
            String errorMessage = "UIComponent not found-->tag = " + tag;
            MachProLogger.log(errorMessage);
            // The exception is reported only in debug mode and only when the context has an
            // instance; otherwise the missing tag is just logged.
            if (MachPro.getInstance().config.debugMode && context.getInstance() != null) {
                context.getInstance().reportException(new RuntimeException(errorMessage));
            }
            // Callers get null both for an unknown tag and when the factory fails to create a
            // component.
            return null;
        }
        MPComponent component = componentFactory.create(context);
        if (component != null) {
            // The node id is recorded only on a successfully created component.
            component.setNativeNodePtr(componentId);
        } else {
            MachProLogger.log("instance UI component failed:-->tag = " + tag);
        }
        return component;
    }

    /**
     * 按methodId对nodePtr对应的Component执行操作，仅限主线程调用
     */
    public static Object dispatchComponentCall(long nodePtr, int methodId, Object[] args, ComponentRegistry componentRegistry) {
        // The primitive arguments are boxed so they fit the Object array passed to PatchProxy.
        Object[] objects = {Long.valueOf(nodePtr), Integer.valueOf(methodId), args, componentRegistry};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "b115c3f7aaa47412ac591cc221e446ca", 4611686018427387904L)) {
            return (Object) PatchProxy.accessDispatch(objects, null, redirect, true, "b115c3f7aaa47412ac591cc221e446ca");
        }
        // This check runs before the registry lookup, so an off-thread call throws even for an
        // unknown pointer.
        if (!ThreadUtils.isMainThread()) {
            throw new RuntimeException("仅限主线程操作Component！！！");
        }
        MPComponent component = componentRegistry.getComponent(nodePtr);
        // An unknown pointer yields null and no operation runs.
        if (component == null) {
            return null;
        }
        // Each case checks args for null and length first and does nothing when they fall short.
        // For example, methodId 4 with {"key", value} sets an attribute, but with only {"key"}
        // nothing happens. An unlisted id also returns null.
        switch (methodId) {
            case 1:
                if (args != null && args.length >= 1) {
                    MPComponent child = componentRegistry.getComponent(((Long) args[0]).longValue());
                    // A null anchor is passed here, while case 2 passes the second looked-up
                    // component as the anchor.
                    component.appendChildComponent(child, null);
                }
                break;
            case 2:
                if (args != null && args.length >= 2) {
                    MPComponent child = componentRegistry.getComponent(((Long) args[0]).longValue());
                    MPComponent target = componentRegistry.getComponent(((Long) args[1]).longValue());
                    component.appendChildComponent(child, target);
                }
                break;
            case 3:
                if (args != null && args.length >= 1) {
                    MPComponent child = componentRegistry.getComponent(((Long) args[0]).longValue());
                    component.removeChild(child);
                }
                break;
            case 4:
                if (args != null && args.length >= 2) {
                    // args[0] must be a String, or the cast throws ClassCastException.
                    component._setAttribute((String) args[0], args[1]);
                }
                break;
            case 5:
                if (args != null && args.length >= 1) {
                    component._addEventListener((String) args[0]);
                }
                break;
            case 6:
                if (args != null && args.length >= 1) {
                    component._removeEventListener((String) args[0]);
                }
                break;
            case 7:
                if (args != null && args.length >= 2) {
                    component._setProperty((String) args[0], args[1]);
                }
                break;
            case 8:
                if (args != null && args.length >= 1) {
                    component._removeProperty((String) args[0]);
                }
                break;
            case 9:
                if (args != null && args.length >= 2) {
                    component._setAnimation((MachMap) args[0], (MPJSCallBack) args[1]);
                }
                break;
            case 10:
                // The result is returned directly and args is ignored, as in case 11.
                return component.getViewLayoutInfo();
            case 12:
                if (args != null && args.length >= 1) {
                    // The element must be a boxed Long for this unboxing cast to succeed.
                    long viewId = (long) args[0];
                    MPComponent viewComponent = componentRegistry.getComponent(viewId);
                    // viewComponent is null if viewId is not in the registry.
                    return component.measureInView(viewComponent);
                }
                break;
            case 11:
                return component.getViewLayoutInScreen();
            case 13:
                // The component is torn down before its registry entry for nodePtr is released.
                component._onDestroy();
                componentRegistry.release(nodePtr);
                break;
            case 14:
                if (args != null && args.length >= 1) {
                    component.measureAsync((MPJSCallBack) args[0]);
                }
                break;
            case 15:
                // The whole args array is forwarded unchecked, and the component interprets it;
                // case 16 does the same.
                component.measureInViewAsync(args);
                break;
            case 16:
                component.measureInWindowAsync(args);
                break;
        }
        return null;
    }
}
