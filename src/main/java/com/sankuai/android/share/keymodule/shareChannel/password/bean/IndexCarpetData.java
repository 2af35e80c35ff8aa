/*
 * Holds a response with a status code and a data block: a type, short link, title texts, button,
 * avatar, nickname, image, URL, toast and redirect settings; @Keep preserves every name through
 * shrinking.
 */
package com.sankuai.android.share.keymodule.shareChannel.password.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class IndexCarpetData {
    static {
        Paladin.record(7680283584931770998L);
    }

    public int code;

    public Data data;

    @Keep
    public static class Data {
        public int type;
        public String shortLink;
        public String title;
        public String subTitle;
        public String btn;
        public String userAvatar;
        public String nickName;
        public String image;
        public String url;
        public String toast;
        public int redirectTime;
        public String autoRedirect;
    }

}
