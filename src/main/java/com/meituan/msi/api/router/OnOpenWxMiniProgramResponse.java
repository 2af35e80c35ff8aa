package com.meituan.msi.api.router;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Event onOpenWxMiniProgramResp: the result code WeChat gave back and its message.
 */
@MsiSupport
public class OnOpenWxMiniProgramResponse {
    public int code;
    public String extMsg;
}
