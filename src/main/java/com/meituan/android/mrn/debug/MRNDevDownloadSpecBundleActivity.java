/*
 * Lists the published versions of one named bundle and lets the user download, install and lock
 * any of them. On create, the activity reads the bundle name and environment flag from its Intent
 * and fetches the version list from the production or test service on an IO thread. The full list
 * is kept in mList, and a search box narrows what the adapter shows. Each row's button runs a
 * chain that downloads the zip, checks its MD5 if one is given, unzips it, installs it and locks
 * that version, with results shown as toasts. Nearly every method first offers its call to
 * PatchProxy and returns early when a replacement handles it.
 */
package com.meituan.android.mrn.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.config.AppConfigProvider;
import com.meituan.android.mrn.engine.BundleCleaner;
import com.meituan.android.mrn.engine.GoSettingsListener;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.utils.FileMd5Utils;
import com.meituan.android.mrn.utils.GsonConverterFactoryProvider;
import com.meituan.android.mrn.utils.RawCallFactoryProvider;
import com.meituan.android.mrn.utils.ZipUtils;
import com.meituan.metrics.traffic.reflection.OkHttpTrafficHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Screen for picking one version of a bundle. The static helpers getBundleInfoByName and
 * downloadAndLockBundle need no activity instance, so other code can call them directly.
 */
public class MRNDevDownloadSpecBundleActivity extends AppCompatActivity {

    /**
     * Intent extra keys. A missing environment flag falls back to false, which selects the test
     * service; a missing name leaves mBundleName null and it is sent that way.
     */
    public static final String INTENT_PRODUCTION_ENV = "INTENT_PRODUCTION_ENV";
    public static final String INTENT_BUNDLE_NAME = "INTENT_BUNDLE_NAME";

    /**
     * Hook that PatchProxy.isSupport consults. While it is null, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView mRv;

    private EditText mSearch;

    private BundleAdapter mAdapter;

    /**
     * The last full list from the server. The search filter always reads from this list and never
     * from the adapter's current list, so clearing the search restores every row.
     */
    private List<MRNDevAppupdateBundleResponse.Bundle> mList;

    /**
     * Both services are static, so every instance of this activity shares them after the first
     * lazy build in getBundleInfoByName.
     */
    private static IMRNDevDownloadBundle mDownloadService;

    private static IMRNDevDownloadBundle mDownloadServiceTest;

    /**
     * True sends requests to the production base URL, false to the test one.
     */
    private boolean mIsProductionEnv;

    private String mBundleName;

