package com.meituan.msi.addapter.fingerprint;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * getRiskControlFingerprint, loaded through ServiceLoader as "IMSIFingerprintInterface";
 * IGetRiskControlFingerprint is the default implementation, and a host may supply its own.
 */
public interface IMSIFingerprint extends IMsiApi {

    @MsiApiMethod(name = "getRiskControlFingerprint", isExtendable = true, response = FingerprintResult.class)
    void getRiskControlFingerprintMsi(MsiContext context);
}
