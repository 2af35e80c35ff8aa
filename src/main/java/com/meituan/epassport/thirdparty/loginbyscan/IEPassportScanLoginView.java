package com.meituan.epassport.thirdparty.loginbyscan;

import com.meituan.epassport.base.ui.IView;

/**
 * The QR-code scan page of the scan login: the scanned code is valid (go on to confirm), the
 * check failed, or the code is not a login code.
 */
public interface IEPassportScanLoginView extends IView {

    void onScanSuccess();

    void onScanFail(Throwable e);

    void onInvalidQrCode(String qrCode);
}