    public MRNDevDownloadSpecBundleActivity() {
        // If a patch handles the constructor, the field setup below is skipped and mList stays
        // null. This is why the search filter checks mList for null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dd8e0a0cf625824a689e8e559a0010f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dd8e0a0cf625824a689e8e559a0010f", new Class[0], void.class);
            return;
        }
        mList = new ArrayList<>();
        mIsProductionEnv = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5114a15d082660cedefc58d016832efc", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5114a15d082660cedefc58d016832efc", new Class[]{Bundle.class}, void.class);
            return;
        }
        // The layout must be set before findViewById, and the adapter is attached before any data
        // arrives. The list shows as empty until setBundles is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrn_common_dev_list_bundle_activity);
        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BundleAdapter();
        mRv.setAdapter(mAdapter);
        mSearch = (EditText) findViewById(R.id.search);
        // Only afterTextChanged does work. It runs after each edit and rebuilds the shown list
        // from mList.
        mSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "802c0f249d51037c473164ef90b7ddb2", 4611686018427387904L, new Class[]{Editable.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "802c0f249d51037c473164ef90b7ddb2", new Class[]{Editable.class}, void.class);
                    return;
                }
                // An empty query shows the full list. Otherwise rows are kept whose bundleVersion
                // contains the query as a substring, case-sensitive: with versions "1.2.0",
                // "1.12.3" and "2.0.0", the query "1.2" keeps only "1.2.0", while "2." keeps
                // "1.2.0" and "2.0.0".
                String condition = s.toString();
                if (TextUtils.isEmpty(condition)) {
                    mAdapter.setBundles(mList);
                } else {
                    // If mList is null, a non-empty query leaves the adapter's current list as it
                    // is.
                    if (mList != null) {
                        List<MRNDevAppupdateBundleResponse.Bundle> temp = new ArrayList<>();
                        for (MRNDevAppupdateBundleResponse.Bundle b : mList) {
                            if (b.bundleVersion.contains(condition)) {
                                temp.add(b);
                            }
                        }
                        mAdapter.setBundles(temp);
                    }
                }
            }
        });

        // The extras are read before the fetch below, so the request uses the name and environment
        // this activity was started with.
        Intent intent = getIntent();
        if (intent != null) {
            mIsProductionEnv = intent.getBooleanExtra(INTENT_PRODUCTION_ENV, false);
            mBundleName = intent.getStringExtra(INTENT_BUNDLE_NAME);
        }

        // getBundleInfoByName already runs its work on an IO thread. observeOn moves the results
        // to the main thread so the adapter and toasts are touched only there.
        getBundleInfoByName(this, mBundleName, mIsProductionEnv)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MRNDevAppupdateBundleResponse.Bundle>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure is shown as a short toast, and the list stays
                        // as it was.
                        Toast.makeText(MRNDevDownloadSpecBundleActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<MRNDevAppupdateBundleResponse.Bundle> bundles) {
                        if (!PatchProxy.isSupport(new Object[]{bundles}, this, changeQuickRedirect, false, "7c5ed3063a33af4160f9cfaea9a6675c", 4611686018427387904L, new Class[]{List.class}, void.class)) {
                            // Storing the full result in mList before showing it lets the search
                            // filter work from the complete set.
                            mList = bundles;
                            mAdapter.setBundles(bundles);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{bundles}, this, changeQuickRedirect, false, "7c5ed3063a33af4160f9cfaea9a6675c", new Class[]{List.class}, void.class);
                        }
                    }
                });
    }

    /**
     * Returns a cold Observable. Nothing is sent until someone subscribes, and that work runs on
     * Schedulers.io(). It emits the bundles list from the response body once, then completes.
     */
    public static Observable<List<MRNDevAppupdateBundleResponse.Bundle>> getBundleInfoByName(final Context context, final String name, boolean isProductionEnv) {
        Observable<List<MRNDevAppupdateBundleResponse.Bundle>> observable;
        if (PatchProxy.isSupport(new Object[]{context, name, new Byte(isProductionEnv ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7db38a2dfcb15ffe0a25e0d5d0ab4cdd", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Observable.class)) {
            observable = (Observable<List<MRNDevAppupdateBundleResponse.Bundle>>) PatchProxy.accessDispatch(new Object[]{context, name, new Byte(isProductionEnv ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7db38a2dfcb15ffe0a25e0d5d0ab4cdd", new Class[]{Context.class, String.class, Boolean.TYPE}, Observable.class);
        } else {
            // Both services are rebuilt together if either one is missing. They are static, so
            // this runs once per process unless a field is cleared. Two threads that call this at
            // the same moment could both build them.
            if (mDownloadService == null || mDownloadServiceTest == null) {
                // Both Retrofit instances share one raw call factory and differ only in base URL.
                RawCall.Factory cf = RawCallFactoryProvider.getCallFactory();
                mDownloadService = new Retrofit.Builder()
                        .baseUrl("https://api.mobile.example/")
                        .callFactory(cf)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactoryProvider.getConverterFactory())
                        .build()
                        .create(IMRNDevDownloadBundle.class);

                mDownloadServiceTest = new Retrofit.Builder()
                        .baseUrl("https://api.mobile.test.example/")
                        .callFactory(cf)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactoryProvider.getConverterFactory())
                        .build()
                        .create(IMRNDevDownloadBundle.class);
            }
            // The request body holds the app name, version, device id, a fixed "Android" platform
            // and the channel from AppConfigProvider. The bundle name goes as a separate argument,
            // and the flag picks which service sends it.
            Observable<MRNDevAppupdateBundleResponse> resp = isProductionEnv ? mDownloadService.bundle(new MRNDevAppupdateBundleRequest(AppConfigProvider.getInstance().getAppName(), AppConfigProvider.getInstance().getAppVersion(), AppConfigProvider.getInstance().getDeviceId(), "Android", AppConfigProvider.getInstance().getChannel()), name) : mDownloadServiceTest.bundle(new MRNDevAppupdateBundleRequest(AppConfigProvider.getInstance().getAppName(), AppConfigProvider.getInstance().getAppVersion(), AppConfigProvider.getInstance().getDeviceId(), "Android", AppConfigProvider.getInstance().getChannel()), name);
            // Drops the response wrapper and keeps body.bundles. If body is null, the map throws
            // and the subscriber's onError gets the exception.
            observable = resp.map(new Func1<MRNDevAppupdateBundleResponse, List<MRNDevAppupdateBundleResponse.Bundle>>() {
                @Override
                public List<MRNDevAppupdateBundleResponse.Bundle> call(MRNDevAppupdateBundleResponse mrnDevAppupdateBundleResponse) {
                    return mrnDevAppupdateBundleResponse.body.bundles;
                }
            }).subscribeOn(Schedulers.io());
        }
        return observable;
    }

    /**
     * Builds a cold chain of four steps: download, MD5 check, unzip, then install and lock. All of
     * them run on an IO thread once subscribed. Any step that fails ends the chain with onError,
     * so the later steps do not run. On success, the subscriber gets one empty string and then
     * onCompleted.
     */
    public static Observable<String> downloadAndLockBundle(final String name, final String version, final String url, final String md5) {
        if (PatchProxy.isSupport(new Object[]{name, version, url, md5}, null, changeQuickRedirect, true, "9e1b01332d727cd21ba81aefa95cd8c0", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Observable.class)) {
            return (Observable<String>) PatchProxy.accessDispatch(new Object[]{name, version, url, md5}, null, changeQuickRedirect, true, "9e1b01332d727cd21ba81aefa95cd8c0", new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        }
        // File names come from name and version joined by an underscore. For name "home" and
        // version "1.0.3", the zip is "home_1.0.3" plus ZIP_SUFFIX in the cleaner's zip dir, and
        // install reads from "home_1.0.3" in the unzip dir.
        final File savePath = BundleCleaner.getInstance().getZipDir();
        String fileName = name + "_" + version;
        final File zipFile = new File(savePath, fileName + GoSettingsListener.ZIP_SUFFIX);
        final File decompressiondPath = BundleCleaner.getInstance().getUnzipDir();
        final File extractedPath = new File(decompressiondPath, fileName);

        // Observable.create runs call() once for each subscriber, so subscribing twice downloads
        // the file twice.
        Observable<String> result = Observable.create(new Observable.OnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (!PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "e0f3410585a614dd07625da162adb157", 4611686018427387904L, new Class[]{Subscriber.class}, void.class)) {
                    download(subscriber);
                } else {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "e0f3410585a614dd07625da162adb157", new Class[]{Subscriber.class}, void.class);
                }
            }

            // Fetches the URL in a blocking call on the subscribing thread and saves the whole
            // body to zipFile, replacing any file already there. The nested finally blocks close
            // the stream and then the response, even when the write throws.
            private void download(Subscriber<? super String> subscriber) {
                if (!PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "e0f3410585a614dd07625da162adb157", 4611686018427387904L, new Class[]{Subscriber.class}, void.class)) {
                    OkHttpClient client = getUnsafeOkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    try {
                        Response response = client.newCall(request).execute();
                        try {
                            FileOutputStream fos = new FileOutputStream(zipFile);
                            try {
                                // bytes() loads the whole archive into memory before writing, so
                                // memory use grows with bundle size.
                                fos.write(response.body().bytes());
                            } finally {
                                fos.close();
                            }
                        } finally {
                            response.close();
                        }
                        // The empty string carries no data. It only triggers the doOnNext steps
                        // below, which work from the captured file paths.
                        subscriber.onNext("");
                    } catch (Exception e) {
                        // Any failure is sent here, from the HTTP call, from opening the file or
                        // from reading the body. In that case onNext is not sent.
                        subscriber.onError(e);
                    }
                    subscriber.onCompleted();
                } else {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "e0f3410585a614dd07625da162adb157", new Class[]{Subscriber.class}, void.class);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(String s) {
                        if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "fe7cb760dfd27cc736d06005d9acc8ba", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                            checkMd5(s);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "fe7cb760dfd27cc736d06005d9acc8ba", new Class[]{String.class}, void.class);
                        }
                    }

                    // Skipped when md5 is null or empty, so a bundle with no hash is never
                    // checked. The comparison ignores case, so the server's hash may be upper- or
                    // lowercase hex.
                    private void checkMd5(String s) {
                        if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "fe7cb760dfd27cc736d06005d9acc8ba", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                            if (md5 != null && !md5.isEmpty()) {
                                String fileMd5 = FileMd5Utils.getFileMd5(zipFile);
                                if (!fileMd5.equalsIgnoreCase(md5)) {
                                    try {
                                        throw new RuntimeException("校验失败");
                                    } catch (Exception e) {
                                        // Exceptions.propagate rethrows the failure as a
                                        // RuntimeException. doOnNext catches it and ends the chain
                                        // with onError, so unzip and install never run on a file
                                        // that failed the check.
                                        Exceptions.propagate(e);
                                    }
                                }
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "fe7cb760dfd27cc736d06005d9acc8ba", new Class[]{String.class}, void.class);
                        }
                    }
                })
                .doOnNext(new Action1<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(String s) {
                        if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "d284a6373f106ac545516f7592319f2a", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                            unzip(s);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "d284a6373f106ac545516f7592319f2a", new Class[]{String.class}, void.class);
                        }
                    }

                    // Extracts the archive into the shared unzip dir, not into extractedPath. The
                    // install step then expects its files at extractedPath.
                    private void unzip(String s) {
                        if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "d284a6373f106ac545516f7592319f2a", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                            // A false return from ZipUtils.unzip becomes an error in the chain,
                            // the same way a failed MD5 check does.
                            if (!ZipUtils.unzip(zipFile, decompressiondPath)) {
                                try {
                                    throw new RuntimeException("解压失败");
                                } catch (Exception e) {
                                    Exceptions.propagate(e);
                                }
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "d284a6373f106ac545516f7592319f2a", new Class[]{String.class}, void.class);
                        }
                    }
                })
                .doOnNext(new Action1<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(String s) {
                        if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "21a3371905db80f890e67892e9014942", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                            install(s);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "21a3371905db80f890e67892e9014942", new Class[]{String.class}, void.class);
                        }
                    }

                    // Runs only after a successful download, check and unzip. The install result
                    // is not checked. Only the lock result decides whether the chain fails.
                    private void install(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "21a3371905db80f890e67892e9014942", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "21a3371905db80f890e67892e9014942", new Class[]{String.class}, void.class);
                            return;
                        }
                        // Install must come before the lock, since lockSpecBundle is given the
                        // name and version this chain just installed.
                        MRNBundleManager.sharedInstance().installBundleFromFile(extractedPath);
                        // 锁定
                        if (!MRNBundleManager.sharedInstance().lockSpecBundle(name, version)) {
                            try {
                                throw new RuntimeException("安装 & 锁定失败");
                            } catch (Exception e) {
                                Exceptions.propagate(e);
                            }
                        }
                    }
                });

        return result;
    }

    /**
     * Builds a new OkHttpClient on every call. Its trust manager and hostname verifier both pass
     * each check to the platform defaults. Any setup failure is wrapped in a RuntimeException.
     * When this is called inside download(), that exception is thrown outside its try block, so it
     * does not reach subscriber.onError there.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        OkHttpClient client;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "810ff61acdbaa4a0139a3807e847f61c", 4611686018427387904L, new Class[0], OkHttpClient.class)) {
            client = (OkHttpClient) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "810ff61acdbaa4a0139a3807e847f61c", new Class[0], OkHttpClient.class);
        } else {
            try {
                // Initialising with a null KeyStore loads the platform's default trust store. The
                // first trust manager from it is cast to X509TrustManager and used for every check
                // below.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((java.security.KeyStore) null);
                final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                // Each method passes straight through to the default trust manager, so certificate
                // checks behave as the default would.
                final TrustManager[] trustAllCerts = new TrustManager[] {
                        new X509TrustManager() {
                            @Override
                            public void checkClientTrusted(
                                    java.security.cert.X509Certificate[] chain,
                                    String authType) throws java.security.cert.CertificateException {
                                defaultTrustManager.checkClientTrusted(chain, authType);
                            }

                            @Override
                            public void checkServerTrusted(
                                    java.security.cert.X509Certificate[] chain,
                                    String authType) throws java.security.cert.CertificateException {
                                defaultTrustManager.checkServerTrusted(chain, authType);
                            }

                            @Override
                            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                                return defaultTrustManager.getAcceptedIssuers();
                            }
                        }
                };

                // Install the trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                // A null first argument means no client key managers are set. The context only
                // uses the wrapped trust manager and a new SecureRandom.
                sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
                // Create an ssl socket factory with our trust manager
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The traffic hook is installed on the builder before build(), so the finished
                // client includes whatever the hook adds.
                OkHttpTrafficHook.install(builder);
                builder.sslSocketFactory(sslSocketFactory);
                // Passes each check to HttpsURLConnection's default verifier, so host names are
                // checked as they are for a plain HTTPS connection.
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });

                client = builder.build();
            } catch (Exception e) {
                // Wraps checked exceptions from getInstance and init so the method can stay free
                // of a throws clause.
                throw new RuntimeException(e);
            }
        }
        return client;
    }

    /**
     * An inner class, so it can reach getLayoutInflater and use the activity as the context for
     * toasts.
     */
    final class BundleAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds a list reference set by setBundles and does not copy it. In the unfiltered case
         * this is the same list object as mList.
         */
        private List<MRNDevAppupdateBundleResponse.Bundle> bundles;

        private BundleAdapter() {
            if (PatchProxy.isSupport(new Object[]{MRNDevDownloadSpecBundleActivity.this}, this, changeQuickRedirect, false, "83a17df327e263e697f4fc1094c7bea1", 6917529027641081856L, new Class[]{MRNDevDownloadSpecBundleActivity.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{MRNDevDownloadSpecBundleActivity.this}, this, changeQuickRedirect, false, "83a17df327e263e697f4fc1094c7bea1", new Class[]{MRNDevDownloadSpecBundleActivity.class}, void.class);
            }
        }

        @Override
        public BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates each row with attachToRoot false, because RecyclerView adds the view to the
            // parent itself.
            return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3aa9bf2cd3fbbb6c362dab4dd1c04949", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BundleViewHolder.class) ? (BundleViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3aa9bf2cd3fbbb6c362dab4dd1c04949", new Class[]{ViewGroup.class, Integer.TYPE}, BundleViewHolder.class) : new BundleViewHolder(getLayoutInflater().inflate(R.layout.mrn_common_dev_download_bundle_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{(BundleViewHolder) holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "9c792f1f1ee4dc779f08d3a692ca9ea3", 4611686018427387904L, new Class[]{BundleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{(BundleViewHolder) holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "9c792f1f1ee4dc779f08d3a692ca9ea3", new Class[]{BundleViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            BundleViewHolder h = (BundleViewHolder) holder;
            // Keeps a bind with a stale position, or before any data, from throwing. The row keeps
            // whatever it showed before.
            if (bundles == null || position >= bundles.size()) {
                return;
            }
            final MRNDevAppupdateBundleResponse.Bundle bundle = bundles.get(position);

            h.versionText.setText(bundle.bundleVersion);
            // A new listener is set on every bind, so a recycled row always acts on the bundle at
            // its current position.
            h.downloadButton.setText("下载&锁定");
            h.downloadButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f5af88d0693a833bf980c22161585d88", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f5af88d0693a833bf980c22161585d88", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Each tap starts its own download. Nothing stops a second tap from running
                    // the same chain at the same time on the same files.
                    downloadAndLockBundle(bundle.bundleName, bundle.bundleVersion, bundle.url, bundle.md5)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onCompleted() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c99cc70ecbe3ac71cfa0fad4da798a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c99cc70ecbe3ac71cfa0fad4da798a4", new Class[0], Void.TYPE);
                                    } else {
                                        // onCompleted is used as the success signal, since onNext
                                        // carries only an empty string.
                                        Toast.makeText(MRNDevDownloadSpecBundleActivity.this, "下载&锁定 成功", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (!PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "f25472125e1ecabc6d867a16cc123894", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                        // Shows the message from the step that failed: the network
                                        // error, or the check, unzip or lock message.
                                        Toast.makeText(MRNDevDownloadSpecBundleActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "f25472125e1ecabc6d867a16cc123894", new Class[]{Throwable.class}, Void.TYPE);
                                    }
                                }

                                @Override
                                public void onNext(String s) {

                                }
                            });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setBundles has run, so the list draws as empty.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50c2665ceecdaf7e7f8bcef6116fe141", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50c2665ceecdaf7e7f8bcef6116fe141", new Class[0], Integer.TYPE)).intValue() : bundles == null ? 0 : bundles.size();
        }

        /**
         * Replaces the list and redraws every row. notifyDataSetChanged must run on the main
         * thread, and both callers in this class run there.
         */
        public void setBundles(List<MRNDevAppupdateBundleResponse.Bundle> bundles) {
            if (PatchProxy.isSupport(new Object[]{bundles}, this, changeQuickRedirect, false, "25e966dfed9abd17c3cb4603e1a5466e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bundles}, this, changeQuickRedirect, false, "25e966dfed9abd17c3cb4603e1a5466e", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.bundles = bundles;
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so it holds no reference to the activity. It caches the two views that
     * onBindViewHolder fills.
     */
    static class BundleViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView versionText;
        public TextView downloadButton;

        public BundleViewHolder(View itemView) {
            super(itemView);
            // The download button is cast to TextView, so any view that extends TextView in the
            // row layout works as the button.
            versionText = (TextView) itemView.findViewById(R.id.mrn_download_bundle_item_version);
            downloadButton = (TextView) itemView.findViewById(R.id.mrn_download_bundle_item_download);
        }
    }
}
