/*
 * Holds the settings a download run needs: context, network type, interceptor config, logger,
 * status reporter, and either a named call factory or a supplied RawRequest.CallFactory. The
 * nested Builder starts from network type GLOBAL_OFF and the shared stdout logger. build copies
 * the builder's fields into a fresh MtDownloader and picks the call-factory source by precedence.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.LogUtil2;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

public final class MtDownloader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public String factoryName;
    public NetworkType networkType;
    public DownloadReporter statusListener;
    //拦截器
    public Interceptor2 config;
    //日志
    public LogUtil2.Logger logger;
    /**
     * After build, exactly one of callFactory and factoryName is non-null.
     */
    public RawRequest.CallFactory callFactory;

    static {
        Paladin.record(1423764701603602075L);
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        /**
         * This default holds unless a non-null type is set, so a built downloader never has a null
         * network type.
         */
        public NetworkType networkType = NetworkType.GLOBAL_OFF;
        public Interceptor2 config;
        public LogUtil2.Logger logger;
        public RawRequest.CallFactory callFactory;
        public DownloadReporter statusListener;
        public String factoryName;

        public Builder(@NonNull Context context) {
            this.context = context;
            // logger is non-null unless setLogger is later given null.
            this.logger = getDefaultLogger();
        }

        private Builder setNetworkType(NetworkType networkType) {
            if (PatchProxy.isSupport(new Object[]{networkType}, this, changeQuickRedirect, false, "a2cd454df087fd4ab128130063e5dfc4", 6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{networkType}, this, changeQuickRedirect, false, "a2cd454df087fd4ab128130063e5dfc4");
            }
            // A null argument is ignored and keeps the current value instead of clearing it.
            if (networkType != null) {
                this.networkType = networkType;
            }
            return this;
        }

        public final Builder setCallFactory(RawRequest.CallFactory callFactory) {
            if (PatchProxy.isSupport(new Object[]{callFactory}, this, changeQuickRedirect, false, "4dd037691dba424bce264064f3bed185", 6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{callFactory}, this, changeQuickRedirect, false, "4dd037691dba424bce264064f3bed185");
            }
            // Null is rejected here with a NullPointerException. setFactoryName, setConfig,
            // setLogger and setStatusListener store null as given.
            if (callFactory == null) {
                throw new NullPointerException("callFactory==null");
            }
            this.callFactory = callFactory;
            return this;
        }

        private Builder setFactoryName(String factoryName) {
            this.factoryName = factoryName;
            return this;
        }

        private Builder setConfig(Interceptor2 config) {
            this.config = config;
            return this;
        }

        private Builder setLogger(LogUtil2.Logger logger) {
            this.logger = logger;
            return this;
        }

        private Builder setStatusListener(DownloadReporter statusListener) {
            this.statusListener = statusListener;
            return this;
        }

        public final MtDownloader build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "044b1bfa03f6a04614a72195a084fc26", 6917529027641081856L)) {
                return (MtDownloader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "044b1bfa03f6a04614a72195a084fc26");
            }
            MtDownloader mtDownloader = new MtDownloader();
            mtDownloader.context = context;
            mtDownloader.networkType = networkType;
            // factoryName takes precedence, so if both are set, callFactory is dropped. With
            // neither set, factoryName becomes "defaultokhttp" and callFactory stays null.
            if (factoryName != null) {
                mtDownloader.factoryName = factoryName;
            } else if (callFactory != null) {
                mtDownloader.callFactory = callFactory;
            } else {
                //默认使用 defaultokhttp
                mtDownloader.factoryName = "defaultokhttp";
            }
            if (config != null) {
                mtDownloader.config = config;
            }
            mtDownloader.logger = logger;
            // statusListener may be null, because nothing here supplies a default reporter.
            mtDownloader.statusListener = statusListener;
            return mtDownloader;
        }
    }

    /**
     * Writes each message to standard output with the "[MtDownloader]" prefix. It keeps no state,
     * so one shared instance serves every builder.
     */
    public static final LogUtil2.Logger DEFAULT_LOGGER = new LogUtil2.Logger() {

        @Override
        public final void out(String msg) {
            System.out.println("[MtDownloader]" + msg);
        }

    };

    /**
     * Returns the same shared instance on every call.
     */
    public static LogUtil2.Logger getDefaultLogger() {
        return DEFAULT_LOGGER;
    }

    private Context getContext() {
        return context;
    }

    private NetworkType getNetworkType() {
        return networkType;
    }

    private Interceptor2 getConfig() {
        return config;
    }

    private LogUtil2.Logger getLogger() {
        return logger;
    }

    private RawRequest.CallFactory getCallFactory() {
        return callFactory;
    }

    private DownloadReporter getStatusListener() {
        return statusListener;
    }

    private String getFactoryName() {
        return factoryName;
    }
}
