/*
 * Task group listener for bundle loading. Once every task has finished, it writes one log line per
 * bundle with its load result and status. It does this only when DebugManager reports debug mode;
 * otherwise completion has no effect here.
 */
package com.sankuai.waimai.alita.platform;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.tasklistener.TaskListenerGroup;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.Map;

public final class Callback2$7 extends TaskListenerGroup<String, Boolean, Exception> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Callback2 owner;

    public Callback2$7(Callback2 callback2) {
        this.owner = callback2;
    }

    @Override
    public final void onAllTaskComplete(@NonNull Map<String, TaskListenerGroup.TaskRecord<Boolean>> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch, the call is dispatched to it and the logging below is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e68e4811c633d8b7959b4de2d4c4ae1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e68e4811c633d8b7959b4de2d4c4ae1");
            return;
        }
        // Outside debug mode the map is not iterated at all, so no strings are built.
        if (com.sankuai.waimai.alita.platform.debug.DebugManager.getInstance().isDebugEnabled()) {
            AlitaLog.a("AlitaEngine.loadBundleList(): onAllTaskComplete(): JsBundle加载完成");
            for (Map.Entry<String, TaskListenerGroup.TaskRecord<Boolean>> entry : map.entrySet()) {
                String key = entry.getKey();
                TaskListenerGroup.TaskRecord<Boolean> value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append("AlitaEngine.loadBundleList(): onAllTaskComplete(): JsBundle加载完成: bundle名称 = ");
                sb.append(key);
                sb.append(", 加载结果 = ");
                // A null result counts as failure, so only an explicit true prints the success
                // text. A task whose result was never set logs as failed whatever its status.
                sb.append(value.result != null && value.result.booleanValue() ? "成功" : "失败");
                sb.append(", 加载状态 = ");
                // statusToString turns the numeric status into text, so each line shows both
                // outcome and state.
                sb.append(TaskListenerGroup.statusToString(value.status));
                AlitaLog.a(sb.toString());
            }
        }
    }
}
