/*
 * Forwards each image request received through `a` to a nested OkHttpImageDownloader that is
 * created lazily, once per ImageDownloader, under double-checked locking. That nested downloader
 * builds one OkHttpClient in its constructor. The client resolves hosts through an HttpDnsClient
 * whose DNS events go to CatDnsReporter, uses HookedSocketFactory and CdnMonitorInterceptor, and
 * has 30-second connect and read timeouts. When phoenixEnabled is set, the client is also bound to
 * a session. The client and a dispatcher/interceptor callback are then handed to the
 * Picasso.with(context) instance. Per request, the nested `a` chooses either a client carried on
 * the request or the one Picasso holds, and wraps it in a stream source that can return null
 * without downloading.
 */
package com.sankuai.wme.imageloader;

import android.content.Context;

import com.meituan.android.httpdns.AndroidDnsStore;
import com.meituan.android.httpdns.DefaultDnsLogger;
import com.meituan.android.httpdns.DnsEvent;
import com.meituan.android.httpdns.DnsListenerFactory;
import com.meituan.android.httpdns.DnsResolver;
import com.meituan.android.httpdns.HostListFilter;
import com.meituan.android.httpdns.HostResolver;
import com.meituan.android.httpdns.HttpDnsClient;
import com.meituan.android.httpdns.NetState;
import com.meituan.android.httpdns.NetworkStateReceiver;
import com.meituan.android.httpdns.NetworkUtils2;
import com.meituan.android.httpdns.SystemDnsClient;
import com.meituan.android.httpdns.business.DefaultDnsListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.PhoenixConfig;
import com.meituan.phoenix.base_interface.PhoenixClient;
import com.meituan.phoenix.core.Session2;
import com.meituan.phoenix.data.ConfigStore;
import com.meituan.phoenix.monitor.MonitorRecord;
import com.meituan.phoenix.monitor.PhoenixMonitor;
import com.meituan.phoenix_okhttp.OkHttpPhoenixClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.meituan.wmnetwork.cat.CatDnsReporter;
import com.sankuai.meituan.wmnetwork.retrofit.HookedSocketFactory;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.HttpDnsLogger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the constructor values until the first request, when they are used to build the nested
 * downloader; changing context or phoenixEnabled after that has no effect.
 */
