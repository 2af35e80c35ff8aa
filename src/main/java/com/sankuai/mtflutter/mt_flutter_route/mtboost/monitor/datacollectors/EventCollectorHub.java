/*
 * Holds one collector per event type and routes each event to the collector registered for its
 * type. getInstance creates the shared instance lazily. Its constructor instantiates the three
 * collector classes reflectively and keys each one by the type it reports from getEventType.
 * dispatch looks up event.type in that map and calls onEvent, and events whose type has no
 * collector are dropped.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.TaskMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有数据收集器的存储中心，对外提供一个统一的事件分发接口
 */
public final class EventCollectorHub {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(716268406643651887L);
    }

    public static EventCollectorHub instance;

    public static EventCollectorHub getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "205993e3013eb615455229a09d58d2b6", 4611686018427387904L)) {
            return (EventCollectorHub) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "205993e3013eb615455229a09d58d2b6");
        }
        // The instance is built on the first call and reused afterwards, and building it also
        // registers every collector.
        if (instance == null) {
            synchronized (TaskMonitor.class) {
                instance = new EventCollectorHub();
            }
        }
        return instance;
    }

    public final Map<Event.EventType, DataCollector> collectors;

    /**
     * Registration order matters only if two collectors report the same event type, since the
     * later put replaces the earlier one.
     */
    public EventCollectorHub() {
        collectors = new HashMap<>();
        registerCollector(EngineInitCollector.class);
        registerCollector(PageLoadMonitor.class);
        registerCollector(FpsCollector.class);
    }

    private void registerCollector(Class<? extends DataCollector> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, "6020ffee0787f86438818d09b8e1dfe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, false, "6020ffee0787f86438818d09b8e1dfe7");
            return;
        }
        // The class needs an accessible no-argument constructor. If instantiation or getEventType
        // throws, the stack trace is printed and that collector is left out, so its events are
        // ignored.
        try {
            DataCollector collector = clazz.newInstance();
            collectors.put(collector.getEventType(), collector);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dispatch(Event event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "c8242f6cd1bd42cb0d6d8df52010d218", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "c8242f6cd1bd42cb0d6d8df52010d218");
            return;
        }
        dispatchLocal(event);
    }

    private void dispatchLocal(Event event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "cb8c039d202021846cd7838728b3baa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "cb8c039d202021846cd7838728b3baa3");
            return;
        }
        if (collectors.containsKey(event.type)) {
            collectors.get(event.type).onEvent(event);
        }
    }
}
