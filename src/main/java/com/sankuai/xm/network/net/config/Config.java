/*
 * Holds one set of network settings: connect and read timeouts, plus flags for statistics, debug,
 * main-thread callbacks and mock mode. Callers set values on a Builder through chained setters and
 * then call builder(), which copies every Builder field into a new Config. The Config fields are
 * public and mutable, so a Config can still be changed after it is built.
 */
package com.sankuai.xm.network.net.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Config {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When a Config is created directly rather than through the Builder, both timeouts start at 0,
     * not at the Builder's 10000.
     */
    public long mConnTimeOut;
    public long mReadTimeOut;
    public boolean mDisableStatistics = true;
    public boolean mIsDebug = false;
    public boolean mIsCallBackOnMain = false;
    public boolean mIsMock = false;

    static {
        Paladin.record(-6368263254322950628L);
    }

    /**
     * Starts with both timeouts at 10000, statistics disabled, and debug, main-thread callback and
     * mock all off. Each setter returns this so that calls can be chained.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean disableStatistics = true; //禁用内部的统计函数，默认关闭
        public boolean isDebug = false;
        public boolean isCallBackOnMain = false;
        public boolean isMock = false;
        public long readTimeOut = 10000L;
        public long connTimeOut = 10000L;

        /**
         * These assignments repeat the field initializers, while isMock and both timeouts keep
         * their initializer values.
         */
        public Builder() {
            disableStatistics = true;
            isDebug = false;
            isCallBackOnMain = false;
        }

        public final Builder readTimeOut(long readTimeOut) {
            Object[] os = {new Long(readTimeOut)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            // If PatchProxy reports a replacement for this method, the call goes to it and its
            // result is returned, so the field below is left unset.
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f9617e13887cb724b0911528dbae9274",
                    6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "f9617e13887cb724b0911528dbae9274");
            }
            this.readTimeOut = readTimeOut;
            return this;
        }

        public final Builder connTimeOut(long connTimeOut) {
            Object[] os = {new Long(connTimeOut)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ad582a5c59f5ff765ac135a061f85581",
                    6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "ad582a5c59f5ff765ac135a061f85581");
            }
            this.connTimeOut = connTimeOut;
            return this;
        }

        public final Builder disableStatistics(boolean disableStatistics) {
            this.disableStatistics = disableStatistics;
            return this;
        }

        public final Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public final Builder isMock(boolean isMock) {
            this.isMock = isMock;
            return this;
        }

        public final Builder isCallBackOnMain(boolean isCallBackOnMain) {
            this.isCallBackOnMain = isCallBackOnMain;
            return this;
        }

        /**
         * Each call returns a new Config, so later changes to this Builder do not reach a Config
         * that was already built. If PatchProxy supplies a replacement, that result is returned
         * instead.
         */
        public final Config builder() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "04936146104e5dcd0b4f51125900e9e2",
                    6917529027641081856L)) {
                return (Config) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "04936146104e5dcd0b4f51125900e9e2");
            }
            Config config = new Config();
            config.mConnTimeOut = this.connTimeOut;
            config.mReadTimeOut = this.readTimeOut;
            config.mIsCallBackOnMain = this.isCallBackOnMain;
            config.mDisableStatistics = this.disableStatistics;
            config.mIsDebug = this.isDebug;
            config.mIsMock = this.isMock;

            return config;
        }
    }

}
