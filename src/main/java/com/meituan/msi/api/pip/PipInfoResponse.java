package com.meituan.msi.api.pip;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getPipInfo 返回值: whether the device supports picture-in-picture and whether it is active now.
 */
@MsiSupport
public class PipInfoResponse {
    public boolean supportPip;
    public boolean isPipActive;
}
