package com.meituan.epassport.thirdparty.bindnationauth;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that binds the national identity authentication: getting the platform code failed, or
 * the bind request succeeded or failed.
 */
public interface IEpassportBindNationAuthView extends IView {

    void onNationGetCodeFailed();

    void onNationBindSuccess();

    void onNationBindFail(Throwable e);
}
