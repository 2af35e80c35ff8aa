package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Subscriber;

/**
 * One-shot listener that finishes a waiting environment check once meta info arrives.
 */
public final class MSCDebugger$15$1 implements EngineContext.EventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger$15 this$1;
    public final Subscriber val$subscriber;

    public MSCDebugger$15$1(MSCDebugger$15 outer, Subscriber subscriber) {
        this.this$1 = outer;
        this.val$subscriber = subscriber;
    }

    @Override // com.meituan.msc.modules.engine.EngineContext.EventListener
    public final void onEvent(KeyValue2<?> event) {
        // Detaches before emitting (the listeners of the event's key, which all get this event), so
        // the subscriber gets true and then completion, the same as the ready path in MSCDebugger$15.
        MSCDebugger.getMetaInfoManager(this.this$1.this$0).removeEventListeners(event.key);
        ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "metaInfo from callback");
        Subscriber subscriber = this.val$subscriber;
        // The subscriber may have unsubscribed while it waited. In that case nothing is emitted.
        if (subscriber == null || subscriber.isUnsubscribed()) {
            return;
        }
        this.val$subscriber.onNext(true);
        this.val$subscriber.onCompleted();
    }
}
