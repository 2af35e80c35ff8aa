package com.meituan.msi.api.scancode;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of scanCode: whether only the camera may be used (no picking from the album), and the
 * code kinds to accept (barCode, qrCode...; none given means both).
 */
@MsiSupport
public class ScanCodeApiParam {

    public boolean onlyFromCamera;
    public String[] scanType;
}
