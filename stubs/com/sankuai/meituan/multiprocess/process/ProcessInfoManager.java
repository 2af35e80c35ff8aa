// Stand-in for the multi-process SDK's ProcessInfoManager (com.sankuai.meituan.multiprocess.process, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.process;

import android.content.Context;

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
        for (String name : ProcessManager.childProcessNames(context)) {
            ProcessInfo info = new ProcessInfo();
            info.setProcessName(name);
            list.add(info);
        }
        return list;
    }
}
