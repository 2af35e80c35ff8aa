// Stand-in for MTPlayer's cache settings (com.meituan.android.mtplayer.video.proxy, not in the build; not the original).
package com.meituan.android.mtplayer.video.proxy;

import android.content.Context;

public class PlayerCacheConfig {

    public final Context context;
    public final boolean enabled;

    private PlayerCacheConfig(Builder builder) {
        this.context = builder.context;
        this.enabled = builder.enabled;
    }

    public static class Builder {
        private final Context context;
        private boolean enabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PlayerCacheConfig build() {
            return new PlayerCacheConfig(this);
        }
    }
}
