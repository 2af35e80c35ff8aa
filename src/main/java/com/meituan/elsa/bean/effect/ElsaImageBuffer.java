package com.meituan.elsa.bean.effect;

import android.support.annotation.Keep;

/**
 * One input image handed to the native effect algorithm (JNIRetouchAlgorithm.setImageWrapper /
 * setImageWithName), which reads these fields by name. Written for the build from its callers: no
 * version of it exists in the tree.
 */
@Keep
public class ElsaImageBuffer {
    public int width;
    /** Row stride in pixels. */
    public int stride;
    public int height;
    /** 0 for RGBA bitmaps, 1 for camera frames, as the callers set it. */
    public int format;
    public int channel;
    public int orientation;
    public boolean isMirror;
    public byte[] data;
}
