/*
 * Request bean for a link jump: the target url, and whether the web page is opened through its
 * http/https url.
 */
package com.meituan.msi.api.router;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class JumpToLinkParam {

    static {
        Paladin.record(7948988023788547662L);
    }

    // 需要跳转的url地址
    public String url;

    // 是否通过http/https跳转
    public boolean openWebByHttpUrl;
}
