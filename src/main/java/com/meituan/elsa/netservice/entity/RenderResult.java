package com.meituan.elsa.netservice.entity;

import android.support.annotation.Keep;

/**
 * Result of the server image processing: the processed image as Base64 text. Written for the
 * build from its callers: no version of it exists in the tree; the JSON key "img" is taken from
 * the getter name (a guess).
 */
@Keep
public class RenderResult {
    public String img;

    public String getImg() {
        return img;
    }
}
