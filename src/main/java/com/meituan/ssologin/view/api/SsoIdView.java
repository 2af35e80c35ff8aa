/*
 * Callbacks for getting an SSO id from a TGC login: success with a TgcLoginResponse, failure with
 * a code and message, an expired TGC, or a request for further authentication.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.retrofit.IBaseView;

import java.util.List;

public interface SsoIdView extends IBaseView {
    void getSsoIdFailed(int i, String str);

    void getSsoIdSuccess(TgcLoginResponse tgcLoginResponse);

    void onLoginAuth(int i, String str, String str2, List<String> list, String str3, String str4, List<AuthFactor> list2);

    void tgcExpires(String str);
}
