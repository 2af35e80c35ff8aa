package com.meituan.msi.api.video;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameters of chooseVideo: the duration range in seconds, the camera ("back" or "front"),
 * whether the video is compressed and, in _mt, whether camera output stays in the sandbox.
 */
@MsiSupport
public class ChooseVideoParam {

    public int minDuration;
    public int maxDuration;
    public String camera;
    public boolean compressed;
    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        public boolean saveToSandbox;
    }
}
