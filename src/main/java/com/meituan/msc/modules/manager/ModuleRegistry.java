package com.meituan.msc.modules.manager;

import android.support.annotation.Nullable;

import com.meituan.msc.jse.bridge.ICallFunctionContext;

import java.util.Set;

import org.json.JSONArray;

/**
 * Registry contract for modules. Modules are registered singly, as a set, or by class with extra
 * interfaces, and looked up by class. They are invoked by module and method name with JSON array
 * params and an EventDispatcher callback, optionally under a call context. The registry also
 * tracks a current module and has a destroy hook.
 */
public interface ModuleRegistry {
    Object callFunctionWithContext(
            ICallFunctionContext callFunctionContext,
            String moduleName,
            String methodName,
            JSONArray params,
            EventDispatcher callback);

    Object callFunction(
            String moduleName,
            String methodName,
            JSONArray params,
            EventDispatcher callback);

    void setCurrentModule(@Nullable ModuleBase module);

    void registerModule(@Nullable ModuleBase module, Class... extraInterfaces);

    /**
     * Registering by class may fail reflectively, hence the checked NoSuchFieldException and
     * IllegalAccessException.
     */
    void registerModuleClass(Class<? extends ModuleBase> moduleClass, Class... extraInterfaces)
            throws NoSuchFieldException, IllegalAccessException;

    void registerModules(@Nullable Set<ModuleBase> modules, Class... extraInterfaces);

    @Nullable
    <T> T getModule(Class<T> moduleClass);

    void onDestroy();

    ModuleBase getCurrentModule();
}
