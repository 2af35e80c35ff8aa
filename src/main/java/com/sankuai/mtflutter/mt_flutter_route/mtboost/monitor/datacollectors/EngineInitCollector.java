/*
 * Measures Flutter engine initialization time from a pair of ENGINE_INIT_TIME events. A begin tag
 * creates a timed task in the shared TaskTracker and starts it, and an end tag stops and finishes
 * it; both use the same key.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.TaskTracker;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.TimedTask;

/**
 * flutter引擎初始化收集器
 */
public class EngineInitCollector implements DataCollector {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3530321359840348497L);
    }

    /**
     * TaskTracker key that ties the end event to the task created by the begin event.
     */
    public static final String ENGINE_INIT_TIME_KEY = "engineInitTime";
    public static final String ENGINE_INIT_BEGIN_TAG = "ENGINE_INIT_BEGIN";
    public static final String ENGINE_INIT_END_TAG = "ENGINE_INIT_END";

    @Override
    public final Event.EventType getEventType() {
        return Event.EventType.ENGINE_INIT_TIME;
    }

    @Override
    public final void onEvent(Event event) {
        // Switching on a String throws NullPointerException for a null tag, and any tag other than
        // the two constants is ignored.
        switch (event.tag) {
            case ENGINE_INIT_BEGIN_TAG:
                TimedTask.TimedTaskBuilder builder = new TimedTask.TimedTaskBuilder();
                builder.key = "MTFEngineLoadTime";
                String pageName = MonitorInfo.getCachedChannel();
                builder = builder.putTag("pageName", pageName);
                TimedTask timedTask = builder.build();
                TaskTracker.getInstance().addTask(ENGINE_INIT_TIME_KEY, timedTask);
                TaskTracker.getInstance().startStep(ENGINE_INIT_TIME_KEY);
                break;
            // Relies on the task added under ENGINE_INIT_TIME_KEY by an earlier begin event; the
            // step is ended before the task is finished.
            case ENGINE_INIT_END_TAG:
                TaskTracker.getInstance().endStep(ENGINE_INIT_TIME_KEY);
                TaskTracker.getInstance().finishTask(ENGINE_INIT_TIME_KEY);
                break;
        }
    }

}
