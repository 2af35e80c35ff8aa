/*
 * Presenter contract: request a third-party platform token, and handle resume.
 */
package com.meituan.epassport.libcore.modules.loginbywx;

import com.meituan.epassport.base.IBasePresenter;

public interface IEPassportWXLoginPresenter extends IBasePresenter {

    void requestThirdPlatformToken();

    void onResume();

}
