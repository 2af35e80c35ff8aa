/*
 * Decides whether UDP (QUIC) transport is usable on the current network by probing a TCP endpoint
 * and a UDP endpoint side by side and comparing their loss rates. init loads the native library
 * once, takes the first SHARK and QUIC addresses from the load-balancer service as targets, starts
 * a self-rescheduling probe loop and registers a connectivity receiver. Each probe round runs on
 * QualityMonitor, zips the TCP and UDP results, stores each as JSON keyed by local IPv4 plus probe
 * type, and reports a metric. isUdpOk later reads those stored pairs back, so its answer depends
 * on fresh results recorded for the current local IP.
 */
package com.meituan.mquic.base.probe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.dianping.nvlbservice.GlobalLBService;
import com.dianping.nvlbservice.ILBService;
import com.dianping.nvlbservice.IPModel;
import com.dianping.nvlbservice.TunnelType;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.mquic.base.util.NetMonitorLog2;
import com.meituan.mquic.base.util.NetworkUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

public class ProbeStatusProvider {
    /**
     * Probe type codes, also used as the key suffix in storage, so the TCP result for a local IP
     * lives under "<localIp>-2".
     */
    public static final int TYPE_UDP = 1;
    public static final int TYPE_TCP = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String tag = "ProbeStatusProvider";
    /**
     * Makes init's work happen once: compareAndSet lets one caller through, and a failed library
     * load resets it so a later init can retry.
     */
    public AtomicBoolean libraryLoaded = new AtomicBoolean();
    /**
     * First non-loopback IPv4 address, or null; prefixes every storage key and is refreshed on
     * connectivity changes and on returning to foreground.
     */
    public String localIp;

    /**
     * Probe targets stay null until set from the load-balancer or an update method, and startProbe
     * does nothing while either is null; ports fall back to 443.
     */
    public String tcpIp;
    public int tcpPort = 443;
    public String udpIp;
    public int udpPort = 443;

    public Context context;
    /**
     * Written only inside a QualityMonitor task; startProbe skips rounds while it is true.
     */
    public boolean background;
    /**
     * The current probe round; each new round and each switch to background unsubscribes it so at
     * most one round stays live.
     */
    public Subscription subscription;

    /**
     * Assigned in init only after the native library loads; readProbeResult and saveProbeResult
     * depend on it.
     */
    public static CIPStorageCenter storage;

    public final ILBService lbService = GlobalLBService.getInstance();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile ProbeStatusProvider instance;

    static {
        Paladin.record(6284100183294223417L);
    }

