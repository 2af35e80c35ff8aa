package com.meituan.msi.api.video;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameters of chooseMedia: how many items, the media types ("image", "video"), the sizes
 * ("original", "compressed"), the longest video in seconds, the camera ("back" or "front") and,
 * in _mt, whether camera output stays in the sandbox.
 */
@MsiSupport
public class ChooseMediaParam {

    public int count;
    public String[] mediaType;
    public String[] sizeType;
    public int maxDuration;
    public String camera;
    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        public boolean saveToSandbox;
    }
}
