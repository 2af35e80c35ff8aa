package com.meituan.msi.api.wxauthinfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * unbindWXAccount 入参; the adapter that implements the API reads it.
 */
@MsiSupport
public class UnbindWxAccountParam {
}
