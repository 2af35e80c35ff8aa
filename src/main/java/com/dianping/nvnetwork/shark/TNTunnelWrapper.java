/*
 * Extends the tunnel with startup timing, readiness reporting and probe-address updates. start()
 * stamps the first start time once per cycle, and send() records each request's gap from that
 * stamp. onSendSelectConnection() flags whether 0-RTT could apply. The first ready event after a
 * start reports the elapsed time and clears the stamp, so later ready events in the same cycle are
 * not reported, while close() also clears it. Each ready event can also push the first
 * connection's address to the probe status provider.
 */
package com.dianping.nvnetwork.shark;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.dianping.nvnetwork.InnerStatusHelper;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.TNTunnelConfig;
import com.dianping.nvnetwork.tnold.TNBaseConnection;
import com.dianping.nvnetwork.tnold.TNTunnel;
import com.dianping.nvnetwork.util.NetWorkLog;
import com.dianping.nvtunnelkit.ext.Monitor;
import com.dianping.nvtunnelkit.kit.AddressDelegate;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.utils.Utils;
import com.meituan.android.paladin.Paladin;
import com.meituan.mquic.base.probe.ProbeStatusProvider;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class TNTunnelWrapper<C extends TNBaseConnection> extends TNTunnel<C> {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Start time that send() measures request gaps from; it is reset together with
     * startFirstTimeTamp whenever that field is zero.
     */
    public long startTimeTamp;

    static {
        Paladin.record(-29833306425425655L);
    }

    /**
     * Zero means no report is pending, either because the tunnel has not started, has already
     * reported readiness, or was closed.
     */
    public long startFirstTimeTamp;
    public String abTestFlag;
    public boolean tunnelReportEnable;
    public int readyCount;
    public String tunnelName;
    public Context context;
    public ProbeStatusProvider statusProvider;
    public List<NvConnectionCallback> nvConnectionCallbacks;


    public TNTunnelWrapper(Context context, TNTunnelConfig config, TunnelConfig tunnelConfig, AddressDelegate delegate) {
        super(context, config, tunnelConfig, delegate);
        readyCount = 0;
        tunnelName = tunnelConfig.getTunnelName();
        abTestFlag = NVGlobalConfig.instance().getAbTestFlag();
        tunnelReportEnable = NVGlobalConfig.instance().isTunnelReportEnable();
        this.context = context;
        statusProvider = ProbeStatusProvider.getInstance(context);
        nvConnectionCallbacks = new CopyOnWriteArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        // Only restamps when no cycle is pending, so repeated start() calls during one cycle keep
        // the original time.
        if (startFirstTimeTamp == 0) {
            startFirstTimeTamp = SystemClock.elapsedRealtime();
            startTimeTamp = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void send(TNRequest request) {
        super.send(request);
        // The gap is in milliseconds and cast to int; if start() has never run, startTimeTamp is 0
        // and the gap becomes the time since boot.
        InnerStatusHelper.status(request.id).requestStartGap((int) (SystemClock.elapsedRealtime() - startTimeTamp));
    }

    @Override
    public C onSendSelectConnection(TNRequest request) {
        InnerStatusHelper.InnerStatus innerStatus = InnerStatusHelper.status(request.id);
        // Marked 1 only when no connection exists yet and the request allows 0-RTT; it is recorded
        // before the parent picks a connection.
        if (getINvConnectionManager().getNvConnections().isEmpty() && request.isEnable0Rtt) {
            innerStatus.quic0RttEnable(1);
        } else {
            innerStatus.quic0RttEnable(0);
        }

        return super.onSendSelectConnection(request);
    }

    @Override
    public void onTunnelStateChanged(boolean isReady) {
        super.onTunnelStateChanged(isReady);

        // Reports only the first ready event after a start, and only when reporting is enabled
        // globally.
        if (isReady && startFirstTimeTamp > 0 && tunnelReportEnable) {
            try {
                JSONObject infoJson = new JSONObject();
                infoJson.put("ab", abTestFlag);
                infoJson.put("ty", "ti");
                // Post-increment: the first report carries rc 0, and the debug log below then
                // prints 1.
                infoJson.put("rc", readyCount++);

                String abInfo = infoJson.toString();
                // Elapsed milliseconds from first start to ready, e.g. started at 10000 and ready
                // at 10350 gives 350.
                int pice = (int) (SystemClock.elapsedRealtime() - startFirstTimeTamp);
                Monitor.getInstance().pvShark(0L, "tunnel_" + tunnelName + "_ready", 0, 0, 0, 0, 200, 0, 0, pice, null, null, 100, null, null, null, null, null, null, null, Utils.assembleABInfo(abTestFlag, abInfo));
                // Cleared so later ready events in this cycle skip the report until start() stamps
                // again.
                startFirstTimeTamp = 0;
                if (NVGlobal.debug()) {
                    Log.d("TNTunnelWrapper", "tunnelName: " + tunnelName + " readyCount: " + readyCount + " cost: " + pice);
                }
            } catch (Exception ignored) {

            }
        }
        com.dianping.nvnetwork.util.Log.d("TNTunnelWrapper", "isReady:" + isReady);
        if (isReady && NVGlobalConfig.instance().isEnableUdpProbe()) {
            String ip = "";
            int port = 0;
            try {
                List<C> nvConnections = getINvConnectionManager().getNvConnections();
                // Locks the manager's list so that the emptiness check and the read of index 0
                // happen together.
                synchronized (nvConnections) {
                    if (!nvConnections.isEmpty()) {
                        C connection = nvConnections.get(0);
                        // Any exception here, such as a failed cast or a missing address, is
                        // caught below and reported as updateIpEx.
                        InetSocketAddress inetAddress = (InetSocketAddress) connection.getAddress();
                        InetAddress addr = inetAddress.getAddress();
                        ip = addr.getHostAddress();
                        port = inetAddress.getPort();
                        NetWorkLog.w("TNTunnelWrapper, update probe ip, tunnelName:" + tunnelName + ", ip:" + ip + ", port:" + port);
                        // Only the TCP_OLD and QUIC tunnel names update the provider; other
                        // tunnels only log the address.
                        if (tunnelName.equals(SharkTunnelService.UseType.TCP_OLD.tunnelName)) {
                            // 更新TCP Ip
                            statusProvider.updateTcpIp(ip, port);
                        } else if (tunnelName.equals(SharkTunnelService.UseType.QUIC.tunnelName)) {
                            // 更新UDP Ip
                            statusProvider.updateUdpIp(ip, port);
                        }
                    }
                }
            } catch (Exception e) {
                Monitor.getInstance().pv4(0L, "updateIpEx", 0, 2, 200, 0, 0, 0, null, "" + e);
            }
        }
    }

    @Override
    public void close() {
        super.close();
        // Lets the next start() stamp fresh start times and report readiness again.
        startFirstTimeTamp = 0;
    }

    public void addConnectionCallback(NvConnectionCallback callback) {
        // Null callbacks are ignored; the copy-on-write list allows changes while it is being
        // read.
        if (callback != null) {
            nvConnectionCallbacks.add(callback);
        }
    }

    public void removeConnectionCallback(NvConnectionCallback callback) {
        nvConnectionCallbacks.remove(callback);
    }
}
