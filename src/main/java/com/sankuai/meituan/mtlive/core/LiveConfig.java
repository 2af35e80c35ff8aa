// Stand-in for com.sankuai.meituan.mtlive.core.LiveConfig of the MTLive SDK (not the original).
package com.sankuai.meituan.mtlive.core;

import com.meituan.robust.ChangeQuickRedirect;

/** Settings handed to LiveCoreHolder.init. */
public final class LiveConfig {

    public final LiveUserInfoProvider userInfoProvider;
    public final boolean enabled;

    private LiveConfig(Builder builder) {
        this.userInfoProvider = builder.userInfoProvider;
        this.enabled = builder.enabled;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LiveUserInfoProvider userInfoProvider;
        private boolean enabled;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setUserInfoProvider(LiveUserInfoProvider provider) {
            this.userInfoProvider = provider;
            return this;
        }

        public LiveConfig build() {
            return new LiveConfig(this);
        }
    }
}
