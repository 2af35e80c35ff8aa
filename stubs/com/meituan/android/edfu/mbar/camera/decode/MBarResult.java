// Stand-in for com.meituan.android.edfu.mbar.camera.decode.MBarResult of the edfu mbar scan library (not the original): one code found in a frame, with its corners in image pixels.
package com.meituan.android.edfu.mbar.camera.decode;

public class MBarResult {
    public int x0;
    public int y0;
    public int x1;
    public int y1;
    public float confidence;
    public int isNative;
    public int type;
    public String result;
}
