package com.meituan.elsa.enumation;

/**
 * Kind of Elsa resource a resource list is grouped by. Written for the build from its callers: no
 * version of it exists in the tree. The server tag id each kind maps to is not known here, so no
 * getTagId is written.
 */
public enum ResourceType {
    BeautyFace,
    Lut,
    Effect,
    Sticker,
    Music
}
