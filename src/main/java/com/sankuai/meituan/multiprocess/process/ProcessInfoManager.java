// Stand-in for the multi-process SDK's ProcessInfoManager (com.sankuai.meituan.multiprocess.process, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.process;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.multiprocess.MultiProcessConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the child processes that host mini-apps.
 */
public class ProcessInfoManager {
    private static final ProcessInfoManager INSTANCE = new ProcessInfoManager();

    public static ProcessInfoManager getInstance() {
        return INSTANCE;
    }

    /** One record per child process the configured mini-app activities are declared in. */
    public List<ProcessInfo> getSubProcessInfoList(Context context) {
        List<ProcessInfo> list = new ArrayList<>();
        Class<? extends Activity>[] children = MultiProcessConfig.getInstance().getChildProcessActivity();
        if (context == null || children == null) {
            return list;
        }
        List<String> names = new ArrayList<>();
        for (Class<? extends Activity> child : children) {
            String name = ProcessManager.getProcessNameOf(context, child);
            if (name != null && !TextUtils.equals(name, context.getPackageName()) && !names.contains(name)) {
                names.add(name);
                ProcessInfo info = new ProcessInfo();
                info.setProcessName(name);
                info.setProcessUI(child);
                list.add(info);
            }
        }
        return list;
    }
}
