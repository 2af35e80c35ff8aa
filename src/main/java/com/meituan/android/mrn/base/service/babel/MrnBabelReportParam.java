/*
 * Holds one request for the babel report service: an optional horn key and React context, a tag,
 * an optional channel, a map of options passed through, and an optional business-specific extra of
 * type E. Callers fill a Builder with chained setters and call build. Unless PatchProxy supplies a
 * replacement, build puts an empty HashMap in place of missing options and passes the builder to
 * the constructor, which copies each field across.
 */
package com.meituan.android.mrn.base.service.babel;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class MrnBabelReportParam<E extends MrnBabelReportParamExtra> {
    @Nullable
    public String hornKey;
    @Nullable
    public ReactApplicationContext context;
    /** 上报内容 */
    @NonNull
    public String tag;
    /** mrn 上报当前的渠道 */
    @Nullable
    public String channel;
    /** 其他透传内容 */
    @NonNull
    public Map<String, Object> options;
    /** 不同业务个性化的数据 */
    @Nullable
    public E extra;

    static {
        Paladin.record(-3393539039854341141L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private ReactApplicationContext getContext() {
        return context;
    }

    private String getHornKey() {
        return hornKey;
    }

    private String getTag() {
        return tag;
    }

    private String getChannel() {
        return channel;
    }

    private Map<String, Object> getOptions() {
        return options;
    }

    private E getExtra() {
        return extra;
    }

    /**
     * Fields are copied by reference, so the built param and the builder share the same options
     * map and extra object. If this constructor is called directly instead of through build,
     * options can stay null despite its annotation.
     */
    public MrnBabelReportParam(MrnBabelReportParam.Builder<E> builder) {
        if (PatchProxy.isSupport(new Object[] {builder}, this,
                changeQuickRedirect, false, "7ff8ef5e4548424edee9dda0a91d7d5b", 6917529027641081856L)) {
            PatchProxy
                    .accessDispatch(new Object[] {builder}, this,
                            changeQuickRedirect, false, "7ff8ef5e4548424edee9dda0a91d7d5b");
        } else {
            this.hornKey = builder.hornKey;
            this.context = builder.context;
            this.tag = builder.tag;
            this.channel = builder.channel;
            this.options = builder.options;
            this.extra = builder.extra;
        }
    }

    @Keep
    public static class Builder<E extends MrnBabelReportParamExtra> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String hornKey;
        public ReactApplicationContext context;
        /** 上报内容 */
        public String tag;
        /** mrn 上报当前的渠道 */
        public String channel;
        /** 其他透传内容 */
        public Map<String, Object> options;
        /** 不同业务个性化的数据 */
        public E extra;

        /**
         * Each setter overwrites the earlier value, accepts null without a check and returns this
         * builder, so calls can be chained in any order.
         */
        public Builder<E> hornKey(@Nullable String hornKey) {
            this.hornKey = hornKey;
            return this;
        }

        public Builder<E> context(@Nullable ReactApplicationContext context) {
            this.context = context;
            return this;
        }

        public Builder<E> tag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<E> channel(@Nullable String channel) {
            this.channel = channel;
            return this;
        }

        public Builder<E> options(@NonNull Map<String, Object> options) {
            this.options = options;
            return this;
        }

        public Builder<E> extra(@Nullable E extra) {
            this.extra = extra;
            return this;
        }

        /**
         * When PatchProxy reports a replacement, its returned object is used instead of a newly
         * built param.
         */
        public MrnBabelReportParam<E> build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                    false, "4a07ffc940f85db5530a6b85c51d3b25", 4611686018427387904L)) {
                return (MrnBabelReportParam<E>) PatchProxy
                        .accessDispatch(new Object[] {}, this, changeQuickRedirect,
                                false, "4a07ffc940f85db5530a6b85c51d3b25");
            }
            // The empty map is stored on the builder itself, so after new
            // Builder<>().tag("x").build() options has size 0, and a second build() shares that
            // same map; tag is not checked and stays null if it was never set.
            if (options == null) {
                options = new HashMap<>();
            }
            return new MrnBabelReportParam<>(this);
        }
    }
}
