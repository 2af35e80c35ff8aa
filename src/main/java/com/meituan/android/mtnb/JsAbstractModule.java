/*
 * Base for a bridge module that maps command names to JsCommand classes. The constructor fills
 * info from the subclass's name, business name and version, creates an empty command map, then
 * calls onInit, where subclasses register commands through addCommand. isSupport and getCommand
 * route a JsMessage: the business name must match, the module name must be empty or match, and the
 * command name selects a class, from which each call builds a fresh instance.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.JsCommand;
import com.meituan.android.interfaces.JsMessage;
import com.meituan.android.interfaces.JsModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public abstract class JsAbstractModule implements JsModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JsModule.Info info;

    protected Map<String, Class<? extends JsCommand>> commandMap;

    public abstract String getBusinessName();

    public abstract String getCurrentName();

    public abstract String getVersion();

    public abstract void onInit() throws Exception;

    /**
     * The abstract getters and onInit run during construction, before any subclass field
     * initialisers, so they must not depend on subclass instance fields.
     */
    public JsAbstractModule() throws Exception {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9c42927ba782a08e39a799c3b1e5c73", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9c42927ba782a08e39a799c3b1e5c73");
            return;
        }
        this.info = new JsModule.Info();
        this.info.setBusinessName(getBusinessName());
        this.info.setVersion(getVersion());
        this.info.setName(getCurrentName());
        // The map is created before onInit because addCommand does nothing while commandMap is
        // null.
        this.commandMap = new HashMap();
        onInit();
    }

    @Override
    public JsModule.Info getInfo() {
        return this.info;
    }

    @Override
    public boolean isSupport(JsMessage jsMessage) {
        Object[] objArr = {jsMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0370a48cb5392ae3d94bfbe0674105e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0370a48cb5392ae3d94bfbe0674105e")).booleanValue();
        }
        if (jsMessage == null) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so a message and a module that both lack a
        // business name match; getCommand also builds a command instance just to test support.
        if (!TextUtils.equals(jsMessage.getBusinessName(), getBusinessName()) || getCommand(jsMessage) == null) {
            return false;
        }
        return true;
    }

    @Override
    public JsCommand getCommand(JsMessage jsMessage) {
        Object[] objArr = {jsMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "075f02a738cbe274edefb30cd6ede6d1", 4611686018427387904L)) {
            return (JsCommand) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "075f02a738cbe274edefb30cd6ede6d1");
        }
        Constructor constructor = null;
        if (this.commandMap == null) {
            return null;
        }
        if (jsMessage == null) {
            return null;
        }
        String moduleName = jsMessage.getModuleName();
        // An empty module name matches any module; otherwise the comparison ignores case, so
        // "Share" matches a current name of "share".
        if (!TextUtils.isEmpty(moduleName) && !moduleName.equalsIgnoreCase(getCurrentName())) {
            return null;
        }
        String commandName = jsMessage.getCommandName();
        if (TextUtils.isEmpty(commandName)) {
            return null;
        }
        // Command names are matched exactly, including case, unlike the module name.
        Class commandClass = this.commandMap.get(commandName);
        if (commandClass == null) {
            return null;
        }
        try {
            // Requires a no-argument constructor; setAccessible lets a private one work. A missing
            // constructor or a failing newInstance prints a stack trace and yields null rather
            // than an exception.
            constructor = commandClass.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (JsCommand) constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized across registrations. An empty name or null class is ignored, a second class
     * under the same name replaces the first, and abstract classes are rejected because getCommand
     * could not instantiate them.
     */
    public synchronized void addCommand(String name, Class<? extends JsCommand> commandClass) throws Exception {
        Object[] objArr = {name, commandClass};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "883969f2ad85b05fa3f60551af52323e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "883969f2ad85b05fa3f60551af52323e");
            return;
        }
        if (this.commandMap != null) {
            if (!TextUtils.isEmpty(name)) {
                if (commandClass != null) {
                    if (Modifier.isAbstract(commandClass.getModifiers())) {
                        throw new IllegalStateException("The command class [" + commandClass.toString() + "] you want to register cant not be abstract");
                    }
                    this.commandMap.put(name, commandClass);
                }
            }
        }
    }
}
