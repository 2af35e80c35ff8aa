/*
 * Receives play events and network status from the Tencent live player and turns them into state
 * changes and reports on the TxLivePlayer it is bound to. A negative event code goes straight to
 * error dispatch. Other codes update loading, playing, reconnecting, retry timing, first-frame,
 * decode-type, sid and stall state through static accessors on TxLivePlayer, and then the event is
 * logged and passed on. Network status is forwarded to an optional listener, parsed into
 * resolution, bitrate and server address, reported to MTLiveNetworkManager, and then handed to the
 * player's own net-status update.
 */
package com.sankuai.meituan.mtlive.player.mlvb;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.network.MTLiveNetworkManager;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtlive.player.library.BaseMTPlayer;
import com.sankuai.meituan.mtlive.player.library.bean.ReconnectStats;
import com.sankuai.meituan.mtlive.player.library.utils.PlayerQosReporter;
import com.tencent.rtmp.ITXLivePlayListener;

import java.util.ArrayList;

/**
 * tx播放器的事件与网络状态监听
 */
public final class TxLivePlayListener implements ITXLivePlayListener {
    /**
     * Read by the PatchProxy checks at the start of both callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every bit of state this listener changes lives on this player.
     */
    public final TxLivePlayer txLivePlayer;

    public TxLivePlayListener(TxLivePlayer txLivePlayer) {
        this.txLivePlayer = txLivePlayer;
    }

