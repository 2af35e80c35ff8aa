// Stand-in for React Native's com.facebook.systrace.SystraceMessage: the message builder type only (not the original).
package com.facebook.systrace;

public final class SystraceMessage {

    public abstract static class Builder {
        public abstract void flush();

        public abstract Builder arg(String key, Object value);

        public abstract Builder arg(String key, int value);

        public abstract Builder arg(String key, long value);

        public abstract Builder arg(String key, double value);
    }
}
