package com.meituan.android.pin.bosswifi.model.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Serializable scan parameters. The 4000 and 10000 field initializers only hold for instances
 * created directly. build() always overwrites timeout and period.
 */
@Keep
public class ScanRequest implements Serializable {

    public static final long DEFAULT_TIMEOUT = 6 * 1000L;
    public static final long DEFAULT_PERIOD = 8 * 1000L;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timeout = 4 * 1000L;
    public long period = 10 * 1000L;
    public boolean openWifi;
    public boolean openLoc;
    public boolean onlyFresh;
    public boolean enableCacheResult;

    static {
        Paladin.record(-3561734401896742307L);
    }


    //------------------getter----------------------------------------------
    public long getTimeout() {
        return timeout;
    }

    public long getPeriod() {
        return period;
    }

    public boolean isOpenWifi() {
        return openWifi;
    }

    public boolean isOpenLoc() {
        return openLoc;
    }

    public boolean isOnlyFresh() {
        return onlyFresh;
    }

    public boolean enableCacheResult() {
        return enableCacheResult;
    }
    //-----------------------------------------------------------------------

    public static final class ScanRequestBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both start at 0, which build() treats as "use the default".
         */
        public long timeout;
        public long period;
        /**
         * Unless changed, a built request turns Wi-Fi and location on and allows cached results,
         * while onlyFresh stays off.
         */
        public boolean openWifi = true;
        public boolean openLoc = true;
        public boolean onlyFresh;
        public boolean enableCacheResult = true;

        public final ScanRequestBuilder setTimeout(long val) {
            Object[] args = {new Long(val)};
            // If a Robust patch is installed for this method, it handles the call and its result
            // is returned.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e31cb4f51d17e67bf11cec9408b50bca",
                    4611686018427387904L)) {
                return (ScanRequestBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "e31cb4f51d17e67bf11cec9408b50bca");
            }
            timeout = val;
            return this;
        }

        /**
         * Private, so only this builder can set the period, and it also goes through Robust patch
         * dispatch.
         */
        private ScanRequestBuilder setPeriod(long val) {
            Object[] args = {new Long(val)};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "afb19882124f79e51a9f8a5d538d8953",
                    4611686018427387904L)) {
                return (ScanRequestBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "afb19882124f79e51a9f8a5d538d8953");
            }
            period = val;
            return this;
        }

        private ScanRequestBuilder setOpenWifi(boolean val) {
            openWifi = val;
            return this;
        }

        private ScanRequestBuilder setOpenLoc(boolean val) {
            openLoc = val;
            return this;
        }

        private ScanRequestBuilder setOnlyFresh(boolean val) {
            onlyFresh = val;
            return this;
        }

        private ScanRequestBuilder setEnableCacheResult(boolean val) {
            enableCacheResult = val;
            return this;
        }

        public final ScanRequest build() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "306c1bf4041da066188cfa9ffbf1823e",
                    4611686018427387904L)) {
                return (ScanRequest) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "306c1bf4041da066188cfa9ffbf1823e");
            }
            ScanRequest setScanRequest = new ScanRequest();
            // A zero timeout becomes DEFAULT_TIMEOUT, e.g. 0 gives 6000 and 3000 stays 3000.
            setScanRequest.timeout = timeout == 0 ? DEFAULT_TIMEOUT : timeout;
            setScanRequest.period = period == 0 ? DEFAULT_PERIOD : period;
            setScanRequest.openWifi = openWifi;
            setScanRequest.openLoc = openLoc;
            setScanRequest.onlyFresh = onlyFresh;
            setScanRequest.enableCacheResult = enableCacheResult;
            return setScanRequest;
        }
    }
}