public final class ImageDownloader implements com.squareup.picasso.load.data.c {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4641173377045277738L);
    }



    public boolean phoenixEnabled;
    public Context context;


    public ImageDownloader(Context context, boolean phoenixEnabled) {
        this.context = context;
        this.phoenixEnabled = phoenixEnabled;
    }

    /**
     * Performs the same double-checked creation as fetchStream, locking on the same monitor, so
     * either path leaves a single OkHttpImageDownloader per instance.
     */
    private void initClient() {
        if (okHttpDownloader == null) {
            synchronized (this) {
                if (okHttpDownloader == null) {
                    okHttpDownloader = new OkHttpImageDownloader(context, phoenixEnabled);
                }
            }
        }
    }

    /**
     * Marked volatile so a thread that sees a non-null value outside the lock also sees a fully
     * constructed downloader; without it, the unsynchronised first check could observe a partly
     * built object.
     */
    public volatile OkHttpImageDownloader okHttpDownloader;

    /**
     * Casts the request to com.squareup.picasso.model.e and delegates; a request of any other type
     * fails with ClassCastException.
     */
    @Override
    public com.squareup.picasso.load.data.a a(Object request, int networkPolicy, int memoryPolicy) {
        return fetchStream((com.squareup.picasso.model.e) request, networkPolicy, memoryPolicy);
    }

    private com.squareup.picasso.load.data.a<InputStream> fetchStream(com.squareup.picasso.model.e request, int networkPolicy, int memoryPolicy) {
        // When PatchProxy.isSupport reports a handler for this method, the call goes to
        // PatchProxy.accessDispatch and its result replaces the body below; the same guard opens
        // several methods in these files.
        if (PatchProxy.isSupport(new Object[]{request, new Integer(networkPolicy), new Integer(memoryPolicy)}, this, changeQuickRedirect, false, "e5e4c98c4b179a7d8bb7b176cc1ee4ad", 4611686018427387904L)) {
            return (com.squareup.picasso.load.data.a<InputStream>) PatchProxy.accessDispatch(new Object[]{request, new Integer(networkPolicy), new Integer(memoryPolicy)}, this, changeQuickRedirect, false, "e5e4c98c4b179a7d8bb7b176cc1ee4ad");
        }
        // The client and all its setup are built on the first fetch, not in the constructor; the
        // second null check inside the lock stops two racing threads from both building one.
        if (okHttpDownloader == null) {
            synchronized (this) {
                if (okHttpDownloader == null) {
                    okHttpDownloader = new OkHttpImageDownloader(context, phoenixEnabled);
                }
            }
        }
        return okHttpDownloader.a(request, networkPolicy, memoryPolicy);
    }


    public static final class OkHttpImageDownloader extends com.squareup.picasso.integration.okhttp.c {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        /**
         * Runs the whole client setup once per OkHttpImageDownloader and ends by passing the
         * configured client to the Picasso.with(context) singleton.
         */
        public OkHttpImageDownloader(Context context, boolean phoenixEnabled) {
            super(null);
            this.context = context;
            HttpDnsClient.Builder builder = new HttpDnsClient.Builder();
            // Assigned before the build steps below, so the DefaultDnsLogger fallback there
            // applies only if this value is null.
            builder.logger = HttpDnsLogger.INSTANCE;
            // Because this listener is assigned here, the DnsListenerFactory fallback further down
            // is skipped.
            builder.dnsListener = new DefaultDnsListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDnsEvent(DnsEvent dnsEvent) {
                    if (PatchProxy.isSupport(new Object[]{dnsEvent}, this, changeQuickRedirect, false, "083f4c1c83612682f505e616d213a9f6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dnsEvent}, this, changeQuickRedirect, false, "083f4c1c83612682f505e616d213a9f6");
                        return;
                    }
                    // The default listener handles the event first; the report goes out only for a
                    // non-null event, since host and addresses are read from it.
                    super.onDnsEvent(dnsEvent);
                    if (dnsEvent != null) {
                        CatDnsReporter.reportDns(dnsEvent.host, dnsEvent.addresses);
                    }
                }
            };
            // One client instance is used throughout: it is wrapped by the Phoenix client, then
            // receives the DNS, socket, interceptor and timeout settings, and is finally handed to
            // Picasso.
            OkHttpClient client = new OkHttpClient();
            if (phoenixEnabled) {
                // The session is keyed by this config name, and its monitor only logs each record
                // it receives.
                final Session2 session = PhoenixConfig.createSession("wmb_cdn_native_image_config").setMonitor(new PhoenixMonitor() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMonitor(MonitorRecord record) {
                        if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, "aefc8e00b9810d5bafd7b60d058b530b", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect, false, "aefc8e00b9810d5bafd7b60d058b530b");
                            return;
                        }
                        AppLogger.logInfo("Phoenix", "onMonitor() called with: record = [" + record + "]");
                    }
                });
                PhoenixClient phoenixClient = new OkHttpPhoenixClient(client);
                if (PatchProxy.isSupport(new Object[]{phoenixClient}, session, Session2.changeQuickRedirect, false, "5e4ac669f7b7acfac9b1ff3a3d84eb40", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{phoenixClient}, session, Session2.changeQuickRedirect, false, "5e4ac669f7b7acfac9b1ff3a3d84eb40");
                } else {
                    // register the session's config, then hand the session to the client
                    ConfigStore.getInstance().register(session.key, session.options);
                    phoenixClient.bindSession(session);
                }
            }
            HttpDnsClient httpDns;
            // Produces the HttpDnsClient from the builder: each component gets a default only when
            // still null, and the logger is settled first because DnsResolver is constructed with
            // builder.logger.
            if (PatchProxy.isSupport(new Object[]{context}, builder, HttpDnsClient.Builder.changeQuickRedirect, false, "f89e3bb13e38b8ccae4509db8a4d8282", 6917529027641081856L)) {
                httpDns = (HttpDnsClient) PatchProxy.accessDispatch(new Object[]{context}, builder, HttpDnsClient.Builder.changeQuickRedirect, false, "f89e3bb13e38b8ccae4509db8a4d8282");
            } else {
                // ServiceLoader receives this context only if it is not yet initialised, so an
                // earlier setContext call takes precedence.
                if (!ServiceLoader.isInitialized()) {
                    ServiceLoader.setContext(context);
                }
                if (builder.logger == null) {
                    builder.logger = DefaultDnsLogger.INSTANCE;
                }
                if (builder.hostResolver == null) {
                    builder.hostResolver = new HostResolver();
                }
                NetState localNetState = NetworkUtils2.getNetState(context);
                // The receiver is registered only for a non-null context, while NetworkUtils2 and
                // AndroidDnsStore are given the context either way.
                if (context != null) {
                    NetworkStateReceiver.initNetworkStateReceiver(context);
                }
                if (builder.dnsResolver == null) {
                    builder.dnsResolver = new DnsResolver(builder.logger, localNetState, new SystemDnsClient(), new AndroidDnsStore(context));
                }

                // HostListFilter receives builder.hostList exactly as the builder holds it; this
                // constructor never assigns that list.
                if (builder.hostFilter == null) {
                    builder.hostFilter = new HostListFilter(builder.hostList);
                }
                if (builder.dnsListener == null) {
                    builder.dnsListener = DnsListenerFactory.create(context);
                }
                httpDns = new HttpDnsClient(builder.logger, builder.hostResolver, builder.dnsResolver, builder.hostFilter, builder.dnsListener, null);
            }
            // From here on, hosts resolve through httpDns, sockets come from HookedSocketFactory,
            // and each network-level exchange passes through CdnMonitorInterceptor.
            client.setDns(httpDns);
            client.setSocketFactory(new HookedSocketFactory());
            client.networkInterceptors().add(new CdnMonitorInterceptor(context));
            // Both connecting and reading give up after 30 seconds.
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            Picasso picasso = Picasso.with(context);
            picasso.b(client);
            picasso.a(new Picasso.b() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Returns the client's Dispatcher when given an OkHttpClient, and null for
                // anything else, including null.
                @Override
                public Object a(Object target) {
                    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "37165e7f47b45ff45e7fdd6509222ef4", 4611686018427387904L)) {
                        return PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "37165e7f47b45ff45e7fdd6509222ef4");
                    }
                    if ((target != null) && (target instanceof OkHttpClient)) {
                        OkHttpClient client = (OkHttpClient) target;
                        return client.getDispatcher();
                    }
                    return null;
                }

                // Adds listener to the client's network interceptors only when target is an
                // OkHttpClient and listener is an Interceptor; other combinations are ignored
                // silently. Each call appends, so the same interceptor passed twice is registered
                // twice.
                @Override
                public void a(Object target, Object listener) {
                    if (PatchProxy.isSupport(new Object[]{target, listener}, this, changeQuickRedirect, false, "cfbd9573f2a91ddf563cfc2564300e9f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{target, listener}, this, changeQuickRedirect, false, "cfbd9573f2a91ddf563cfc2564300e9f");
                        return;
                    }
                    if ((target != null) && (target instanceof OkHttpClient)) {
                        if (listener != null) {
                            if (listener instanceof Interceptor) {
                                OkHttpClient client = (OkHttpClient) target;
                                Interceptor networkInterceptor = (Interceptor) listener;
                                client.networkInterceptors().add(networkInterceptor);
                            }
                        }
                    }
                }
            });
        }


        /**
         * Picks the client for each request. An OkHttpClient returned by request.a() wins;
         * otherwise the object that picasso.I() returns is cast to OkHttpClient, which throws if
         * it is anything else.
         */
        @Override
        public com.squareup.picasso.load.data.a<InputStream> a(com.squareup.picasso.model.e request, int networkPolicy, int memoryPolicy) {
            Object cdnTag = request.a();
            Picasso picasso = Picasso.with(context);
            final OkHttpClient client = (cdnTag != null) && (cdnTag instanceof OkHttpClient) ? (OkHttpClient) cdnTag : (OkHttpClient) picasso.I();
            return new com.squareup.picasso.integration.okhttp.b(client, request) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public InputStream e() throws Exception {

                    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e4c912c01f4f7b4b6f716535489943c0", 4611686018427387904L)) {
                        return (InputStream) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e4c912c01f4f7b4b6f716535489943c0");
                    }
                    // When picasso.c(request.b()) is true, the stream is null and no download
                    // starts; otherwise the superclass e() supplies the stream.
                    if ((request != null) && (picasso.c(request.b()))) {
                        return null;
                    }
                    return super.e();
                }
            };
        }

    }
}
