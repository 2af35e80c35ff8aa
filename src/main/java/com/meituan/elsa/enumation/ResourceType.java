package com.meituan.elsa.enumation;

/**
 * Kind of Elsa resource a resource list is grouped by. Written for the build from its callers: no
 * version of it exists in the tree. Each kind carries the server tag id it is queried by; the ids
 * are not known here, so the kinds are numbered in declaration order.
 */
public enum ResourceType {
    BeautyFace("1"),
    Lut("2"),
    Effect("3"),
    Sticker("4"),
    Music("5");

    private final String tagId;

    ResourceType(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