    public static ProbeStatusProvider getInstance(Context context) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy handles the call and its result
        // replaces the body below; the same guard precedes most methods here.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5db6f5f83a9f6a0aec810fe7d7b76d75", 4611686018427387904L)) {
            return (ProbeStatusProvider) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5db6f5f83a9f6a0aec810fe7d7b76d75");
        }
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance==null) {
            synchronized (ProbeStatusProvider.class) {
                if (instance==null) {
                    instance =new ProbeStatusProvider(context);
                }
            }
        }
        return instance;
    }

    private ProbeStatusProvider(Context context) {
        // Keeps the application context, since the singleton outlives any Activity that might be
        // passed in.
        this.context=context.getApplicationContext();
    }

    public final void init() {
        // Runs only when UDP probing is enabled and this is the first successful entry; a failed
        // load returns before storage, targets or scheduling are set up.
        if (ProbeConfig.getInstance().enableUdpProbe&&libraryLoaded.compareAndSet(false, true)) {
            localIp=fetchLocalIp();
            try {
                long startLoadTime = SystemClock.elapsedRealtime();
                System.loadLibrary(Paladin.trace("mquic"));
                long endLoadTime = SystemClock.elapsedRealtime();
                // Reports a load record with the load time in milliseconds; the catch branch
                // reports a failure record carrying the throwable's text.
                if (NVLinker.getMonitor()!=null) {
                    NVLinker.getMonitor()
                            .pv4(0, "mquic_load2",
                                    0, 5,
                                    200, 10,
                                    10, (int) (endLoadTime-startLoadTime),
                                    "", "", 100);
                }
            } catch (Throwable t) {
                NetMonitorLog2.logMessage(tag, "loadLibrary Exception: " + t);
                libraryLoaded.set(false);
                if (NVLinker.getMonitor()!=null) {
                    NVLinker.getMonitor().pv4(0, "mquic_load2",
                            0, 5,
                            -200, 10, 10,
                            0, "", t.toString(), 100);
                }
                return;
            }

            NetworkUtil2.init(context);
            storage=CIPStorageCenter.instance(context, "probe");

            // Only the first SHARK address becomes the TCP target; with a null or empty list tcpIp
            // stays null and no round runs until it is set.
            List<IPModel> shark = lbService.get(TunnelType.SHARK);
            if (shark!=null&&!shark.isEmpty()) {
                // The cast assumes the load-balancer hands back an InetSocketAddress.
                InetSocketAddress addr = (InetSocketAddress) shark.get(0).getAddress();
                tcpIp=addr.getAddress().getHostAddress();
                tcpPort=addr.getPort();
            }
            List<IPModel> quic = lbService.get(TunnelType.QUIC);
            if (quic!=null&&!quic.isEmpty()) {
                InetSocketAddress addr = (InetSocketAddress) quic.get(0).getAddress();
                udpIp=addr.getAddress().getHostAddress();
                udpPort=addr.getPort();
            }

            NetMonitorLog2.logMessage(tag, "init, curTcpIp: " + tcpIp + " curTcpPort: " + tcpPort + " curUdpIp："+udpIp + " curUdpPort："+udpPort);
            // Runs the first round at once and keeps rescheduling itself, so it must come after
            // targets and storage are in place.
            scheduleProbe();
            registerConnectivityReceiver(context);
        }
    }

    private boolean isEnabled() {
        // Reads the config flag on every call, so turning UDP probing off at runtime stops later
        // rounds and makes isUdpOk return true.
        return ProbeConfig.getInstance().enableUdpProbe&&libraryLoaded.get();
    }

    public final boolean isEnableUdpProbe() {
        return ProbeConfig.getInstance().enableUdpProbe;
    }

    private boolean isProbeConfigured() {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4231ff56f60de828430b5e615cce882c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4231ff56f60de828430b5e615cce882c");
        }
        return ProbeConfig.getInstance().enableUdpProbe&&ProbeConfig.getInstance().enableTunnel;
    }

    /**
     * Returns true when probing or the tunnel is disabled or a stored result lacks loss_rate, and
     * false when either stored result is missing or expired. Example: UDP loss 0.5, TCP loss 0.25,
     * diff 0.25; with maxLossDiff 0.2 the answer is false, with 0.25 it is true because the check
     * is inclusive.
     */
    public final boolean isUdpOk() {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "145483e251f60db09f80b4937b419336", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "145483e251f60db09f80b4937b419336");
        }
        if (!isEnabled()) {
            return true;
        }
        if (!ProbeConfig.getInstance().enableTunnel) {
            return true;
        }
        // Keys use the current localIp, so results saved on a previous network are not reused
        // after the address changes.
        JSONObject tcpResult=readProbeResult(localIp+"-" + TYPE_TCP);
        JSONObject udpResult=readProbeResult(localIp+"-" + TYPE_UDP);
        if (tcpResult!=null&&udpResult!=null) {
            try {
                double lossDiff=udpResult.getDouble("loss_rate")-tcpResult.getDouble("loss_rate");
                boolean isOk=lossDiff<=ProbeConfig.getInstance().maxLossDiff;
                NetMonitorLog2.logMessage(tag, "isUdpOk: " + isOk + " localIp: " + localIp + " lossDiff: " + lossDiff);
                return isOk;
            } catch (JSONException e) {
                return true;
            }
        } else {
            NetMonitorLog2.logMessage(tag, "isUdpOk: false localIp: " + localIp + " because: tcpResult: " + (tcpResult==null) + " udpResult: " + (udpResult==null));
            return false;
        }
    }

    // Set on registration so the first broadcast delivered right after it is skipped.
    public volatile boolean receiverInitializing;

    private void registerConnectivityReceiver(Context context) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "efa966aabfda1dbbd7a6f673fd34f198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "efa966aabfda1dbbd7a6f673fd34f198");
            return;
        }
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
        // once; the flag must be set before registerReceiver or that delivery would start a round
        // right after init's first one.
        receiverInitializing=true;
        IntentFilter filter =new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new BroadcastReceiver() {

            public void onReceive(Context context, Intent intent) {
                ChangeQuickRedirect changeQuickRedirect = null;
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "2ca3f5d487a927f609d5710c053b7094", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "2ca3f5d487a927f609d5710c053b7094");
                    return;
                }
                if (receiverInitializing) {
                    receiverInitializing=false;
                    return;
                }
                // Refreshed before the connectivity check, so even on disconnect later reads and
                // writes use the new address.
                localIp=fetchLocalIp();
                boolean connected=NetworkUtil2.isNetworkAvailable();
                NetMonitorLog2.logMessage(tag, "connectivity state changed! isConnected: " + connected);
                if (!connected) {
                    return;
                }
                // Resolves to this same singleton.
                getInstance(context).startProbe();
            }
        }, filter);
    }

    /**
     * Does nothing unless enabled. Foregrounding refreshes the local IP and starts a round
     * immediately; backgrounding cancels the live round, while the scheduled loop keeps firing and
     * its rounds return early.
     */
    public final void setBackgroundMode(boolean background) {
        if (!isEnabled()) {
            return;
        }
        QualityMonitor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                ProbeStatusProvider.this.background=background;
                if (!background) {
                    localIp=fetchLocalIp();
                    startProbe();
                } else if (subscription!=null&&!subscription.isUnsubscribed()) {

                    subscription.unsubscribe();
                    NetMonitorLog2.logMessage(tag, "setBackgroundMode, unsubscribe");
                }
            }
        });
    }

    public final void startProbe() {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "489af90206c4199df86d2c805cea0faa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "489af90206c4199df86d2c805cea0faa");
            return;
        }
        // The target and background checks run later on the QualityMonitor thread, so they see the
        // values current when the task runs.
        if (!isEnabled()) {
            return;
        }
        QualityMonitor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                NetMonitorLog2.logMessage(tag, "startProbe, curTcpIp: " + tcpIp + " curUdpIp: " + udpIp + " isBackground："+ProbeStatusProvider.this.background + " localIp："+localIp);
                if (tcpIp==null||udpIp==null||ProbeStatusProvider.this.background) {
                    return;
                }
                // The order matters: the zip callback treats its first result as TCP and its
                // second as UDP.
                ProbeRequest request1=createProbeRequest(TYPE_TCP, tcpIp, tcpPort);
                ProbeRequest request2=createProbeRequest(TYPE_UDP, udpIp, udpPort);

                Observable<ProbeResult> probe1=ProbeEngine.startProbeTask(request1);
                Observable<ProbeResult> probe2=ProbeEngine.startProbeTask(request2);

                // Cancelling the previous round means its results are never saved or reported.
                if (subscription!=null&&!subscription.isUnsubscribed()) {
                    NetMonitorLog2.logMessage(tag, "startProbe, unsubscribe");
                    subscription.unsubscribe();
                }

                // zip waits until both probes emit and pairs their first results, so a probe that
                // never emits leaves the round without a save.
                subscription=Observable.zip(probe1, probe2, new Func2<ProbeResult, ProbeResult, Object>() {
                    @Override
                    public Object call(ProbeResult result1, ProbeResult result2) {
                        ChangeQuickRedirect changeQuickRedirect = null;
                        if (PatchProxy.isSupport(new Object[]{result1, result2}, this, changeQuickRedirect, false, "112ecc38a4ba726efcdbf7eef37cc5f9", 4611686018427387904L)) {
                            return PatchProxy.accessDispatch(new Object[]{result1, result2}, this, changeQuickRedirect, false, "112ecc38a4ba726efcdbf7eef37cc5f9");
                        }
                        NetMonitorLog2.logMessage(tag, "startProbe result1: " + result1 + "startProbe result2: " + result2);

                        // Both results are stored under the current localIp with their own
                        // probe_type suffix, which is what isUdpOk reads back.
                        saveProbeResult(result1);
                        saveProbeResult(result2);

                        // Same inclusive rule as isUdpOk, applied to the fresh pair; the reported
                        // rtt is the UDP one truncated to int.
                        boolean isUdpOk=(result2.loss_rate - result1.loss_rate)<=ProbeConfig.getInstance().maxLossDiff;
                        if (NVLinker.getMonitor()!=null) {
                            NVLinker.getMonitor()
                                    .pv4(0, "udp_reachable_rate",
                                            0, 1,
                                            isUdpOk ? 200 : -200, ProbeConfig.getInstance().taskCount,
                                            0, (int) result2.rtt,
                                            "", "");
                        }
                        return null;
                    }
                }).subscribe();
            }
        });
    }

    /**
     * Each call runs a round and then schedules the next call after loopTimeInterval milliseconds
     * on QualityMonitor, so the loop does not grow the stack; nothing in this class stops it.
     */
    private void scheduleProbe() {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b76e66d25a95390a173ffa68ee90991e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b76e66d25a95390a173ffa68ee90991e");
            return;
        }
        startProbe();
        QualityMonitor.getInstance().schedule(new Runnable() {
            @Override
            public final void run() {
                ProbeStatusProvider.this.scheduleProbe();
            }
        }, ProbeConfig.getInstance().loopTimeInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the stored JSON only if it parses, has a time, and is younger than storeExpiryTime
     * milliseconds; a missing key leaves the empty default, which fails to parse and yields null.
     * Example: saved at T with expiry 600000, a read at T+599999 returns it and one at T+600000
     * returns null.
     */
    private JSONObject readProbeResult(String key) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "935b4c451ee2fd54b0f0eaddd0bfa067", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "935b4c451ee2fd54b0f0eaddd0bfa067");
        }
        try {
            JSONObject json=new JSONObject(storage.getString(key, ""));
            long time=json.getLong("time");
            if ((System.currentTimeMillis() - time)<ProbeConfig.getInstance().storeExpiryTime) {
                return json;
            }
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * Overwrites the previous entry for the same local IP and probe type and stamps the current
     * wall-clock time, which readProbeResult uses for expiry; JSON errors drop the write.
     */
    private void saveProbeResult(final ProbeResult result) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "46e83e152bb145c75b466d8c6acbad08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "46e83e152bb145c75b466d8c6acbad08");
            return;
        }
        try {
            JSONObject json=new JSONObject();
            json.put("probe_type", result.probe_type);
            json.put("rtt", result.rtt);
            json.put("loss_rate", result.loss_rate);
            json.put("time", System.currentTimeMillis());
            storage.setString(localIp+"-"+result.probe_type, json.toString());
        } catch (JSONException e) {
        }

    }

    /**
     * Fields are filled exactly as below, so address receives taskCount, timeout receives
     * taskTimeInterval and interval receives taskTimeout; count, tag, label and startTime keep
     * their defaults.
     */
    private ProbeRequest createProbeRequest(int type, String ip, int port) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), ip, Integer.valueOf(port)}, this, changeQuickRedirect, false, "f349796a9c2dacef4e30bb3e9ed28454", 4611686018427387904L)) {
            return (ProbeRequest) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), ip, Integer.valueOf(port)}, this, changeQuickRedirect, false, "f349796a9c2dacef4e30bb3e9ed28454");
        }
        ProbeConfig config=ProbeConfig.getInstance();
        ProbeRequest request=new ProbeRequest();
        request.probeType=type;
        request.host=ip;
        request.address=config.taskCount;
        request.timeout=(int) config.taskTimeInterval;
        request.interval=(int) config.taskTimeout;
        request.port=port;
        return request;
    }

    private void updateTcpIp(String ip, int port) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{ip, Integer.valueOf(port)}, this, changeQuickRedirect, false, "c1d561f12c7f8c2f83d82abc6785d65e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ip, Integer.valueOf(port)}, this, changeQuickRedirect, false, "c1d561f12c7f8c2f83d82abc6785d65e");
            return;
        }
        NetMonitorLog2.logMessage(tag, "updateTcpIp, ip:" + ip + " port:" + port);
        tcpIp=ip;
        tcpPort=port;
    }

    /**
     * The new target takes effect at the next round's start; no round is started here.
     */
    public final void updateUdpIp(String ip, int port) {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{ip, Integer.valueOf(port)}, this, changeQuickRedirect, false, "bf45a8cf47b08461aa97d532140652e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ip, Integer.valueOf(port)}, this, changeQuickRedirect, false, "bf45a8cf47b08461aa97d532140652e9");
            return;
        }
        NetMonitorLog2.logMessage(tag, "updateUdpIp, ip:" + ip + " port:" + port);
        udpIp=ip;
        udpPort=port;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
     * there is none or enumeration throws SocketException; IPv6-only networks therefore give null.
     */
    private String fetchLocalIp() {
        ChangeQuickRedirect changeQuickRedirect = ProbeStatusProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c89b66abb87b4d424aae39317b70c58", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c89b66abb87b4d424aae39317b70c58");
        }
        try {
            for (Enumeration<NetworkInterface> en=NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf=en.nextElement();
                Enumeration<InetAddress> enumIpAddr=intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress=enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()&&inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
