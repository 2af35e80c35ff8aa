/*
 * Repeat handler given to repeatWhen in PollingLoader.load. RxJava calls it once per subscription,
 * passing a stream that emits each time the fetch completes, and the stream it returns decides
 * when to subscribe again. Each completion passes through RepeatFilter and, if accepted, is
 * delayed by the loader's interval before the fetch runs again. A rejected completion emits
 * nothing, so no further fetch starts.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import rx.Observable;
import rx.functions.Func1;

public final class RepeatWhenFunc implements Func1<Observable<? extends Void>, Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final PollingLoader loader;

        public RepeatWhenFunc(PollingLoader loader) {
            this.loader = loader;
        }

        @Override
        public final Observable<?> call(Observable<? extends Void> observable) {
            Object[] objArr = {observable};
            ChangeQuickRedirect changeQuickRedirect = RepeatWhenFunc.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df8cdf1cee7c2840cf5a2aca8add7b2d", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df8cdf1cee7c2840cf5a2aca8add7b2d");
            }
            return delayRepeat(observable);
        }

        // Re-subscribes after the configured interval while the filter allows it
        private Observable<?> delayRepeat(Observable<? extends Void> observable) {
            Object[] objArr = {observable};
            ChangeQuickRedirect changeQuickRedirect = RepeatWhenFunc.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df8cdf1cee7c2840cf5a2aca8add7b2d", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df8cdf1cee7c2840cf5a2aca8add7b2d");
            }
            // Logged once when the chain is set up, not on each repeat.
            AppLogger.logVerbose(PollingLoader.TAG, "----PollingLoaderWrapper+repeatWhen");
            // Filtering before the delay means a rejected round starts no timer. The interval
            // values are read here only once, so setInterval after load does not change them.
            return observable
                    .filter(new RepeatFilter(this))
                    .delay(PollingLoader.getInterval(loader), PollingLoader.getIntervalUnit(loader));
        }
    }
