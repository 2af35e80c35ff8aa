package com.meituan.msi.api.wxauthinfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * unbindWXAccount 返回值; the adapter that implements the API fills it.
 */
@MsiSupport
public class UnbindWxAccountResponse {
}
