package com.meituan.elsa.statistics;

/**
 * Stage whose average time getAvgEffectTime returns: image upload, face detection or rendering.
 * Written for the build from its callers: no version of it exists in the tree.
 */
public enum StatisticsType {
    SetImage,
    Detect,
    Render
}
