package com.sankuai.wme.camera.enums;

/**
 * Kind of capture a computed size is for; SizeCalculatorImpl caches its results per value.
 * Written for the build: no constant is named by callers in this tree, so the picture/video pair is
 * a guess.
 */
public enum CameraType {
    TYPE_PICTURE,
    TYPE_VIDEO
}
