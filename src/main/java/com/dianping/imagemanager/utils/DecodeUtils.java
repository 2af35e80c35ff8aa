package com.dianping.imagemanager.utils;

/**
 * Decoding limits measured on this device: the GL max texture size (0 until measured), whether
 * that value is reliable, and how long measuring it took (ms).
 */
public class DecodeUtils {

    public static int maxTextureSize = 0;
    public static boolean isMaxTextureSizeReliable = false;
    public static long calCostTime = 0;
}
