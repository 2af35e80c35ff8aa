package com.sankuai.meituan.retrofit2.downloader;

import android.content.Context;

import com.sankuai.meituan.retrofit2.LogUtil2;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

/**
 * Holds {@link a}, a builder of {@link MtDownloader} settings.
 */
public final class e {

    private e() {
    }

    /**
     * {@code a(callFactory)} sets the call factory, {@code f} the logger, {@code a()} builds.
     */
    public static final class a {
        public LogUtil2.Logger f;
        private final MtDownloader.Builder builder;

        public a(Context context) {
            this.builder = new MtDownloader.Builder(context);
            this.f = builder.logger;
        }

        public a a(RawRequest.CallFactory callFactory) {
            builder.setCallFactory(callFactory);
            return this;
        }

        public MtDownloader a() {
            builder.logger = f;
            return builder.build();
        }
    }
}
