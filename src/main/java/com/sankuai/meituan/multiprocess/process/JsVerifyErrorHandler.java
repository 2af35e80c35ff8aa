// Stand-in for a multi-process SDK registry of mini-app process activities, under the name the app imports (com.sankuai.meituan.multiprocess.process, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.process;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.multiprocess.MultiProcessConfig;

/**
 * Maps a process name to the mini-app activity declared in it, and tells whether that process was
 * started ahead of use (preloaded). This stand-in preloads no process.
 */
public class JsVerifyErrorHandler {
    private static final JsVerifyErrorHandler INSTANCE = new JsVerifyErrorHandler();

    public static JsVerifyErrorHandler getInstance() {
        return INSTANCE;
    }

    /** The configured mini-app activity declared in the named process, or null. */
    public Class getProcessClass(String processName) {
        MultiProcessConfig config = MultiProcessConfig.getInstance();
        Context context = currentApplication();
        if (context == null) {
            return null;
        }
        if (TextUtils.equals(processName, context.getPackageName())) {
            return config.getMainProcessActivity();
        }
        Class<? extends Activity>[] children = config.getChildProcessActivity();
        if (children != null) {
            for (Class<? extends Activity> activity : children) {
                if (TextUtils.equals(processName, ProcessManager.getProcessNameOf(context, activity))) {
                    return activity;
                }
            }
        }
        return null;
    }

    /** The running application, from the framework's ActivityThread; null if it cannot be read. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the process hosting this activity was preloaded; never here. */
    public boolean isPreload(Class processUI) {
        return false;
    }
}
