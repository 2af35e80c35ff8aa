/*
 * Abstract base for React view managers whose views are EdfuBaseMRNView subclasses, built on
 * SimpleViewManager, so its views take no React children. The subclass passes its view class, and
 * one ViewManagerProxy created in the constructor supplies the module name, the command map and
 * command invocation. Exported direct event constants are built by the proxy from the names
 * returned by getCallbackFunctions. Apart from the base type, this mirrors
 * EdfuBaseMRNViewGroupManager step for step.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class EdfuBaseMRNViewManager<T extends EdfuBaseMRNView> extends SimpleViewManager<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewManagerProxy viewManagerProxy;

    public EdfuBaseMRNViewManager(Class<T> viewClass) {
        Object[] args = {viewClass};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "832f236e2b5cf10f1b7fcec91b44c5f1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "832f236e2b5cf10f1b7fcec91b44c5f1");
            return;
        }
        // resolveModuleName and scanMethods must run before the bridge calls getName or
        // getCommandsMap, because those methods return the proxy's moduleName and
        // methodIndexByName as they stand.
        viewManagerProxy = new ViewManagerProxy(viewClass, this);
        viewManagerProxy.resolveModuleName();
        viewManagerProxy.scanMethods();
    }

    @NonNull
    @Override
    public String getName() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ecf8011e765b90bad10e7c45b1d4a438",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ecf8011e765b90bad10e7c45b1d4a438");
        }
        return viewManagerProxy.moduleName;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1099ef2cfff3f751333fd6b376cba76a",
                4611686018427387904L)) {
            return (Map<String, Integer>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1099ef2cfff3f751333fd6b376cba76a");
        }
        return viewManagerProxy.methodIndexByName;
    }

    @Override
    public void receiveCommand(@NonNull T root, int commandId, @Nullable ReadableArray args) {
        Object[] params = {root, new Integer(commandId), args};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "2216e5c0e78c5dc9dffa63dcf168d4cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "2216e5c0e78c5dc9dffa63dcf168d4cf");
            return;
        }
        viewManagerProxy.invokeMethod(root, commandId, args);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c2d19e521ffb3b8c144a1dfa472ace37",
                4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c2d19e521ffb3b8c144a1dfa472ace37");
        }
        return viewManagerProxy.getConstants(getCallbackFunctions());
    }

    /**
     * Read on every call to getExportedCustomDirectEventTypeConstants and passed unchanged to the
     * proxy's getConstants.
     */
    public abstract String[] getCallbackFunctions();
}
