package com.meituan.android.edfu.cardscanner.detector;

/**
 * What JNICardDetect.detect returns for one frame; the native side fills the fields by name.
 * resultCode 0 means a card was found, and then crop holds the cropped card as ARGB_8888 pixels
 * of width x height.
 */
public final class DetectResult {
    public int resultCode;
    public byte[] crop;
    public int width;
    public int height;
}
