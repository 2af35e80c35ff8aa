package com.meituan.elsa.effect.constants;

/**
 * Aspect ratio the preview crops the input to (width v height). Written for the build from its
 * callers: no version of it exists in the tree.
 */
public enum CropMode {
    CROP_MODE_1v1,
    CROP_MODE_16v9,
    CROP_MODE_9v16,
    CROP_MODE_3v4,
    CROP_MODE_4v3
}
