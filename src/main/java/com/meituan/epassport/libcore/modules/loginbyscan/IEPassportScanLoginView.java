package com.meituan.epassport.libcore.modules.loginbyscan;

import com.meituan.epassport.base.ui.IView;

/**
 * The QR-code scan page of the scan login: the scanned code was accepted or the check failed.
 */
public interface IEPassportScanLoginView extends IView {

    void appScanSuccess();

    void appScanFail(Throwable throwable);
}
