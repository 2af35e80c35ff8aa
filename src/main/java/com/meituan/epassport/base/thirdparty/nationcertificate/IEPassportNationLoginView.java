package com.meituan.epassport.base.thirdparty.nationcertificate;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of the national eID login: the authorization codes, then the login made with them.
 */
public interface IEPassportNationLoginView extends IView {

    void onNationCodeSuccess(String requestCode, String responseCode);

    void onNationCodeFail();

    void onNationLoginSuccess(TokenBaseModel model);

    void onNationLoginFail(Throwable e);

    /**
     * The eID is bound to no epassport account yet; ticket identifies it for the bind.
     */
    void onNationLoginNeedBind(String ticket, boolean needBind);
}
