package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameters of CameraContext.checkIfVideoIsValid: the page path of the file to check.
 */
@MsiSupport
public class CheckIfVideoIsValidParam {
    public String path;
}
