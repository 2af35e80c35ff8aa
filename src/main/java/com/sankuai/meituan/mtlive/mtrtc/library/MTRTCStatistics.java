// Stand-in for the MTRTC SDK's statistics report (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library;

import java.util.ArrayList;

/** Periodic statistics delivered by MTRTCCloudListener.onStatistics. */
public class MTRTCStatistics {
    public ArrayList<RemoteStatistics> remoteStatistics = new ArrayList<>();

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
