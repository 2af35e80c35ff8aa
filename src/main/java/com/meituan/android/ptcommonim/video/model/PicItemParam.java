// Stand-in for the platform IM's picture-preview item (not the original): one picture URL.
package com.meituan.android.ptcommonim.video.model;

public class PicItemParam {

    public final String url;

    public PicItemParam(String url) {
        this.url = url;
    }
}