    @Override
    public final void onPlayEvent(int event, Bundle bundle) {
        Object[] args = {new Integer(event), bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "586cdfcf3f5a4ff2de91fc6bc61d7cd0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "586cdfcf3f5a4ff2de91fc6bc61d7cd0");
            return;
        }
        Log.d("MTTxPlayer", "onPlayEvent event: " + event + ", bundle :" + (bundle != null ? bundle.toString() :
            null));
        // Negative codes are handled only as errors; they skip all state changes, logging and
        // event dispatch below.
        if (event < 0) {
            TxLivePlayer.dispatchPlayError(txLivePlayer, event, bundle);
        } else {
            // Event 2103 marks the player as reconnecting. The time and event code are recorded
            // only on the first 2103 since the flag was last cleared, and event 2002 clears it.
            if (event == 2103) {
                // 如果之前没有记录,则记录时间
                if (!TxLivePlayer.isReconnecting(txLivePlayer)) {
                    TxLivePlayer.setReconnecting(txLivePlayer, true);
                    BaseMTPlayer player = txLivePlayer;
                    long currentTimeMillis = System.currentTimeMillis();
                    int code = TxLivePlayer.getEventCode(txLivePlayer, bundle);
                    // When statistics is null the record is skipped, but the retry counting below
                    // still runs.
                    if (player.statistics != null) {
                        PlayerQosReporter statistics = player.statistics;
                        Object[] reporterArgs = {new Long(currentTimeMillis), new Integer(code)};
                        ChangeQuickRedirect reporterRedirect = PlayerQosReporter.changeQuickRedirect;
                        if (PatchProxy.isSupport(reporterArgs, statistics, reporterRedirect, false,
                                "1cd2591ae2614f2059964b63f282b4c0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(reporterArgs, statistics, reporterRedirect, false,
                                    "1cd2591ae2614f2059964b63f282b4c0");
                        } else {
                            // If PatchProxy does not take the call, the reconnect time is stored
                            // and a record with the same time and code is added to reconnectStats
                            // when that object exists.
                            statistics.reconnectTime = currentTimeMillis;
                            if (statistics.reconnectStats != null) {
                                ReconnectStats reconnectStats = statistics.reconnectStats;
                                Object[] statsArgs = {new Long(currentTimeMillis), new Integer(code)};
                                ChangeQuickRedirect statsRedirect = ReconnectStats.changeQuickRedirect;
                                if (PatchProxy.isSupport(statsArgs, reconnectStats, statsRedirect, false,
                                        "ecf6bb593775eb52fb1cec9e544fced2", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(statsArgs, reconnectStats, statsRedirect, false,
                                            "ecf6bb593775eb52fb1cec9e544fced2");
                                } else {
                                    // The record list is created on first use, so a reconnectStats
                                    // with no list can still collect records.
                                    if (reconnectStats.reconnectRecords == null) {
                                        reconnectStats.reconnectRecords = new ArrayList<>();
                                    }
                                    ReconnectStats.ReconnectRecord record =
                                            new ReconnectStats.ReconnectRecord(currentTimeMillis, code);
                                    reconnectStats.reconnectRecords.add(record);
                                }
                            }
                        }
                    }
                }
                // The retry count goes up on every 2103, even when a reconnect is already being
                // tracked.
                TxLivePlayer.setRetryCount(txLivePlayer, TxLivePlayer.getRetryCount(txLivePlayer) + 1);
                txLivePlayer.onRetry(TxLivePlayer.getRetryCount(txLivePlayer), "AUTO-RETRY");
                // A positive retry start time means an earlier retry never got a 2002, so that
                // attempt is reported with success set to false before a new attempt starts.
                if (TxLivePlayer.getRetryStartTime(txLivePlayer) > 0L) {
                    txLivePlayer.reportPlaySuccess(TxLivePlayer.getDuration(txLivePlayer), false,
                        TxLivePlayer.getEventCode(txLivePlayer, bundle), System.currentTimeMillis());
                }
                // The new start time is set before reportPlayRequest so the request is reported
                // with this attempt's time.
                TxLivePlayer.setRetryStartTime(txLivePlayer, System.currentTimeMillis());
                txLivePlayer.reportPlayRequest(TxLivePlayer.getDuration(txLivePlayer), "AUTO-RETRY",
                        TxLivePlayer.getEventCode(txLivePlayer, bundle), TxLivePlayer.getRetryStartTime(txLivePlayer));
            } else if (event == 2012) {
                TxLivePlayer.onMessageEvent(txLivePlayer, bundle);
            } else if (event == 2007) {
                // Event 2007 starts a loading period: loading value 1, not playing, and the start
                // time is kept so event 2004 can measure how long it lasted.
                TxLivePlayer.setLoadingValue(txLivePlayer, 1.0f);
                TxLivePlayer.setPlaying(txLivePlayer, false);
                TxLivePlayer.setLoadingStartTime(txLivePlayer, System.currentTimeMillis());
                TxLivePlayer.onLoadingStart(txLivePlayer);
                txLivePlayer.setLoading(true);
            } else if (event == 2004) {
                TxLivePlayer.setPlaying(txLivePlayer, true);
                TxLivePlayer.setLoadingValue(txLivePlayer, 0.0f);
                // -1 is used as "no loading period open", so a 2004 without an earlier 2007 adds
                // no duration. For example, a start time of 5000 and a 2004 at 5600 add 600 ms.
                if (TxLivePlayer.getLoadingStartTime(txLivePlayer) > 0L) {
                    TxLivePlayer.addLoadingDuration(txLivePlayer,
                        System.currentTimeMillis() - TxLivePlayer.getLoadingStartTime(txLivePlayer));
                    txLivePlayer.setLoading(false);
                    TxLivePlayer.setLoadingStartTime(txLivePlayer, -1L);
                }
            } else if (event == 2002) {
                // A successful 2002 closes an open retry by reporting success and setting the
                // start time back to -1, so the check on the next 2103 does not report it again.
                if (TxLivePlayer.getRetryStartTime(txLivePlayer) > 0L) {
                    txLivePlayer.reportPlaySuccess(TxLivePlayer.getDuration(txLivePlayer), true,
                        TxLivePlayer.getEventCode(txLivePlayer, bundle), System.currentTimeMillis());
                    TxLivePlayer.setRetryStartTime(txLivePlayer, -1L);
                }
                TxLivePlayer.setReconnecting(txLivePlayer, false);
            }
            // This second chain is checked apart from the first, so event 2004 both ends loading
            // above and sets the first-play cost here.
            if (event == 2003) {
                TxLivePlayer.onFirstFrame(txLivePlayer);
                txLivePlayer.setFirstFrameRendered(true);
            } else if (event == 2001) {
                // The connect cost runs from the player's start time to 2001, and the stage time
                // set here is where the first-play cost on 2004 starts.
                TxLivePlayer.setConnectCost(txLivePlayer, System.currentTimeMillis() - TxLivePlayer.getStartTime(txLivePlayer));
                TxLivePlayer.setStageTime(txLivePlayer, System.currentTimeMillis());
            } else if (event == 2004) {
                TxLivePlayer.setFirstPlayCost(txLivePlayer, System.currentTimeMillis() - TxLivePlayer.getStageTime(txLivePlayer));
                TxLivePlayer.setStageTime(txLivePlayer, System.currentTimeMillis());
            }
            if (event == 2008) {
                try {
                    // EVT_PARAM1 equal to 1 means hardware decode, and any other value means
                    // software. An exception, such as one from a null bundle, is swallowed and the
                    // decode type stays as it was.
                    if (bundle.getInt("EVT_PARAM1") == 1) {
                        TxLivePlayer.setDecodeType(txLivePlayer, LiveConstant.MTLiveDecodeType.HARDWARE);
                    } else {
                        TxLivePlayer.setDecodeType(txLivePlayer, LiveConstant.MTLiveDecodeType.SOFTWARE);
                    }
                } catch (Exception ignore) {

                }
            }
            if (event == 2031) {
                // With no bundle the sid is set to an empty string.
                TxLivePlayer.setSid(txLivePlayer, bundle != null ? bundle.getString("EVT_MSG") : "");
                Log.i("MTTxPlayer", "onPlayEvent: mSid = " + TxLivePlayer.getSid(txLivePlayer));
            }
            if (event == 2105) {
                // The stall window is worked out back from now. For example, if now is 10000 and
                // the block duration is 800, the stall covers 9200 to 10000.
                long blockDuration = bundle.getLong("EVT_BLOCK_DURATION");
                long nowMilliSecond = System.currentTimeMillis();

                txLivePlayer.playStallEvent(nowMilliSecond - blockDuration, nowMilliSecond);

                TxLivePlayer.recordStall(txLivePlayer, bundle);
                TxLivePlayer.notifyStall(txLivePlayer, bundle);
            }
            // When there is no bundle or no EVT_MSG, a fixed fallback text is logged in its place.
            TxLivePlayer.logEvent(txLivePlayer, "onPlayerEvent", "onPlayerEvent eventCode " + event + " param = " + (bundle ==
                null ? "\u6ca1\u6709\u4efb\u4f55\u4fe1\u606f" : bundle.getString("EVT_MSG", "\u6ca1\u6709\u4efb\u4f55\u4fe1\u606f")));
            // The event is dispatched last, so listeners see the state that has just been updated.
            TxLivePlayer.dispatchPlayEvent(txLivePlayer, event, bundle);
        }
    }

    @Override
    public final void onNetStatus(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a8e7d181e75ccc1fd0074f7edeac8e76",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a8e7d181e75ccc1fd0074f7edeac8e76");
            return;
        }
        // The raw bundle goes to the optional listener before any parsing, and this happens even
        // when the bundle is null.
        if (TxLivePlayer.getNetStatusListener(txLivePlayer) != null) {
            TxLivePlayer.getNetStatusListener(txLivePlayer).onNetStatus(bundle);
        }
        if (bundle != null) {
            Log.d("MTTxPlayer", "onNetStatus: " + TxLivePlayer.formatNetStatus(txLivePlayer, bundle));
            int videoWidth = bundle.getInt("VIDEO_WIDTH");
            int videoHeight = bundle.getInt("VIDEO_HEIGHT");
            // The speed sent in the report is NET_SPEED times two. For example, a value of 300 is
            // reported as 600.
            int mNetSpeed = bundle.getInt("NET_SPEED") * 2;
            // Width and height are joined as, for example, "1280x720"; missing keys give 0, so the
            // result is "0x0".
            TxLivePlayer.setResolution(txLivePlayer, videoWidth + "x" + videoHeight);
            MTLiveNetworkManager.MTLiveNetInfo info = new MTLiveNetworkManager.MTLiveNetInfo();
            info.speed = mNetSpeed;
            info.liveType = MTLiveNetworkManager.LiveType.TXPLAYER;
            info.direction = MTLiveNetworkManager.TrafficDirection.DownLink;
            TxLivePlayer.setVideoBitrate(txLivePlayer, bundle.getInt("VIDEO_BITRATE"));
            info.netType = MTLiveNetworkManager.getInstance().getNetType(TxLivePlayer.getPlayerContext(txLivePlayer));

            info.resolution = videoWidth + "x" + videoHeight;
            info.duration = TxLivePlayer.getDuration(txLivePlayer);
            info.requestType = "live_tx";
            info.url = txLivePlayer.playSource;
            MTLiveNetworkManager.getInstance().report(info);
            try {
                String serverIp = bundle.getString("SERVER_IP");
                // Only the text before the first colon is kept, so a host:port value keeps just
                // the host part. A null or empty value stores an empty string.
                TxLivePlayer.setServerIp(txLivePlayer, TextUtils.isEmpty(serverIp) ? "" :
                        serverIp.split(":")[0]);
            } catch (Exception ignored) {
            }
        }
        // These two calls run even when the bundle is null, so the player's own update must handle
        // a null bundle.
        TxLivePlayer.updateNetStatus(txLivePlayer, bundle);
        TxLivePlayer.onNetStatusUpdated(txLivePlayer);
    }
}
