package com.meituan.epassport.thirdparty.unbindnationauth;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that unbinds the national identity authentication: the unbind request succeeded or
 * failed.
 */
public interface IEPassportUnBindNationAuthView extends IView {

    void onNationAuthUnBindSuccess();

    void onNationAuthUnBindFail(Throwable e);
}
