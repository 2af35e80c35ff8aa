/*
 * Supplies a live-stream tunnel with server addresses that an HTTP DNS load-balancing service
 * resolves for the configured host, and skips IPs already held by other live tunnels. The
 * constructor creates the HTTP DNS instance, schedules a first fetch and registers itself as the
 * tunnel's connection listener, while refreshAddressList schedules later fetches. The connection
 * callbacks add the connected IP to the process-wide PikeLiveTunnelManager registry on success and
 * remove it on close or failure, which is what getAddressList filters against. Background
 * reconnects are capped by PikeCoreConfig.sAggMaxReconnectCountInBg.
 */
package com.dianping.sdk.pike.service.live;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dianping.nvlbservice.GlobalLBService;
import com.dianping.nvlbservice.IHttpDnsFetcher;
import com.dianping.nvlbservice.ILBService;
import com.dianping.nvlbservice.IPModel;
import com.dianping.nvlbservice.TunnelType;
import com.dianping.nvtunnelkit.core.ExecutorTask;
import com.dianping.nvtunnelkit.utils.ProcessUtil;
import com.dianping.sdk.pike.PikeCoreConfig;
import com.dianping.sdk.pike.PikeLogger;
import com.dianping.sdk.pike.service.PikeBaseTunnelService;
import com.dianping.sdk.pike.service.PikeConnection;
import com.dianping.sdk.pike.service.PikeTunnel;
import com.dianping.sdk.pike.util.PikeUtils;
import com.meituan.android.paladin.Paladin;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PikeLiveTunnelService extends PikeBaseTunnelService implements PikeTunnel.ConnectionListener {

    public static final String TAG = "PikeLiveTunnelService";
    
    static {
        Paladin.record(-3788653825604484147L);
    }
    
    public static final String LIVE_TUNNEL = "pike_live";
	
	/**
	 * Static, so the count is shared by every instance and each tunnel gets its own name: the
	 * first service built is named "pike_live1", the next "pike_live2".
	 */
	public final static AtomicInteger TUNNEL_SEQ = new AtomicInteger(0);

    public ILBService httpDnsService;
	
	public PikeLiveTunnelConfig mConfig;

    public PikeLiveTunnelService(Context context, final PikeLiveTunnelConfig config) {
        super(context, TAG + "/" + config.getTunnelName(), PikeCoreConfig.generateTunnelConfig()
            .tunnelName(LIVE_TUNNEL + TUNNEL_SEQ.incrementAndGet()));
		// Set before lbFetch runs, because the fetcher's getSourceHost reads mConfig.
		mConfig = config;

        httpDnsService = GlobalLBService
            .createHttpDnsServiceInstance(TunnelType.PIKE_LIVE,
                new IHttpDnsFetcher() {
                    @Override
                    public String getSourceHost() {
                        return mConfig.getHost();
                    }

                    @Override
                    public int getHttpDnsRefreshIntervalMS() {
                        // The config value is in seconds, so 60 gives 60000 ms.
                        return PikeCoreConfig.httpDnsRefreshInterval * 1000;
                    }

                    @Override
                    public boolean enable() {
                        return true;
                    }
                });

        lbFetch();

		pikeTunnel.setConnectionListener(this);
	}

    @Override
    public List<SocketAddress> getAddressList() {
        // Gives null, not an empty list, once the tunnel is missing or closed.
        if (pikeTunnel == null || pikeTunnel.isClosed()) {
            return null;
        }

        List<IPModel> ipModelList = getIpModels(httpDnsService);
        List<SocketAddress> addressList = PikeUtils.transLiveAddress(ipModelList);

		PikeLogger.netLog(TAG, "live addresses: " + addressList);

        // index counts only addresses already in the registry, and one is removed only while more
        // than one registered match would remain after it. With 3 addresses all registered: first
        // gives 3-1=2>1 and is removed, second gives 3-2=1 and is kept, third gives 0 and is kept.
        // A list of two or fewer is never trimmed.
        int totalSize = addressList.size();
        int index = 0;
        Iterator<SocketAddress> it = addressList.iterator();
		while (it.hasNext()) {
            String address = ((InetSocketAddress) it.next()).getAddress().getHostAddress();
            if (PikeLiveTunnelManager.getInstance().containsLiveTunnelIP(address)) {
                if ((totalSize - ++index) > 1) {
                    PikeLogger.netLog(TAG, "remove duplicate ip: " + address + ", host:" + mConfig.getHost());
					it.remove();
				}
			}

        }
        // 如果httpdns接口返回的地址为空，则使用兜底地址
        if (addressList.isEmpty()) {
            // After the filter, the list can only be empty if the HTTP DNS result was empty.
            addressList.addAll(PikeUtils.getLiveDefaultIPList());
            PikeLogger.netLog(TAG, "use default ip list, addresses:" + addressList);
        }

        return addressList;
    }

    @Override
    public void refreshAddressList() {
        lbFetch();
    }

    /**
     * Runs the fetch on the ExecutorTask scheduler, not on the caller's thread. The null check
     * covers a run before httpDnsService is assigned.
     */
    private void lbFetch() {
        ExecutorTask.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                if (httpDnsService != null) {
                    httpDnsService.fetch(PikeCoreConfig.httpDnsRefreshInterval * 1000);
                }
            }
        });
    }

    private List<IPModel> getIpModels(@NonNull ILBService httpDnsService) {
        return httpDnsService.get(TunnelType.PIKE_LIVE);
    }
    
	/**
	 * Any exception from the cast or from reading the host address is caught and printed, so the
	 * listener callback never throws into the tunnel.
	 */
	@Override
	public void onConnectSuccess(PikeConnection connection) {
		try {
			SocketAddress socketAddress = connection.getAddress();
			if (socketAddress != null) {
                String address = ((InetSocketAddress) socketAddress).getAddress().getHostAddress();
                PikeLogger.debug(TAG, "connect success, add ip: " + address);
                PikeLiveTunnelManager.getInstance().addLiveTunnelIP(address);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectClosed(PikeConnection connection) {
		// Mirrors onConnectSuccess, so the registry holds only IPs with open connections and other
		// services may pick them again.
		if (connection != null) {
			try {
				SocketAddress socketAddress = connection.getAddress();
                if (socketAddress != null && ((InetSocketAddress) socketAddress).getAddress() != null) {
                    String address = ((InetSocketAddress) socketAddress).getAddress().getHostAddress();
                    PikeLogger.debug(TAG, "connect closed, remove ip: " + address);
					PikeLiveTunnelManager.getInstance().removeLiveTunnelIP(address);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onConnectFailed(PikeConnection connection, Throwable throwable) {
		// Handled the same as a close: the IP leaves the registry whatever the throwable was.
		if (connection != null) {
			try {
				SocketAddress socketAddress = connection.getAddress();
                if (socketAddress != null && ((InetSocketAddress) socketAddress).getAddress() != null) {
                    String address = ((InetSocketAddress) socketAddress).getAddress().getHostAddress();
                    PikeLogger.debug(TAG, "connect failed, remove ip: " + address);
					PikeLiveTunnelManager.getInstance().removeLiveTunnelIP(address);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    @Override
    public void destroy() {
        // Only detaches the heartbeat listener. The tunnel itself and the registry entries are
        // left as they are.
        pikeTunnel.getTunnelExt().setNvHeartBeatListener(null);
    }

    @Override
    public boolean isMaxReconnectCountInBg() {
        // A limit of zero or less turns the cap off. With a limit of 3, this is true once the
        // count reaches 4.
        return PikeCoreConfig.sAggMaxReconnectCountInBg > 0 && this.reconnectCountInBg.get() > PikeCoreConfig.sAggMaxReconnectCountInBg;
    }

    @Override
    public boolean enableReconnectInBg() {
        // Background reconnects run only when a positive limit is set and the code runs in the
        // app's main process.
        return PikeCoreConfig.sAggMaxReconnectCountInBg > 0 && ProcessUtil.isMainProcess(PikeCoreConfig.context());
    }

}
