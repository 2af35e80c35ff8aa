/*
 * Predicate that RepeatWhenFunc applies to each completed polling round, returning true to allow
 * another fetch. The config is read again on every round, so changing it stops or allows the next
 * round without restarting the loader. A null value, or any value other than "1", ends repeating.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.meituan.retail.common.notice.framework.PollingNoticeConfig;

import rx.functions.Func1;

public final class RepeatFilter implements Func1<Void, Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Supplies the loader whose loading flag is checked.
         */
        public final RepeatWhenFunc repeatWhenFunc;

        public RepeatFilter(RepeatWhenFunc repeatWhenFunc) {
            this.repeatWhenFunc = repeatWhenFunc;
        }

        @Override
        public final Boolean call(Void aVoid) {
            Object[] objArr = {aVoid};
            ChangeQuickRedirect changeQuickRedirect = RepeatFilter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02fc62d73839b997900b84a6bb2e53e4", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02fc62d73839b997900b84a6bb2e53e4");
            }
            return shouldRepeat(aVoid);
        }

        // Repeats only while the loader is active and the config value is "1"
        private Boolean shouldRepeat(Void aVoid) {
            Object[] objArr = {aVoid};
            ChangeQuickRedirect changeQuickRedirect = RepeatFilter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02fc62d73839b997900b84a6bb2e53e4", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02fc62d73839b997900b84a6bb2e53e4");
            }
            // Because && short-circuits, the config is not read once loading is false, as after
            // cancelPolling.
            return PollingLoader.isLoading(repeatWhenFunc.loader) && "1".equals(HornConfig.readSpString(new PollingNoticeConfig()));
        }
    }
