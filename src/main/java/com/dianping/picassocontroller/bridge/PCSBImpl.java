/*
 * Serves as the native entry point for a script bridge call. It unpacks a positional argument
 * array and reports the call's start to the lifecycle manager. It then hands the work to the
 * module dispatcher and returns that result to the script side.
 */
package com.dianping.picassocontroller.bridge;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.dianping.picasso.PicassoLifeCycleManager;
import com.dianping.picassocontroller.annotation.PicassoModuleUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PCSBImpl extends JavaScriptInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5174193565467847694L);
    }

    @Override
    public Value exec(Value[] arg) {
        try {
            String moduleName = arg[0].string();
            String methodName = arg[1].string();
            String controllerId = arg[2].string();
            Value argsValue = arg[3];
            String callback = arg[4].string();

            PicassoLifeCycleManager.notifyBridgeStart(moduleName, methodName, controllerId, callback);
            Value value = PicassoModuleUtil.invokeMethod(moduleName, methodName, controllerId, argsValue, callback);
            // With no callback name the call counts as finished on return, so the end notice is
            // sent here; with a non-empty callback no end notice is sent by this method.
            if (callback == null || callback.length() == 0) {
                PicassoLifeCycleManager.notifyBridgeEnd(callback);
            }
            return value;

        } catch (Exception e) {
            e.printStackTrace();
            return new Value(false);

        }
    }
}
