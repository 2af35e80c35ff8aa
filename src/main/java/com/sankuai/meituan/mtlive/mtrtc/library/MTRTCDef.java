// Stand-in for the MTRTC SDK's parameter definitions (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library;

/** Parameter holders passed to MTRTCCloud and reported through MTRTCCloudListener. */
public final class MTRTCDef {

    private MTRTCDef() {
    }

    /** Room to enter: app id, user, room number, signature and role. */
    public static class RoomParams {
        public int sdkAppId;
        public String userId;
        public int roomId;
        public String userSig;
        public int role;
    }

    /** Audio capture settings. */
    public static class AudioParams {
        public int preference;
    }

    /** Network quality of one user. */
    public static class Quality {
        public String userId;
        public int quality;
    }

    /** Screen sharing settings passed with startScreenCapture. */
    public static class ScreenShareParams {
    }

    /** Upstream video preference: 1 smooth, 2 clear. */
    public static class NetworkQosParam {
        public int preference;
    }
}
