package com.meituan.epassport.thirdparty.loginbyscan;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of confirming a scanned QR login on this device.
 */
public interface IEPassportScanConfirmLoginView extends IView {

    void confirmSuccess();

    void confirmFail(Throwable ex);
}
