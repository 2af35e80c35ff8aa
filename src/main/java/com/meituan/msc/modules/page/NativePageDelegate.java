package com.meituan.msc.modules.page;

import com.meituan.msc.jse.bridge.ICallFunctionContext;
import com.meituan.msc.modules.manager.EventDispatcher;

import org.json.JSONArray;

/**
 * A page drawn by the native renderer: besides being a page, it runs its own modules' methods
 * (such as UIManager's) by name.
 */
public interface NativePageDelegate extends PageDelegate {
    /** Calls methodName of the page's module moduleName with args; its result, or null. */
    Object callModuleMethod(ICallFunctionContext context, String moduleName, String methodName, JSONArray args,
                            EventDispatcher eventDispatcher);
}
