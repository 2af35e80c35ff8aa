package com.meituan.android.common.kitefly;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One Babel log entry: a tag, a body, a numeric value and optional fields, plus the flags that
 * pick the report channel. Built with Log.Builder and handed to Babel.log or Babel.logRT. It is
 * Serializable because LogPickupProcessor writes entries to files.
 */
public class Log implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The text given to the Builder. */
    public String log;
    public String tag;
    public double value;
    /** Optional fields; may be changed afterwards (PeriodSampler adds "$sample_rate"). */
    public HashMap<String, Object> option;
    public String details;
    public String raw;
    public String token;
    public String reportChannel;
    /** Creation time in ms, or the time given with ts(). */
    public long ts;
    public boolean generalChannelStatus;
    public boolean lv4LocalStatus;
    public boolean newLogStatus;
    /** Bookkeeping of the reporting side, not set by callers. */
    public final InnerProperty innerProperty = new InnerProperty();

    public static class InnerProperty implements Serializable {
        private static final long serialVersionUID = 1L;
        /** Row id once the entry is stored. */
        public String dbId;
        /** Set once a sampler has looked at the entry. */
        public boolean afterSample;
    }

    public Log() {
    }

    @Override
    public String toString() {
        return "Log{tag=" + tag + ", value=" + value + ", log=" + log
                + (details != null ? ", details=" + details : "")
                + (raw != null ? ", raw=" + raw : "")
                + (option != null ? ", option=" + option : "")
                + (reportChannel != null ? ", reportChannel=" + reportChannel : "")
                + ", ts=" + ts + "}";
    }

    public static class Builder {
        private final Log target = new Log();

        public Builder(String log) {
            target.log = log;
            target.ts = System.currentTimeMillis();
        }

        public Builder tag(String tag) {
            target.tag = tag;
            return this;
        }

        public Builder value(double value) {
            target.value = value;
            return this;
        }

        /**
         * The entries are copied, so later changes to the caller's map do not reach the log.
         */
        public Builder optional(Map<String, ?> optional) {
            if (optional == null) {
                target.option = null;
            } else {
                target.option = new HashMap<String, Object>(optional);
            }
            return this;
        }

        public Builder details(String details) {
            target.details = details;
            return this;
        }

        public Builder raw(String raw) {
            target.raw = raw;
            return this;
        }

        public Builder token(String token) {
            target.token = token;
            return this;
        }

        public Builder reportChannel(String reportChannel) {
            target.reportChannel = reportChannel;
            return this;
        }

        public Builder ts(long ts) {
            target.ts = ts;
            return this;
        }

        public Builder generalChannelStatus(boolean generalChannelStatus) {
            target.generalChannelStatus = generalChannelStatus;
            return this;
        }

        public Builder lv4LocalStatus(boolean lv4LocalStatus) {
            target.lv4LocalStatus = lv4LocalStatus;
            return this;
        }

        public Builder newLogStatus(boolean newLogStatus) {
            target.newLogStatus = newLogStatus;
            return this;
        }

        public Log build() {
            return target;
        }
    }
}
