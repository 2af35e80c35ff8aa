/*
 * Holds three settings, an enabled flag, a c.a value and an MsiHandler, which Builder copies into
 * a new NetConfig in build(). The flag defaults to true on Builder but false on a NetConfig
 * created directly, so a config that skips Builder starts disabled.
 */
package com.sankuai.meituan.kernel.net.msi.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.msi.MsiHandler;
import com.sankuai.meituan.retrofit2.raw.c;

public final class NetConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;
    public c.a callback;
    public MsiHandler handler;

    static {
        Paladin.record(-3105935601481089887L);
    }

    /**
     * 是否启用 msi 网络拦截
     */
    private boolean isEnabled() {
        return enabled;
    }

    private c.a getCallback() {
        return callback;
    }

    private MsiHandler getHandler() {
        return handler;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public c.a callback;
        public MsiHandler handler;
        /**
         * Starting at true means a built config has interception on unless setEnabled(false) is
         * called before build().
         */
        public boolean enabled = true;

        private Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            // Each setter returns this, so calls can be chained ahead of build().
            return this;
        }

        @Deprecated
        private Builder setCallback(c.a callback) {
            this.callback = callback;
            return this;
        }

        private Builder setHandler(MsiHandler handler) {
            this.handler = handler;
            return this;
        }

        private NetConfig build() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            // If PatchProxy reports support for this method, its dispatched result is returned and
            // the code below never runs.
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b7c1cb29c156a3e79b7600a822ec0d06",
                    4611686018427387904L)) {
                return (NetConfig) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "b7c1cb29c156a3e79b7600a822ec0d06");
            }
            // build() makes a new NetConfig on every call, so changing the Builder's fields
            // afterwards does not alter configs already built.
            NetConfig config = new NetConfig();
            config.enabled = enabled;
            config.callback = callback;
            config.handler = handler;
            return config;
        }
    }
}
