/*
 * Extends the binary connection with load statistics (a request count and two recent averages that
 * callers feed) and, in connectionWeight, turns them into a score using configured weights; the
 * constructor also forwards socket events from the delegate to the base class.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.core.RecentAverage;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.b;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class TNBaseConnection extends BinaryConnection {
	static {b.a("abd884ed8d6060549ff964598e54396e");}
	private static final String TAG = LogTagUtils.logTag("TNBaseConnection");
	private boolean isHpackEnable;
	private double score;
	private AtomicInteger requestCount;
	private RecentAverage averageAckTime;
	private RecentAverage averageRate;

	/**
	 * The counters exist even when the delegate is null; only the event forwarding is skipped.
	 */
	public TNBaseConnection(ConnectionConfig config, SocketAddress remoteAddress, SocketKitDelegate connDelegate) {
		super(config, remoteAddress, connDelegate);
		requestCount = new AtomicInteger(0);
		averageAckTime = new RecentAverage(10);
		averageRate = new RecentAverage(10);
		if (connDelegate == null) {
			Logger.shark(TAG, "err!, SocketKitDelegate is null.");
			return;
		}
		connDelegate.setCallback(new SocketKitDelegate.Callback() {
			@Override
			public void onConnectSuccess() {
				sendConnectSuccess();
			}

			@Override
			public void onConnectFailed(Throwable throwable) {
				sendConnectFailed(throwable);
			}

			@Override
			public void onReadable(int readableLength) {
				sendDataReadable(readableLength);
			}

			@Override
			public ConnectionConfig config() {
				return getConnectionConfig();
			}
		});
	}

	public void setHpackEnable(boolean hpackEnable) {
		this.isHpackEnable = hpackEnable;
	}

	public boolean getHapckenable() {
		return isHpackEnable;
	}

	public void incrementRequestCount() {
		requestCount.incrementAndGet();
	}

	public void decrementRequestCount() {
		requestCount.decrementAndGet();
	}

	public void addAverageRate(int rate) {
		averageRate.add(rate);
	}

	public void addAckTime(int ackTime) {
		averageAckTime.add(ackTime);
	}

	public int requestCount() {
		return requestCount.get();
	}

	public int averageRate() {
		return averageRate.get();
	}

	public int averageAckTime() {
		return averageAckTime.get();
	}

	/**
	 * Needs exactly four weights, for rate, fake RTT, ack time and request count; atan keeps each
	 * term within its weight times π/2, so no single statistic can move the score further than
	 * that.
	 */
	@Override
	public double connectionWeight() {
		int[] weight = getConnectionConfig().getConnectionWeight();
		// A missing or wrongly sized weight array yields a neutral 1 and leaves the cached score
		// unchanged.
		if (weight == null || weight.length != 4) {
			return 1;
		}
		// Rate raises the score and the other three lower it, with a negative fake RTT counted as
		// 1.0; e.g. weights {1,1,1,1}, rate 0, RTT -1, ack 0 and count 0 give 0 - atan(1) - 0 - 0
		// ≈ -0.785.
		score = weight[0] * Math.atan(averageRate()) - weight[1] * Math.atan((getFakeRtt() >= 0) ? getFakeRtt() : 1.0) - weight[2] * Math.atan(averageAckTime()) - weight[3] * Math.atan(requestCount());
		return score;
	}

	/**
	 * Returns the value cached by the last connectionWeight call that had valid weights, or 0
	 * before any such call.
	 */
	public double score() {
		return score;
	}
}
