/*
 * Builds an Android View for an ObjectHandle. It wraps the handle in a ConfigHolder, finds the
 * ViewFactory class registered for the runtime class of the holder's config, creates that factory
 * by reflection and lets it produce the view.
 */
package com.meituan.android.mtb.container.uniffi;

import android.view.View;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;

import uniffi.mtb_container_recce_core.ObjectHandle;

public final class ContainerViewFactory {

    /**
     * Lookups use the exact runtime class from getClass(), so a subclass of a registered handle
     * type finds no entry.
     */
    public static final HashMap<Class<? extends ObjectHandle>, Class<? extends ViewFactory>> viewClasses =
            new HashMap<>();

    static {
        Paladin.record(-49394525158480615L);
        viewClasses.put(ObjectHandle.RootViewHandle.class, RecceViewFactory.class);
        viewClasses.put(ObjectHandle.LoadingViewHandle.class, LoadingViewFactory.class);
        viewClasses.put(ObjectHandle.StackViewHandle.class, StackViewFactory.class);
        viewClasses.put(ObjectHandle.WebviewHandle.class, WebViewFactory.class);
    }

    private static View createView(ActivityHost activityHost, ConfigHolder configHolder) {
        Class<? extends ViewFactory> viewFactoryClass = viewClasses.get(configHolder.config.getClass());
        // A missing mapping fails at once with an unchecked exception that names the unmatched
        // class.
        if (viewFactoryClass == null) {
            throw new RuntimeException("找不到对应的 View " + configHolder.config.getClass());
        }
        try {
            // Each call creates a new factory through its no-argument constructor. Reflection
            // failures and any exception thrown by createView are rethrown wrapped in a
            // RuntimeException.
            ViewFactory viewFactory = viewFactoryClass.newInstance();
            return viewFactory.createView(activityHost, configHolder);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static View create(ActivityHost activityHost, ObjectHandle objectHandle) {
        ConfigHolder configHolder = new ConfigHolder(objectHandle);
        return createView(activityHost, configHolder);
    }

}
