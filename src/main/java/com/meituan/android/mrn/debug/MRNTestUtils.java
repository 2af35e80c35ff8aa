/*
 * Debug helpers that fetch one specific bundle version and lock it for use. loadBundle first asks
 * the bundle manager for a valid local copy. Failing that, it POSTs the app's details to a bundle
 * config endpoint, converts the reply, picks the matching version, installs it and reads it back
 * from the manager. Either way, the result passes through a map that locks that name and version
 * before it is emitted. The nested classes are the request and response shapes used by the
 * Retrofit service interface.
 */
package com.meituan.android.mrn.debug;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.config.MRNConfig;
import com.meituan.android.mrn.engine.BundleUtils;
import com.meituan.android.mrn.engine.EnvironmentHelper;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.update.ResponseBundle;
import com.meituan.android.mrn.utils.GsonConverterFactoryProvider;
import com.meituan.android.mrn.utils.RawCallFactoryProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class MRNTestUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("8a75dc25c6c70a2644a152514bc0691e");
    }

    /**
     * Emits one locked bundle and completes, or errors at any stage: lookup, request, version
     * match, install or locking. An empty server means the current environment is used.
     */
    public static Observable<MRNBundle> loadBundle(String bundleName, String version, String server) {
        Object[] args = new Object[]{bundleName, version, server};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // 加载Bundle
        if (PatchProxy.isSupport(args, (Object)null , redirect, true, "f868e1a57b292fcea14dcf46a27db757", 4611686018427387904L)) {
            return (Observable)PatchProxy.accessDispatch(args, null , redirect, true, "f868e1a57b292fcea14dcf46a27db757");
        } else {
            // A bundle already on the device that passes the validity check skips the network
            // entirely.
            MRNBundle bundle = MRNBundleManager.sharedInstance().getBundle(bundleName, version);
            // Anything BundleUtils.isValid rejects, including what getBundle returns when the
            // bundle is absent, sends the request to the server.
            Observable<MRNBundle> observable = BundleUtils.isValid(bundle) ?
                    Observable.just(bundle) :
                    loadBundleFromServer(bundleName, version, server);
            // The lock is applied to the local bundle and to the freshly installed one alike.
            return observable.map(new Func1<MRNBundle, MRNBundle>() {
                @Override
                public MRNBundle call(MRNBundle mrnBundle) {
                    Object[] args = new Object[]{mrnBundle};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    // 锁定对应Bundle
                    if (PatchProxy.isSupport(args, this, redirect, false, "9a715441cc3609e7d459e53e8129d4e3", 4611686018427387904L)) {
                        return (MRNBundle)PatchProxy.accessDispatch(args, this, redirect, false, "9a715441cc3609e7d459e53e8129d4e3");
                    } else {
                        try {
                            // Any exception is rethrown unchecked, keeping its message and cause,
                            // because Func1.call declares no checked exceptions; the map then
                            // delivers it as onError.
                            MRNBundleManager.sharedInstance().lockSpecifiedBundle(mrnBundle.name,mrnBundle.version, true);
                        } catch (Exception e) {
                            throw new RuntimeException(e.getMessage(), e);
                        }
                        return mrnBundle;
                    }
                }
            });
        }
    }
    private static Observable<MRNBundle> loadBundleFromServer(String bundleName,String version, String server) {
        Object[] args = new Object[]{bundleName, version, server};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // 加载Bundle
        if (PatchProxy.isSupport(args, (Object)null , redirect, true, "6ca8d16ea38a16133ebd3ce96eb76012", 4611686018427387904L)) {
            return (Observable)PatchProxy.accessDispatch(args, null , redirect, true, "6ca8d16ea38a16133ebd3ce96eb76012");
        } else {
            // One list request, one version pick, then a single install through concatMap,
            // subscribed on the io scheduler. A NotFoundException from BundleVersionFilter ends
            // the chain before any install starts.
            return requestBundleList(bundleName, server).map(new BundleVersionFilter(version,bundleName,server)).concatMap(new BundleInstallFunc()).subscribeOn(Schedulers.io());
        }
    }

    private static Observable<List<ResponseBundle>> requestBundleList(String bundleName ,String server) {
        Object[] args = new Object[]{bundleName, server};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null , redirect, true, "5586fb97d9f1de617dc41e801ba336c0", 4611686018427387904L)) {
            return (Observable)PatchProxy.accessDispatch(args, null , redirect, true, "5586fb97d9f1de617dc41e801ba336c0");
        } else {
            // An empty server falls back to the app's current environment name from
            // EnvironmentHelper.
            String baseUrl = TextUtils.isEmpty(server) ? EnvironmentHelper.getEnvironment(MRNContextHolder.getContext()) : server;
            // The value is lowercased only for matching, so "TEST" and "test" both select the test
            // host, while baseUrl keeps the caller's original text for the fall-through case.
            String en = baseUrl.toLowerCase();
            // -1 means no known name matched, and baseUrl is used as given.
            byte envIndex = -1;
            // The hash picks a candidate and equals confirms it, so a different string with a
            // colliding hash still leaves envIndex at -1.
            switch(en.hashCode()) {
                case -309474065:
                    if (en.equals("product")) {
                        envIndex = 1;
                    }
                    break;
                case 3556498:
                    if (en.equals("test")) {
                        envIndex = 0;
                    }
            }

            // 环境名映射为服务地址，其他值直接作为地址使用
            switch(envIndex) {
                case 0:
                    baseUrl = "https://api.test.example/";
                    break;
                case 1:
                    baseUrl = "https://api.example/";
            }

            RawCall.Factory factory = RawCallFactoryProvider.getCallFactory();
            // A new Retrofit instance is built on every request, using the shared call factory,
            // the RxJava call adapter and the shared converter factory.
            IMRNDevDownloadBundle downloadService = (new Retrofit.Builder()).baseUrl(baseUrl).callFactory(factory).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactoryProvider.getConverterFactory()).build().create(IMRNDevDownloadBundle.class);
            // The body carries the app version, channel, app name, the literal platform "Android"
            // and the MRN version; the bundle name travels as a query parameter.
            return downloadService.bundle(new MRNBundleInfoRequest(MRNConfig.getInstance().getVersionCode(), MRNConfig.getInstance().getChannel(), MRNConfig.getInstance().getAppName(), "Android", MRNConfig.getInstance().getMRNVersion()), bundleName).map(new BundleInfoResponseMapper()).subscribeOn(Schedulers.io());
        }
    }

    public interface IMRNDevDownloadBundle {
        /**
         * Sends the request object as the body and bundleName as a query parameter; Retrofit
         * generates the implementation from these annotations.
         */
        @POST("/config/mrn/bundle")
        Observable<MRNBundleInfoResponse> bundle(@com.sankuai.meituan.retrofit2.http.Body MRNBundleInfoRequest request, @Query("bundleName") String bundleName);
    }

    @Keep
    public static class MRNBundleInfoResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public MRNTestUtils.MRNBundleInfoResponse.Body body;

        @Keep
        public static class Body {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * May be absent from the reply, in which case BundleInfoResponseMapper yields null.
             */
            public List<MRNTestUtils.MixedResponseBundle> bundles;
        }
    }

    @Keep
    public static class MixedResponseBundle {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bundleName;
        public String version;
        public String dioUrl;
        public String dioMD5;
        public String dioZipMD5;
        /**
         * Nested bundles of the same shape, converted recursively into ResponseBundle.meta.
         */
        public List<MRNTestUtils.MixedResponseBundle> meta;
        public String tags;

        public MixedResponseBundle() {
        }

        /**
         * Copies the dio fields into url, md5 and zipMd5. id and diff are always null, because
         * this reply carries no such data.
         */
        public ResponseBundle toResponseBundle() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6c0a2047237c572ed2181b589564651f", 4611686018427387904L)) {
                return (ResponseBundle)PatchProxy.accessDispatch(args, this, redirect, false, "6c0a2047237c572ed2181b589564651f");
            } else {
                ResponseBundle responseBundle = new ResponseBundle();
                responseBundle.id = null;
                responseBundle.name = this.bundleName;
                responseBundle.version = this.version;
                responseBundle.url = this.dioUrl;
                responseBundle.md5 = this.dioMD5;
                responseBundle.zipMd5 = this.dioZipMD5;
                responseBundle.tags = this.tags;
                responseBundle.diff = null;
                // With a null meta, responseBundle.meta is left as constructed, while an empty
                // list gives an empty list. The recursion depth equals how deeply meta is nested.
                if (this.meta != null) {
                    List<ResponseBundle> dependencies = new ArrayList();
                    Iterator iterator = this.meta.iterator();

                    while(iterator.hasNext()) {
                        MRNTestUtils.MixedResponseBundle mixedBundle = (MRNTestUtils.MixedResponseBundle)iterator.next();
                        dependencies.add(mixedBundle.toResponseBundle());
                    }

                    responseBundle.meta = dependencies;
                }

                return responseBundle;
            }
        }
    }

    @Keep
    public static class MRNBundleInfoRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Serialized under the key app_version, and mrnVersion under mrn_version; the other fields
         * keep their own names as keys.
         */
        @SerializedName("app_version")
        public int appVersion;
        public String channel;
        public String app;
        public String platform;
        @SerializedName("mrn_version")
        public String mrnVersion;

        public MRNBundleInfoRequest(int appVersion, String channel, String app, String platform, String mrnVersion) {
            this.appVersion = appVersion;
            this.channel = channel;
            this.app = app;
            this.platform = platform;
            this.mrnVersion = mrnVersion;
        }
    }
}
