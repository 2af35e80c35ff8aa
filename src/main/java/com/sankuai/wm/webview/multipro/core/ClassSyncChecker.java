/*
 * Pulls a class's static field values over the IPC handler by class name and writes them into the
 * class, reporting whether that worked.
 */
package com.sankuai.wm.webview.multipro.core;

import com.sankuai.wm.webview.multipro.utils.StaticFieldUtils;
import com.sankuai.wme.utils.AppLogger;

public final class ClassSyncChecker {

    private static boolean needsSync(Class clazz) {
        // A class with no static fields returns true at once, without any IPC call.
        if (StaticFieldUtils.getStaticFields(clazz).length == 0) {
            return true;
        }
        IPCHandler handler = IPCHandlerManager.getInstance().getIPCHandler();

        if (!IPCHandlerManager.isHandlerAvailable(handler)) {
            return false;
        }

        ParamMap paramMap = null;
        try {
            paramMap = handler.syncData(clazz.getName());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        // paramMap stays null when syncData throws, and the result then comes from setStaticFields
        // alone.
        return StaticFieldUtils.setStaticFields(clazz, paramMap);
    }
}
