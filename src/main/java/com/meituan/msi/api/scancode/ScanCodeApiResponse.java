package com.meituan.msi.api.scancode;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of scanCode: the content read, the code's format and its character set.
 */
@MsiSupport
public class ScanCodeApiResponse {

    public String result;
    public String scanType;
    public String charSet;
}
