package com.meituan.epassport.manage.customer.find;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of the account verification: the request code from the server, then the response
 * code from the Yoda verification run with it.
 */
public interface IVerifyView extends IView {

    void onGetRequestCodeSuccess(String requestCode);

    void onGetRequestCodeFailed(Throwable throwable);

    void onGetResponseCodeSuccess(String responseCode);

    void onGetResponseCodeFailed();
}
