/*
 * Upload payload: mis, an id, screenshot bytes, machine_type fixed to "android" by default, and
 * marks that each hold a left, a top and content.
 */
package com.meituan.android.uitool.biz.mark;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class PxeMarkUploadModel {
    public String mis;
    public String machine_type = "android";
    public long id;
    public byte[] screenshot;
    public List<MarkItem> marks;

    @Keep
    public static class MarkItem {
        public float left;
        public float top;
        public String content;
    }
}
