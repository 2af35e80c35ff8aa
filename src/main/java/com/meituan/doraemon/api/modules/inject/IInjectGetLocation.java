/*
 * Carries a location request's arguments to an injected provider: the caller builds an immutable
 * GetLocationParams with a type, a timeout and a cache flag. It passes that to getLocation
 * together with an ILocationListener, which receives the outcome.
 */
package com.meituan.doraemon.api.modules.inject;

import com.meituan.doraemon.api.location.ILocationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IInjectGetLocation {
    void getLocation(GetLocationParams params, ILocationListener locationListener);

    class GetLocationParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String type;
        private int timeout;
        private boolean cache;

        /**
         * Stores the three values unchanged. When changeQuickRedirect holds a redirect that
         * PatchProxy supports, the call is dispatched there and the assignments below are skipped.
         */
        public GetLocationParams(String type, int timeout, boolean cache) {
            Object[] objArr = {type, new Integer(timeout), new Byte(cache ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa4bdc4fa82cc71866c3cec2fd7100a7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa4bdc4fa82cc71866c3cec2fd7100a7");
                return;
            }
            this.type = type;
            this.timeout = timeout;
            this.cache = cache;
        }

        public String getType() {
            return type;
        }

        public int getTimeout() {
            return timeout;
        }

        public boolean isCache() {
            return cache;
        }
    }
}
