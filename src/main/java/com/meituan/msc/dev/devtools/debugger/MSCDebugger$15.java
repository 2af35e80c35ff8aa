/*
 * Emits a single true once the app's meta info is usable, as the source of an Rx Observable. The
 * check reads updateInfo from the debugger's meta info manager. If it is already ready, the
 * subscriber gets true and completion at once. Otherwise a MSCDebugger$15$1 listener is registered
 * for the AppPropUpdated event, and it delivers the same pair later, after removing the listeners
 * for that key. A null or unsubscribed subscriber gets nothing and no listener is added.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.text.TextUtils;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class MSCDebugger$15 implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$15(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // rx.functions.Action1
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // Hotfix hook: run the patched implementation when one is installed
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "4ea2095ef6386ab48c7f3212faf47066", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "4ea2095ef6386ab48c7f3212faf47066");
            return;
        }
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "envCheck start");
            UpdateInfo updateInfo = MSCDebugger.getMetaInfoManager(this.this$0).updateInfo;
            // All three must hold: a non-null updateInfo, a non-empty path and isReady(). For
            // example, an updateInfo whose path is empty counts as not ready and falls through to
            // waiting for the event.
            if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getPath()) && updateInfo.isReady()) {
                ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "metaInfo has ready");
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            // Wait until the app properties have been updated
            MSCDebugger.getMetaInfoManager(this.this$0).addEventListener("AppPropUpdated", new MSCDebugger$15$1(this, subscriber));
            return;
        }
    }

    /**
     * Same steps as call, taking the subscriber already typed.
     */
    private void checkEnv(Subscriber<? super Boolean> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "4ea2095ef6386ab48c7f3212faf47066", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "4ea2095ef6386ab48c7f3212faf47066");
            return;
        }
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "envCheck start");
            UpdateInfo updateInfo = MSCDebugger.getMetaInfoManager(this.this$0).updateInfo;
            if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getPath()) && updateInfo.isReady()) {
                ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "metaInfo has ready");
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            MSCDebugger.getMetaInfoManager(this.this$0).addEventListener("AppPropUpdated", new MSCDebugger$15$1(this, subscriber));
            return;
        }
    }
}
