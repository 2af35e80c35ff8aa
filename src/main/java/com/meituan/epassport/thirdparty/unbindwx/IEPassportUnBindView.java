package com.meituan.epassport.thirdparty.unbindwx;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that unbinds WeChat: the unbind request succeeded or failed.
 */
public interface IEPassportUnBindView extends IView {

    void onWXUnBindSuccess();

    void onWXUnBindFail(Throwable e);
}
