/*
 * Abstract base for React view managers whose views are EdfuBaseMRNViewGroup subclasses; the
 * subclass passes its view class, and the bridge's questions to the manager are answered by one
 * ViewManagerProxy built in the constructor. getName and getCommandsMap return the proxy's
 * moduleName and methodIndexByName. receiveCommand hands the numeric command back to the proxy's
 * invokeMethod. The exported direct event constants come from the proxy's getConstants, applied to
 * the names the subclass returns from getCallbackFunctions. Subclasses supply only the view class,
 * the callback names and the usual view creation.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewGroupManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class EdfuBaseMRNViewGroupManager<T extends EdfuBaseMRNViewGroup> extends ViewGroupManager<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewManagerProxy viewManagerProxy;

    public EdfuBaseMRNViewGroupManager(Class<T> viewClass) {
        Object[] args = {viewClass};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "21c4b0db4dc71122d8cee71ce077abce",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "21c4b0db4dc71122d8cee71ce077abce");
            return;
        }
        // The proxy receives both the view class and this manager. resolveModuleName and
        // scanMethods run here, in that order, before the bridge can call getName or
        // getCommandsMap, which read moduleName and methodIndexByName straight from the proxy.
        viewManagerProxy = new ViewManagerProxy(viewClass, this);

        viewManagerProxy.resolveModuleName();
        viewManagerProxy.scanMethods();
    }

    @NonNull
    @Override
    public String getName() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d22eb66ef87760d2dc5c8e163c97a43a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d22eb66ef87760d2dc5c8e163c97a43a");
        }
        return viewManagerProxy.moduleName;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "730eaccc39320626730bbce6b1dfa217",
                4611686018427387904L)) {
            return (Map<String, Integer>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "730eaccc39320626730bbce6b1dfa217");
        }
        return viewManagerProxy.methodIndexByName;
    }

    @Override
    public void receiveCommand(@NonNull T root, int commandId, @Nullable ReadableArray args) {
        Object[] params = {root, new Integer(commandId), args};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "3b4f0a482b2573c55270659aa1a46ee2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "3b4f0a482b2573c55270659aa1a46ee2");
            return;
        }
        viewManagerProxy.invokeMethod(root, commandId, args);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6ef553421cee93192caf7a9186f370fd",
                4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6ef553421cee93192caf7a9186f370fd");
        }
        return viewManagerProxy.getConstants(getCallbackFunctions());
    }

    /**
     * Called each time getExportedCustomDirectEventTypeConstants runs, and the array is handed
     * straight to the proxy's getConstants.
     */
    public abstract String[] getCallbackFunctions();
}
