package com.meituan.msc.util.perf;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;

/**
 * Each method forwards to delegate and returns this, so calls chain.
 */
public final class PerfBuilder {
    public PerfClock delegate;

    static {
        Paladin.record(-3521760088225684003L);
    }

    public PerfBuilder(@NonNull PerfClock delegate) {
        this.delegate = delegate;
    }

    public final PerfBuilder addInt(int value) {
        delegate.addInt(value);
        return this;
    }

    public final PerfBuilder addArg(String key, Object value) {
        delegate.addArg(key, value);
        return this;
    }

    /**
     * Always passes true; this builder cannot disable.
     */
    public final PerfBuilder enable() {
        delegate.enable(true);
        return this;
    }

    public final PerfBuilder arg(String key, Object value) {
        return addArg(key, value);
    }

    /**
     * The event is recorded when it is created; this only continues the chain.
     */
    public final PerfBuilder emit() {
        return this;
    }

    /**
     * Same as emit.
     */
    public final PerfBuilder commit() {
        return this;
    }

    /**
     * Marks the event for online reporting ("report" = true in its args).
     */
    public final PerfBuilder report() {
        return addArg("report", true);
    }

    public final PerfBuilder withId(int id) {
        delegate.setId(id);
        return this;
    }
}
