// Stand-in for the Badge SDK's Strategy (com.meituan.android.common.badge): written from the app's calls (not the original).
package com.meituan.android.common.badge;

/**
 * How the badge engine runs: its log level and whether strict mode (failing loudly on misuse) is on.
 */
public final class Strategy {
    public final int logLevel;
    public final boolean strictMode;

    private Strategy(Builder builder) {
        this.logLevel = builder.logLevel;
        this.strictMode = builder.strictMode;
    }

    public static final class Builder {
        private int logLevel;
        private boolean strictMode;

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder strictMode(boolean strictMode) {
            this.strictMode = strictMode;
            return this;
        }

        public Strategy build() {
            return new Strategy(this);
        }
    }
}
