/*
 * Provides SystraceMessage.Builder instances whose flush emits trace sections through MRNSystrace.
 * beginSection returns a builder that collects arguments and, on flush, begins a section with
 * those arguments appended to its name. endSection returns a builder whose flush closes the
 * current section. When WeaverDev.isSysTrace() is off at the time the builder is created, both
 * return the shared NOOP_BUILDER, so callers can still chain arg and flush with no effect. Unlike
 * a direct MRNSystrace.beginSection call, sections opened this way are therefore gated by that
 * switch.
 */
package com.meituan.android.common.weaver.dev.tracer.mrn;

import com.facebook.systrace.SystraceMessage;
import com.meituan.android.common.weaver.dev.WeaverDev;

import java.util.ArrayList;
import java.util.List;

public class MRNSystraceMessage {

    /**
     * Holds no state, so a single instance serves every caller.
     */
    public static final SystraceMessage.Builder NOOP_BUILDER = new NoopBuilder();

    public static SystraceMessage.Builder beginSection(long tag, String sectionName) {
        return WeaverDev.isSysTrace() ? new StartSectionBuilder(tag, sectionName) : NOOP_BUILDER;
    }

    public static SystraceMessage.Builder endSection(long tag) {
        return WeaverDev.isSysTrace() ? new EndSectionBuilder(tag) : NOOP_BUILDER;
    }

    private static class NoopBuilder extends SystraceMessage.Builder {

        @Override
        public void flush() {
            // no-op.
        }

        @Override
        public SystraceMessage.Builder arg(String key, Object value) {
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, int value) {
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, long value) {
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, double value) {
            return this;
        }
    }

    /**
     * Nothing reaches the tracer until flush. Each flush begins one more section, so flushing
     * twice needs two matching ends.
     */
    private static class StartSectionBuilder extends SystraceMessage.Builder {
        public long mTag;
        public String mSectionName;
        /**
         * Keeps arguments in the order they were added, and that order is shown in the section
         * name.
         */
        public List<String> mArgs = new ArrayList<>();

        public StartSectionBuilder(long tag, String sectionName) {
            mTag = tag;
            mSectionName = sectionName;
        }

        /**
         * For example, args a=1 and b=x turn the name "load" into "load (a: 1, b: x)". With no
         * args, the name is left unchanged.
         */
        @Override
        public void flush() {
            String append = "";
            if (mArgs.size() > 0) {
                StringBuilder sb = new StringBuilder(" (");
                for (int i = 0; i < mArgs.size(); i++) {
                    if (i == 0) {
                        sb.append(mArgs.get(i));
                    } else {
                        sb.append(", ").append(mArgs.get(i));
                    }
                }
                append = sb.append(")").toString();
            }
            MRNSystrace.beginSection(mTag, mSectionName + append);
        }

        @Override
        public SystraceMessage.Builder arg(String key, Object value) {
            // String.valueOf turns a null value into "null" instead of failing.
            addArg(key, String.valueOf(value));
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, int value) {
            addArg(key, String.valueOf(value));
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, long value) {
            addArg(key, String.valueOf(value));
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, double value) {
            addArg(key, String.valueOf(value));
            return this;
        }

        private void addArg(String key, String value) {
            mArgs.add(key + ": " + value);
        }
    }


    /**
     * Arguments are dropped here because ending a section carries no name to attach them to.
     */
    private static class EndSectionBuilder extends SystraceMessage.Builder {
        public long mTag;

        public EndSectionBuilder(long tag) {
            mTag = tag;
        }

        @Override
        public void flush() {
            MRNSystrace.endSection(mTag);
        }

        @Override
        public SystraceMessage.Builder arg(String key, Object value) {
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, int value) {
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, long value) {
            return this;
        }

        @Override
        public SystraceMessage.Builder arg(String key, double value) {
            return this;
        }
    }

}
