package com.meituan.epassport.core.business.sms;

import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.modules.login.model.SendSmsResult;

/**
 * The owner of the SMS-code send on a login page, which also follows the page's pause and destroy.
 */
public interface LifeCycleViewControllerOwner extends ViewControllerOwner<SendSmsResult> {

    void onPause();

    void onDestroy();
}
