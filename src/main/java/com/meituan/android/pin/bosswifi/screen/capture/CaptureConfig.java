package com.meituan.android.pin.bosswifi.screen.capture;

/**
 * Settings of a capture. timeoutMillis is how long a started capture may take before it ends
 * with a timeout error.
 */
public final class CaptureConfig {
    public final long timeoutMillis;

    private CaptureConfig(Builder builder) {
        this.timeoutMillis = builder.timeoutMillis;
    }

    public static final class Builder {
        private long timeoutMillis = 20 * 1000L;

        public Builder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public CaptureConfig build() {
            return new CaptureConfig(this);
        }
    }
}
