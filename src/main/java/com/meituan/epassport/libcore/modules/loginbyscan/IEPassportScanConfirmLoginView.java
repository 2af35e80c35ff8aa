package com.meituan.epassport.libcore.modules.loginbyscan;

import com.meituan.epassport.base.ui.IView;

/**
 * The confirm page of the scan login: the confirmation succeeded or failed.
 */
public interface IEPassportScanConfirmLoginView extends IView {

    void confirmSuccess();

    void confirmFail(Throwable throwable);
}
