package com.meituan.msi.api.scancode;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * The scanCode API: opens a scanner and answers with the code it read. The app's own
 * implementation overrides the default one (IScanCode in this package).
 */
public interface IMsiScanCode extends IMsiApi {

    @MsiApiMethod(name = "scanCode", request = ScanCodeApiParam.class, response = ScanCodeApiResponse.class)
    void mtScan(ScanCodeApiParam param, MsiContext msiContext);
}
