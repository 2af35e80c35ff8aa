// Stand-in for the MTRTC SDK's statistics report (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library;

import java.util.ArrayList;

/** Periodic statistics delivered by MTRTCCloudListener.onStatistics. */
public class MTRTCStatistics {
    public ArrayList<RemoteStatistics> remoteStatistics = new ArrayList<>();
    /** CPU use of this app, in percent. */
    public int appCpu;
    /** Round-trip time in ms. */
    public int rtt;
    /** Upstream and downstream packet loss, in percent. */
    public int upLoss;
    public int downLoss;
    public ArrayList<LocalStatistics> localStatistics = new ArrayList<>();

    /** Statistics of one local stream. */
    public static class LocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
    }

    /** Statistics of one remote user's stream. */
    public static class RemoteStatistics {
        public String userId;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioBitrate;
    }
}
