package com.meituan.msi.adapter.wxauthinfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of getWXAuthInfo and bindWXAccount: the authorization code and, after a bind, the
 * WeChat nick name.
 */
@MsiSupport
public class WXAuthInfoResult {
    public String code;
    public String nickName;
}
