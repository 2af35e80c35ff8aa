package com.meituan.msi.api.scanimage;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * scanCodeWithImage: reads a code from a local image; ScanImage is the default implementation,
 * and a host may supply its own.
 */
public interface IMsiScanImage extends IMsiApi {

    @MsiApiMethod(name = "scanCodeWithImage", request = ScanImageParams.class, response = ScanImageResponse.class)
    void scanCodeWithImage(ScanImageParams req, MsiContext msiContext);
}
