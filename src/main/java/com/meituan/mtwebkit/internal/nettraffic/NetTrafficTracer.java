/*
 * Wraps the start and stop of network traffic measurement as the "netTraffic" command sent through
 * MessageChannelManager. reportBegin sends the begin tag without a callback. reportEnd sends the
 * end tag and hands over the caller's callback, which takes a String result. Each returns the int
 * that sendCommand gives back.
 */
package com.meituan.mtwebkit.internal.nettraffic;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.internal.channel.MessageChannelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络流量统计指令的包装类
 */
public final class NetTrafficTracer {

    public static final String beginTag = "begin";
    public static final String endTag = "end";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4078384266473180279L);
    }

    /**
     * 开始统计流量
     */
    private static int reportBegin() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6350d06c4df86fb184bbb03fe1526381", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6350d06c4df86fb184bbb03fe1526381");
        }
        // Begin passes a null callback; only the end command hands a callback over for a result.
        return MessageChannelManager.sendCommand("netTraffic", beginTag, (MTValueCallback) null);
    }

    /**
     * 结束统计流量
     */
    private static int reportEnd(com.meituan.mtwebkit.MTValueCallback<String> resultCallback) {
        if (PatchProxy.isSupport(new Object[]{resultCallback}, null, changeQuickRedirect, true, "9ec7c0e4f60f8b61c47b9162c7192f7a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{resultCallback}, null, changeQuickRedirect, true, "9ec7c0e4f60f8b61c47b9162c7192f7a");
        }
        // resultCallback is passed through unchanged, and the returned int comes straight from
        // sendCommand.
        return MessageChannelManager.sendCommand("netTraffic", endTag, resultCallback);
    }
}
