package com.meituan.epassport.thirdparty.unbindapple;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that unbinds the Apple account: the unbind request succeeded or failed.
 */
public interface IEpassportUnBindAppleView extends IView {

    void onAppleUnBindSuccess();

    void onAppleUnBindFail(Throwable e);
}
