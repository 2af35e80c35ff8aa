package com.meituan.elsa.enumation;

/**
 * Kind of media a clipper item or template slot holds. Written for the build from its callers: no
 * version of it exists in the tree; the constant order is a guess (not taken from the original).
 */
public enum ElsaClipperMediaType {
    ELSA_CLIPPER_MEDIA_UNKNOWN,
    ELSA_CLIPPER_MEDIA_VIDEO,
    ELSA_CLIPPER_MEDIA_IMAGE,
    ELSA_CLIPPER_MEDIA_AUDIO
}
