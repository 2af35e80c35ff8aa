/*
 * Throttles module refreshes: runningTask maps each module name to the time in milliseconds when
 * its last refresh window started. recount registers a module or restarts its timer. tryRefresh
 * asks LubanService to update a registered module only after more than delay has passed, and
 * restarts the timer when it does.
 */
package com.dianping.luban;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LubanRefresh {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("f31c113cf495d06a6589ec8c09cea181");
    }

    /**
     * 延时刷新 ms
     */
    private final static int DELAY_REFRESH = 1000 * 60 * 5;

    /**
     * Static, so calling setDelay on any instance changes the interval for all of them; it
     * defaults to 300000 ms.
     */
    private static int delay = DELAY_REFRESH;

    private ConcurrentHashMap<String,Long> runningTask;

    public LubanRefresh(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d5c26fe62c9921b6b21ac977546d9e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d5c26fe62c9921b6b21ac977546d9e5");
            return;
        }
        runningTask = new ConcurrentHashMap<>();
    }

    public void setDelay(int delayTime){
        delay = delayTime;
    }
    /**
     * 尝试刷新
     * @param moduleName
     */
    public void tryRefresh(String moduleName,Map<String,String> utm){
        if (PatchProxy.isSupport(new Object[]{moduleName, utm}, this, changeQuickRedirect, false, "b8f8cb660d4185f8335d6c9556a6e2e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{moduleName, utm}, this, changeQuickRedirect, false, "b8f8cb660d4185f8335d6c9556a6e2e9");
            return;
        }
        // Names never passed to recount are ignored, so a module must be registered before it can
        // refresh.
        if(!TextUtils.isEmpty(moduleName) && runningTask.containsKey(moduleName)){
            long startTime = runningTask.get(moduleName) == null ? 0 :runningTask.get(moduleName);
            // With the default delay, a module recounted at 1,000,000 ms is skipped at 1,200,000
            // (200,000 elapsed) and updated at 1,400,000 (400,000 elapsed); the second test also
            // requires the start time to exceed delay.
            if(currentTime() - startTime > delay && delay < startTime){
                // The time is stamped before update runs, so tryRefresh calls within the next
                // delay are skipped.
                runningTask.put(moduleName,currentTime());
                LubanService.instance().update(moduleName,utm);
            }
        }
    }

    /**
     * 当前毫秒
     * @return
     */
    private long currentTime(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70c7dcbfdbdd2ddac20510b3cdc5c9f1", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70c7dcbfdbdd2ddac20510b3cdc5c9f1");
        }
        return System.currentTimeMillis();
    }

    /**
     * 重新计时
     * @param moduleName
     */
    public void recount(String moduleName){
        if (PatchProxy.isSupport(new Object[]{moduleName}, this, changeQuickRedirect, false, "c483be10a29a1c69fb91a2b16dd52ee3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{moduleName}, this, changeQuickRedirect, false, "c483be10a29a1c69fb91a2b16dd52ee3");
            return;
        }
        runningTask.put(moduleName,currentTime());
    }


}
