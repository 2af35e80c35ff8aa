/*
 * Holds a response: status code, message, and a data block with one app URL; @Keep preserves these
 * names through shrinking.
 */
package com.sankuai.android.share.keymodule.shareChannel.password.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class ExternalPassData {
    static {
        Paladin.record(-8817897918645844409L);
    }

    public int code;

    public String msg;

    public Data data;

    @Keep
    public static class Data {
        public String mtAppUrl;
    }
}
