// Stand-in for com.sankuai.meituan.mtlive.core.LiveConfig of the MTLive SDK (not the original).
package com.sankuai.meituan.mtlive.core;

/** Settings handed to LiveCoreHolder.init. */
public final class LiveConfig {

    public final LiveUserInfoProvider userInfoProvider;

    private LiveConfig(Builder builder) {
        this.userInfoProvider = builder.userInfoProvider;
    }

    public static final class Builder {
        private LiveUserInfoProvider userInfoProvider;

        public Builder setUserInfoProvider(LiveUserInfoProvider provider) {
            this.userInfoProvider = provider;
            return this;
        }

        public LiveConfig build() {
            return new LiveConfig(this);
        }
    }
}
