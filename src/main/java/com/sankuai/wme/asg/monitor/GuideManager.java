/*
 * Holds a process-wide switch that decides whether guide steps may run. Turning it off also clears
 * TinySyncExecutor's pending work. The single instance is created lazily with double-checked
 * locking on a volatile field.
 */
package com.sankuai.wme.asg.monitor;

import com.sankuai.wme.asg.task.TinySyncExecutor;

public class GuideManager {
    public static volatile GuideManager sInstance;
    public static final String TAG = "GuideManager";
    /*是否可以执行步骤*/
    public boolean mCanRunASG = true;

    public void setRunGuide(boolean canRun) {
        mCanRunASG = canRun;
        if (!mCanRunASG) {
            TinySyncExecutor.getInstance().clear();
        }
    }

    public boolean canRunGuide() {
        return mCanRunASG;
    }

    public static GuideManager getInstance() {
        if (sInstance == null) {
            synchronized (GuideManager.class) {
                if (sInstance == null)
                    sInstance = new GuideManager();
            }
        }
        return sInstance;
    }

}
