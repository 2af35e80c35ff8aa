// Stand-in for the MTRTC SDK's video encoder parameters (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library.model;

/** Encoder settings handed to MTRTCCloud.setVideoEncoderParams. */
public class VideoEncodeParam {
    public int videoResolution;
    public int videoResolutionMode;
    public int videoFps;
    public int videoBitrate;
}
