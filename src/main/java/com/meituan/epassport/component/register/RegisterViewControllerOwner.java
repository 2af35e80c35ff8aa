package com.meituan.epassport.component.register;

import com.meituan.epassport.core.basis.ViewControllerOwner;

/**
 * The page that owns the sign-up controller: a ViewControllerOwner that also runs the SMS-code
 * countdown once the code has been sent.
 */
public interface RegisterViewControllerOwner<T> extends ViewControllerOwner<T> {

    void execCountDown();
}
